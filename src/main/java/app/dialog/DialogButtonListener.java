package app.dialog;

import android.view.View;

import app.menu.ShortcutMenu;

/**
 * The "no" button (1) and the backdrop (0) of a home icon dialog: both close it.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind, known or not, falls through to closing the dialog.
        switch (kind) {
            case 0:
            case 1:
            default:
                ShortcutMenu.closeDialog();
        }
    }
}
