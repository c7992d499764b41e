package com.lw.revolutionarylauncher3.notes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.listener.NotesView;
import app.notes.NotesPanel;

/*
 *  The Launcher's notes: their view and its colours and text style. The notes panel makes the
 *  view, the list and the note dialog; the notes page lays them out.
 */
public class NotesController {
    private final NotesPanel notesPanel;
    private final NotesView notesView;
    private NotesListener listener;
    private String themeColor;

    public NotesController(Context context, Activity activity, SharedPreferences preferences, String themeColor, int width, int height, int columns, Typeface typeface) {
        this.themeColor = themeColor;
        notesPanel = new NotesPanel((Launcher) activity, themeColor, width, height, typeface);
        notesView = (NotesView) notesPanel.view;
        // The page state reaches the notes view through this registration.
        LauncherGlobals.pageState.setNotesView(notesView);
    }

    public void setListener(NotesListener listener) {
        this.listener = listener;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
        // The button may be absent, hence the check.
        if (notesView.getAddNoteStartButtonBV() != null) {
            // themeColor is hex without '#'; parseColor throws on anything that isn't a colour.
            notesView.getAddNoteStartButtonBV().setBackgroundColor(Color.parseColor("#" + themeColor));
        }
    }

    public void refreshLabels() {
        notesPanel.refreshLabels();
        notesView.invalidate();
    }

    // text size and colour of the notes' own texts, the note cards in the notes list; the layout
    // given is the main layout that holds them, whose other texts keep their own style
    public void applyTextStyle(RelativeLayout layout, int fontSize, String fontColor) {
        applyTextStyle(notesPanel.notesList, fontSize, Color.parseColor("#" + fontColor));
    }

    /**
     * Recurses, so texts at any depth of nested groups take the style.
     */
    private void applyTextStyle(ViewGroup group, int fontSize, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(1.4f * fontSize);
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                applyTextStyle((ViewGroup) child, fontSize, color);
            }
        }
    }
}
