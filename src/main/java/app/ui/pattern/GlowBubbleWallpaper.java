/*
 * Animates a glowing wallpaper on a black background. Each redraw scatters new random dots,
 * advances five bubbles that grow and shrink, and draws a fixed set of stepped traces that rise
 * from the bottom edge and end in glowing pads. The constructor turns a seed or a preset colour
 * into a four-entry palette. setBrightness rebuilds that palette, and onDraw copies entry 1 into
 * the two shared paints before every frame. The bubble radii, phase flags and centres are fields,
 * so each frame carries on from where the last one stopped, and one setWallPaper19 call moves the
 * animation one step.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.ColorStrings;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class GlowBubbleWallpaper extends BaseColorView {
    /**
     * Raw seed colour. setBrightness uses it, not the current palette, so each brightness change
     * starts from the same base.
     */
    public final String colorSeed;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final Random random;
    /**
     * Roles by index: 0 fills the bubble discs, 1 colours the traces and the pads, 2 colours each
     * bubble's blurred cross, 3 colours the background dots. Every path through the constructor
     * and setBrightness leaves exactly four entries.
     */
    public String[] colorPalette;
    public final int viewWidth;
    public final int viewHeight;
    public final Path outlinePath;

    /**
     * Centres stay at 0 until their bubble first finishes a shrink and is moved to a random point,
     * so each bubble starts its first cycle at the top-left corner.
     */
    public int bubble1X, bubble1Y, bubble2X, bubble2Y, bubble3X, bubble3Y, bubble4X, bubble4Y,
            bubble5X, bubble5Y;

    /**
     * The current radius of each bubble. The different negative starts put the five grow/shrink
     * cycles out of step, so the bubbles don't all pulse together.
     */
    public int growing1 = 0;
    public int growing2 = -4;
    public int growing3 = -2;
    public int growing4 = -6;
    public int growing5 = -8;

    /**
     * False means the matching bubble is growing, true means it is shrinking.
     */
    public Boolean phase1 = false;
    public Boolean phase2 = false;
    public Boolean phase3 = false;
    public Boolean phase4 = false;
    public Boolean phase5 = false;

    public GlowBubbleWallpaper(final Context c, final int iwidth, final int iheight, final int colorType, final String replacement, final boolean useMask) {
        super(c);

        colorSeed = replacement;

        // Both conditions are needed. A -1 with a null seed drops to the preset branch and, being
        // out of range, picks entry 0.
        if (colorType == -1 && colorSeed != null) {
            // Index -1 with a seed gives four entries: the raw seed followed by three
            // alpha-prefixed variants. Built-in entries hold only one string, expanded below into
            // the same four entries.
            if (useMask)
                colorPalette = new String[]{colorSeed, ColorStrings.concat("#59", colorSeed), ColorStrings.concat("#4D", colorSeed), ColorStrings.concat("#99", colorSeed)};
            else
                colorPalette = new String[]{colorSeed, androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), colorSeed),
                        androidx.activity.DrawMath.appendAlphaColor(15, new StringBuilder("#"), colorSeed),
                        androidx.activity.DrawMath.appendAlphaColor(45, new StringBuilder("#"), colorSeed)};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            // Any index outside 0..size-1 falls back to the first preset.
            if (colorList != null && colorType >= 0 && colorType < colorList.size()) {
                colorPalette = colorList.get(colorType);
            } else {
                colorPalette = colorList.get(0);
            }
            // Only the first string of a preset entry is read. It is expanded with the same alpha
            // prefixes or alpha helper as the seed branch, so both branches give the same four
            // roles.
            String preset = colorPalette[0];
            colorPalette = useMask
                    ? new String[]{preset, ColorStrings.concat("#59", preset), ColorStrings.concat("#4D", preset), ColorStrings.concat("#99", preset)}
                    : new String[]{preset, androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), preset),
                        androidx.activity.DrawMath.appendAlphaColor(15, new StringBuilder("#"), preset),
                        androidx.activity.DrawMath.appendAlphaColor(45, new StringBuilder("#"), preset)};
        }
        viewWidth = iwidth;
        viewHeight = iheight;
        outlinePath = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division, so a 1080-pixel width gives a 7-pixel stroke, and widths under 150
        // give 0.
        strokePaint.setStrokeWidth(iwidth / 150);
        strokePaint.setColor(Color.parseColor(colorPalette[1]));

        // The paint comes from a helper given strokePaint. The following lines force FILL style,
        // colour and blur, so pads are drawn as solid discs whatever style the helper set.
        glowPaint = androidx.activity.DrawMath.styleAndNewPaint(strokePaint, Paint.Style.STROKE, 1);
        glowPaint.setStrokeWidth(iwidth / 100);
        glowPaint.setColor(Color.parseColor(colorPalette[1]));
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);

        // SOLID blur keeps the disc opaque and adds an 8-pixel soft halo outside it, which gives
        // the pads their glow.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        glowPaint.setMaskFilter(blurMaskFilter);
        random = new Random();

        final int a250 = iwidth / 4;
        final int a40 = iwidth / 40;
        final int a0250 = iheight / 4;
        final int a500 = iwidth / 2;
    }

    /**
     * Draws one bubble: a filled disc in palette[0], then a blurred cross in palette[2] over it.
     * It changes the paint it is given, so callers must not expect that paint's earlier settings
     * to survive.
     */
    public final void drawCircle(int x, int y, int r, int lineWidth, Canvas canvas, Paint paint) {

        // The reset removes the blur filter that the previous call left on this same paint.
        // Without it, the next bubble's disc would also be blurred.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(lineWidth / 2.0f);
        ColorStrings.setParsedColor(new StringBuilder("#"), colorPalette[0], paint);
        canvas.drawCircle(x, y, r, paint);

        // The cross is sized from a radius enlarged by 2. For r = 10, r becomes 12: the arms run
        // from x-12 to x+12 and y-12 to y+12, and each line is 96 pixels wide. The wide stroke and
        // the 30-pixel blur make the cross a soft glow rather than two thin lines.
        r += 2;
        paint.setColor(Color.parseColor(colorPalette[2]));
        paint.setStrokeWidth(r * 8);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurMaskFilter);
        // blurred cross over the bubble
        canvas.drawLine(x - r, y, x + r, y, paint);
        canvas.drawLine(x, y - r, x, y + r, paint);
        paint.setStrokeWidth(lineWidth / 3.0f);
    }

    /**
     * One animation step. It redraws the dots, advances each bubble's radius by one, draws the
     * bubbles, then draws the static traces. Bubbles only move when the view is redrawn.
     */
    private void setWallPaper19(final Canvas c){
        final int a40 = viewWidth / 40;
        // For a 1080-pixel width, a40 = 27 and a20 = 13. A bubble therefore grows to radius 13
        // before it starts to shrink.
        final int a20 = a40 / 2;

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(3);
        fillPaint.setColor(Color.parseColor(colorPalette[3]));

        // dots surface
        for (int i = 0; i < viewWidth / 3; i++)
            c.drawCircle(random.nextInt(viewWidth), random.nextInt(viewHeight), viewWidth / 200, fillPaint);

        // drawCircle resets fillPaint and sets the colour itself, so this colour and stroke width
        // are replaced before any bubble is drawn.
        ColorStrings.setParsedColor(new StringBuilder("#"), colorPalette[0], fillPaint);
        fillPaint.setStrokeWidth(a40 / 2f);
        // Trace for bubble 1 with a20 = 13: the radius rises 0→13 over 13 frames and the phase
        // flips. It then falls back to 0, and at that point the bubble jumps to a random point and
        // grows again.
        if (!phase1) {

            growing1 += 1;
            if (growing1 >= a20) phase1 = true;
        } else {
            growing1 -= 1;
            if (growing1 <= 0) {
                phase1 = false;
                bubble1X = random.nextInt(viewWidth);
                bubble1Y = random.nextInt(viewHeight);
            }
        }

        // Bubbles 2 to 5 follow the same cycle, but their lower turning points (-2, -5, -6, -8)
        // differ, so each has a pause of a different length before it reappears.
        if (!phase2) {
            growing2 += 1;
            if (growing2 >= a20) phase2 = true;
        } else {
            growing2 -= 1;
            if (growing2 <= -2) {
                phase2 = false;
                bubble2X = random.nextInt(viewWidth);
                bubble2Y = random.nextInt(viewHeight);
            }
        }
        if (!phase3) {
            growing3 += 1;
            if (growing3 >= a20)
                phase3 = true;
        } else {
            growing3 -= 1;
            if (growing3 <= -5) {
                phase3 = false;
                bubble3X = random.nextInt(viewWidth);
                bubble3Y = random.nextInt(viewHeight);
            }
        }
        if (!phase4) {
            growing4 += 1;
            if (growing4 >= a20)
                phase4 = true;
        } else {
            growing4 -= 1;
            if (growing4 <= -6) {
                phase4 = false;
                bubble4X = random.nextInt(viewWidth);
                bubble4Y = random.nextInt(viewHeight);
            }
        }
        if (!phase5) {
            growing5 += 1;
            if (growing5 >= a20)
                phase5 = true;
        } else {
            growing5 -= 1;
            if (growing5 <= -8) {
                phase5 = false;
                bubble5X = random.nextInt(viewWidth);
                bubble5Y = random.nextInt(viewHeight);
            }
        }

        // Bubbles are drawn after every radius update, over the dots and under the traces that
        // follow.
        drawCircle(bubble1X, bubble1Y, growing1, a40, c, fillPaint);
        drawCircle(bubble2X, bubble2Y, growing2, a40, c, fillPaint);
        drawCircle(bubble3X, bubble3Y, growing3, a40, c, fillPaint);
        drawCircle(bubble4X, bubble4Y, growing4, a40, c, fillPaint);
        drawCircle(bubble5X, bubble5Y, growing5, a40, c, fillPaint);

        // traces: each helper adds a segment to the path and returns the x of the next point
        outlinePath.lineTo(androidx.activity.DrawMath.lineToAndScale(outlinePath,
                androidx.activity.DrawMath.lineToAndScale(outlinePath,
                        androidx.activity.DrawMath.lineToAndScale(outlinePath,
                                androidx.activity.DrawMath.lineToAndScale(outlinePath,
                                        ColorUtil.moveToThenScale(outlinePath, viewWidth * 3 / 4, viewHeight, viewWidth, 3, 4),
                                        viewHeight - viewHeight / 6, viewWidth, 65, 100),
                                viewHeight - viewHeight / 6, viewWidth, 65, 100),
                        viewHeight - viewHeight / 3, viewWidth, 3, 4),
                viewHeight - viewHeight / 3, viewWidth, 3, 4), viewHeight / 2);
        // The returned value is used as the pad's x. The pad sits at half height and uses the same
        // radius (a20) as the other large pads.
        final float padX = PolarMath.drawThenScale(c, outlinePath, strokePaint, viewWidth, 3, 4);
        final float padRadius = a20;
        c.drawCircle(padX, viewHeight / 2, padRadius, glowPaint);

        // The same stepped shape is repeated with an x offset of a40*4 here and a40*2 below,
        // giving parallel traces. For width 1080 the offsets are 108 and 54 pixels.
        final int start1 = ColorUtil.resetThenScale(outlinePath, viewWidth, 3, 4);
        final int shift4 = a40 * 4;
        outlinePath.moveTo(start1 + shift4, viewHeight);
        outlinePath.lineTo(PolarMath.lineToThenShiftRight(outlinePath,
                PolarMath.lineToThenShiftRight(outlinePath,
                        PolarMath.lineToThenShiftRight(outlinePath, viewWidth * 3 / 4 + shift4, viewHeight - viewHeight / 7, viewWidth, 2, shift4),
                        viewHeight - viewHeight / 7, viewWidth, 2, shift4),
                viewHeight * 3 / 5, viewWidth, 2, shift4), viewHeight * 3 / 5);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 2 + shift4, viewHeight * 3 / 5, padRadius, glowPaint);

        final int start2 = ColorUtil.resetThenScale(outlinePath, viewWidth, 3, 4);
        final int shift2 = a40 * 2;
        outlinePath.moveTo(start2 + shift2, viewHeight);
        outlinePath.lineTo(PolarMath.lineToThenShiftRight(outlinePath,
                PolarMath.lineToThenShiftRight(outlinePath,
                        PolarMath.lineToThenShiftRight(outlinePath, viewWidth * 3 / 4 + shift2, viewHeight - viewHeight / 9, viewWidth, 2, shift2),
                        viewHeight - viewHeight / 9, viewWidth, 2, shift2),
                viewHeight * 57 / 100, viewWidth, 2, shift2), viewHeight * 57 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 2 + shift2, viewHeight * 57 / 100, padRadius, glowPaint);

        // Traces with one bend. Each rises from the bottom, turns at bendX plus an offset, and
        // climbs to a small pad just above mid-height.
        outlinePath.reset();
        outlinePath.moveTo(viewWidth * 3 / 4 - shift4, viewHeight);
        final int bendX = androidx.activity.DrawMath.lineToAndScale(outlinePath, viewWidth * 3 / 4 - shift4, viewHeight - viewHeight / 8, viewWidth, 3, 4);
        final int shift3 = a40 * 3;
        outlinePath.lineTo(bendX + shift3, viewHeight - viewHeight / 8);
        outlinePath.lineTo(viewWidth * 3 / 4 + shift3, viewHeight * 55 / 100);
        outlinePath.lineTo(viewWidth * 3 / 4 + shift3, viewHeight * 55 / 100);
        c.drawPath(outlinePath, strokePaint);
        // Integer division before the float conversion: a40 = 27 gives a radius of 9.
        final float smallRadius = a40 / 3;
        c.drawCircle(viewWidth * 3 / 4 + shift3, viewHeight * 55 / 100, smallRadius, glowPaint);

        outlinePath.reset();
        outlinePath.moveTo(viewWidth / 2 - a40, viewHeight);
        final int bendX2 = androidx.activity.DrawMath.lineToAndScale(outlinePath, viewWidth / 2 - a40, viewHeight - viewHeight / 4, viewWidth, 3, 4);
        final int halfShift3 = shift3 / 2;
        outlinePath.lineTo(bendX2 + halfShift3, viewHeight - viewHeight / 4);
        outlinePath.lineTo(viewWidth * 3 / 4 + halfShift3, viewHeight * 52 / 100);
        outlinePath.lineTo(viewWidth * 3 / 4 + halfShift3, viewHeight * 52 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth * 3 / 4 + halfShift3, viewHeight * 52 / 100, smallRadius, glowPaint);

        // These traces use the left-shifting helpers, so they step toward the left side of the
        // screen as they rise.
        outlinePath.reset();
        outlinePath.moveTo(viewWidth / 2 - shift2, viewHeight);
        outlinePath.lineTo(viewWidth / 2 - shift2, viewHeight - viewHeight / 5);
        final int shift5 = a40 * 5;
        outlinePath.lineTo(PolarMath.lineToThenShiftLeft(outlinePath,
                PolarMath.lineToThenShiftLeft(outlinePath,
                        PolarMath.lineToThenShiftLeft(outlinePath, viewWidth / 2 - shift5, viewHeight - viewHeight / 5, viewWidth, 2, shift5),
                        viewHeight - viewHeight / 3, viewWidth, 2, shift3),
                viewHeight - viewHeight / 3, viewWidth, 2, shift3), viewHeight * 48 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 2 - shift3, viewHeight * 48 / 100, padRadius, glowPaint);

        outlinePath.reset();
        outlinePath.moveTo(viewWidth / 2 - shift2, viewHeight);
        outlinePath.lineTo(PolarMath.lineToThenShiftLeft(outlinePath,
                PolarMath.lineToThenShiftLeft(outlinePath,
                        PolarMath.lineToThenShiftLeft(outlinePath,
                                PolarMath.lineToThenShiftLeft(outlinePath, viewWidth / 2 - shift2, viewHeight - viewHeight / 5, viewWidth, 2, shift5),
                                viewHeight - viewHeight / 5, viewWidth, 2, shift5),
                        viewHeight - viewHeight / 3, viewWidth, 2, shift3),
                viewHeight - viewHeight / 3, viewWidth, 2, shift3), viewHeight * 48 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 2 - shift3, viewHeight * 48 / 100, padRadius, glowPaint);

        outlinePath.reset();
        outlinePath.moveTo(viewWidth / 2 + shift2, viewHeight);
        outlinePath.lineTo(PolarMath.lineToThenShiftLeft(outlinePath,
                PolarMath.lineToThenShiftLeft(outlinePath,
                        PolarMath.lineToThenShiftLeft(outlinePath,
                                PolarMath.lineToThenShiftLeft(outlinePath, viewWidth / 2 + shift2, viewHeight - viewHeight / 10, viewWidth, 3, shift5),
                                viewHeight - viewHeight / 10, viewWidth, 3, shift5),
                        viewHeight - viewHeight / 3, viewWidth, 3, shift3),
                viewHeight - viewHeight / 3, viewWidth, 3, shift3), viewHeight * 58 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 3 - shift3, viewHeight * 58 / 100, padRadius, glowPaint);

        // Two right-edge traces drawn from plain lineTo calls.
        outlinePath.reset();
        outlinePath.moveTo(viewWidth - a40, viewHeight);
        outlinePath.lineTo(viewWidth - a40, viewHeight - viewHeight / 10);
        outlinePath.lineTo(viewWidth - shift5, viewHeight - viewHeight / 10);
        outlinePath.lineTo(viewWidth - shift5, viewHeight - viewHeight / 3);
        outlinePath.lineTo(viewWidth - shift3, viewHeight - viewHeight / 3);
        outlinePath.lineTo(viewWidth - shift3, viewHeight * 58 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth - shift3, viewHeight * 58 / 100, padRadius, glowPaint);
        // The path is not reset here, so the drawPath below strokes the first right-edge trace
        // again together with this one.
        outlinePath.moveTo(viewWidth - shift3, viewHeight);
        outlinePath.lineTo(viewWidth - shift3, viewHeight - viewHeight / 4);
        outlinePath.lineTo(viewWidth - a40, viewHeight - viewHeight / 4);
        outlinePath.lineTo(viewWidth - a40, viewHeight * 54 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth - a40, viewHeight * 54 / 100, padRadius, glowPaint);

        outlinePath.reset();
        outlinePath.moveTo(viewWidth / 2 - a40, viewHeight);
        outlinePath.lineTo(viewWidth / 2 - a40, viewHeight - viewHeight / 6);
        // Large left shifts: for width 1080, shift10 is 270 and shift7 is 189 pixels.
        final int shift10 = a40 * 10;
        outlinePath.lineTo(PolarMath.lineToThenShiftLeft(outlinePath, viewWidth / 3 - shift10, viewHeight - viewHeight / 6, viewWidth, 3, shift10), viewHeight - viewHeight / 3);
        final int shift7 = a40 * 7;
        outlinePath.lineTo(PolarMath.lineToThenShiftLeft(outlinePath, viewWidth / 3 - shift7, viewHeight - viewHeight / 3, viewWidth, 3, shift7), viewHeight * 50 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 3 - shift7, viewHeight * 50 / 100, padRadius, glowPaint);

        // Two short traces in the left third. Each makes one bend at 65% of the height and ends at
        // a pad near the middle.
        outlinePath.reset();
        outlinePath.moveTo(viewWidth / 3 - a40, viewHeight);
        outlinePath.lineTo(PolarMath.lineToThenShiftRight(outlinePath,
                PolarMath.lineToThenShiftRight(outlinePath, viewWidth / 3 - a40, viewHeight * 65 / 100, viewWidth, 3, a40),
                viewHeight * 65 / 100, viewWidth, 3, a40), viewHeight * 52 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 3 + a40, viewHeight * 52 / 100, padRadius, glowPaint);

        outlinePath.reset();
        outlinePath.moveTo(viewWidth / 5, viewHeight);
        outlinePath.lineTo(PolarMath.lineToThenShiftLeft(outlinePath,
                PolarMath.lineToThenShiftLeft(outlinePath, viewWidth / 5, viewHeight * 65 / 100, viewWidth, 3, a40),
                viewHeight * 65 / 100, viewWidth, 3, a40), viewHeight * 55 / 100);
        c.drawPath(outlinePath, strokePaint);
        c.drawCircle(viewWidth / 3 - a40, viewHeight * 55 / 100, padRadius, glowPaint);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Rebuilds all four palette entries from the seed. Entry 0 is the plain seed, and the
        // others carry alphas that the helpers derive from brightness. invalidate then triggers
        // onDraw, which copies the new entry 1 into the shared paints.
        String[] result = new String[4];
        StringBuilder builder = new StringBuilder("#");
        ColorUtil.appendAlpha(brightness, 25, builder);
        result[0] = colorSeed;
        result[1] = builder.append(colorSeed).toString();
        result[2] = androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 30, new StringBuilder("#"), colorSeed);
        result[3] = androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), colorSeed);

        colorPalette = result;
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        // With 45, result[3] is built by the same helper call as the constructor's fourth non-mask
        // entry.
        return 45;
    }


    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call. It has twenty entries of one string each, and most are
        // six hex digits without a leading '#'.
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"87CEFA"});
        colorList.add(new String[]{"FFCD02"});
        colorList.add(new String[]{"0BD318"});
        colorList.add(new String[]{"FF0000"});
        colorList.add(new String[]{"01FDD7"});
        colorList.add(new String[]{"FF2D55"});
        colorList.add(new String[]{"C86EDF"});
        colorList.add(new String[]{"808000"});
        colorList.add(new String[]{"F0A30A"});
        colorList.add(new String[]{"A04000"});
        colorList.add(new String[]{"CCCCCC"});
        colorList.add(new String[]{"#76608A"});
        colorList.add(new String[]{"87794E"});
        colorList.add(new String[]{"D80073"});
        colorList.add(new String[]{"6D8764"});
        colorList.add(new String[]{"825A2C"});
        colorList.add(new String[]{"4d79ff"});
        colorList.add(new String[]{"ff6600"});
        colorList.add(new String[]{"6A00FF"});
        colorList.add(new String[]{"1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas c) {
        super.onDraw(c);
        // Filling with black first clears the previous frame, since each frame draws dots and
        // bubbles at new positions.
        c.drawColor(Color.BLACK);
        // The paint colours are set again on every frame because setBrightness replaces
        // colorPalette and does not touch the paints.
        strokePaint.setColor(Color.parseColor(colorPalette[1]));
        glowPaint.setColor(Color.parseColor(colorPalette[1]));
        setWallPaper19(c);
    }

}
