/*
 * Fills the whole view with one color over black. The constructor takes that color from a
 * background hex string when index is -1, and otherwise from the palette by index, with entry 0 as
 * the fallback. setBrightness swaps in a new prefix and requests a redraw.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class SolidColorView extends BaseColorView {
    public String[] colors;

    public final String colorSuffix;

    public SolidColorView(int index, Context context, String bgHex) {
        super(context);
        this.colorSuffix = bgHex;

        if (index == -1 && bgHex != null) {
            // Builds the single color through DrawMath.appendAlphaColor with 20, the same value
            // that getDefaultBrightness returns.
            colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), bgHex)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the 21 entries, including -1 with a null bgHex, falls back to
            // "#000000".
            if (colorList == null || index < 0 || index >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(index);
            }
        }
    }

    @Override
    public final void setBrightness(int brightness) {
        // The alpha comes from brightness and the RGB part is colorSuffix, or the current color's RGB
        // when there is no colorSuffix.
        String rgb = colorSuffix != null ? colorSuffix : colors[0].substring(colors[0].length() - 6);
        // For a six-digit entry such as "#000000" the slice yields "000000", the same as for
        // eight-character entries, since only the last six characters are kept.
        colors = new String[]{"#" + HexFormat.toHex(brightness) + rgb};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // The first and last entries are six-digit colors without a prefix; all the others carry
        // the same two-digit prefix.
        list.add(new String[]{"#000000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        list.add(new String[]{"#F2F2F2"});
        return list;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting black first means a translucent color always shows as a tint over black.
        canvas.drawColor(Color.BLACK);
        canvas.drawColor(Color.parseColor(colors[0]));
    }
}
