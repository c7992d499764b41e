/*
 * Orders app entries by their label text using the default locale's collator, so sorting follows
 * language rules rather than raw character codes.
 */
package app.theme;

import app.model.AppEntry;

import java.text.Collator;
import java.util.Comparator;

public final class AppTitleComparator implements Comparator {

    public final Collator collator = Collator.getInstance();

    public final int orderMask = 0;

    @Override
    public final int compare(Object o, Object o2) {

        return collator.compare(
                ((AppEntry) o).label,
                ((AppEntry) o2).label
        );
    }
}
