package app.theme;

/**
 * Told by the free-colour dialog what the user did: applyTintColor with the picked colour
 * (0xRRGGBB, any alpha) on OK, refresh when the dialog was cancelled.
 */
public interface ColorPickerListener {

    void applyTintColor(int color);

    void refresh();
}
