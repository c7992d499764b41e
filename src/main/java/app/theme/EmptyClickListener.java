/*
 * Click listener whose handler ignores every click it receives.
 */
package app.theme;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view)
    {
    }
}
