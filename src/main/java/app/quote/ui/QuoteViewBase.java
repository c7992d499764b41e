/*
 * Declares a RelativeLayout that must expose nine child layouts for a quote screen, leaving how
 * they are stored to subclasses.
 */
package app.quote.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class QuoteViewBase
        extends RelativeLayout {
    
    public QuoteViewBase(Context c) {
        super(c);
    }
    
    /**
     * Each accessor returns a RelativeLayout, so callers reach the actual content through its
     * children.
     */
    public abstract RelativeLayout getQuotesFullScreenBV();
    
    public abstract RelativeLayout getAuthorImageBV();
    
    public abstract RelativeLayout getAuthorNameBV();
    
    public abstract RelativeLayout getQuoteHeadingBV();
    
    public abstract RelativeLayout getQuoteDataBV();
    
    public abstract RelativeLayout getPreviousButtonBV();
    
    public abstract RelativeLayout getNextButtonBV();
    
    public abstract RelativeLayout getShareButtonBV();
    
    public abstract RelativeLayout getCopyButtonBV();
}
