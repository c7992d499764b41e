/*
 * Steps backward or forward through the quote list on a click, wrapping at both ends. It reads the
 * stored index from the controller's preferences, computes the neighbour, then loads that quote's
 * author image, text and author name into views found inside three container layouts, and stores
 * the new index last. Because the index lives in preferences rather than in this object, several
 * listeners built on the same controller share one position.
 */
package app.quote.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.theme.QuoteRepository;
import app.util.QuoteController;

import com.lw.revolutionarylauncher3.R;

public final class QuoteNavListener
        implements View.OnClickListener {
    
    public final QuoteController controller;
    
    /**
     * Each container must hold a RelativeLayout as child 0, whose own child 0 is the target view:
     * an ImageView for the image container and a TextView for the other two. Any other structure
     * makes the casts in onClick throw ClassCastException.
     */
    public final RelativeLayout
            imageContainer,
            quoteTextContainer,
            authorContainer;
    
    /**
     * 0 moves to the previous quote; any other value moves to the next.
     */
    public final int position;
    
    
    public QuoteNavListener(QuoteController controller,
            RelativeLayout imageContainer, RelativeLayout quoteTextContainer,
            RelativeLayout authorContainer, int position) {
        this.position = position;
        this.controller = controller;
        this.imageContainer = imageContainer;
        this.quoteTextContainer = quoteTextContainer;
        this.authorContainer = authorContainer;
    }
    
    
    @Override
    public final void onClick(View view) {
        switch(position) {
            case 0: {
                // The views are looked up again on each click, so they follow whatever children
                // the containers hold at that moment.
                ImageView quoteSlideBgPV = (ImageView) ((RelativeLayout) imageContainer.getChildAt(0)).getChildAt(0);
                
                RelativeLayout quoteText = (RelativeLayout) quoteTextContainer.getChildAt(0);
                TextView quoteTextTV = (TextView) quoteText.getChildAt(0);
                
                RelativeLayout authorName = (RelativeLayout) authorContainer.getChildAt(0);
                TextView authorNameTV = (TextView) authorName.getChildAt(0);
                
                int oldSeqNo = controller.preferences.getQuoteSeqNo();
                
                // Any stored value of 0 or below wraps to the last quote: with 5 quotes, index 0
                // becomes 4. An empty list gives -1 here, and the get below throws
                // IndexOutOfBoundsException.
                if (oldSeqNo <= 0) {
                    int newSeqNo = QuoteRepository.quotes.size() - 1;
                    
                    QuoteController.loadAuthorImage(controller, quoteSlideBgPV,
                            QuoteRepository.quotes.get(newSeqNo).author);
                    
                    quoteTextTV.setText(QuoteRepository.quotes.get(newSeqNo).text);
                    
                    authorNameTV.setText(QuoteRepository.quotes.get(newSeqNo).author);
                    
                    // The index is stored only after the views are updated, so an exception during
                    // the update leaves the old position saved.
                    controller.preferences.putInt(
                            R.string.pref_key__quotes_seq_no, newSeqNo);
                }
                else {
                    // With a stored index of 3, the previous quote is 2.
                    int newSeqNo = oldSeqNo - 1;
                    
                    QuoteController.loadAuthorImage(controller, quoteSlideBgPV,
                            QuoteRepository.quotes.get(newSeqNo).author);
                    
                    quoteTextTV.setText(QuoteRepository.quotes.get(newSeqNo).text);
                    
                    authorNameTV.setText(QuoteRepository.quotes.get(newSeqNo).author);
                    
                    controller.preferences.putInt(
                            R.string.pref_key__quotes_seq_no, newSeqNo);
                }
            }
            break;
            default: {
                ImageView quoteSlideBgPV = (ImageView) ((RelativeLayout) imageContainer.getChildAt(0)).getChildAt(0);
                
                RelativeLayout quoteText = (RelativeLayout) quoteTextContainer.getChildAt(0);
                TextView quoteTextTV = (TextView) quoteText.getChildAt(0);
                
                RelativeLayout authorName = (RelativeLayout) authorContainer.getChildAt(0);
                TextView authorNameTV = (TextView) authorName.getChildAt(0);
                
                int oldSeqNo = controller.preferences.getQuoteSeqNo();
                
                // Any stored value at or past the last index wraps to 0: with 5 quotes, index 4
                // becomes 0. An empty list makes the bound -1, so every index matches and get(0)
                // throws IndexOutOfBoundsException.
                if (oldSeqNo >= QuoteRepository.quotes.size() - 1) {
                    int newSeqNo = 0;
                    
                    QuoteController.loadAuthorImage(controller, quoteSlideBgPV,
                            QuoteRepository.quotes.get(newSeqNo).author);
                    
                    quoteTextTV.setText(QuoteRepository.quotes.get(newSeqNo).text);
                    
                    authorNameTV.setText(QuoteRepository.quotes.get(newSeqNo).author);
                    
                    controller.preferences.putInt(
                            R.string.pref_key__quotes_seq_no, newSeqNo);
                }
                else {
                    // With a stored index of 2 and 5 quotes, the next quote is 3.
                    int newSeqNo = oldSeqNo + 1;
                    
                    QuoteController.loadAuthorImage(controller, quoteSlideBgPV,
                            QuoteRepository.quotes.get(newSeqNo).author);
                    
                    quoteTextTV.setText(QuoteRepository.quotes.get(newSeqNo).text);
                    
                    authorNameTV.setText(QuoteRepository.quotes.get(newSeqNo).author);
                    
                    controller.preferences.putInt(
                            R.string.pref_key__quotes_seq_no, newSeqNo);
                }
            }
            break;
        }
    }
}
