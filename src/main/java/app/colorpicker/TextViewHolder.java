/*
 * Wraps a row view and exposes a label field that the constructor leaves null.
 */
package app.colorpicker;

import android.view.View;
import android.widget.TextView;

import app.list.ViewHolderBase;

public final class TextViewHolder extends ViewHolderBase {
    public TextView label;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
