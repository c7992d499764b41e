/*
 * Draws a figure on black around the view's centre: six blurred arcs with a ring in each gap, six
 * spokes, two V shapes, four bent chords and two circles, then 73 filled five-point stars at
 * random spots. Sizes are derived from the width, in units of width/100 for the figure and
 * width/80 for the stars. colors holds two strings: the first strokes the arcs, rings and spokes,
 * the second everything from the V shapes on. onDraw and drawStar share one paint and one path, so
 * drawStar draws with whatever colour, style and filter onDraw left set. setBrightness swaps
 * colors and invalidates.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.theme.HexFormat;

public final class SparkleView extends BaseColorView {
   /**
    * Scratch values: onDraw writes radius, pointX, pointY and angle before each use, and drawStar
    * writes the three star offsets from its size on every call.
    */
   public float radius;
   public float pointX;
   public float pointY;
   public float angle;
   public int starOffsetX;
   public int starOffsetY;
   public int starNotch;

   public final String colorSuffix;
   public String[] colors = null;
   public final float width;
   public final float height;
   public final float centerX;
   public final float centerY;
   public final float arcRadius;
   public final float ringRadius;
   public final float unit;
   public final Paint paint;
   public final Path path;
   public final RectF rect;
   /**
    * Unseeded, and read on every onDraw, so star positions change with each redraw.
    */
   public final Random random;
   public final float lineRadius;
   public final float innerInset;
   public final float spokeLength;
   public final BlurMaskFilter blurFilter;
   public final float starLarge;
   public final float starMedium;
   public final float starSmall;
   public final float starTiny;
   public final float strokeWidth;
   public final float innerRadius;

   public SparkleView(int width, int height, int color, Context context, String colorSuffix) {
      super(context);
      this.colorSuffix = colorSuffix;
      // An index outside the palette, or -1 with a null suffix, falls back to entry 0; only -1
      // with a suffix builds the two shades from toHex(30) and toHex(10).
      if (color != -1 || colorSuffix == null) {
         List<String[]> list = this.getPossibleColorList();
         if (list != null && color >= 0 && color < list.size()) {
            this.colors = list.get(color);
         } else {
            this.colors = list.get(0);
         }
      } else {
         this.colors = new String[]{"#" + HexFormat.toHex(30) + colorSuffix, "#" + HexFormat.toHex(10) + colorSuffix};
      }

      this.width = (float)width;
      this.height = (float)height;
      // Worked sizes for width 800: unit 8, so arcRadius 240, lineRadius 200, innerRadius 160,
      // spokeLength 72, ringRadius 40, innerInset 16 and strokeWidth 4; starUnit 10 gives star
      // sizes 40, 30, 20 and 5.
      this.unit = this.width / 100.0F;
      this.centerX = this.width / 2.0F;
      this.centerY = this.height / 2.0F;
      float starUnit = this.width / 80.0F;
      this.starLarge = starUnit * 4.0F;
      this.starMedium = starUnit * 3.0F;
      this.starSmall = starUnit * 2.0F;
      this.starTiny = starUnit / 2.0F;
      this.strokeWidth = this.unit / 2.0F;
      float unit = this.unit;
      this.arcRadius = 30.0F * unit;
      this.ringRadius = 5.0F * unit;
      this.lineRadius = 25.0F * unit;
      this.innerInset = unit * 2.0F;
      this.spokeLength = unit * 9.0F;
      this.innerRadius = unit * 20.0F;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.path = new Path();
      this.rect = new RectF();
      this.blurFilter = new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.SOLID);
      this.random = new Random();
   }

   /**
    * Traces a ten-vertex, five-point star inside the size-by-size box whose top-left is (left,
    * top), and draws it with the paint as the caller left it. Offsets use integer division: size
    * 40 gives starOffsetX 4, starOffsetY 10 and starNotch 2, and at (0,0) the vertices are (20,0),
    * (25,12), (40,12), (28,25), (32,40), (20,30), (8,40), (12,25), (0,12), (15,12).
    */
   public final void drawStar(float left, float top, int size, Canvas canvas) {
      // Below size 9 starOffsetX is 0 and below size 4 starOffsetY is 0, so for small stars most
      // inner and foot vertices fall onto the vertical centre line.
      this.starOffsetX = size / 9;
      this.starOffsetY = size / 4;
      this.starNotch = size / 15;
      Path path = this.path;
      path.reset();
      float half = (float)(size / 2);
      float midX = left + half;
      float tipX = (float)((int)midX);
      path.moveTo(tipX, (float)((int)top));
      float innerX = (float)this.starOffsetX + midX;
      int notch = this.starNotch;
      path.lineTo((float)((int)(innerX + (float)(notch / 2))), (float)((int)((float)this.starOffsetY + top + (float)notch)));
      float sizeF = (float)size;
      path.lineTo((float)((int)(left + sizeF)), (float)((int)((float)this.starOffsetY + top + (float)this.starNotch)));
      float rightInnerX = (float)((int)((float)(this.starOffsetX * 2) + midX));
      float midY = half + top;
      path.lineTo(rightInnerX, (float)((int)((float)(this.starOffsetY / 2) + midY)));
      float rightFootX = (float)((int)((float)(this.starOffsetX * 3) + midX));
      float bottom = sizeF + top;
      float bottomY = (float)((int)bottom);
      path.lineTo(rightFootX, bottomY);
      path.lineTo(tipX, (float)((int)(bottom - (float)this.starOffsetY)));
      path.lineTo((float)((int)(midX - (float)(this.starOffsetX * 3))), bottomY);
      path.lineTo((float)((int)(midX - (float)(this.starOffsetX * 2))), (float)((int)(midY + (float)(this.starOffsetY / 2))));
      path.lineTo((float)((int)left), (float)((int)((float)this.starOffsetY + top + (float)this.starNotch)));
      float leftInnerX = midX - (float)this.starOffsetX;
      int leftNotch = this.starNotch;
      path.lineTo((float)((int)(leftInnerX - (float)(leftNotch / 2))), (float)((int)(top + (float)this.starOffsetY + (float)leftNotch)));
      // close() joins the last inner vertex back to the tip.
      path.close();
      canvas.drawPath(path, this.paint);
   }

   @Override
   public int getDefaultBrightness() {
      // Matches the constructor's first suffix shade, so setBrightness(30) rebuilds the same two
      // strings it makes.
      return 30;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // onDraw reads colors[0] and colors[1] with no length check, so every entry needs two
      // strings.
      List<String[]> possibleColors = new LinkedList();
      possibleColors.add(new String[]{"#4D00FFFF", "#1A00FFFF"});
      possibleColors.add(new String[]{"#4DFF0000", "#1AFF0000"});
      possibleColors.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
      possibleColors.add(new String[]{"#4D0BD318", "#1A0BD318"});
      possibleColors.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
      possibleColors.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
      possibleColors.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
      possibleColors.add(new String[]{"#4D808000", "#1A808000"});
      possibleColors.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
      possibleColors.add(new String[]{"#4DA04000", "#1AA04000"});
      possibleColors.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
      possibleColors.add(new String[]{"#4D76608A", "#1A76608A"});
      possibleColors.add(new String[]{"#4D87794E", "#1A87794E"});
      possibleColors.add(new String[]{"#4DD80073", "#1AD80073"});
      possibleColors.add(new String[]{"#4D6D8764", "#1A6D8764"});
      possibleColors.add(new String[]{"#4D825A2C", "#1A825A2C"});
      possibleColors.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
      possibleColors.add(new String[]{"#4Dff6600", "#1Aff6600"});
      possibleColors.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
      possibleColors.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
      return possibleColors;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      Paint paint = this.paint;
      paint.setColor(Color.parseColor(this.colors[0]));
      paint.setStyle(Paint.Style.STROKE);
      float strokeWidth = this.strokeWidth;
      paint.setStrokeWidth(strokeWidth);
      // The blur is never cleared in onDraw, so it also applies to the second colour's shapes and
      // to the stars.
      paint.setMaskFilter(this.blurFilter);
      // The square has half-side arcRadius around the centre. The six 40-degree arcs start 60
      // degrees apart from 10, leaving 20-degree gaps centred at 0, 60, ..., 300 degrees, measured
      // clockwise from the positive x axis as drawArc does.
      this.rect.set(this.centerX - this.arcRadius, this.centerY - this.arcRadius, this.centerX + this.arcRadius, this.centerY + this.arcRadius);
      canvas.drawArc(this.rect, 10.0F, 40.0F, false, paint);
      canvas.drawArc(this.rect, 70.0F, 40.0F, false, paint);
      canvas.drawArc(this.rect, 130.0F, 40.0F, false, paint);
      canvas.drawArc(this.rect, 190.0F, 40.0F, false, paint);
      canvas.drawArc(this.rect, 250.0F, 40.0F, false, paint);
      canvas.drawArc(this.rect, 310.0F, 40.0F, false, paint);

      // points are placed on circles around the center at the given angle
      float step;
      for(step = 0.0F; step < 360.0F; step += 60.0F) {
         this.radius = this.arcRadius;
         // Adding PI turns step into canvas angle step+180, so step 0 lands at (centerX - radius,
         // centerY) and the six rings fall at 180, 240, ..., 120 degrees, each in the middle of an
         // arc gap. ringRadius is a sixth of arcRadius, so a ring meets the arc circle about 9.6
         // degrees either side and fits its 20-degree gap.
         this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)step * Math.PI) / (double)180 + Math.PI));
         this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)step * Math.PI) / (double)180 + Math.PI));
         // Reset on every pass because the previous pass ended in FILL for the centre dot.
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(strokeWidth);
         canvas.drawCircle(this.pointX, this.pointY, this.ringRadius, paint);
         paint.setStyle(Paint.Style.FILL);
         canvas.drawCircle(this.pointX, this.pointY, strokeWidth, paint);
      }

      // The loop left the style at FILL; the spokes need STROKE again.
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);

      for(step = 0.0F; step < 360.0F; step += 60.0F) {
         this.radius = this.lineRadius;
         this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)step * Math.PI) / (double)180 + Math.PI));
         this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)step * Math.PI) / (double)180 + Math.PI));
         // Each spoke runs to the centre from the lineRadius circle, in line with one of the six
         // rings.
         canvas.drawLine(this.pointX, this.pointY, this.centerX, this.centerY, paint);
      }

      // From here every stroke uses the second colour, still with the width and blur set above.
      paint.setColor(Color.parseColor(this.colors[1]));
      Path path = this.path;
      path.reset();
      // Two mirrored V shapes span the lineRadius circle's width and dip to spokeLength below and
      // above the centre; for width 800 the lower one runs (cx-200, cy+16), (cx, cy+72), (cx+200,
      // cy+16).
      path.moveTo(this.centerX - this.lineRadius, this.centerY + this.innerInset);
      path.lineTo(this.centerX, this.centerY + this.spokeLength);
      path.lineTo(this.centerX + this.lineRadius, this.centerY + this.innerInset);
      canvas.drawPath(path, paint);
      path.reset();
      path.moveTo(this.centerX - this.lineRadius, this.centerY - this.innerInset);
      path.lineTo(this.centerX, this.centerY - this.spokeLength);
      path.lineTo(this.centerX + this.lineRadius, this.centerY - this.innerInset);
      canvas.drawPath(path, paint);
      path.reset();
      // Four two-segment chords follow, each starting and ending on the lineRadius circle and
      // bending at a point near the centre; 55/245 and 115/305 are 190 degrees apart, 65/235 and
      // 125/295 are 170. With the added PI, angle 55 lands at canvas angle 235, about (cx-115,
      // cy-164) for radius 200.
      this.angle = 55.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.moveTo(this.pointX, this.pointY);
      path.lineTo(this.centerX + this.spokeLength, this.centerY - this.unit);
      this.angle = 245.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.lineTo(this.pointX, this.pointY);
      canvas.drawPath(path, paint);
      path.reset();
      this.angle = 65.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.moveTo(this.pointX, this.pointY);
      path.lineTo(this.centerX - this.spokeLength, this.centerY + this.unit);
      this.angle = 235.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.lineTo(this.pointX, this.pointY);
      canvas.drawPath(path, paint);
      path.reset();
      this.angle = 115.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.moveTo(this.pointX, this.pointY);
      path.lineTo(this.centerX + this.ringRadius, this.centerY + this.ringRadius);
      this.angle = 305.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.lineTo(this.pointX, this.pointY);
      canvas.drawPath(path, paint);
      path.reset();
      this.angle = 125.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.moveTo(this.pointX, this.pointY);
      path.lineTo(this.centerX - this.ringRadius, this.centerY - this.ringRadius);
      this.angle = 295.0F;
      this.radius = this.lineRadius;
      this.pointX = (float)((double)this.centerX + (double)this.radius * Math.cos(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      this.pointY = (float)((double)this.centerY + (double)this.radius * Math.sin(((double)this.angle * Math.PI) / (double)180 + Math.PI));
      path.lineTo(this.pointX, this.pointY);
      canvas.drawPath(path, paint);
      // A 360-degree drawArc with useCenter false strokes a full circle, here at lineRadius and
      // then innerRadius.
      this.rect.set(this.centerX - this.lineRadius, this.centerY - this.lineRadius, this.centerX + this.lineRadius, this.centerY + this.lineRadius);
      canvas.drawArc(this.rect, 0.0F, 360.0F, false, paint);
      this.rect.set(this.centerX - this.innerRadius, this.centerY - this.innerRadius, this.centerX + this.innerRadius, this.centerY + this.innerRadius);
      canvas.drawArc(this.rect, 0.0F, 360.0F, false, paint);
      // Stars are filled and take the second colour and blur from here, since drawStar sets
      // neither.
      paint.setStyle(Paint.Style.FILL);

      int count;
      // 73 stars are placed again on each draw: 15 large, 10 medium, 8 small and 40 tiny, each
      // with its top-left inside the view, so stars near the right or bottom edge are clipped.
      // Random.nextInt needs a positive bound, so width and height must each be at least 1.
      for(count = 0; count < 15; ++count) {
         this.drawStar(this.random.nextInt((int)this.width), this.random.nextInt((int)this.height), (int)this.starLarge, canvas);
      }

      for(count = 0; count < 10; ++count) {
         this.drawStar(this.random.nextInt((int)this.width), this.random.nextInt((int)this.height), (int)this.starMedium, canvas);
      }

      for(count = 0; count < 8; ++count) {
         this.drawStar(this.random.nextInt((int)this.width), this.random.nextInt((int)this.height), (int)this.starSmall, canvas);
      }

      for(count = 0; count < 40; ++count) {
         this.drawStar(this.random.nextInt((int)this.width), this.random.nextInt((int)this.height), (int)this.starTiny, canvas);
      }

   }

   @Override
   public final void release() {
   }

   @Override
   public final void setBrightness(int brightness) {
      // The second shade is 20 below brightness, matching the default 30 to 10 gap.
      // A palette colour keeps its own RGB part when no suffix was given.
      String suffix = this.colorSuffix != null ? this.colorSuffix : this.colors[0].substring(3);
      this.colors = new String[]{"#" + HexFormat.toHex(brightness) + suffix, "#" + HexFormat.toHex(brightness - 20) + suffix};
      // invalidate reruns onDraw with the new shades, which also moves every star to a new random
      // spot.
      this.invalidate();
   }
}
