package app.effects;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * A ring of the memory-boost animation. The page sets the fields before the view is drawn; theme
 * is a hex colour without '#'. Each ring scales from a unit of a thirtieth of its size.
 */
public abstract class BoostRingView extends View {
    public String theme;
    public int viewWidth;
    public int viewHeight;
    public Path path;
    public Paint paint;
    public RectF rect;

    // the centre and the unit of the draw under way
    protected float cx;
    protected float cy;
    protected float unit;

    public BoostRingView(Context context) {
        super(context);
    }

    // Sets the centre and unit for a width x height ring and resets the paint to an anti-aliased
    // one of the given style; returns the radius, insetUnits units inside the edge.
    protected float prepare(int width, int height, int insetUnits, Paint.Style style) {
        // The ring fits the shorter side, so it stays round in a view that is not square.
        int size = Math.min(width, height);
        cx = width / 2.0f;
        cy = height / 2.0f;
        unit = size / 30.0f;
        // The reset clears the colour, shader, mask filter and path effect left by the last draw.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(style);
        // e.g. 1080 x 1080 with inset 3: unit 36, radius 540 - 108 = 432.
        return size / 2.0f - unit * insetUnits;
    }
}
