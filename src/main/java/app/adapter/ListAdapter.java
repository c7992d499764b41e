/*
 * Feeds a RecyclerView with one of three row kinds, fixed by which constructor ran: mode 0 lists
 * shortcut names as text rows, mode 1 shows app icons from a list of AppEntry, and mode 2 (the
 * default branch) lists LanguageItem names. The fields are typed Object and hold different things
 * per mode, so onCreateViewHolder, onBindViewHolder and getItemCount each switch on viewType and
 * cast to match. Binding writes view tags that ShortcutHolder reads on click. The static
 * applyLanguage saves a language code, then rewrites the visible texts of the launcher's panels
 * and widgets before reloading its views.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.battery.BatteryWidget;
import app.brightness.BrightnessWidget;
import app.clock.TimeWidget;
import app.hidden.IconHolder;
import app.icon.ArcDialView;
import app.icon.BatteryView;
import app.icon.DateTimeView;
import app.language.LanguageHolder;
import app.language.LanguageItem;
import app.loader.AppsPage;
import app.model.AppEntry;
import app.music.list.MusicPanel;
import app.music.list.MusicViews;
import app.notes.NotesPanel;
import app.listener.NotesViewBase;
import app.preview.GlyphView;
import app.style.IconStyleListener;
import app.theme.HexFormat;
import app.theme.IconConfig;
import app.theme.PanelRegistry;
import app.theme.PreferenceStore;
import app.theme.Preferences;
import app.theme.WidgetRegistry;
import app.util.LauncherUtils;
import app.ui.pattern.PolarMath;
import app.ui2.AppIconView;
import style.Themeable;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance never changes mode, so every row it creates shares one layout; the type argument
 * RecyclerView passes to onCreateViewHolder is ignored.
 */
