/*
 * Fills the view with black and staggered rows of hatch marks, each four short parallel strokes,
 * alternating between unrotated and turned 90 degrees, all in the single colour in colors. Every
 * distance is a multiple of spacing, width/35 rounded down. onDraw walks rows downward from above
 * the top edge, starting each row further left, and calls drawHatch twice per step. setBrightness
 * rebuilds the colour and invalidates.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

import app.theme.HexFormat;

public final class StripeView extends BaseColorView {
   public final String colorSuffix;
   public String[] colors = null;
   public final int width;
   public final int height;
   public final int spacing;
   public final Paint paint;

   public StripeView(int width, int height, int color, Context context, String colorSuffix) {
      super(context);
      this.colorSuffix = colorSuffix;
      // The palette has one entry, so every index leads to it; only -1 with a suffix builds the
      // colour from toHex(10), the default brightness.
      if (color != -1 || colorSuffix == null) {
         List<String[]> list = this.getPossibleColorList();
         if (list != null && color >= 0 && color < list.size()) {
            this.colors = list.get(color);
         } else {
            this.colors = list.get(0);
         }
      } else {
         this.colors = new String[]{"#" + HexFormat.toHex(10) + colorSuffix};
      }

      this.width = width;
      this.height = height;
      this.spacing = width / 35;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   }

   /**
    * The rotation pivots on (centerX, centerY) and restore undoes it, so the canvas returns
    * unrotated, and reset drops whatever the caller left on paint. Lines are 8.4 spacing long and
    * 0.7 spacing apart, starting at centerY: with spacing 20 they are 168 long at offsets 0, 14,
    * 28 and 42.
    */
   public final void drawHatch(float centerX, float centerY, float lineWidth, Canvas canvas, int rotation, int color) {
      canvas.save();
      canvas.rotate((float)rotation, centerX, centerY);
      Paint paint = this.paint;
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStrokeWidth(lineWidth / 2.0F);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(color);
      float offset = 0.0F;

      // four parallel lines per hatch
      for(float line = 1.0F; line <= 4.0F; ++line) {
         int spacing = this.spacing;
         float lineY = centerY + offset;
         canvas.drawLine(centerX - (float)spacing * 4.2F, lineY, (float)spacing * 4.2F + centerX, lineY, paint);
         offset += (float)(spacing * 70) / 100.0F;
      }

      canvas.restore();
   }

   @Override
   public int getDefaultBrightness() {
      return 10;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      List<String[]> possibleColors = new LinkedList();
      possibleColors.add(new String[]{"#1Affffff"});
      return possibleColors;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      Paint paint = this.paint;
      paint.setStrokeWidth((float)this.spacing / 2.0F);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.WHITE);
      // Rows start five spacings above the top and step 2.82 spacing down. Each row's first x
      // moves 2.8 spacing further left, and x steps 16.9 spacing until it passes width plus 17.7
      // spacing. With spacing 20 the first row is at y -100, with hatches centred at (194, -106.4)
      // and, turned 90 degrees, at (328, -29).
      float y = (float)(-this.spacing * 5);

      float shift;
      for(shift = 0.0F; !(y > (float)this.height); y = (float)((double)y + (double)this.spacing * 2.82D)) {
         float start = (float)(this.spacing * 11) / 2.0F;

         float x;
         for(x = start - shift; (double)x <= (double)this.spacing * 17.7D + (double)this.width; x = (float)((double)x + (double)this.spacing * 16.9D)) {
            this.drawHatch((float)this.spacing * 4.2F + x, y - (float)(this.spacing * 32) / 100.0F, (float)this.spacing * 1.2F, canvas, 0, Color.parseColor(this.colors[0]));
            this.drawHatch((float)this.spacing * 10.9F + x, y + (float)this.spacing * 3.55F, (float)this.spacing * 1.2F, canvas, 90, Color.parseColor(this.colors[0]));
         }

         shift = (float)((double)shift + (double)this.spacing * 2.8D);
      }

   }

   @Override
   public final void release() {
   }

   @Override
   public final void setBrightness(int brightness) {
      // Without a suffix the last six characters of the current colour are kept, so "#1Affffff"
      // keeps "ffffff" and only the two-digit prefix changes.
      String suffix = this.colorSuffix != null ? this.colorSuffix : this.colors[0].substring(this.colors[0].length() - 6);
      this.colors = new String[]{"#" + HexFormat.toHex(brightness) + suffix};
      this.invalidate();
   }
}
