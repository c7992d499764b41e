/*
 * Contract for objects that report whether they are checked and enabled.
 */
package app.theme;

public interface Toggleable {

    boolean isChecked();

    boolean isEnabled();

}
