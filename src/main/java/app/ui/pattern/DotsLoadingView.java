/*
 * Draws a static pattern on black: a fan of large rotated ovals, a fan of small ones and a small
 * disc, all pivoting on one point dotRadius*4 below the centre. The constructor picks a
 * three-colour ARGB array from an accent or from the single preset. onDraw paints colors[1],
 * colors[0] and then colors[2], each layer over the last, and setBrightness rebuilds the array and
 * redraws.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.ui2.ColorStrings;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class DotsLoadingView extends BaseColorView {
    public final String colorSuffix;
    public String[] colors;
    public final int dotRadius;
    public final int height;
    public final Paint paint;
    public final int width;

    public DotsLoadingView(int widthPx, int heightPx, int colorIdx, Context context, String accentColor) {
        super(context);
        this.colorSuffix = accentColor;

        // Index -1 with an accent builds the colours from the accent. Anything else, including an
        // out-of-range index or -1 without an accent, takes row 0 of the preset list.
        if (colorIdx == -1 && accentColor != null) {
            colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(5, new StringBuilder("#"), accentColor), ColorUtil.concat("#00", accentColor), androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), accentColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIdx >= 0 && colorIdx < colorList.size()) {
                colors = colorList.get(colorIdx);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = widthPx;
        this.height = heightPx;
        // Integer division: views narrower than 35 px get a dotRadius of 0. The angle steps in
        // onDraw would then be 0 and its loops would not end, so onDraw then draws only the
        // background.
        this.dotRadius = widthPx / 35;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void release() {
        // nothing to release
    }

    /**
     * Rotates the canvas by angle degrees about (centerX, centerY) and fills an oval 22*step wide
     * to the right of that point and 14*step tall, so a run of angles fans petals around it.
     * save/restore keeps rotations from adding up, and reset drops the colour onDraw set for the
     * disc.
     */
    public void drawDot(float centerX, float centerY, float step, float angle, int color, Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(centerX, centerY - step * 7.0f, centerX + step * 22.0f, centerY + step * 7.0f, paint);
        canvas.restore();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#ff66ff", "#ff66ff", "#ff66ff"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        if (dotRadius <= 0) {
            return;
        }

        float angle = 0.0f;
        // Large petals use step 6*dotRadius, increments of dotRadius*25/100 degrees and an extra
        // turn of dotRadius degrees. For dotRadius 10 (a 350 px width) that is 2.5° steps and 145
        // petals, 0 to 360 inclusive.
        for (float outerAngle = 0.0f; outerAngle <= 360.0f; outerAngle += dotRadius * 25 / 100.0f) {
            drawDot(width / 2.0f, height / 2.0f + dotRadius * 4, dotRadius * 6, outerAngle + dotRadius, Color.parseColor(colors[1]), canvas);
        }
        // Small petals use step dotRadius and increments of dotRadius*71/100 degrees, which is
        // 7.1° and 51 petals for dotRadius 10.
        while (angle <= 360.0f) {
            float offset = dotRadius * 4.0f;
            drawDot(width / 2.0f, height / 2.0f + offset, dotRadius, angle, Color.parseColor(colors[0]), canvas);
            angle += dotRadius * 71 / 100.0f;
        }
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(width / 2.0f, (dotRadius * 4) + (height / 2.0f), dotRadius, paint);
    }

    @Override
    public void setBrightness(int brightness) {
        // Preset colours (no accent) ignore brightness. Otherwise, at the default brightness 20
        // the third entry gets the same appendAlphaColor level as in the constructor.
        if (colorSuffix == null) {
            return;
        }
        StringBuilder builder = new StringBuilder("#");
        ColorStrings.appendAlpha(brightness, 15, builder);
        colors = new String[]{builder.append(colorSuffix).toString(), ColorUtil.concat("#00", colorSuffix), androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), colorSuffix)};
        invalidate();
    }
}
