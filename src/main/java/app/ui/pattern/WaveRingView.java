/*
 * Paints a ring on black: 721 spokes of random length around the centre, glowing dots at every
 * tenth spoke end, a black disc that hides everything inside the ring radius, and a scatter of
 * random dots. Colours form a three-slot array (0 for dots, 1 for spokes, 2 for the glow), built
 * from the custom hex or taken from a preset, and rebuilt by setBrightness. onDraw works through
 * the shared fields currentRadius, currentAngle, pointX and pointY, overwriting them for every
 * spoke, and through a single Random, so the picture differs on each redraw.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.ColorUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class WaveRingView extends BaseColorView {

    public String[] colors;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint dotPaint;
    public final Path path;
    public final float step;
    public final float centerX;
    public final float centerY;
    public final float width;
    public final float height;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    public final float radius;
    /**
     * Starts as width + height, but onDraw sets it before every use.
     */
    public float currentRadius;
    public float currentAngle;
    public float pointX;
    public float pointY;
    public final String text;


    public WaveRingView(Context context, float viewWidth, float viewHeight, int position, String text,
                        boolean twoColors) {
        super(context);

        this.text = text;

        // With twoColors the base hex gets fixed alpha prefixes. Otherwise the alpha comes from
        // DrawMath.appendAlphaColor with the given value. Both branches yield three colours.
        if (position == -1 && text != null) {
            if (twoColors) {
                colors = new String[3];
                colors[0] = ColorUtils.concat("#33", text);
                colors[1] = ColorUtils.concat("#12", text);
                colors[2] = ColorUtils.concat("#80", text);
            } else {
                colors = new String[3];
                colors[0] = androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), text);
                colors[1] = androidx.activity.DrawMath.appendAlphaColor(5, new StringBuilder("#"), text);
                colors[2] = androidx.activity.DrawMath.appendAlphaColor(50, new StringBuilder("#"), text);
            }
        } else {

            List<String[]> s = getPossibleColorList();
            if (s != null && position >= 0 && position < s.size()) {
                // Preset entries already hold all three slots, so they are used as they are.
                // Positions outside the list fall back to the first entry.
                colors = s.get(position);
            } else {
                colors = s.get(0);
            }
        }

        width = viewWidth;
        height = viewHeight;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(3);
        // Initial colour only. onDraw resets this paint before each pass and applies slot 1 and a
        // width of step/3.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));


        path = new Path();
        // For width 1000: step = 20 and radius = 140, and spoke ends then lie 0 to 440 from the
        // centre.
        step = viewWidth / 50f;
        centerX = viewWidth / 2;

        centerY = viewHeight / 2;

        currentRadius = viewHeight + viewWidth;
        currentAngle = 0;

        pointX = 0;
        pointY = 0;

        random = new Random();
        blurFilter = new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL);

        radius = step * 7f;


    }

    @Override
    public void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder("#");
        // Slots keep the constructor's roles: 0 comes from CurveMath with 40, 1 is offset by 45
        // and 2 takes the brightness directly. Without text, the hex is the last six characters of
        // slot 2, e.g. "87CEFA" from the preset "#87CEFA".
        CurveMath.appendScaledAlpha(brightness, 40, builder);
        String hex = text != null ? text : colors[2].substring(colors[2].length() - 6);
        colors = new String[]{
                builder.append(hex).toString(),
                androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 45, new StringBuilder("#"), hex),
                androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), hex)
        };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // This is the alpha the single-colour custom branch uses for slot 2.
        return 50;
    }

    @Override
    public void release() {

    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        list.add(new String[]{"#33808000", "#1A808000", "#808000"});
        list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});

        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(step / 3f);

        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(step / 4f);


        // spokes from the ring outwards with random lengths, a glowing dot on every tenth
        final int min = 0;
        final int max = 720;
        for (int i = min; i <= max; i++) {

            path.reset();
            currentRadius = radius;
            currentAngle = i;
            // The angle i, the ring radius and the centre go to DrawMath for the start point. The
            // same calls with the random radius give the end point.
            pointX = (float) androidx.activity.DrawMath.polarPointX(currentAngle, radius, centerX);
            pointY = (float) androidx.activity.DrawMath.polarPointY(currentAngle, currentRadius, centerY);
            path.moveTo(pointX, pointY);

            currentRadius = random.nextInt(23) * step;
            pointX = (float) androidx.activity.DrawMath.polarPointX(currentAngle, currentRadius, centerX);
            pointY = (float) androidx.activity.DrawMath.polarPointY(currentAngle, currentRadius, centerY);
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, strokePaint);
            // Each dot is drawn twice at the spoke end: first blurred in slot 2 as a glow, then,
            // after a reset, as a solid slot 0 fill of the same size on top.
            if (i % 10 == 0) {
                fillPaint.setColor(Color.parseColor(colors[2]));
                fillPaint.setMaskFilter(blurFilter);
                canvas.drawCircle(pointX, pointY, step / 3f, fillPaint);
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                fillPaint.setColor(Color.parseColor(colors[0]));
                fillPaint.setStrokeWidth(step / 4f);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX, pointY, step / 3f, fillPaint);
            }
        }


        // After the spokes comes a black fill over the inner circle. The same black paint is then
        // used as a blurred stroke to soften the ring's edge.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(step / 4f);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);


        // Background speckles: width/3 dots (360 for width 1080), each width/200 in radius, placed
        // anew on every draw. nextInt needs a width and height of at least one pixel.
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true); //set the dither to true
        dotPaint.setStrokeJoin(Paint.Join.ROUND); //set the join to round you want
        dotPaint.setStrokeCap(Paint.Cap.ROUND); //set the paint cap to round too
        dotPaint.setStrokeWidth(3f);

        dotPaint.setColor(Color.parseColor(colors[0]));

        for (int i = 0; i < width / 3; i++) {
            int x = random.nextInt((int) width);
            int y = random.nextInt((int) height);
            canvas.drawCircle(x, y, width / 200f, dotPaint);
        }

    }
}
