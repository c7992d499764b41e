/*
 * Draws a wallpaper pattern as one filled circle, centred on black, whose radius and centre come
 * from the size given at construction. Only the first colour of colors is drawn; setBrightness
 * rebuilds it from the stored base colour and redraws.
 */
package pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.theme.HexFormat;
import app.ui.pattern.BaseColorView;

/**
 * Placeholder for the wallpaper patterns whose design is not in the app: the pattern's colour as
 * one solid circle on black. RecentAppsAndPatterns.createPattern builds pattern 4 from its fields.
 */
public class PlaceholderPattern extends BaseColorView {
    public int step;
    public int stepCount;
    public String baseColor;
    public String[] colors;
    public int viewWidth;
    public int viewHeight;
    public int unitX;
    public int unitY;
    public int centerX;
    public int centerY;
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public RectF bounds;
    public DashPathEffect dashEffect;

    public PlaceholderPattern(Context context) {
        super(context);
    }

    /**
     * colorIndex -1 with a colour keeps that colour, prefixed with the default brightness, for
     * later brightness changes; otherwise a palette entry is taken, entry 0 when the index is out
     * of range.
     */
    public PlaceholderPattern(Context context, int width, int height, int colorIndex, String color) {
        super(context);
        if (colorIndex == -1 && color != null) {
            baseColor = color;
            colors = new String[]{"#" + HexFormat.toHex(getDefaultBrightness()) + color};
        } else {
            List<String[]> list = getPossibleColorList();
            colors = (colorIndex >= 0 && colorIndex < list.size()) ? list.get(colorIndex) : list.get(0);
        }
        viewWidth = width;
        viewHeight = height;
        // The centre is fixed here from the arguments, not from the measured layout.
        centerX = width / 2;
        centerY = height / 2;
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new ArrayList<>();
        // The single entry, so any palette index ends here.
        list.add(new String[]{"#4DFFFFFF", "#33FFFFFF", "#26FFFFFF"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public void setBrightness(int brightness) {
        // Palette colours leave baseColor null, so they ignore brightness changes.
        if (baseColor != null) {
            colors = new String[]{"#" + HexFormat.toHex(brightness) + baseColor};
            invalidate();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        primaryPaint.setColor(Color.parseColor(colors[0]));
        primaryPaint.setStyle(Paint.Style.FILL);
        // The radius is a third of the shorter side: 1080 by 1920 gives radius 360 at (540, 960).
        canvas.drawCircle(centerX, centerY, Math.min(viewWidth, viewHeight) / 3f, primaryPaint);
    }
}
