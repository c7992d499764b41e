/*
 * Listens to the two badge-type radios of the notification settings box. Index 0 belongs to the
 * dot radio (type false), any other index to the number radio (type true). Each change stores the
 * type on the launcher, refreshes the badges and closes the box.
 */
package app.colorpicker;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.revolutionarylauncher3.Launcher;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final NotificationSettingsPage page;
    public final AppCompatRadioButton primaryRadio;
    public final AppCompatRadioButton secondaryRadio;

    public NotificationToggleListener(NotificationSettingsPage page, AppCompatRadioButton primaryRadio, AppCompatRadioButton secondaryRadio, int index) {
        this.index = index;
        this.page = page;
        this.primaryRadio   = primaryRadio;
        this.secondaryRadio = secondaryRadio;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // When its own radio is checked it unchecks the other, which fires the other's listener
        // too. When number is tapped, the dot's listener runs first, finds the dot unchecked,
        // stores true and removes the box; back here, true is stored again and pendingRow is
        // already null.
        if (this.index != 0) {

            if (this.primaryRadio.isChecked()) {
                this.secondaryRadio.setChecked(false);
                Launcher.instance.setNotificationType(true);
            } else {
                Launcher.instance.setNotificationType(false);
            }

            Launcher.refreshNotificationBadges();


            // Setting pendingRow to null after removal keeps the second callback of a pair from
            // removing it again.
            if (this.page.rootLayout != null) {
                android.view.View pendingRow = this.page.pendingRow;
                if (pendingRow != null) {
                    android.view.ViewParent parent = pendingRow.getParent();
                    android.view.ViewGroup rootLayout = this.page.rootLayout;
                    if (parent == rootLayout) {
                        rootLayout.removeView(this.page.pendingRow);
                        this.page.pendingRow = null;
                        Launcher.instance.refreshSystemBars();
                    }
                }
            }



        } else {
        // Mirror of the branch above with the stored values swapped.
        if (this.primaryRadio.isChecked()) {
            this.secondaryRadio.setChecked(false);
            Launcher.instance.setNotificationType(false);
        } else {
            Launcher.instance.setNotificationType(true);
        }

        Launcher.refreshNotificationBadges();

        if (this.page.rootLayout != null) {
            android.view.View pendingRow = this.page.pendingRow;
            if (pendingRow != null) {
                ViewParent parent = pendingRow.getParent();
                ViewGroup rootLayout = this.page.rootLayout;
                if (parent == rootLayout) {
                    rootLayout.removeView(this.page.pendingRow);
                    this.page.pendingRow = null;
                    Launcher.instance.refreshSystemBars();
                }

            }

        }
        }

    }
}
