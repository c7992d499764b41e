/*
 * An app icon view whose mode decides both setup and drawing. Mode 1 keeps the superclass
 * geometry, while other modes centre the content and set the inset, corner radius and label size
 * from IconConfig. In onDraw, only mode 0 paints a filled circle, passed with a "#80" prefix,
 * before the icon, label and badge that every mode draws.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.ui2.AppIconView;

import app.theme.IconConfig;

import app.ui2.ColorUtil;

public final class RingView extends AppIconView {

    public final int mode;

    public RingView(Context context, IconConfig iconConfig, int mode) {
        super(context);
        this.mode = mode;

        switch (mode) {
            case 1: 
                this.config = iconConfig;
                setup();
                return;

            default: 
                this.config = iconConfig;
                setup();
                centerX = centerY = iconConfig.size / 2;
                // For size 200 and insetPercent 50: inset 15, contentWidth 185 and centerOffset
                // 92, so contentLeft and contentTop are both 8.
                int inset = ((iconConfig.size * iconConfig.insetPercent) / 100 * 15) / 100;
                this.inset = inset;
                contentWidth = iconConfig.size - inset;
                cornerRadius = ((iconConfig.size * iconConfig.radiusPercent) / 90);
                labelSize = iconConfig.size * 1.25f;
                int centerOffset = (iconConfig.size - inset) / 2;
                contentTop = contentLeft = centerX - centerOffset;
                return;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (mode) {
            case 0: 
                super.onDraw(canvas);
                Paint paint = this.paint;
                ColorUtil.setPaintColor(new StringBuilder("#80"), config.colorHex, paint);
                paint.setStyle(Paint.Style.FILL);
                // The circle is centred at size/2 with radius size/2, so it fills the icon square
                // edge to edge.
                float radius = config.size / 2;
                canvas.drawCircle(radius, radius, radius, paint);
                break;

            default: 
                super.onDraw(canvas);
                break;
        }

        drawIcon(canvas);
        drawLabel(canvas);
        drawBadge(canvas);
    }
}
