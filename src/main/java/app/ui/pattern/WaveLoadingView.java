/*
 * Draws a static pattern on black: about twelve nested ellipse outlines that shrink and shift with
 * each pass, overlaid with ten polylines in mirrored pairs. The polylines run from points near the
 * sides, top and bottom to a shared height just above the bottom of the outer ellipse. Every size
 * is a multiple of step (width/30), and the outer ellipse's half-height comes from the width;
 * heightPx only sets centerY. The six-entry colour array, from an accent or one of twenty presets,
 * colours the ellipses. The lines use a paint whose colour is fixed from colors[0] in the
 * constructor. setBrightness rebuilds the array and redraws.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.ui2.ColorStrings;

import java.util.LinkedList;
import java.util.List;

public final class WaveLoadingView extends BaseColorView {
    public final String colorSuffix;
    public String[] colors;
    public final float width;
    public final float height;
    public final float centerX;
    public final float centerY;
    public final float pivotX;
    public final float step;
    public final float waveRange;
    public final float waveStart;
    public final float waveEnd;
    public final float waveTail;
    public final float waveLimit;
    public final float amplitudeA;
    public final float amplitudeB;
    public final float amplitudeC;
    public final float spread;
    public final float halfStep;
    public final float quarterStep;
    public final RectF bounds;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path path;

    public WaveLoadingView(int widthPx, int heightPx, int colorIdx, Context context, String accentColor) {
        super(context);
        this.colorSuffix = accentColor;

        if (colorIdx == -1 && accentColor != null) {
            // The accent path uses six alpha levels, 20, 30, 35, 45, 30 and 55, in the same roles
            // as the preset rows, whose alpha prefixes are 26, 33, 4D, 66, 40 and 80 hex.
            colors = new String[]{
                    androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), accentColor),
                    androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), accentColor),
                    androidx.activity.DrawMath.appendAlphaColor(35, new StringBuilder("#"), accentColor),
                    androidx.activity.DrawMath.appendAlphaColor(45, new StringBuilder("#"), accentColor),
                    androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), accentColor),
                    androidx.activity.DrawMath.appendAlphaColor(55, new StringBuilder("#"), accentColor)
            };
        } else {
            // Any other index, or -1 without an accent, falls back to row 0.
            List<String[]> waveColors = getPossibleColorList();
            if (waveColors != null && colorIdx >= 0 && colorIdx < waveColors.size()) {
                colors = waveColors.get(colorIdx);
            } else {
                colors = waveColors.get(0);
            }
        }

        this.width = widthPx;
        // pivotX equals centerX, so in onDraw each ellipse's left edge sits at progress and its
        // right edge at width - progress.
        centerX = this.width / 2.0f;
        centerY = heightPx / 2.0f;
        pivotX = centerX;
        this.height = this.width / 3.0f;
        // Example for width 300: step 10, height 100, amplitudeA/B/C 20/30/40, spread 50,
        // waveRange 60, waveStart 90, waveEnd 100, waveTail 110, waveLimit 120, halfStep 5,
        // quarterStep 2.5.
        this.step = this.width / 30.0f;

        this.amplitudeA = this.step * 2.0f;
        this.amplitudeB = this.step * 3.0f;
        this.amplitudeC = this.step * 4.0f;
        this.spread = this.step * 5.0f;
        this.waveRange = this.step * 6.0f;
        this.waveStart = this.step * 9.0f;
        this.waveEnd = this.step * 10.0f;
        this.waveTail = this.step * 11.0f;
        this.waveLimit = this.step * 12.0f;
        this.halfStep = this.step / 2.0f;
        this.quarterStep = this.step / 4.0f;

        // fillPaint uses STROKE style, so drawArc gives ellipse outlines; onDraw sets its colour
        // for each ellipse.
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setDither(true);
        this.fillPaint.setStrokeWidth(2.0f);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeJoin(Paint.Join.ROUND);
        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setDither(true);
        // This is the only place strokePaint gets a colour, so setBrightness changes the ellipses
        // but not the lines. The corner effect rounds each polyline joint with a 100 px radius.
        this.strokePaint.setColor(Color.parseColor(colors[0]));
        this.strokePaint.setStrokeWidth(2.0f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setPathEffect(new CornerPathEffect(100.0f));

        this.path = new Path();
        this.bounds = new RectF();
    }

    @Override
    public void release() {
        // nothing to release
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Twenty presets, each one RGB value at six alpha levels in the same order as the accent
        // branch.
        list.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
        list.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
        list.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
        list.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
        list.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
        list.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
        list.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
        list.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
        list.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 55;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        float progress = 0.0f;
        float opacity = 0.0f;

        // Each pass moves progress out by one step and opacity up by 0.05. The loop ends when
        // progress reaches waveLimit (12 steps), since opacity only grows to about 0.6, so about
        // twelve ellipses are drawn.
        while (progress < waveLimit && opacity < 100.0f) {
            // For width 300 and centerY 150, pass 0 gives the rectangle (0, 50, 300, 250) and pass
            // 1 (progress 10, opacity 0.05) gives (10, 54.5, 290, 240.5). The sides close in by
            // progress, the top by progress*(0.4 + opacity) and the bottom by (1 -
            // opacity)*progress.
            bounds.set(centerX - (pivotX - progress), centerY - (height - progress * (0.4f + opacity)),
                    pivotX - progress + centerX,
                    height - (1.0f - opacity) * progress + centerY);

            // Colour by pass k (progress k*step, ignoring float rounding at band edges): k 0-1
            // colors[0], 2-3 colors[1], 4-5 colors[2], 6-8 colors[3], 9 colors[5], 10 colors[4]
            // and 11 colors[0] again.
            if (progress < amplitudeA) {
                fillPaint.setColor(Color.parseColor(colors[0]));
                // A sweep from 0 to 360 degrees without the centre traces the full ellipse
                // outline.
                canvas.drawArc(bounds, 0.0f, 360.0f, false, fillPaint);
            } else if (progress < amplitudeC) {
                fillPaint.setColor(Color.parseColor(colors[1]));
                canvas.drawArc(bounds, 0.0f, 360.0f, false, fillPaint);
            } else if (progress < waveRange) {
                fillPaint.setColor(Color.parseColor(colors[2]));
                canvas.drawArc(bounds, 0.0f, 360.0f, false, fillPaint);
            } else if (progress < waveStart) {
                fillPaint.setColor(Color.parseColor(colors[3]));
                canvas.drawArc(bounds, 0.0f, 360.0f, false, fillPaint);
            } else if (progress < waveEnd) {
                fillPaint.setColor(Color.parseColor(colors[5]));
                canvas.drawArc(bounds, 0.0f, 360.0f, false, fillPaint);
            } else if (progress < waveTail) {
                fillPaint.setColor(Color.parseColor(colors[4]));
                canvas.drawArc(bounds, 0.0f, 360.0f, false, fillPaint);
            } else if (progress < waveLimit) {
                fillPaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(bounds, 0.0f, 360.0f, false, fillPaint);
            }
            progress += step;
            opacity += 0.05f;
        }

        // Connecting lines
        path.reset();
        // Outer pair, mirrored about centerX: from step in from each side at centerY - step,
        // inward and down to centerY + height - amplitudeA. That is 230 in the width-300 example,
        // just above the outer ellipse's bottom at 250.
        path.moveTo(step, centerY - step);
        path.lineTo(centerX - waveStart, centerY);
        path.lineTo(centerX - waveRange, centerY + step);
        path.lineTo(centerX - amplitudeB, centerY + amplitudeB);
        path.lineTo(centerX - step - halfStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - step, centerY - step);
        path.lineTo(centerX + waveStart, centerY);
        path.lineTo(centerX + waveRange, centerY + step);
        path.lineTo(centerX + amplitudeB, centerY + amplitudeB);
        path.lineTo(centerX + step + halfStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        // Inner shapes
        path.reset();
        // The second pair starts amplitudeC in from each side, waveRange above centerY, and ends
        // one step either side of centerX.
        path.moveTo(amplitudeC, centerY - waveRange);
        path.lineTo(centerX - waveRange, centerY - amplitudeA);
        path.lineTo(centerX - amplitudeA - halfStep, centerY + amplitudeA);
        path.lineTo(centerX - step, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - amplitudeC, centerY - waveRange);
        path.lineTo(centerX + waveRange, centerY - amplitudeA);
        path.lineTo(centerX + amplitudeA + halfStep, centerY + amplitudeA);
        path.lineTo(centerX + step, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        // Small center shapes
        path.reset();
        // The top pair starts spread either side of centerX, one step below the outer ellipse's
        // top, and bends at centerY - height/2 + amplitudeB (130 in the example).
        path.moveTo(centerX - spread, centerY - height + step);
        path.lineTo(centerX - amplitudeA, centerY - (height / 2.0f) + amplitudeB);
        path.lineTo(centerX - halfStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX + spread, centerY - height + step);
        path.lineTo(centerX + amplitudeA, centerY - (height / 2.0f) + amplitudeB);
        path.lineTo(centerX + halfStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // The lower side pair starts amplitudeB in from each edge and spread below centerY.
        path.moveTo(amplitudeB, centerY + spread);
        path.lineTo(centerX - amplitudeB, centerY + amplitudeB);
        path.lineTo(centerX - step - quarterStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - amplitudeB, centerY + spread);
        path.lineTo(centerX + amplitudeB, centerY + amplitudeB);
        path.lineTo(centerX + step + quarterStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // The bottom pair starts spread either side of centerX, one step above the outer ellipse's
        // bottom, rises to centerY + amplitudeB + halfStep (185 in the example) and then drops to
        // the shared end height.
        path.moveTo(centerX - spread, centerY + height - step);
        path.lineTo(centerX - amplitudeA, centerY + amplitudeB + halfStep);
        path.lineTo(centerX - halfStep - quarterStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(spread + centerX, centerY + height - step);
        path.lineTo(centerX + amplitudeA, amplitudeB + centerY + halfStep);
        path.lineTo(centerX + halfStep + quarterStep, centerY + height - amplitudeA);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder("#");
        ColorStrings.appendAlpha(brightness, 35, builder);
        // Without an accent the suffix is colors[0] minus the "#" and two alpha digits, for
        // example 01FDD7 from the first preset's #2601FDD7.
        String suffix = colorSuffix != null ? colorSuffix : colors[0].substring(3);
        // Entries 1 and 4 are built identically from brightness - 25, and entry 5 from brightness.
        // At the default brightness 55 they get the constructor's accent levels 30, 30 and 55.
        // Entries 2 and 3 come from appendOffsetAlphaColor with offsets 20 and 10.
        colors = new String[]{
                builder.append(suffix).toString(),
                androidx.activity.DrawMath.appendAlphaColor(brightness - 25, new StringBuilder("#"), suffix),
                androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 20, new StringBuilder("#"), suffix),
                androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 10, new StringBuilder("#"), suffix),
                androidx.activity.DrawMath.appendAlphaColor(brightness - 25, new StringBuilder("#"), suffix),
                androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), suffix)
        };
        // The redraw uses the new array only for the ellipses; the polylines keep strokePaint's
        // constructor colour.
        invalidate();
    }
}
