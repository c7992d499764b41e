/*
 * Robolectric tests cover the launcher's four-page pager: the page order and start page, the notes
 * and quote pages' contents, and the dock's sliding-up app drawer. For the drawer they check the
 * panel's arrow, and that back, a home intent or a page change collapses it. A page's view is
 * found through the page fragment with that position in the support fragment manager. A view
 * counts as part of a page if walking up its parents reaches the page's view. The panel animates,
 * so the tests advance the main looper in 16 ms frames and call computeScroll after each frame
 * until the slide ends.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lw.revolutionarylauncher3.fragment.PageFragment;
import com.lw.revolutionarylauncher3.music.MusicPlayerView;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.icon.IconView;
import app.listener.NotesViewBase;
import app.quote.ui.QuoteViewBase;
import app.theme.PanelRegistry;

/** The home pages that HomePagerAdapter builds, as the Launcher's pager shows them. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    // the view the pager shows at a position: its page fragment's
    private static View pageAt(ViewPager pager, int position) {
        // Every fragment is cast to PageFragment. The one at the asked position must also be
        // inside the pager, and the test fails if no fragment has that position.
        for (Fragment fragment : Launcher.instance.getSupportFragmentManager().getFragments()) {
            if (((PageFragment) fragment).getPosition() == position) {
                assertTrue(holds(pager, fragment.getView()));
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static boolean holds(View page, View part) {
        // Walking stops when the parent is not a View, as at the view root. A view counts as
        // inside itself.
        for (View v = part; v != null; v = (v.getParent() instanceof View) ? (View) v.getParent() : null) {
            if (v == page) {
                return true;
            }
        }
        return false;
    }

    // the panel slides over frames: time passes and each frame scrolls it on
    private static void slide(SlidingUpPanelLayout panel, PanelState state) {
        panel.setPanelState(state);
        settle(panel);
    }

    private static void settle(SlidingUpPanelLayout panel) {
        // Sixty 16 ms frames, about 960 ms, is the time given for a slide. The loop calls
        // computeScroll by hand after each frame so the panel moves on.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            panel.computeScroll();
        }
    }

    @Test
    public void pagesAreNotesQuotesHomeMusicStartingOnHome() {
        Launcher launcher = Start.accepted().get();
        ViewPager pager = LauncherGlobals.pageState.getPager();
        // Four pages, opening on index 2: notes at 0, quotes at 1, home with the drawer panel and
        // all-apps layout at 2, and music at 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        NotesViewBase notes = (NotesViewBase) PanelRegistry.instance.notesView;
        QuoteViewBase quotes = (QuoteViewBase) PanelRegistry.instance.quoteView;
        assertTrue(holds(pageAt(pager, 0), notes.getAddNoteStartButtonBV()));
        assertTrue(holds(pageAt(pager, 1), quotes.getQuoteDataBV()));
        assertTrue(holds(pageAt(pager, 2), Launcher.slidingPanel));
        assertTrue(holds(pageAt(pager, 2), launcher.allAppsLayout));
        MusicPlayerView player = LauncherGlobals.pageState.getMusicPlayerView();
        assertTrue(holds(pageAt(pager, 3), player));
    }

    @Test
    public void dockPanelOpensTheDrawerAndBackOrHomeClosesIt() {
        ActivityController<Launcher> controller = Start.accepted();
        Launcher launcher = controller.get();
        SlidingUpPanelLayout panel = Launcher.slidingPanel;
        ImageView arrow = (ImageView) ((ViewGroup) launcher.findViewById(R.id.dockSeat)).getChildAt(0);
        assertEquals(PanelState.COLLAPSED, panel.getPanelState());
        // The arrow is at 180 degrees when the panel is collapsed and at 0 when it is expanded,
        // and the all-apps layout is fully opaque once open.
        assertEquals(180f, arrow.getRotation(), 0.01f);
        slide(panel, PanelState.EXPANDED);
        assertEquals(PanelState.EXPANDED, panel.getPanelState());
        assertEquals(0f, arrow.getRotation(), 0.01f);
        assertEquals(1f, launcher.allAppsLayout.getAlpha(), 0.01f);
        launcher.onBackPressed();
        settle(panel);
        assertEquals(PanelState.COLLAPSED, panel.getPanelState());
        assertEquals(180f, arrow.getRotation(), 0.01f);

        slide(panel, PanelState.EXPANDED);
        // newIntent with ACTION_MAIN delivers a home press to the running launcher, which must
        // collapse the panel.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        settle(panel);
        assertEquals(PanelState.COLLAPSED, panel.getPanelState());
        // a page change closes the drawer too
        slide(panel, PanelState.EXPANDED);
        // A jump without smooth scrolling to the quote page must also collapse the panel.
        LauncherGlobals.pageState.getPager().setCurrentItem(1, false);
        settle(panel);
        assertEquals(PanelState.COLLAPSED, panel.getPanelState());
    }

    @Test
    public void notesPageShowsAddNoteAndFramesQuotePageItsQuoteArea() {
        Start.accepted();
        NotesViewBase notes = (NotesViewBase) PanelRegistry.instance.notesView;
        View addNote = notes.getAddNoteStartButtonBV();
        assertEquals(View.VISIBLE, addNote.getVisibility());
        TextView label = (TextView) ((LinearLayout) notes.getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0);
        assertEquals("Add note", label.getText().toString());
        ViewPager pager = LauncherGlobals.pageState.getPager();
        ViewGroup notesPage = (ViewGroup) ((ViewGroup) pageAt(pager, 0)).getChildAt(0);
        int frames = 0;
        // Counts registered widget views that are IconViews inside the notes page and shown.
        // isShown needs the view and all its ancestors visible.
        for (View v : Launcher.widgetRegistry.views) {
            if (v instanceof IconView && holds(notesPage, v) && v.isShown()) {
                frames++;
            }
        }
        // the top banner, the bottom bar and the two side bars
        assertEquals(4, frames);
        QuoteViewBase quotes = (QuoteViewBase) PanelRegistry.instance.quoteView;
        assertNotNull(quotes.getQuoteDataBV());
        assertNotNull(quotes.getAuthorNameBV());
        // A positive width shows that the quote area has gone through layout.
        assertTrue(quotes.getQuoteDataBV().getWidth() > 0);
    }
}
