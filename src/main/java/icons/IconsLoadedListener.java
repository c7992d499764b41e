package icons;

import java.util.List;

/**
 * Told when the icon pack's icons were loaded again, with the loaded icons.
 */
public interface IconsLoadedListener {
    /**
     * The list is raw, so the type of its elements is not checked.
     */
    void reloadIcons(List list);
}
