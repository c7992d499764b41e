package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.NotificationListener;

import app.model.AppEntry;
import app.theme.AppRepository;

/**
 * An app icon: a cell of the app drawer, a home icon (an app or a folder), and the base of the
 * icon styles, which set the geometry fields and draw with drawIcon, drawLabel and drawBadge.
 */
public class AppIconView extends View {

    // the app or folder this icon shows
    public AppEntry entry;
    // told when the drawer cell is tapped (a ProxyTarget)
    public Object proxyTarget;
    /**
     * Hex digits without "#", read on attach; while null, no badge is drawn.
     */
    public String notificationColor;
    // the app's active notifications, which drawBadge reads from NotificationListener and shows
    public int badgeCount;

    /* drawer cell: iconSize wide; the icon box is iconInnerSize square, iconBoxSize / 2 from the
       left and iconTopMargin from the top; the label is centred above labelTop */
    public int iconSize, iconBoxSize, iconInnerSize, iconTopMargin, labelTop;
    // the corner radius of the icon box, set as a fraction and then scaled by the box size
    public float scale = 0.2f;
    public Paint linePaint;
    public RectF boxRect;
    public TextPaint titlePaint, subtitlePaint;
    // where the current touch went down
    public float touchX, touchY;

    /* icon style: its configuration and geometry */
    public app.theme.IconConfig config;
    /**
     * Set by setup() or by an icon style; a drawer cell overwrites the content fields on every
     * draw.
     */
    public int centerX, centerY, inset, contentWidth, cornerRadius, contentTop, contentLeft;
    public float labelSize;
    public Paint paint;

    /**
     * There is only a Context constructor, so the view is created in code.
     */
    public AppIconView(Context context) {
        super(context);
    }

