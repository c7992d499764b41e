package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.database.AppDatabase;

import java.util.ArrayList;
import java.util.Locale;

import app.quote.ui.Quote;
import app.quote.ui.QuoteActionListener;
import app.quote.ui.QuoteNavListener;
import app.quote.ui.QuoteView;
import app.theme.PanelRegistry;
import app.theme.Preferences;
import app.theme.QuoteRepository;

/**
 * The quote page's quotes and the sections of its view: it reads the saved quotes, shows the one
 * at the saved number, and makes the previous, next, share and copy buttons work. The page that
 * shows the view lays the sections out and gives the buttons their look (the quote panel of the
 * home layout). The image, quote and author sections each hold a layout whose first child shows
 * the author's image, the quote and the author's name.
 */
public final class QuoteController {
    public final Context context;
    public final Preferences preferences;
    public final QuoteView view;

    public QuoteController(Context context, Preferences preferences, Typeface typeface) {
        this.context = context;
        this.preferences = preferences;
        // The quotes are read once, here, and the database is closed before any view is built.
        AppDatabase database = new AppDatabase(context);
        database.open();
        // A new list replaces the shared static one. Each controller therefore reloads the quotes,
        // and the old list's contents are dropped.
        QuoteRepository.quotes = new ArrayList<>();
        database.loadQuotes(QuoteRepository.quotes);
        database.close();

        view = new QuoteView(context);
        view.quotesFullScreenView = new RelativeLayout(context);
        view.quoteHeadingView = new RelativeLayout(context);
        view.authorImageView = section(context);
        view.quoteDataView = section(context);
        view.authorNameView = section(context);
        view.previousButtonView = new RelativeLayout(context);
        view.nextButtonView = new RelativeLayout(context);
        view.shareButtonView = new RelativeLayout(context);
        view.copyButtonView = new RelativeLayout(context);
        // Children are added in this order, so later ones draw over earlier ones where they
        // overlap.
        for (RelativeLayout part : new RelativeLayout[]{view.quoteHeadingView, view.authorImageView, view.quoteDataView, view.authorNameView, view.previousButtonView, view.nextButtonView, view.shareButtonView, view.copyButtonView}) {
            view.quotesFullScreenView.addView(part);
        }
        // The image goes into the inner layout that section() made as the section's child 0.
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((RelativeLayout) view.authorImageView.getChildAt(0)).addView(image);
        TextView quoteText = new TextView(context);
        quoteText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        quoteText.setTypeface(typeface);
        ((RelativeLayout) view.quoteDataView.getChildAt(0)).addView(quoteText);
        TextView authorText = new TextView(context);
        authorText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        authorText.setTypeface(typeface);
        ((RelativeLayout) view.authorNameView.getChildAt(0)).addView(authorText);

        // With no quotes, the texts stay empty and no button gets a listener, so taps do nothing.
        if (!QuoteRepository.quotes.isEmpty()) {
            int seqNo = preferences.getQuoteSeqNo();
            // a saved number past the end, left by a longer list, starts again at the first quote
            if (seqNo < 0 || seqNo >= QuoteRepository.quotes.size()) {
                seqNo = 0;
                // The reset number is stored too, so the next start also begins at the first
                // quote.
                preferences.putInt(com.lw.revolutionarylauncher3.R.string.pref_key__quotes_seq_no, 0);
            }
            Quote quote = QuoteRepository.quotes.get(seqNo);
            loadAuthorImage(this, image, quote.author);
            quoteText.setText(quote.text);
            authorText.setText(quote.author);
            // The last argument tells the listeners apart: nav 0 previous, 1 next; action 1 share,
            // 0 copy.
            view.previousButtonView.setOnClickListener(new QuoteNavListener(this, view.authorImageView, view.quoteDataView, view.authorNameView, 0));
            view.nextButtonView.setOnClickListener(new QuoteNavListener(this, view.authorImageView, view.quoteDataView, view.authorNameView, 1));
            view.shareButtonView.setOnClickListener(new QuoteActionListener(this, 1));
            view.copyButtonView.setOnClickListener(new QuoteActionListener(this, 0));
        }
        // Registered whether or not there are quotes, so the panel gets the view built last.
        PanelRegistry.instance.quoteView = view;
    }

    // a section holding one full-size layout
    private static RelativeLayout section(Context context) {
        // The outer layout is the one the page positions; the inner one fills it and holds the
        // content.
        RelativeLayout section = new RelativeLayout(context);
        RelativeLayout inner = new RelativeLayout(context);
        inner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        section.addView(inner);
        return section;
    }

    /**
     * Shows the author's image: the drawable named after the author (lower case, other characters
     * than letters and digits as '_'); no image when there is none.
     */
    public static void loadAuthorImage(QuoteController controller, ImageView imageView, String author) {
        Resources resources = controller.context.getResources();
        // Locale.ROOT lowers the text the same way on every device, whatever the device language.
        // Each character that is not a letter or digit becomes one '_', so "Anon X." becomes
        // "anon_x_".
        String name = author == null ? "" : author.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "_");
        // getIdentifier returns 0 when no drawable has that name. An empty name skips the lookup.
        int id = name.length() == 0 ? 0 : resources.getIdentifier(name, "drawable", controller.context.getPackageName());
        if (id != 0) {
            imageView.setImageResource(id);
        } else {
            // Cleared so the previous author's image does not stay on screen.
            imageView.setImageDrawable(null);
        }
    }
}
