/*
 * Draws a black background with a staggered grid of 17 rows by 19 columns of dots, where even
 * columns sit lower than odd ones, plus zigzag lines on even rows 0 to 14 that join dots at even
 * columns. The colours come either from a one-string palette entry chosen by index or from three
 * shades built on a colour suffix. The constructor fixes the geometry and picks colors. onDraw
 * reads colors on every pass, and setBrightness replaces them and calls invalidate so the next
 * pass uses the new shades. The paints, the path and the X/Y arrays are fields reused on every
 * draw, and each pass picks a fresh style per dot, so two redraws can differ.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

public final class DotGridView extends BaseColorView {
   public final String colorSuffix;
   public final float height;
   public final Paint paint;
   public final Paint strokePaint;
   public final Path path;
   public final float rowSpacing;
   /**
    * Index 0 is STROKE and index 1 is FILL; onDraw indexes it with HexFormat.randomInt(2), so that
    * call has to yield 0 or 1.
    */
   public final Paint.Style[] styles;
   public final float stepX;
   public final float stepY;
   public String[] colors = null;
   /**
    * Scratch x and y values for the four points of one zigzag; onDraw overwrites all four before
    * each use, so what they hold between draws means nothing.
    */
   public final float[] X = new float[4];
   public final float[] Y = new float[4];

   /**
    * width is not stored: it only sets stepX (width/35, the dot radius and stroke unit) and stepY
    * (width/20, the distance between columns). With width 700 and height 1600, stepX is 20, stepY
    * 35 and rowSpacing 100.
    */
   public DotGridView(Context context, float width, float height, int color, String colorSuffix, boolean useShareFormat) {
      super(context);
      this.colorSuffix = colorSuffix;
      this.height = height;
      this.stepX = width / 35.0F;
      this.stepY = width / 20.0F;
      this.rowSpacing = height / 16.0F;
      // A palette is used whenever an index is given or there is no suffix; an index outside the
      // palette, including -1 with a null suffix, falls back to entry 0.
      if (color != -1 || colorSuffix == null) {
         List<String[]> list = this.getPossibleColorList();
         if (list != null && color >= 0 && color < list.size()) {
            this.colors = list.get(color);
         } else {
            this.colors = list.get(0);
         }
      } else if (useShareFormat) {
         this.colors = new String[]{ColorUtil.concat("#80", colorSuffix), ColorUtil.concat("#59", colorSuffix), ColorUtil.concat("#4D", colorSuffix)};
      } else {
         // The prefixes 35, 25 and 20 are what setBrightness(35) builds, so the default brightness
         // reproduces this branch exactly.
         this.colors = new String[]{"#" + HexFormat.toHex(35) + colorSuffix, "#" + HexFormat.toHex(25) + colorSuffix, "#" + HexFormat.toHex(20) + colorSuffix};
      }

      this.path = new Path();
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint.setColor(Color.BLACK);
      Paint.Style fillStyle = Paint.Style.FILL;
      this.paint.setStyle(fillStyle);
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.strokePaint.setStrokeWidth(2.2F);
      // colors[0] only sets the initial stroke colour; onDraw overwrites it with colors[1] and
      // colors[2]. A palette entry has one string, so onDraw falls back to its last entry.
      this.strokePaint.setColor(Color.parseColor(this.colors[0]));
      Paint.Style strokeStyle = Paint.Style.STROKE;
      this.strokePaint.setStyle(strokeStyle);
      this.strokePaint.setDither(true);
      this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
      this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
      this.styles = new Paint.Style[]{strokeStyle, fillStyle};
   }

   @Override
   public int getDefaultBrightness() {
      // Matches the 35 the constructor uses for the first shade when it builds colours from a
      // suffix.
      return 35;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // A new list is built on every call, and the constructor takes one entry from it by index.
      List<String[]> possibleColors = new LinkedList();
      possibleColors.add(new String[]{"#26FF0000"});
      possibleColors.add(new String[]{"#26FFCD02"});
      possibleColors.add(new String[]{"#260BD318"});
      possibleColors.add(new String[]{"#2687CEFA"});
      possibleColors.add(new String[]{"#2601FDD7"});
      possibleColors.add(new String[]{"#26FF2D55"});
      possibleColors.add(new String[]{"#26C86EDF"});
      possibleColors.add(new String[]{"#26808000"});
      possibleColors.add(new String[]{"#26F0A30A"});
      possibleColors.add(new String[]{"#26A04000"});
      possibleColors.add(new String[]{"#26CCCCCC"});
      possibleColors.add(new String[]{"#2676608A"});
      possibleColors.add(new String[]{"#2687794E"});
      possibleColors.add(new String[]{"#26D80073"});
      possibleColors.add(new String[]{"#266D8764"});
      possibleColors.add(new String[]{"#26825A2C"});
      possibleColors.add(new String[]{"#264d79ff"});
      possibleColors.add(new String[]{"#26ff6600"});
      possibleColors.add(new String[]{"#266A00FF"});
      possibleColors.add(new String[]{"#261BA1E2"});
      return possibleColors;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      Paint strokePaint = this.strokePaint;
      float stepX = this.stepX;
      // Dot strokes use stepX/8 and zigzags stepX/7; with stepX 20 that is 2.5 and about 2.86,
      // replacing the 2.2 set in the constructor.
      strokePaint.setStrokeWidth(stepX / 8.0F);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setColor(Color.parseColor(this.colors[Math.min(1, this.colors.length - 1)]));

      for (int row = 0; row <= 16; row++) {
         for (int col = 0; col <= 18; col++) {
            float height = this.height;
            float y = row;
            float rowSpacing = this.rowSpacing;
            // lowerY is the centre height of even-column dots: row*rowSpacing plus height/13 plus
            // 0.54% of height. With height 1600 it is row*100 + 131.7, while odd columns sit at
            // row*100 + 80, which gives the stagger.
            float lowerY = rowSpacing * y + (height / 13.0F + height * 0.54F / 100.0F);
            int rowParity = row % 2;
            float stepY = this.stepY;
            // zigzag segment on every other row and column
            if (rowParity == 0 && col % 2 == 0 && row < 15) {
               strokePaint.setColor(Color.parseColor(this.colors[Math.min(2, this.colors.length - 1)]));
               strokePaint.setStrokeWidth(stepX / 7.0F);
               strokePaint.setStyle(Paint.Style.STROKE);
               float[] xs = this.X;
               // The four points are dot centres: the previous column one row up, this dot, the
               // next column on this row, and two columns on one row down. For width 700, height
               // 1600, row 0, col 0 the path runs (0,-20), (35,131), (70,80), (105,231), so on row
               // 0 it starts above the view.
               xs[0] = col * stepY + stepY;
               xs[1] = (col - 1) * stepY + stepY;
               xs[2] = (col + 1) * stepY + stepY;
               xs[3] = (col + 2) * stepY + stepY;
               float[] ys = this.Y;
               ys[0] = rowSpacing * y + height / 20.0F;
               ys[1] = (int) lowerY;
               ys[2] = (row - 1) * rowSpacing + height / 20.0F;
               ys[3] = (int) ((row + 1) * rowSpacing + (height / 13.0F + 0.54F * height / 100.0F));
               Path path = this.path;
               path.reset();
               path.moveTo(xs[1], ys[2]);
               path.lineTo(xs[0], ys[1]);
               path.lineTo(xs[2], ys[0]);
               path.lineTo(xs[3], ys[3]);
               canvas.drawPath(path, strokePaint);
               // Width and colour go back to the dot values because the same paint strokes every
               // dot drawn after this point.
               strokePaint.setStrokeWidth(stepX / 8.0F);
               strokePaint.setColor(Color.parseColor(this.colors[Math.min(1, this.colors.length - 1)]));
            }

            // each dot is randomly outlined or filled
            strokePaint.setStyle(this.styles[HexFormat.randomInt(2)]);
            int colParity = col % 2;
            Paint fillPaint = this.paint;
            // The black disc goes down first, so an outlined dot shows a black centre over
            // anything drawn earlier at that spot, such as a zigzag from an earlier cell.
            if (colParity != 0) {
               float x = col;
               canvas.drawCircle(stepY * x + stepY, rowSpacing * y + height / 20.0F, stepX / 3.0F, fillPaint);
               canvas.drawCircle(x * stepY + stepY, rowSpacing * y + height / 20.0F, stepX / 3.0F, strokePaint);
            } else {
               float x = col;
               canvas.drawCircle(stepY * x + stepY, lowerY, stepX / 3.0F, fillPaint);
               canvas.drawCircle(x * stepY + stepY, lowerY, stepX / 3.0F, strokePaint);
            }

            // Even columns on row 0 get one extra dot near the top edge, at 1.7% of the height
            // (27.2 for height 1600), using the style just picked for this cell.
            if (row == 0 && colParity == 0) {
               canvas.drawCircle(col * stepY + stepY, height * 1.7F / 100.0F, stepX / 3.0F, strokePaint);
            }
         }
      }

   }

   @Override
   public final void release() {
   }

   @Override
   public final void setBrightness(int brightness) {
      // The shades step down by 10 and 15 from brightness, the same gaps as the constructor's 35,
      // 25 and 20; invalidate schedules onDraw, which is where colors is read.
      this.colors = new String[]{"#" + HexFormat.toHex(brightness) + this.colorSuffix, "#" + HexFormat.toHex(brightness - 10) + this.colorSuffix, "#" + HexFormat.toHex(brightness - 15) + this.colorSuffix};
      this.invalidate();
   }
}
