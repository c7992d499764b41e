/*
 * Paints a fixed dark decorative panel on a Canvas: translucent bars and knobs in the dimmer of
 * two colours, grids and rings of small dots, short slanted lines, and a centre ring with
 * petal-shaped spokes. The constructor picks the two colour strings from a custom RGB suffix or
 * from a preset list, and derives every size from the width and height in hundredths.
 * setBrightness later rebuilds both colours and requests a redraw. onDraw repaints everything from
 * black on each call, switching fillPaint's colour between sections. Each dot is a solid fillPaint
 * circle with a blurred strokePaint circle of the same radius drawn over it.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class DialPatternView2 extends BaseColorView {

    /**
     * RGB text that custom colours and setBrightness append after '#' and an alpha; it may be
     * null, and then setBrightness takes the RGB from colors[0] instead.
     */
    public final String colorSuffix;
    /**
     * Colour strings for Color.parseColor. The constructor and setBrightness always leave two
     * entries: index 0 goes to strokePaint and the slanted lines, and index 1 to the bars and the
     * filled circles.
     */
    public String[] colors;
    public final float width;
    public final float height;
    /**
     * One hundredth of the width; most x positions and radii are multiples of it, so width 1000
     * gives unit 10 and the layout scales with the view.
     */
    public final float unit;
    /**
     * Blur of radius 10 px, used only by strokePaint, which softens each dot drawn over its solid
     * copy.
     */
    public final BlurMaskFilter blurFilter;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Shared by every petal of the centre ring and reset before each one, so no petal keeps the
     * previous petal's segments.
     */
    public final Path path;
    /**
     * Scratch values that each ring loop overwrites per dot: the dot position on the ring, the
     * control point at half the radius, the ring centre and radius, and the angle in radians. Only
     * the centre ring reads ctrlX and ctrlY.
     */
    public float pointX;
    public float pointY;
    public float centerX;
    public float centerY;
    public float radius;
    public float ctrlX;
    public float ctrlY;
    public double angle;
    /**
     * Sideways shift, a quarter unit, applied in opposite directions to a petal's two control
     * points; this shift is what gives each petal its width.
     */
    public final float curveOffset;
    /**
     * Radius of every small dot, half a unit (5 px at unit 10); it is also set as fillPaint's
     * stroke width.
     */
    public final float strokeRadius;
    public final float barWidth;
    /**
     * Gap between dot rows and columns in the grids, 3 units, so 30 px at unit 10.
     */
    public final float stepSize;
    /**
     * The top grid spans x from 23 to 38 units. startX is also where the short diagonal lines
     * beside the left bar end.
     */
    public final float startX;
    public final float endX;
    public final float knobRadius;
    /**
     * One hundredth of the height. It is the spacing and the drop of the diagonal lines and the
     * sideways lean of the slanted bottom lines.
     */
    public final float lineStep;
    public final float dotRadius;
    /**
     * Uses the int parameter, so height * 15 is integer math before the float division; height 800
     * gives 120. It is the top of the left bar and the vertical reference for the right knob and
     * the right-edge ring.
     */
    public final float topOffset;

    /**
     * Colours are settled before any size. colorIndex -1 together with a non-null suffix selects
     * custom colours; every other combination selects a preset.
     */
    public DialPatternView2(Context context, int width, int height, int colorIndex, String colorSuffix, boolean isLight) {
        super(context);

        this.colorSuffix = colorSuffix;

        if (colorIndex == -1 && colorSuffix != null) {
            // The light branch uses fixed two-digit alpha prefixes, while the dark branch passes
            // 30 for colors[0] and 10 for colors[1] to appendAlphaColor.
            if (isLight) {
                this.colors = new String[]{ColorUtil.concat("#73", colorSuffix), ColorUtil.concat("#66", colorSuffix)};
            } else {
                this.colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), colorSuffix),
                        androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), colorSuffix)};
            }
        } else {
            List<String[]> presets = getPossibleColorList();
            if (presets == null || colorIndex < 0 || colorIndex >= presets.size()) {
                // An out-of-range index falls back to the first preset, for example 25 with twenty
                // presets, or -1 without a suffix.
                this.colors = presets.get(0);
            } else {
                this.colors = presets.get(colorIndex);
            }
            // A single-colour preset gets the dim fill colour that the first preset and the custom
            // colours pair with it: the same RGB at 10 percent.
            if (this.colors.length == 1) {
                // substring(3) drops the '#' and the two alpha digits, leaving the RGB digits;
                // "#4DFF0000" gives "FF0000".
                this.colors = new String[]{this.colors[0], androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), this.colors[0].substring(3))};
            }
        }

        this.width = width;
        this.height = height;
        this.unit = this.width / 100.0f;

        this.blurFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.curveOffset = this.unit / 4.0f;
        this.strokeRadius = this.unit / 2.0f;
        this.barWidth = this.unit * 20.0f;
        this.stepSize = this.unit * 3.0f;
        this.startX = this.unit * 23.0f;
        this.endX = this.unit * 38.0f;
        this.knobRadius = this.unit * 3.0f;
        this.lineStep = this.height / 100.0f;
        this.dotRadius = this.unit * 13.0f;
        this.topOffset = (height * 15) / 100.0f;
    }

    @Override
    public int getDefaultBrightness() {
        // The same alpha value that the dark custom branch passes for colors[0].
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list on each call. The first entry holds two colours and every other
        // entry one, which the constructor pads to two.
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#4D6e52ec", "#1A6e52ec"});
        colors.add(new String[]{"#4DFF0000"});
        colors.add(new String[]{"#4DFFCD02"});
        colors.add(new String[]{"#4D0BD318"});
        colors.add(new String[]{"#4D87CEFA"});
        colors.add(new String[]{"#4Db3ffb3"});
        colors.add(new String[]{"#4DC86EDF"});
        colors.add(new String[]{"#4D808000"});
        colors.add(new String[]{"#4DF0A30A"});
        colors.add(new String[]{"#4DA04000"});
        colors.add(new String[]{"#4DCCCCCC"});
        colors.add(new String[]{"#4D76608A"});
        colors.add(new String[]{"#4D87794E"});
        colors.add(new String[]{"#4DD80073"});
        colors.add(new String[]{"#4D6D8764"});
        colors.add(new String[]{"#4D825A2C"});
        colors.add(new String[]{"#4D4d79ff"});
        colors.add(new String[]{"#4Dff6600"});
        colors.add(new String[]{"#4D6A00FF"});
        colors.add(new String[]{"#4D1BA1E2"});
        return colors;
    }

    @Override
    public final void setBrightness(int alpha) {
        // colors[0] takes HexFormat.toHex(alpha) directly. colors[1] is built by
        // appendOffsetAlphaColor from alpha and 20.
        String alphaHex = HexFormat.toHex(alpha);
        // Rebuilds both colours from the suffix, or from the six RGB digits of the current first
        // colour when the constructor received no suffix.
        String suffix = this.colorSuffix != null ? this.colorSuffix : colors[0].substring(colors[0].length() - 6);
        this.colors = new String[]{"#" + alphaHex + suffix,
                androidx.activity.DrawMath.appendOffsetAlphaColor(alpha, 20, new StringBuilder("#"), suffix)};
        // Schedules onDraw, which parses the colour strings again, so the new brightness shows on
        // the next frame.
        invalidate();
    }

    @Override
    public final void release() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing to black first means the translucent colours are always composed over black
        // rather than over the previous frame.
        canvas.drawColor(Color.BLACK);

        fillPaint.setStyle(Paint.Style.FILL);
        // The fill paint takes the dimmer colors[1].
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(strokeRadius);
        // The blur and FILL style are applied again on each draw. applyStrokeColor receives
        // colors[0] and strokeRadius, so a brightness change reaches strokePaint here.
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.FILL);
        CurveMath.applyStrokeColor(colors[0], strokePaint, strokeRadius);

        // Left bar
        float y = topOffset;
        // Runs from the left edge to barWidth (20 units), between 15 and 55 percent of the height.
        canvas.drawRect(0.0f, y, barWidth, (height * 55) / 100, fillPaint);

        // Right bar
        float barLeft = unit * 85;
        float barTop = (height * 65) / 100;
        // Runs from 85 units across to the right edge, from 65 percent of the height down to the
        // bottom.
        canvas.drawRect(barLeft, barTop, width, height, fillPaint);

        // Dot grid at the top
        fillPaint.setColor(Color.BLACK);

        // At unit 10, the columns fall at x 230, 260 and so on up to 380, and the rows fall every
        // 30 px from y 0 down to a quarter of the height.
        for (y = 0.0f; y <= (height * 25) / 100; y += stepSize) {
            for (float x = startX; x <= endX; x += stepSize) {
                canvas.drawCircle(x, y, strokeRadius, fillPaint);
                canvas.drawCircle(x, y, strokeRadius, strokePaint);
            }
        }

        for (y = 0.0f; y <= (height * 25) / 100; y += stepSize) {
            for (float x = startX; x <= endX; x += stepSize) {
                canvas.drawCircle(x, y, strokeRadius, fillPaint);
                canvas.drawCircle(x, y, strokeRadius, strokePaint);
            }
        }

        // Right knob
        fillPaint.setColor(Color.parseColor(colors[1]));
        // The centre sits one knobRadius below topOffset, so the knob's top edge lines up with the
        // left bar's top.
        canvas.drawCircle(unit * 90, topOffset + knobRadius, knobRadius, fillPaint);

        // Dial on the right edge
        fillPaint.setColor(Color.BLACK);
        // This ring is centred on the right edge, 50 units below topOffset, with a radius of 25
        // units.
        centerX = width;
        centerY = topOffset + unit * 50;

        float angleDeg = 0.0f;
        // angleDeg counts steps, not degrees. Each step is 12 degrees, so 30 steps place 30 dots
        // evenly around a full circle; step 15 is 180 degrees and step 29 is 348.
        while (angleDeg < 30.0f) {
            radius = unit * 25;
            angle = (Math.PI * (angleDeg * 12.0f)) / 180.0;
            pointX = (float) PolarMath.polarX(angle, radius, centerX);
            pointY = (float) PolarMath.polarY(angle, radius, centerY);
            ctrlX = (float) PolarMath.polarX(angle, radius / 2.0f, centerX);
            ctrlY = (float) PolarMath.polarY(angle, radius / 2.0f, centerY);

            // Steps 0 to 15 take the first branch and steps 16 to 29 the second; both branches
            // draw the same dot.
            if (angleDeg >= 0.0f && angleDeg <= 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 15.0f && angleDeg <= 30.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 30.0f && angleDeg <= 45.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 45.0f && angleDeg < 60.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            }
            angleDeg += 1.0f;
        }

        // Same dial drawn a second time
        for (angleDeg = 0.0f; angleDeg < 30.0f; angleDeg += 1.0f) {
            radius = unit * 25;
            angle = (Math.PI * (angleDeg * 12.0f)) / 180.0;
            pointX = (float) PolarMath.polarX(angle, radius, centerX);
            pointY = (float) PolarMath.polarY(angle, radius, centerY);
            ctrlX = (float) PolarMath.polarX(angle, radius / 2.0f, centerX);
            ctrlY = (float) PolarMath.polarY(angle, radius / 2.0f, centerY);

            if (angleDeg >= 0.0f && angleDeg <= 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg <= 30.0f && angleDeg > 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 30.0f && angleDeg <= 45.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 45.0f && angleDeg < 60.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            }
        }

        // Bottom left dial
        fillPaint.setColor(Color.parseColor(colors[1]));
        // A disc of 13 units in colors[1], centred 10 units in from the left and dotRadius above
        // the bottom, so it touches the bottom edge.
        canvas.drawCircle(unit * 10, height - dotRadius, dotRadius, fillPaint);

        // Dots around the bottom left dial
        fillPaint.setColor(Color.BLACK);
        // A ring of 30 dots with radius 18 units shares the disc's centre, so the dots sit 5 units
        // beyond the disc's edge.
        centerX = unit * 10;
        centerY = height - dotRadius;

        for (angleDeg = 0.0f; angleDeg < 30.0f; angleDeg += 1.0f) {
            radius = unit * 18;
            angle = (Math.PI * (angleDeg * 12.0f)) / 180.0;
            pointX = (float) PolarMath.polarX(angle, radius, centerX);
            pointY = (float) PolarMath.polarY(angle, radius, centerY);
            ctrlX = (float) PolarMath.polarX(angle, radius / 2.0f, centerX);
            ctrlY = (float) PolarMath.polarY(angle, radius / 2.0f, centerY);

            if (angleDeg >= 0.0f && angleDeg <= 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg <= 30.0f && angleDeg > 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 30.0f && angleDeg <= 45.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 45.0f && angleDeg < 60.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            }
        }

        // Same dots drawn a second time
        for (angleDeg = 0.0f; angleDeg < 30.0f; angleDeg += 1.0f) {
            radius = unit * 18;
            angle = (Math.PI * (angleDeg * 12.0f)) / 180.0;
            pointX = (float) PolarMath.polarX(angle, radius, centerX);
            pointY = (float) PolarMath.polarY(angle, radius, centerY);
            ctrlX = (float) PolarMath.polarX(angle, radius / 2.0f, centerX);
            ctrlY = (float) PolarMath.polarY(angle, radius / 2.0f, centerY);

            if (angleDeg >= 0.0f && angleDeg <= 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg <= 30.0f && angleDeg > 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 30.0f && angleDeg <= 45.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 45.0f && angleDeg < 60.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            }
        }

        // Bottom right square
        fillPaint.setColor(Color.BLACK);
        // Rows run from 68 percent of the height to the bottom, and columns run from 77 to 92
        // units, 3 units apart; at unit 10 that is x 770 to 920.
        for (float sq = (height * 68) / 100; sq <= height; sq += stepSize) {
            for (float sqX = unit * 77; sqX <= unit * 92; sqX += stepSize) {
                canvas.drawCircle(sqX, sq, strokeRadius, fillPaint);
                canvas.drawCircle(sqX, sq, strokeRadius, strokePaint);
            }
        }

        for (float sq = (height * 68) / 100; sq <= height; sq += stepSize) {
            for (float sqX = unit * 77; sqX <= unit * 92; sqX += stepSize) {
                canvas.drawCircle(sqX, sq, strokeRadius, fillPaint);
                canvas.drawCircle(sqX, sq, strokeRadius, strokePaint);
            }
        }

        // Bar fill paint
        fillPaint.setColor(Color.parseColor(colors[0]));

        // Diagonal lines beside the left bar
        for (float _h = (height * 28) / 100; _h <= (height * 38) / 100; _h += lineStep) {
            // Each line goes from the left bar's right edge at barWidth to startX and drops one
            // lineStep. With height 800, the lines start at y 224, 232 and so on up to 304.
            canvas.drawLine(barWidth, _h, startX, _h + lineStep, fillPaint);
        }

        // Slanted lines near the bottom
        float _w = unit * 52;
        float _hh = (height * 90) / 100;
        float endW = unit * 72;

        // At unit 10, this gives eleven lines from x 520 to 720, 20 px apart. Each starts at 90
        // percent of the height, and its other end is one lineStep to the left, at the y that
        // ColorUtil.addScaled returns.
        for (; _w <= endW; _w += unit * 2) {
            canvas.drawLine(_w, _hh, _w - lineStep, ColorUtil.addScaled(height, 90.0f, 100.0f, stepSize), fillPaint);
        }

        // Center dial
        fillPaint.setColor(Color.BLACK);
        // The centre ring sits at half the width and 60 percent of the height, with a radius of
        // barWidth (20 units).
        centerX = unit * 50;
        centerY = (height * 60) / 100;

        for (angleDeg = 0.0f; angleDeg < 30.0f; angleDeg += 1.0f) {
            radius = barWidth;
            angle = (Math.PI * (angleDeg * 12.0f)) / 180.0;
            pointX = (float) PolarMath.polarX(angle, radius, centerX);
            pointY = (float) PolarMath.polarY(angle, radius, centerY);
            ctrlX = (float) PolarMath.polarX(angle, radius / 2.0f, centerX);
            ctrlY = (float) PolarMath.polarY(angle, radius / 2.0f, centerY);

            // Only steps 0 to 15, angles 0 to 180 degrees, also get a petal, so the petals cover
            // half of the ring.
            if (angleDeg >= 0.0f && angleDeg <= 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
                // Draw path from ctrl to point and back to center
                path.reset();
                path.moveTo(centerX, centerY);
                // The outward curve bends through the half-radius point moved by minus curveOffset
                // in x and plus curveOffset in y. The return curve bends through the same point
                // moved the other way, so the two curves enclose a thin petal.
                path.quadTo(ctrlX - curveOffset, ctrlY + curveOffset, pointX, pointY);
                path.quadTo(ctrlX + curveOffset, ctrlY - curveOffset, centerX, centerY);
                // fillPaint is black at this point, so the petals show as black over everything
                // drawn before.
                canvas.drawPath(path, fillPaint);
            } else if (angleDeg <= 30.0f && angleDeg > 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 30.0f && angleDeg <= 45.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 45.0f && angleDeg < 60.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            }
        }

        // Same dial drawn a second time
        for (angleDeg = 0.0f; angleDeg < 30.0f; angleDeg += 1.0f) {
            radius = barWidth;
            angle = (Math.PI * (angleDeg * 12.0f)) / 180.0;
            pointX = (float) PolarMath.polarX(angle, radius, centerX);
            pointY = (float) PolarMath.polarY(angle, radius, centerY);
            ctrlX = (float) PolarMath.polarX(angle, radius / 2.0f, centerX);
            ctrlY = (float) PolarMath.polarY(angle, radius / 2.0f, centerY);

            if (angleDeg >= 0.0f && angleDeg <= 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
                path.reset();
                path.moveTo(centerX, centerY);
                path.quadTo(ctrlX - curveOffset, ctrlY + curveOffset, pointX, pointY);
                path.quadTo(ctrlX + curveOffset, ctrlY - curveOffset, centerX, centerY);
                canvas.drawPath(path, fillPaint);
            } else if (angleDeg <= 30.0f && angleDeg > 15.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 30.0f && angleDeg <= 45.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            } else if (angleDeg > 45.0f && angleDeg < 60.0f) {
                canvas.drawCircle(pointX, pointY, strokeRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, strokeRadius, strokePaint);
            }
        }
    }
}
