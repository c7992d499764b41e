package app.quote.ui;

/**
 * A POJO to store Quote related information.
 */
public final class Quote {
    
    /**
     * Both fields start null and can be changed by any caller.
     */
    public String text;
    public String author;
    
}