    // While shown, the icon is one of Launcher.themeManager.iconViews, which a notification or a
    // notification colour change redraws, and draws its badge in the chosen colour.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read once per attach; a later change reaches the view only through whatever walks
        // iconViews.
        notificationColor = Launcher.instance.getNotificationColor();
        // Every attach is paired with the removal on detach, so a detached icon is not kept in the
        // list.
        Launcher.themeManager.iconViews.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, so the list never holds a view that has begun detaching.
        Launcher.themeManager.iconViews.remove(this);
        super.onDetachedFromWindow();
    }

    /**
     * Default geometry: the icon fills a square of iconSize, with the label below it.
     */
    public void setup() {
        // Each call creates a new Paint and drops the old one.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer halves: iconSize 101 gives centre 50 and cornerRadius 20.
        centerX = centerY = iconSize / 2;
        inset = 0;
        contentWidth = iconSize;
        cornerRadius = iconSize / 5;
        contentTop = contentLeft = 0;
        // the label line runs from the bottom of the icon square down to labelSize
        labelSize = iconSize * 1.25f;
    }

    public void setConfiguredApp(AppEntry app) {
        this.entry = app;
        // The icon is loaded only when missing, and stored on the entry itself. A folder, which
        // has no packageName, gets none.
        if (app != null && app.icon == null && app.packageName != null) {
            app.icon = AppRepository.loadIcon(getContext(), app.packageName, app.activityName);
        }
        // The new app can change the size as well as the picture.
        requestLayout();
        invalidate();
    }

    public AppEntry getConfiguredApp() {
        return entry;
    }

    /**
     * Loads the icon again, after the icon pack or the app changed.
     */
    public void reloadIcon() {
        // Always loads again, unlike setConfiguredApp.
        if (entry != null && entry.packageName != null) {
            entry.icon = AppRepository.loadIcon(getContext(), entry.packageName, entry.activityName);
        }
        invalidate();
    }

    public String getIconType() {
        return entry == null ? null : entry.type;
    }

    public String getPkgName() {
        return entry == null ? null : entry.packageName;
    }

    public String getAppName() {
        return entry == null ? null : entry.label;
    }

    public String getActivityName() {
        return entry == null ? null : entry.activityName;
    }

    public String getFolderId() {
        return entry == null ? null : entry.folderId;
    }

    public java.util.List getFolderList() {
        return entry == null ? null : entry.children;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A non-null linePaint marks a drawer cell; boxRect and titlePaint have to be set with it,
        // or onDraw fails.
        if (linePaint != null) {
            // a drawer cell is as tall as its label line
            setMeasuredDimension(iconSize, labelTop);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (linePaint == null) {
            return;
        }
        // drawer cell: outlined icon box, icon, label
        float left = iconBoxSize / 2f;
        boxRect.set(left, iconTopMargin, left + iconInnerSize, iconTopMargin + iconInnerSize);
        canvas.drawRoundRect(boxRect, scale, scale, linePaint);
        if (entry == null) {
            return;
        }
        Drawable icon = entry.icon;
        if (icon != null) {
            // A 15% margin on each side: iconInnerSize 100 gives pad 15 and a 70-pixel icon.
            int pad = iconInnerSize * 15 / 100;
            icon.setBounds((int) boxRect.left + pad, (int) boxRect.top + pad,
                    (int) boxRect.right - pad, (int) boxRect.bottom - pad);
            icon.draw(canvas);
        }
        if (entry.label != null && titlePaint != null) {
            // The label is centred at iconSize / 2 and may not run wider than iconSize -
            // iconBoxSize / 2.
            CharSequence label = TextUtils.ellipsize(entry.label, titlePaint, iconSize - iconBoxSize / 2f,
                    TextUtils.TruncateAt.END);
            float labelCenter = (boxRect.bottom + labelTop) / 2f;
            // Centres the text between the box bottom and labelTop: ascent -30 and descent 10 put
            // the baseline 10 below the centre.
            float baseline = labelCenter + ((titlePaint.descent() - titlePaint.ascent()) / 2) - titlePaint.descent();
            canvas.drawText(label, 0, label.length(), iconSize / 2f, baseline, titlePaint);
        }
        // the notification badge at the top right of the icon box
        contentLeft = (int) boxRect.left;
        // The shared content fields are pointed at the box so drawBadge sits on its corner.
        contentTop = (int) boxRect.top;
        contentWidth = iconInnerSize;
        // A drawer cell may never call setup(), so the paint is made here on first use.
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        drawBadge(canvas);
    }

    /**
     * Draws the app's icon into the content square.
     */
    public void drawIcon(Canvas canvas) {
        if (entry == null || entry.icon == null) {
            return;
        }
        entry.icon.setBounds(contentLeft, contentTop, contentLeft + contentWidth, contentTop + contentWidth);
        entry.icon.draw(canvas);
    }

    /**
     * Draws the label centred in the line under the icon square, which ends at labelSize.
     */
    public void drawLabel(Canvas canvas) {
        if (entry == null || entry.label == null || paint == null) {
            return;
        }
        // The bottom of the icon square; an odd iconSize loses a pixel, so 101 gives 100.
        float lineTop = centerY * 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text takes 60% of the line: a 20-pixel line gives 12-pixel text.
        paint.setTextSize((labelSize - lineTop) * 0.6f);
        // The ellipsizing measures with a copy of the paint, made again on every draw.
        CharSequence label = TextUtils.ellipsize(entry.label, new TextPaint(paint), centerX * 2,
                TextUtils.TruncateAt.END);
        // The same centring as the drawer label, between lineTop and labelSize.
        float baseline = (lineTop + labelSize) / 2 + ((paint.descent() - paint.ascent()) / 2) - paint.descent();
        canvas.drawText(label, 0, label.length(), centerX, baseline, paint);
    }

    /**
     * Draws a dot in the notification colour at the top right while the app has notifications,
     * with their number in it when that is the badge type chosen on the notification page.
     */
    public void drawBadge(Canvas canvas) {
        // Read again on every draw, so invalidating the icon updates its badge.
        badgeCount = NotificationListener.count(getPkgName());
        if (badgeCount <= 0 || notificationColor == null || paint == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // notificationColor carries no "#"; a malformed value makes parseColor throw.
        paint.setColor(Color.parseColor("#" + notificationColor));
        // contentWidth 100 gives radius 10, so the dot touches the top and right edges.
        float radius = contentWidth / 10f;
        float x = contentLeft + contentWidth - radius;
        float y = contentTop + radius;
        canvas.drawCircle(x, y, radius, paint);
        // The default, false, draws a plain dot without a number.
        if (Launcher.preferences.getBoolean(R.string.pref_key__notification_type, false)) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius * 1.5f);
            // Subtracting half of ascent + descent centres the digits: ascent -12 and descent 3
            // move the baseline 4.5 below y.
            canvas.drawText(String.valueOf(badgeCount), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
