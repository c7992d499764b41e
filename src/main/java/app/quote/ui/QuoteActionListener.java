/*
 * Handles clicks that act on the quote at the index stored in the controller's preferences. Action
 * 0 copies that quote's text to the clipboard and shows a short toast; any other action value
 * opens a share chooser with the text and author. The index is read again on every click rather
 * than held in a field, so each click uses whichever position is stored at that moment.
 */
package app.quote.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.theme.QuoteRepository;
import app.util.QuoteController;

import com.lw.revolutionarylauncher3.R;

public final class QuoteActionListener
        implements View.OnClickListener {
    
    public final QuoteController controller;
    
    /**
     * Selects the behaviour: 0 copies, and every other value, including negatives, shares.
     */
    public final int action;
    
    
    public QuoteActionListener(QuoteController controller, int action) {
        this.action = action;
        this.controller = controller;
    }
    
    
    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0: {
                // An index outside the quote list makes the get below throw
                // IndexOutOfBoundsException before anything is copied.
                int seqNo = controller.preferences.getQuoteSeqNo();
                
                ClipboardManager clipboard = (ClipboardManager) controller.context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("message", "" + QuoteRepository.quotes.get(seqNo).text);
                // getSystemService can return null, and the copy is skipped in that case.
                if (clipboard != null) clipboard.setPrimaryClip(clip);
                
                Toast.makeText(controller.context, controller.context
                        .getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
            break;
            default: {
                int seqNo = controller.preferences.getQuoteSeqNo();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        QuoteRepository.quotes.get(seqNo).text + " - " + QuoteRepository.quotes.get(seqNo).author);
                controller.context.startActivity(Intent.createChooser(intent, "Share via"));
            }
            break;
        }
    }
}
