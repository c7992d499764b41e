/*
 * Draws a themed, rounded search bar directly on the canvas and switches between two states held
 * in searchOpen. When closed, it shows a search icon and hint text, with grid, list and sort
 * buttons to the right whose rectangles are recomputed on each draw from the view size. When open,
 * the bar spans the full width with back and clear icons and hosts an EditText. onLayout places
 * that EditText using the rectangles and margins from the latest onDraw, and closeSearchBox
 * returns the bar to the closed state and reports through Utils and the buttons listener.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lw.revolutionarylauncher3.Launcher;

import tools.Utils;

public final class SearchBoxView extends ViewGroup {
    /**
     * The constructor only calls super, so the rectangles, paints, textPaint, icons, hintText and
     * viewType must all be assigned before the first draw; onDraw uses them directly.
     */
    public RectF boxRect, leftIconRect, rightIconRect, gridRect, listRect, sortRect;
    public Paint paint;
    public EditText searchEditText;
    public TextPaint textPaint;
    public Drawable searchIcon, clearIcon, backIcon, gridIcon, listIcon, gridIconSelected, listIconSelected, sortIcon;
    public int iconPx;
    public String viewType;
    public float iconSize;
    /**
     * Switches onDraw between the wide search field and the closed bar with buttons, and decides
     * whether onLayout places the edit text.
     */
    public boolean searchOpen = false;
    public int horizontalMargin, verticalMargin;
    public float searchBoxWidth;
    public String hintText;
    public SearchBoxButtonsListener buttonsListener;
    public Context context;
    public float extraWidth, extraHeight;
    public SearchBoxView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Margins are recomputed from the current size on every draw; a 1000 × 100 view gives
        // horizontalMargin 50 and verticalMargin 14.
        verticalMargin = (getHeight()) * 14 / 100;
        horizontalMargin = (getWidth()) * 5 / 100;

        // MULTIPLY tints are applied: the search, clear and back icons take a light grey, while
        // the grid, list and sort icons take the theme colour.
        if (searchIcon != null)
            searchIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        if (clearIcon != null)
            clearIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        if (backIcon != null)
            backIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        // A '#' is prepended to the value from getThemeColorHex so that Color.parseColor can read
        // it.
        if (gridIcon != null)
            gridIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColorHex()), PorterDuff.Mode.MULTIPLY);

        if (listIcon != null)
            listIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColorHex()), PorterDuff.Mode.MULTIPLY);

        if (gridIconSelected != null)
            gridIconSelected.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColorHex()), PorterDuff.Mode.MULTIPLY);

        if (listIconSelected != null)
            listIconSelected.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColorHex()), PorterDuff.Mode.MULTIPLY);

        if (sortIcon != null)
            sortIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColorHex()), PorterDuff.Mode.MULTIPLY);


        textPaint.setTypeface(Launcher.instance.getTypeface());

        if (searchOpen) {

            boxRect.set(horizontalMargin, verticalMargin, getWidth() - horizontalMargin, getHeight() - verticalMargin);

            paint.setStyle(Paint.Style.FILL);
            // The 80 prefix becomes the alpha byte when the theme hex has six digits, so the fill
            // is the theme colour at about half opacity, under a solid four-pixel outline drawn
            // next.
            paint.setColor(Color.parseColor("#80"+Launcher.instance.getThemeColorHex()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.parseColor("#"+Launcher.instance.getThemeColorHex()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);

            // The left icon zone is 2.2 margins wide, which is 110 px in the 1000 × 100 example.
            // The back icon is half the box height (36 px of a 72 px box), and the translate
            // centres it in that zone.
            leftIconRect.set(boxRect.left, boxRect.top, boxRect.left + horizontalMargin * 2.2f, boxRect.bottom);

            iconPx = (int) (boxRect.height() * 0.5f);

            canvas.save();
            canvas.translate((leftIconRect.left + (leftIconRect.width() / 2)) - (iconPx / 2), (leftIconRect.top + (leftIconRect.height() / 2)) - (iconPx / 2));
            backIcon.setBounds(0, 0, iconPx, iconPx);
            backIcon.draw(canvas);
            canvas.restore();

            // The clear icon mirrors this at the right end, at 60 percent of the box height, which
            // is 43 px in the example.
            rightIconRect.set(boxRect.right - horizontalMargin * 2.2f, boxRect.top, boxRect.right, boxRect.bottom);
            iconPx = (int) (boxRect.height() * 0.6f);

            canvas.save();
            canvas.translate((rightIconRect.left + (rightIconRect.width() / 2)) - (iconPx / 2), (rightIconRect.top + (rightIconRect.height() / 2)) - (iconPx / 2));
            clearIcon.setBounds(0, 0, iconPx, iconPx);
            clearIcon.draw(canvas);
            canvas.restore();


        } else {

            // The closed state reserves 30 percent of the width for three equal buttons. With
            // width 1000 the box ends at 650, and the grid, list and sort buttons cover 675–775,
            // 775–875 and 875–975.
            searchBoxWidth = getWidth() * 0.3f;
            boxRect.set(horizontalMargin, verticalMargin, getWidth() - searchBoxWidth - horizontalMargin, getHeight() - verticalMargin);

            gridRect.set(boxRect.right + (horizontalMargin * 0.5f), verticalMargin, boxRect.right + (horizontalMargin * 0.5f) + (searchBoxWidth / 3), getHeight() - verticalMargin);
            listRect.set(gridRect.right, verticalMargin, gridRect.right + (searchBoxWidth / 3), getHeight() - verticalMargin);
            sortRect.set(listRect.right, verticalMargin, listRect.right + (searchBoxWidth / 3), getHeight() - verticalMargin);


            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#80"+Launcher.instance.getThemeColorHex()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.parseColor("#"+Launcher.instance.getThemeColorHex()));
            canvas.drawRoundRect(boxRect, boxRect.width() / 2, boxRect.width() / 2, paint);

            leftIconRect.set(boxRect.left, boxRect.top, boxRect.left + horizontalMargin * 2.2f, boxRect.bottom);

            iconPx = (int) (boxRect.height() * 0.5f);

            canvas.save();
            canvas.translate((leftIconRect.left + (leftIconRect.width() / 2)) - (iconPx / 2), (leftIconRect.top + (leftIconRect.height() / 2)) - (iconPx / 2));
            searchIcon.setBounds(0, 0, iconPx, iconPx);
            searchIcon.draw(canvas);
            canvas.restore();


            // The hint starts right after the search icon zone; adding half the text height and
            // subtracting the descent places the baseline so the glyphs are vertically centred.
            canvas.drawText(hintText, leftIconRect.right, getHeight() / 2 + ((textPaint.descent() - textPaint.ascent()) / 2) - textPaint.descent(), textPaint);

            // Button icons are 78 percent of one button's width, which is 78 px in the example.
            iconSize = gridRect.width()*0.78f;
            canvas.save();
            canvas.translate((gridRect.left + (gridRect.width() / 2))-(iconSize/2), (gridRect.top + (gridRect.height() / 2))-(iconSize/2));
            // The first slot shows gridIcon only when viewType is GRID_TYPE, and the second shows
            // gridIconSelected only when viewType is LIST_TYPE; otherwise each slot shows the
            // matching list variant.
            if (viewType.equals("GRID_TYPE")){
                gridIcon.setBounds(0, 0, (int)iconSize, (int)iconSize);
                gridIcon.draw(canvas);
            } else {
                listIcon.setBounds(0, 0, (int)iconSize, (int)iconSize);
                listIcon.draw(canvas);
            }
            canvas.restore();

            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate((listRect.left + (listRect.width() / 2))-(iconSize/2), (listRect.top + (listRect.height() / 2))-(iconSize/2));
            if (viewType.equals("LIST_TYPE")){
                gridIconSelected.setBounds(0, 0, (int)iconSize, (int)iconSize);
                gridIconSelected.draw(canvas);
            } else {
                listIconSelected.setBounds(0, 0, (int)iconSize, (int)iconSize);
                listIconSelected.draw(canvas);
            }
            canvas.restore();

            canvas.save();
            canvas.translate((sortRect.left + (sortRect.width() / 2))-(iconSize/2), (sortRect.top + (sortRect.height() / 2))-(iconSize/2));
            sortIcon.setBounds(0, 0, (int)iconSize, (int)iconSize);
            sortIcon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the open state hosts the edit text. Its bounds come from boxRect, leftIconRect and
        // horizontalMargin as last set by onDraw, so they are only current after a draw in the
        // open state.
        if (searchOpen) {
            if (searchEditText != null) {
                searchEditText.measure((int) boxRect.width()-horizontalMargin*3, (int) boxRect.height());
                // The field spans from the end of the back icon zone to the box width minus 1.3
                // margins. That right edge is 3.3 margins short of the view's right edge, just
                // left of the clear icon zone, which starts 3.2 margins in.
                searchEditText.layout((int) leftIconRect.right,(int) boxRect.top, (int) (boxRect.width() - horizontalMargin*1.3f), (int) boxRect.bottom);
            }
        }
    }

    /**
     * Does nothing unless the box is open. Otherwise the text is emptied before the field is
     * removed, Utils is told, and invalidate redraws the closed bar. The listener set through
     * setOnSearchBoxButtonsListener is notified last, so one must be set before an open box is
     * closed.
     */
    public final void closeSearchBox() {
        if (searchOpen) {
            searchEditText.setText("");
            searchOpen = false;
            removeView(searchEditText);
            Utils.onSearchBoxClosed();
            invalidate();
            buttonsListener.searchBoxClose();
        }
    }

    public void setOnSearchBoxButtonsListener(SearchBoxButtonsListener listener){
        buttonsListener = listener;
    }
}
