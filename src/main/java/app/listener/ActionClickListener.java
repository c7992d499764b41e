/*
 * Click handler that dismisses the open overlay through HexFormat.hideOverlay; the stored action
 * id picks a case, but every case does the same.
 */
package app.listener;

import android.view.View;

import app.theme.HexFormat;

public final class ActionClickListener implements View.OnClickListener
{
    public final int actionId;

    public ActionClickListener(int i)
    {
        actionId = i;
    }

    @Override
    public final void onClick(View v)
    {
        switch (actionId)
        {
            case 0:
                HexFormat.hideOverlay();
                return;
            default:
                HexFormat.hideOverlay();
                return;
        }
    }
}
