/*
 * A page that declares an EditText and a maximum length; as a Toggleable it dismisses the overlay
 * on isChecked and reports false from both checks.
 */
package app.applock;

import android.widget.EditText;

import app.preview.BasePage;
import app.theme.HexFormat;
import app.theme.Toggleable;

public final class EmptyInputFragment extends BasePage implements Toggleable {
    public EditText searchInput;
    public int maxLength;

    @Override
    public final boolean isChecked() {
        HexFormat.dismissOverlay();
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
