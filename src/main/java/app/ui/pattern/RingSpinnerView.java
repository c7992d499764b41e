/*
 * Draws a black background with a small circle two-thirds of the way across and down, and 49
 * concentric rings around it. Each ring carries a thicker 210-degree arc whose start turns 20
 * degrees further than the last. The constructor fixes the center, thickness and paints from the
 * view size and picks colors. setBrightness replaces them with one alpha-prefixed color and
 * invalidates, and onDraw takes both paint colors from colors[0].
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class RingSpinnerView extends BaseColorView {
    private String[] colors;
    /**
     * All three are integer pixels: width 1080 gives thickness 27 and centerX 720.
     */
    private final int thickness, centerX, centerY;
    private final Paint trackPaint, arcPaint;
    private final RectF outerRect, innerRect;
    private final String colorTail;


    public RingSpinnerView(Context ctx, int width, int height, int colorIndex, String colorTail, boolean isGroup) {
        super(ctx);
        long t = System.currentTimeMillis();
        this.colorTail = colorTail;
        // The -1 branch builds one color with alpha 20, matching getDefaultBrightness; with
        // isGroup it builds two colors through ColorUtil.concat instead.
        if (colorIndex == -1 && colorTail != null) {
            colors = new String[]{"#" + HexFormat.toHex(20) + colorTail};
            if (isGroup) {
                colors = new String[]{ColorUtil.concat("#73", colorTail), ColorUtil.concat("#66", colorTail)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                // An out-of-range index falls back to the first palette entry.
                colors = possibleColorList.get(0);
            }
        }

        thickness = width / 40;
        centerX = width - (width / 3);
        centerY = height - (height / 3);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor(colors[0]));
        // The division is done in integers before the float call: thickness 27 gives a width of 5
        // here and 9 for arcPaint.
        trackPaint.setStrokeWidth(thickness / 5);
        trackPaint.setStyle(Paint.Style.STROKE);


        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor(colors[0]));
        arcPaint.setStrokeWidth(thickness / 3);
        arcPaint.setStyle(Paint.Style.STROKE);

        outerRect = new RectF();
        // A circle about one thickness across around the center; thickness / 2 is an integer, 13
        // for thickness 27.
        outerRect.set(centerX - (thickness / 2), centerY - (thickness / 2), centerX + (thickness / 2), centerY + (thickness / 2));

        innerRect = new RectF();
    }

    @Override
    public void setBrightness(int alpha) {
        colors = new String[]{"#" + HexFormat.toHex(alpha) + colorTail};
        invalidate();
    }

    @Override
    public void release() {

    }

    @Override
    public int getDefaultBrightness() {
        // 0x14 is 20, the alpha the constructor uses in the -1 branch.
        return 0x14;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#260BD318", "#1A0BD318"});
        colors.add(new String[]{"#26FFCD02", "#1AFFCD02"});
        colors.add(new String[]{"#26FF0000", "#1AFF0000"});
        colors.add(new String[]{"#2687CEFA", "#1A87CEFA"});
        colors.add(new String[]{"#2601FDD7", "#1A01FDD7"});
        colors.add(new String[]{"#26FF2D55", "#1AFF2D55"});
        colors.add(new String[]{"#26C86EDF", "#1AC86EDF"});
        colors.add(new String[]{"#26808000", "#1A808000"});
        colors.add(new String[]{"#26F0A30A", "#1AF0A30A"});
        colors.add(new String[]{"#26A04000", "#1AA04000"});
        colors.add(new String[]{"#26CCCCCC", "#1ACCCCCC"});
        colors.add(new String[]{"#2676608A", "#1A76608A"});
        colors.add(new String[]{"#2687794E", "#1A87794E"});
        colors.add(new String[]{"#26D80073", "#1AD80073"});
        colors.add(new String[]{"#266D8764", "#1A6D8764"});
        colors.add(new String[]{"#26825A2C", "#1A825A2C"});
        colors.add(new String[]{"#264d79ff", "#1A4d79ff"});
        colors.add(new String[]{"#26ff6600", "#1Aff6600"});
        colors.add(new String[]{"#266A00FF", "#1A6A00FF"});
        colors.add(new String[]{"#261BA1E2", "#1A1BA1E2"});
        return colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        // The paint colors are set again on each draw so a setBrightness() change shows after
        // invalidate().
        trackPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(outerRect, 0, 360, false, trackPaint);
        arcPaint.setColor(Color.parseColor(colors[0]));

        int angle = 0;

        // Concentric rings, each with an arc rotated a further step
        for (int i = 2; i < 100; i += 2) {
            // The ring radius is thickness * i for i = 2, 4 … 98, giving 49 rings; at width 1080
            // the radii run from 54 to 2646 px, so the outer rings extend past the view.
            innerRect.set(centerX - (thickness * i), centerY - (thickness * i), centerX + (thickness * i), centerY + (thickness * i));
            canvas.drawArc(innerRect, 0, 360, false, trackPaint);
            // The arc starts at 100 - angle degrees and sweeps 210 degrees counterclockwise; angle
            // grows by 20 per ring, so the starts go 100, 80, 60 and on into negative angles.
            canvas.drawArc(innerRect, 100 - angle, -210, false, arcPaint);
            angle += 20;
        }
    }

}
