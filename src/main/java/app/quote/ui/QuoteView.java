/*
 * Supplies the view accessors required by QuoteViewBase by returning public fields that callers
 * assign directly. None of the fields is set here, so each getter returns null until its field has
 * been assigned.
 */
package app.quote.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public final class QuoteView
        extends QuoteViewBase {
    
    /**
     * Public and non-final, so any caller can replace a view at any time, and the matching getter
     * then returns the replacement.
     */
    public RelativeLayout
            quotesFullScreenView,
            authorImageView,
            authorNameView,
            quoteHeadingView,
            quoteDataView,
            previousButtonView,
            nextButtonView,
            shareButtonView,
            copyButtonView;
    
    
    public QuoteView(Context c) {
        super(c);
    }
    
    @Override
    public RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreenView;
    }
    
    @Override
    public RelativeLayout getAuthorImageBV() {
        return authorImageView;
    }
    
    @Override
    public RelativeLayout getAuthorNameBV() {
        return authorNameView;
    }
    
    @Override
    public RelativeLayout getQuoteHeadingBV() {
        return quoteHeadingView;
    }
    
    @Override
    public RelativeLayout getQuoteDataBV() {
        return quoteDataView;
    }
    
    
    @Override
    public RelativeLayout getPreviousButtonBV() {
        return previousButtonView;
    }
    
    @Override
    public RelativeLayout getNextButtonBV() {
        return nextButtonView;
    }
    
    @Override
    public RelativeLayout getShareButtonBV() {
        return shareButtonView;
    }
    
    @Override
    public RelativeLayout getCopyButtonBV() {
        return copyButtonView;
    }
}
