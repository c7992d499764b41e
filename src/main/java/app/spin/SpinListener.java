package app.spin;

/**
 * A home view that can spin; the home screen turns the spinning on and off.
 */
public interface SpinListener {

    /**
     * Called by the home screen: true starts the spinning, false stops it.
     */
    void setSpinning(boolean spinning);
}
