package app.ui.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A full-screen wallpaper pattern drawn over black. Each pattern takes its colours either from a
 * preset in getPossibleColorList() or from a 6-digit hex with an alpha made from a brightness in
 * percent.
 */
public abstract class BaseColorView extends View {

    /**
     * There is only a Context constructor, so a pattern is created in code, not inflated from XML.
     */
    public BaseColorView(Context context) {
        super(context);
    }

    /**
     * The preset colour sets; entry 0 is the fallback for an index out of range.
     */
    public abstract List<String[]> getPossibleColorList();

    /**
     * The brightness in percent that the custom colours are built with.
     */
    public abstract int getDefaultBrightness();

    /**
     * Rebuilds the colours from the custom hex with the given brightness in percent and redraws.
     */
    public abstract void setBrightness(int brightness);

    public abstract void release();
}
