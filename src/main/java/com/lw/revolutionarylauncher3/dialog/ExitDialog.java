/*
 * Shows a yes/no AlertDialog over the given activity and returns it; yes finishes that activity,
 * and no has a null listener, so it only closes the dialog.
 */
package com.lw.revolutionarylauncher3.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lw.revolutionarylauncher3.R;

/*
 *  Asks whether to leave the Launcher.
 */
public class ExitDialog {
    public static AlertDialog show(Context context, final Activity activity) {
        // The dialog is built on activity, not context, and show() returns the dialog already on
        // screen, letting the caller dismiss it later.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
