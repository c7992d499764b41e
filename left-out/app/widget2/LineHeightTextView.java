/*
 * Text view that applies a line height from theme attributes, both when it is built and whenever a
 * text appearance is set later. Both paths do nothing if the textAppearanceLineHeightEnabled flag
 * resolves to false (true is the fallback passed). Both read sizes through readLineHeightAttr,
 * which tries indexes 1 then 2. The constructor reads the view's own attributes first and, finding
 * no size there, tries the style named at index 0; setTextAppearance reads the style it is given.
 */
package app.widget2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lw.revolutionarylauncher3.R;

import app.ui.styleable.StyleableIds;
import attrs.AttrResolver;
import themeoverlay.ThemeOverlayWrapper;

public final class LineHeightTextView extends AppCompatTextView
{
    public LineHeightTextView(Context c, AttributeSet attrs)
    {
        // Reassigning c from getContext() makes every later lookup use the theme-wrapped context
        // that was passed to the superclass.
        super(ThemeOverlayWrapper.wrap(c, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        c = getContext();
        if (AttrResolver.resolveBoolean(c, R.attr.textAppearanceLineHeightEnabled, true))
        {
            Resources.Theme theme = c.getTheme();
            int aint[] = StyleableIds.snackbarAttrs;
            TypedArray typedarray = theme.obtainStyledAttributes(attrs, aint, android.R.attr.textViewStyle, 0);
            int i = readLineHeightAttr(c, typedarray, new int[] {
                1, 2
            });
            typedarray.recycle();
            if (i == -1)
            {
                // no line height on the view itself: fall back to its text appearance
                typedarray = theme.obtainStyledAttributes(attrs, aint, android.R.attr.textViewStyle, 0);
                // Index 0 holds a style resource id; -1 means none was given, so no line height is
                // applied.
                i = typedarray.getResourceId(0, -1);
                typedarray.recycle();
                if (i != -1)
                {
                    typedarray = theme.obtainStyledAttributes(i, StyleableIds.fabAttrs);
                    i = readLineHeightAttr(getContext(), typedarray, new int[] {
                        1, 2
                    });
                    typedarray.recycle();
                    if (i >= 0)
                    {
                        setLineHeight(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the first non-negative pixel size among the indexes in ai, or -1 when none gives
     * one; for {1, 2}, an unset index 1 gives -1 and index 2 is tried. A theme attribute reference
     * (TypedValue type 2) is looked up in the context's theme first.
     */
    public static int readLineHeightAttr(Context context, TypedArray typedarray, int... ai)
    {
        int i = -1;
        int j = 0;
        for (; j < ai.length && i < 0; j++)
        {
            int k = ai[j];
            TypedValue typedvalue = new TypedValue();
            // an attribute reference is resolved against the current theme
            if (typedarray.getValue(k, typedvalue) && typedvalue.type == 2)
            {
                TypedArray resolved = context.getTheme().obtainStyledAttributes(new int[] {
                    typedvalue.data
                });
                i = resolved.getDimensionPixelSize(0, -1);
                resolved.recycle();
            } else
            {
                // An absent index also lands here and yields the -1 default.
                i = typedarray.getDimensionPixelSize(k, -1);
            }
        }

        return i;
    }

    @Override
    public final void setTextAppearance(Context c, int i)
    {
        super.setTextAppearance(c, i);
        if (AttrResolver.resolveBoolean(c, R.attr.textAppearanceLineHeightEnabled, true))
        {
            TypedArray typedarray = c.getTheme().obtainStyledAttributes(i, StyleableIds.fabAttrs);
            i = readLineHeightAttr(getContext(), typedarray, new int[] {
                1, 2
            });
            typedarray.recycle();
            if (i >= 0)
            {
                setLineHeight(i);
                return;
            }
        }
    }
}
