/*
 * Draws one white, centred string along a horizontal path a quarter of the way down, with the
 * string resource picked by type: type 0 starts with allsongs, type 1 with apps. The two
 * constructor branches store the same inputs in different fields, and onDraw reads them back per
 * branch so the drawn size and offset come out equal. refreshLabels reloads the string and
 * setTypeface swaps the font, each repainting only while attached; colour changes are ignored.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import android.graphics.Color;

import com.lw.revolutionarylauncher3.R;

import app.style.IconStyleListener;

public final class CurvedLabelView extends RelativeLayout implements IconStyleListener {
    public final int type;
    public final Context context;
    public String label = "";
    public boolean attached = false;
    public final TextPaint textPaint;
    public final Path curvePath;
    public final int width;
    public final int height;
    public final int textSize;
    public Typeface typeface;

    public CurvedLabelView(int width, int height, int type, Context context, Typeface typeface) {
        super(context);
        this.type = type;
        // Type 1 stores width/140 in width, width/22 in height and the height argument in
        // textSize; for a 1080 by 300 view type 0 keeps width 1080, height 300, textSize 7 while
        // type 1 keeps 7, 49, 300. Every type but 1 takes this branch, while onDraw and
        // refreshLabels send every type but 0 to their default branches.
        if (type != 1) {
            this.label = "";
            this.attached = false;
            this.context = context;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.textPaint = new TextPaint(1);
            this.curvePath = new Path();
            this.typeface = typeface;
            this.width = width;
            this.textSize = width / 140;
            this.height = height;
            this.label = context.getResources().getString(R.string.allsongs);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setStrokeWidth((float) this.textSize);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            // The path uses the arguments, not the fields, so both branches get a line from x 0 to
            // the full width at a quarter of the height.
            this.curvePath.moveTo(0.0F, (float) (height / 4));
            this.curvePath.lineTo((float) width, (float) (height / 4));
        } else {
            this.context = context;
            this.textPaint = new TextPaint(1);
            this.curvePath = new Path();
            this.height = width / 22;
            this.typeface = typeface;
            this.width = width / 140;
            this.textSize = height;
            this.label = context.getResources().getString(R.string.apps);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setStrokeWidth((float) this.width);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.curvePath.moveTo(0.0F, (float) (height / 4));
            this.curvePath.lineTo((float) width, (float) (height / 4));
        }
    }

    @Override
    public final void setColorHex(String hex) {
    }

    @Override
    public final void refreshLabels() {
        switch (type) {
            case 0:
                this.label = this.context.getResources().getString(R.string.allsongs);
                if(this.attached) {
                    this.invalidate();
                }
                break;
            default:
                this.label = this.context.getResources().getString(R.string.apps);
                if (this.attached) {
                    this.invalidate();
                }
        }
    }

    @Override
    public final void setTypeface(int index, Typeface typeface) {
        switch (type) {
            case 0:
                this.typeface = typeface;
                if (this.attached) {
                    this.invalidate();
                }
                break;
            default:
                this.typeface = typeface;
                if (this.attached) {
                    this.invalidate();
                }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (type) {
            case 0:
                super.onAttachedToWindow();
                this.attached = true;
                break;
            default:
                super.onAttachedToWindow();
                this.attached = true;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (type) {
            case 0:
                this.attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                this.attached = false;
                super.onDetachedFromWindow();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (type) {
            case 0:
                super.onDraw(canvas);
                this.textPaint.setTextSize((float) (this.width / 22));
                this.textPaint.setTypeface(this.typeface);
                // For a 1080 by 300 view this is text size 1080/22 = 49 and an offset of 100 - 3 =
                // 97 px below the path.
                canvas.drawTextOnPath(this.label, this.curvePath, 0.0F, (float) (this.height / 3 - this.textSize / 2), this.textPaint);
                break;
            default:
                super.onDraw(canvas);
                this.textPaint.setTextSize((float) this.height);
                this.textPaint.setTypeface(this.typeface);
                // For type 1 the swapped fields yield the same 49 px size and 97 px offset; a type
                // that took the other constructor branch gets its height argument as text size
                // here.
                canvas.drawTextOnPath(this.label, this.curvePath, 0.0F, (float) (this.textSize / 3 - this.width / 2), this.textPaint);
        }
    }
}