public final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors: 1 for app icons, 0 for shortcut rows, 2 for language rows;
     * each of the three switches sends any value other than 0 and 1 to the language branch.
     */
    public final int viewType;
    /**
     * Holds a Preferences in modes 0 and 2, which ShortcutHolder casts to save a choice; in mode 1
     * it holds the appSource argument.
     */
    public final Object prefs;
    /**
     * The row list in modes 0 and 2, read for binding and counting; in mode 1 the IconConfig whose
     * width and height size each icon.
     */
    public final Object items;
    /**
     * In mode 1 the app list to show; in mode 0 the gesture key string that ShortcutHolder
     * matches; in mode 2 the second Launcher argument.
     */
    public final Object data;
    /**
     * In modes 0 and 2 a String passed to every GlyphView row; in mode 1 the owner Launcher.
     */
    public final Object label;
    public final Context context;
    /**
     * Base length for every row size, width, padding and margin computed in onCreateViewHolder.
     */
    public final int screenSize;
    /**
     * Passed to HexFormat.styleText for each text row; in mode 1 it holds imagesize and is not
     * read in this class.
     */
    public final int fontSize;
    /**
     * A Typeface applied to text rows in modes 0 and 2; in mode 1 it holds the main RelativeLayout
     * instead.
     */
    public final Object typeface;

    /**
     * Mode 1 constructor; apps must contain AppEntry objects, since binding casts each element,
     * and iconConfig must be non-null because onCreateViewHolder reads its width and height.
     */
    public ListAdapter(Launcher launcher, Launcher owner, ArrayList apps, int screenSize, int imagesize, IconConfig iconConfig, Object appSource, RelativeLayout mainLayout) {
        this.viewType = 1;
        this.context = launcher;
        this.label = owner;
        this.data = apps;
        this.screenSize = screenSize;
        this.fontSize = imagesize;
        this.items = iconConfig;
        this.prefs = appSource;
        this.typeface = mainLayout;
    }

    /**
     * Mode 0 constructor; list must contain Strings, and key becomes the gesture name
     * ShortcutHolder compares when a row is clicked.
     */
    public ListAdapter(Launcher launcher, int screenSize, String buttonName, int buttonId, ArrayList list, Preferences preferences, Typeface typeface, String key) {
        this.viewType = 0;
        this.context = launcher;
        this.screenSize = screenSize;
        this.label = buttonName;
        this.fontSize = buttonId;
        this.items = list;
        this.prefs = preferences;
        this.typeface = typeface;
        this.data = key;
    }

    /**
     * Mode 2 constructor; arrayList must contain LanguageItem objects, whose name is shown in each
     * row.
     */
    public ListAdapter(Launcher launcher, Launcher container, int screenSize, String title, int imageSize, ArrayList arrayList, Preferences preferences, Typeface typeface) {
        this.viewType = 2;
        this.context = launcher;
        this.data = container;
        this.screenSize = screenSize;
        this.label = title;
        this.fontSize = imageSize;
        this.items = arrayList;
        this.prefs = preferences;
        this.typeface = typeface;
    }

    /**
     * Builds an empty row for the current mode; text and tags are filled in later by
     * onBindViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch(viewType) {
            // Handles the shortcut list UI
            case 0:
                // Row geometry comes from screenSize with integer division, e.g. 1080 gives width
                // 1036, label height 180, outer height 216 (20% taller) and padding 18, so text is
                // inset 54 at the sides and 36 at the top.
                int initialWidth = screenSize * 96 / 100;
                int initialHeight = screenSize / 6;
                int padding = screenSize / 60;
                GlyphView rowLayout = new GlyphView(initialWidth, initialHeight * 120 / 100, context, (String)
                        label);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(initialWidth, initialHeight * 120 / 100));
                rowLayout.setBackgroundColor(Color.TRANSPARENT);
                TextView labelView = new TextView(context);
                labelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        initialHeight));
                labelView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                labelView.setPadding(padding * 3, padding * 2, padding *
                        3, 0);
                HexFormat.styleText(labelView, 14, fontSize, "ffffff", (Typeface) typeface, 0);
                // The TextView must be the first child: ShortcutHolder takes child 0 of the row as
                // its label.
                rowLayout.addView(labelView);
                return new ShortcutHolder(this, rowLayout);

            // Handles the Hidden App UI
            case 1:
                // Icons get a margin of 5% of screenSize on all four sides, e.g. 54 for 1080;
                // calling setMargins after setLayoutParams still works because it changes the same
                // params object the view holds.
                int margin = screenSize * 5 / 100;
                // In this mode items holds the IconConfig, passed to the icon factory and used for
                // the icon's width and height.
                AppIconView appIcon = LauncherUtils.createAppIcon(context, (IconConfig) items);
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(((IconConfig)
                        items).width, ((IconConfig) items).height);
                appIcon.setLayoutParams(layoutParams);
                layoutParams.setMargins(margin, margin, margin, margin);
                return new IconHolder(this, appIcon);

            // Handles the language selection list UI
            default:
                int itemWidth = screenSize * 96 / 100;
                 // Same geometry as the shortcut branch; initialHeight, padding, rowLayout and
                 // labelView are reused because all switch cases share one scope.
                 initialHeight = screenSize / 6;
                 padding = screenSize / 60;
                 rowLayout = new GlyphView(itemWidth, initialHeight * 120 / 100, context, (String) label);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, initialHeight * 120 / 100));
                rowLayout.setBackgroundColor(Color.TRANSPARENT);
                labelView = new TextView(context);
                labelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        initialHeight));
                labelView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                labelView.setPadding(padding * 3, padding * 2, padding *
                        3, 0);
                HexFormat.styleText(labelView, 14, fontSize, "ffffff", (Typeface) typeface, 0);
                rowLayout.addView(labelView);
                return new LanguageHolder(this, rowLayout);
        }
    }

    /**
     * The row index is read from the holder instead of the itemIndex argument; each branch checks
     * it against its list and leaves the row's text unchanged when it is -1 or out of range.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemIndex) {
        switch (viewType) {
            // Handles the shortcut list UI
            case 0:
                ShortcutHolder holderList = (ShortcutHolder) viewHolder;
                int position = holderList.getPosition();
                if (items != null && position >= 0 && position < ((ArrayList) items).size()) {
                    final String mainName = (String) ((ArrayList) items).get(position);
                    // The label shows the translated text, but the tag below keeps the
                    // untranslated name, so ShortcutHolder saves the raw value, not the displayed
                    // one.
                    String translatedShortcut = HexFormat.translate(context, mainName);
                    holderList.label.setText(translatedShortcut);
                    final Object selectedShortcut = ((ArrayList) items).get(position);
                    holderList.itemView.setTag(R.string.TAG_CLICK, selectedShortcut);
                }
                break;

            // Handles the Hidden App UI
            case 1:
                IconHolder holderItem = (IconHolder) viewHolder;
                position = holderItem.getPosition();
                if (data != null && position >= 0 && position < ((List) data).size()) {
                    // data must be a List of AppEntry in this mode; the entry is handed to the
                    // icon view and its label, package and activity names are copied into tags on
                    // the row.
                    AppEntry currentApp = (AppEntry) ((List) data).get(position);
                    holderItem.iconView.setConfiguredApp(currentApp);
                    holderItem.itemView.setTag(R.string.TAG_APP_NAME, ((AppEntry) ((List) data).get
                            (position)).label);
                    holderItem.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME,
                            ((AppEntry) ((List) data).get(position)).packageName);
                    holderItem.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME,
                            ((AppEntry) ((List) data).get(position)).activityName);
                }
                // This tag is written outside the bounds check, so a row whose position failed the
                // check is still tagged with that position.
                holderItem.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, position);
                break;

            // Handles the language selection list UI
            default:
                LanguageHolder holder = (LanguageHolder) viewHolder;
                position = holder.getPosition();
                if (items != null && position >= 0 && position < ((ArrayList)
                        items).size()) {
                    String languageName = ((LanguageItem) ((ArrayList) items).get(position)).name;
                    holder.label.setText(languageName);
                    // The tag holds the row index, not the language item, so reading it back gives
                    // only an index into items.
                    int tagValue = position;
                    holder.itemView.setTag(R.string.TAG_POSITION, tagValue);
                }
                break;
        }
    }

    /**
     * Counts the same list onBindViewHolder reads for the mode; unlike binding there is no null
     * check, so the list field must be non-null before the RecyclerView asks for a count.
     */
    @Override
    public final int getItemCount() {
        switch(viewType) {
            // Handles the shortcut list UI
            case 0:
                return ((ArrayList) items).size();

            // Handles the Hidden App UI
            case 1:
                return ((List) data).size();

            // Handles the language selection list UI
            default:
                return ((ArrayList) items).size();
        }
    }

    // Apply selected language
    public static void applyLanguage(ListAdapter adapter, Context context, String languageCode, Preferences prefs) {
        // The code is saved and HexFormat's reload and refresh run first, so every getString below
        // runs only after them.
        prefs.putString(R.string.pref_key__language_code, languageCode);
        HexFormat.reloadFonts();
        // The message text comes from adapter.context's resources while the toast is shown on the
        // context argument.
        Toast.makeText(context, adapter.context.getResources().getString(R.string.languageset), Toast.LENGTH_SHORT).show();
        HexFormat.refreshAll();
        // Launcher.instance is dereferenced without a check just below, so it must be set before
        // this is called; store is read here but used only at the end.
        Launcher launcher = Launcher.instance;
        PreferenceStore store = Launcher.preferences;
        HexFormat.reloadFonts();
        // Each label is null-checked and skipped when absent; invalidate makes the changed text
        // redraw.
        TextView themeColorLabel = launcher.getThemeColorLabel();
        if (themeColorLabel != null) {
            PolarMath.setText(launcher, R.string.themeColor, themeColorLabel);
            themeColorLabel.invalidate();
        }
        TextView wallpaperLabel = launcher.getWallpaperLabel();
        if (wallpaperLabel != null) {
            PolarMath.setText(launcher, R.string.wallpaper, wallpaperLabel);
            wallpaperLabel.invalidate();
        }
        TextView settingsLabel = launcher.getSettingsLabel();
        if (settingsLabel != null) {
            PolarMath.setText(launcher, R.string.settings, settingsLabel);
            settingsLabel.invalidate();
        }
        // Notes panel texts
        NotesPanel notesPanel = launcher.notesPanel;
        if (notesPanel != null) {
            ViewGroup titleField = notesPanel.titleField;
            Context notesContext = notesPanel.context;
            // The hint sits two levels down: the field's first child is a RelativeLayout whose
            // first child is the EditText, so changing that layout breaks these casts.
            if (titleField != null) {
                ((EditText) ((RelativeLayout) titleField.getChildAt(0)).getChildAt(0))
                        .setHint(notesContext.getResources().getString(R.string.title));
            }
            ViewGroup descriptionField = notesPanel.descriptionField;
            if (descriptionField != null) {
                ((EditText) ((RelativeLayout) descriptionField.getChildAt(0)).getChildAt(0))
                        .setHint(notesContext.getResources().getString(R.string.description));
            }
            TextView notesTitle = notesPanel.titleView;
            if (notesTitle != null) {
                notesTitle.setText(notesContext.getResources().getString(R.string.notes));
                notesPanel.titleView.invalidate();
            }
            // The add-note button is read from PanelRegistry.instance.notesView, not from
            // notesPanel, and is only touched when notesPanel is non-null; its text is the first
            // child of its first child LinearLayout.
            if (((NotesViewBase) PanelRegistry.instance.notesView).getAddNoteStartButtonBV() != null) {
                ((TextView) ((LinearLayout) ((NotesViewBase) PanelRegistry.instance.notesView).getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0))
                        .setText(notesContext.getResources().getString(R.string.addnote));
            }
        }
        // Music panel texts
        MusicPanel musicPanel = launcher.musicPanel;
        if (musicPanel != null) {
            TextView emptyLabel = musicPanel.emptyLabel;
            Context musicContext = musicPanel.context;
            if (emptyLabel != null) {
                emptyLabel.setText(musicContext.getResources().getString(R.string.no_song_in_the_list));
                musicPanel.emptyLabel.invalidate();
            }
            // The permission checked depends on the API level, READ_MEDIA_AUDIO from 33 and
            // READ_EXTERNAL_STORAGE below; a result other than 0 means not granted, and only then
            // are song and singer reset to Unknown, so with permission the current track texts
            // stay.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(musicContext, "android.permission.READ_MEDIA_AUDIO") != 0) {
                if (((MusicViews) PanelRegistry.instance.musicView).getSongNameView() != null) {
                    ((MusicViews) PanelRegistry.instance.musicView).getSongNameView().setText(musicContext.getResources().getString(R.string.Unknown));
                }
                if (((MusicViews) PanelRegistry.instance.musicView).getSingerNameView() != null) {
                    ((MusicViews) PanelRegistry.instance.musicView).getSingerNameView().setText(musicContext.getResources().getString(R.string.Unknown));
                }
            } else if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(musicContext, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                if (((MusicViews) PanelRegistry.instance.musicView).getSongNameView() != null) {
                    ((MusicViews) PanelRegistry.instance.musicView).getSongNameView().setText(musicContext.getResources().getString(R.string.Unknown));
                }
                if (((MusicViews) PanelRegistry.instance.musicView).getSingerNameView() != null) {
                    ((MusicViews) PanelRegistry.instance.musicView).getSingerNameView().setText(musicContext.getResources().getString(R.string.Unknown));
                }
            }
        }
        // Widget texts
        WidgetRegistry registry = Launcher.widgetRegistry;
        TimeWidget timeWidget = registry.timeWidget;
        if (timeWidget != null) {
            // Each widget is cast to its concrete view class; invalidate runs only while the
            // view's attached flag is set.
            DateTimeView dateTimeView = (DateTimeView) timeWidget;
            dateTimeView.updateTime();
            if (dateTimeView.attached) {
                dateTimeView.invalidate();
            }
        }
        BatteryWidget batteryWidget = registry.batteryWidget;
        if (batteryWidget != null) {
            BatteryView batteryView = (BatteryView) batteryWidget;
            // label is assigned the raw string, then replaced by a copy ellipsized at the end to a
            // quarter of the view width, e.g. width 400 allows 100 pixels.
            String title = batteryView.label = batteryView.context.getResources().getString(R.string.battery);
            TextPaint paint = batteryView.textPaint;
            float maxWidth = batteryView.width / 4;
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            batteryView.label = (String) TextUtils.ellipsize(title, paint, maxWidth, truncateAt);
            batteryView.hourText = "100";
            batteryView.hourText = (String) TextUtils.ellipsize("100", paint, maxWidth, truncateAt);
            // The text is drawn at 70% of the current title size, e.g. 20 becomes 14.
            batteryView.textPaint.setTextSize(HexFormat.getTitleTextSize() * 0.7F);
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        BrightnessWidget brightnessWidget = registry.brightnessWidget;
        if (brightnessWidget != null) {
            ArcDialView dialView = (ArcDialView) brightnessWidget;
            // Same pattern as the battery label, with the limit a quarter of the dial diameter.
            dialView.label = (String) TextUtils.ellipsize(dialView.label = dialView.context.getResources().getString(R.string.brightness), dialView.textPaint,
                    dialView.diameter / 4, TextUtils.TruncateAt.END);
            if (dialView.attached) {
                dialView.invalidate();
            }
        }
        // Both listener lists are optional: a null list is skipped, and every element of a present
        // list is refreshed in order.
        ArrayList themeables = registry.themeables;
        if (themeables != null) {
            for (Themeable themeable : (ArrayList<Themeable>) themeables) {
                themeable.refreshResources();
            }
        }
        ArrayList styleListeners = registry.styleListeners;
        if (styleListeners != null) {
            for (IconStyleListener styleListener : (ArrayList<IconStyleListener>) styleListeners) {
                styleListener.refreshLabels();
            }
        }
        AppsPage appsPage = registry.appsPage;
        if (appsPage != null) {
            View recentAppsView = appsPage.recentAppsView;
            if (recentAppsView != null) {
                recentAppsView.invalidate();
            }
            TextView recentTitle = appsPage.recentTitle;
            if (recentTitle != null) {
                PolarMath.setText(appsPage.launcher, R.string.recent_apps, recentTitle);
                appsPage.recentTitle.invalidate();
            }
        }
        store.putBoolean(R.string.pref_key__can_show_ads, true);
        // Whole-view reloads run last, after every single-view update above.
        launcher.reloadViews();
        Launcher.instance.refreshHome();
    }
}
