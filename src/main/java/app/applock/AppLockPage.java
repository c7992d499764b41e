/*
 * Builds one of two full-screen launcher pages on top of BasePage, chosen by the mode given to the
 * constructor: a locked-apps list in mode 0 and an animated memory-boost screen for any other
 * mode. buildPage creates the view tree, keeps its parts in the loosely typed holder, content and
 * mainView fields, and starts a background task that fills the page later. In mode 0 the
 * Toggleable callbacks save locked-app changes through saveLockedApps. That method rewrites the
 * locked-apps table from the AppEntry list in holder, and the callbacks then reload the launcher's
 * apps. In boost mode isChecked closes the page, and buildOverlay adds a hidden result panel above
 * the animation.
 */
package app.applock;

import android.database.DatabaseUtils;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.effects.DashRingView;
import app.effects.GlowRingView;
import app.effects.PulseRingView;
import app.effects.ScanRingView;
import app.effects.SpinRingView;

import app.preview.BasePage;
import app.preview.BottomBar;
import app.preview.IconPreviewView;
import app.preview.ToolbarView;

import app.theme.AppContainer;
import app.theme.HexFormat;
import app.theme.IconConfig;
import app.theme.LauncherUtils;
import app.theme.QuoteRepository;
import app.theme.Toggleable;

import app.ui.pattern.PolarMath;

import data.AppConstants;

import app.tasks.LoadIconsTask;

import app.model.AppEntry;

import app.boost.ClickHandler;
import app.boost.LoadAppsTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Which fields hold what depends on mode, so most casts in this class are only valid for the mode
 * that filled the field.
 */
public final class AppLockPage extends BasePage implements Toggleable {
    // 0 = locked apps list, any other value = memory boost
    public final int mode;
    // App list view in mode 0, freed memory label in the overlay
    public View mainView;
    /**
     * Hides BasePage's field of the same name, so an unqualified container here is this page's own
     * layer, while super.container is the root view that buildPage returns. In mode 0 it sits
     * inside super.container; in boost mode it sits inside a vertical LinearLayout.
     */
    public RelativeLayout container;
    // Locked app list in mode 0, animation layout in mode 1
    public Object holder;
    /**
     * Set by buildOverlay. In mode 0 isEnabled removes it from container and sets it to null only
     * when its parent is that container.
     */
    public RelativeLayout overlay;
    // Icon config in mode 0, app list in mode 1
    public Object content;

    /**
     * The mode is fixed for the page's lifetime, because buildPage, isChecked and isEnabled all
     * switch on it.
     */
    public AppLockPage(int i) {
        this.mode = i;
    }

    /**
     * The offsets are pixel distances relative to the view's laid-out position. For example, fromX
     * 0, toX 420, fromY -100 and toY 880 slide an icon from 100 px above its spot to 420 px right
     * and 880 px down.
     */
    public static void animateIcon(int fromX, int toX, int fromY, int toY, RelativeLayout layout, int startOffset) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(1000L);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation1.setDuration(1000L);
        // The second startAnimation call on the same layout replaces this one, so the set built
        // below is what finally runs.
        layout.startAnimation(alphaAnimation1);
        // Passing true makes the translate and the fade share one interpolator. With fill-after
        // the icon stays at its end point, fully transparent, once the set ends.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        // The start offset delays the whole set, which is how buildPage staggers the six icons
        // between 100 ms and 2100 ms.
        animationSet.setStartOffset(startOffset);
        animationSet.addAnimation(alphaAnimation1);
        layout.startAnimation(animationSet);
    }

    /**
     * Opens an asset by its path inside the APK assets and decodes it into a Drawable. If the open
     * fails with an IOException the method returns null, and ImageView.setImageDrawable(null) then
     * shows no image.
     */
    public static Drawable loadDrawable(Launcher launcher, String nameString) {
        try {
            InputStream ims = launcher.getAssets().open(nameString);
            Drawable d = Drawable.createFromStream(ims, null);
            // The stream is closed only after decoding succeeds, since createFromStream reads it
            // in full first.
            ims.close();
            return d;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Builds the view tree for the mode set in the constructor. Both branches return the shared
     * page container and start a background task that fills the list later. prepare must run
     * first because later steps read the container, prefs, colours and sizes from it.
     */
    public final View buildPage() {
        switch (mode) {
            case 0: {
                prepare();
                String cV = prefs.getIconPackName();
                // Both sizes are a percentage of the screen width, with the multiply done before
                // the integer divide so precision is kept. For example, a pref of 20 on a 1080 px
                // screen gives 20 * 1080 / 100 = 216 px. The default of 100 gives the full width.
                int iconWidth = prefs.getInt(R.string.pref_key__icon_base_width_per, 100) * Launcher.instance.screenWidth / 100;
                // The height pref is also scaled by screenWidth, not by screen height.
                int iconHeight = prefs.getInt(R.string.pref_key__icon_base_height_per, 100) * Launcher.instance.screenWidth / 100;
                int shape = prefs.getInt(R.string.pref_key__icon_shape_number, 1);
                int[] vS =
                        new int[]{
                                15
                        };
                // The icon settings object is stored in the content field rather than a local
                // variable, so it outlives this call and stays reachable from the page that
                // LoadIconsTask receives.
                content = new IconConfig();
                ((IconConfig) content).width = iconWidth;
                ((IconConfig) content).height = iconWidth;
                ((IconConfig) content).padding = padding;
                ((IconConfig) content).radiusX = 90;
                ((IconConfig) content).radiusY = 90;
                ((IconConfig) content).primaryColor = AppContainer.getInstance().iconStyle.getPrimaryColor();
                ((IconConfig) content).secondaryColor = AppContainer.getInstance().iconStyle.getSecondaryColor();
                ((IconConfig) content).fontSize = fontSize;
                ((IconConfig) content).typeface = typeface;
                ((IconConfig) content).iconPackName = cV;
                ((IconConfig) content).showLabel = true;
                ((IconConfig) content).offsetX = 0;
                ((IconConfig) content).offsetY = 0;
                ((IconConfig) content).shadowSize = 0;
                ((IconConfig) content).flags = vS;
                ((IconConfig) content).rounded = true;
                ((IconConfig) content).selected = false;
                ((IconConfig) content).textColor = accentColor;
                // Copying the root's layout params makes this layer the same size as
                // super.container, which it is added into.
                this.container = new RelativeLayout(Launcher.instance);
                container.setLayoutParams(super.container.getLayoutParams());
                super.container.addView(container);
                // Only mode 0 registers itself as the launcher's active page.
                Launcher.instance.activePage = this;
                LinearLayout linearLayout = new LinearLayout(Launcher.instance);
                linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                linearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                container.addView(linearLayout);
                int toolbarWidth = Launcher.instance.screenWidth;
                // The toolbar height is a sixth of the screen width, for example 1080 / 6 = 180
                // px. The back and menu icons are squares of that size with a quarter of it as
                // padding, which is 45 px here.
                int barHeight = toolbarWidth / 6;
                ToolbarView toolbarView =
                        new ToolbarView(Launcher.instance, toolbarWidth, barHeight, theme, prefs);
                toolbarView.setLayoutParams(new LinearLayout.LayoutParams(toolbarWidth, barHeight));
                toolbarView.setOrientation(LinearLayout.HORIZONTAL);
                toolbarView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                linearLayout.addView(toolbarView);
                int iconPadding = barHeight / 4;
                ImageView imageView = new ImageView(Launcher.instance);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                imageView.setImageResource(R.drawable.ic_back);
                imageView.setColorFilter(Color.parseColor("#" + iconColor));
                toolbarView.addView(imageView);
                // ButtonClickListener gets this page and an index: 0 for the back arrow and 1 for
                // the menu icon.
                imageView.setOnClickListener(
                        new ButtonClickListener(this, 0));
                TextView textView = new TextView(Launcher.instance);
                // The title asks for nearly the full width with weight 1, and the right margin of
                // one bar height keeps it clear of the menu icon.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12, barHeight, 1.0f);
                textParams.setMargins(0, 0, barHeight, 0);
                textView.setLayoutParams(textParams);
                PolarMath.setText(launcher, R.string.locked_app, textView);
                LauncherUtils.styleText(textView, 18, fontSize, accentColor, typeface, 1);
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                toolbarView.addView(textView);
                ImageView imageView2 = new ImageView(Launcher.instance);
                imageView2.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                imageView2.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                imageView2.setImageResource(R.drawable.dots_vertical);
                imageView2.setColorFilter(Color.parseColor("#" + iconColor));
                toolbarView.addView(imageView2);
                imageView2.setOnClickListener(
                        new ButtonClickListener(this, 1));
                View view1 = new RelativeLayout(
                        Launcher.instance);
                // This is a 1 px tall divider line between the toolbar and the list.
                view1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                view1.setBackgroundColor(Color.parseColor("#" + dividerColor));
                linearLayout.addView(view1);
                // Height 0 with weight 1 lets the list take all the vertical space left below the
                // toolbar and divider.
                mainView = new RecyclerView(Launcher.instance, null);
                ((RecyclerView) mainView).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
                ((RecyclerView) mainView).setY((float) (topOffset * 10) / 100.0f);
                linearLayout.addView((RecyclerView) mainView);
                // A grid with one span and vertical orientation lays out rows like a plain list.
                GridLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                ((RecyclerView) mainView).setLayoutManager(
                        layoutManager);
                // The layout manager is attached before the task starts, so whatever the task puts
                // into mainView can be laid out as soon as it arrives. Only an empty list is
                // returned here.
                new LoadIconsTask(this).execute();
                return super.container;
            }
            default: {
                prepare();
                // The recent-app entries read from prefs decide the first six icons in the
                // animation. Anything missing falls back to a bundled asset.
                content =
                        com.google.android.material.timepicker.RecentAppsAndPatterns.loadRecentApps(prefs);
                LinearLayout linearLayout2 = new LinearLayout(launcher);
                linearLayout2.setLayoutParams(super.container.getLayoutParams());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                // Unlike mode 0, the whole boost column is pushed down by the full topOffset.
                linearLayout2.setY(topOffset);
                linearLayout2.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                super.container.addView(linearLayout2);
                setTitle(launcher.getResources().getString(R.string.memory_boost));
                container =
                        new RelativeLayout(launcher);
                container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                linearLayout2.addView(container);
                // Here the back button comes from BasePage and uses ClickHandler 0, while the Done
                // bar in the overlay uses ClickHandler 1.
                backButton.setOnClickListener(new ClickHandler(0));
                holder =
                        new RelativeLayout(launcher);
                ((RelativeLayout) holder).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The pivot is pageWidth / 2 on both axes, which is the centre of the
                // pageWidth-square ring views below, so the pulse ring spins in place. A repeat
                // count of -1 repeats it forever, one turn every 2000 ms.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, (float) pageWidth / 2.0F, (float) pageWidth / 2.0F);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(-1);
                rotateAnimation.setDuration(2000);
                // Multiplying by 100 and dividing by 100 leaves pageWidth unchanged, so every ring
                // is a square as wide as the page.
                int imgWidthHeight = pageWidth * 100 / 100;
                PulseRingView pulseRingView = new PulseRingView(launcher);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                pulseRingView.theme = theme;
                pulseRingView.viewWidth = imgWidthHeight;
                pulseRingView.viewHeight = imgWidthHeight;
                pulseRingView.path = new Path();
                pulseRingView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                pulseRingView.rect = new RectF();
                pulseRingView.dashEffect = new DashPathEffect(new float[]{10.0f, 10.0f}, 10.0f);
                pulseRingView.dotEffect = new DashPathEffect(new float[]{2.0f, 2.0f}, 5.0f);
                // The glow blur radius is two and a half blur units, using integer parts. For
                // example, a 1080 px ring gives a unit of 36 and a radius of 72 + 18 = 90.
                int blurUnit = imgWidthHeight / 30;
                pulseRingView.glowBlur = new BlurMaskFilter((float) ((blurUnit * 2) + (blurUnit / 2)), BlurMaskFilter.Blur.NORMAL);
                pulseRingView.softBlur = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
                // CENTER_IN_PARENT is added to the params after they are attached, and the parent
                // reads them at its next layout pass. Every ring therefore stacks at the centre of
                // holder.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidthHeight, imgWidthHeight);
                pulseRingView.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                pulseRingView.setBackgroundColor(Color.TRANSPARENT);
                ((RelativeLayout) holder).addView(pulseRingView);
                pulseRingView.startAnimation(rotateAnimation);
                ScanRingView scanRingView = new ScanRingView(launcher);
                Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                scanRingView.theme = theme;
                scanRingView.rect = new RectF();
                RectF rectF = new RectF();
                scanRingView.paint = paint2;
                scanRingView.path = new Path();
                scanRingView.viewWidth = imgWidthHeight;
                scanRingView.viewHeight = imgWidthHeight;
                RelativeLayout.LayoutParams layoutParams2 =
                        new RelativeLayout.LayoutParams(imgWidthHeight, imgWidthHeight);
                scanRingView.setLayoutParams(layoutParams2);
                scanRingView.setBackgroundColor(Color.TRANSPARENT);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) holder).addView(scanRingView);
                // This one Animation object is started on the scan, spin, dash and glow rings, so
                // all four share one timeline and turn in step.
                Animation rotate_animation = AnimationUtils.loadAnimation(launcher, R.anim.zoomin_rotate);
                rotate_animation.setInterpolator(new LinearInterpolator());
                scanRingView.startAnimation(rotate_animation);
                SpinRingView spinRingView = new SpinRingView(launcher);
                Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
                spinRingView.theme = theme;
                spinRingView.rect = new RectF();
                RectF rectF2 = new RectF();
                spinRingView.paint = paint3;
                spinRingView.path = new Path();
                spinRingView.viewWidth = imgWidthHeight;
                spinRingView.viewHeight = imgWidthHeight;
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(imgWidthHeight, imgWidthHeight);
                spinRingView.setLayoutParams(layoutParams3);
                spinRingView.setBackgroundColor(Color.TRANSPARENT);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) holder).addView(spinRingView);
                spinRingView.startAnimation(rotate_animation);
                DashRingView dashRingView = new DashRingView(launcher);
                Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
                dashRingView.theme = theme;
                dashRingView.rect = new RectF();
                RectF rectF3 = new RectF();
                dashRingView.paint = paint4;
                dashRingView.path = new Path();
                dashRingView.viewWidth = imgWidthHeight;
                dashRingView.viewHeight = imgWidthHeight;
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(imgWidthHeight, imgWidthHeight);
                dashRingView.setLayoutParams(layoutParams4);
                dashRingView.setBackgroundColor(Color.TRANSPARENT);
                layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) holder).addView(dashRingView);
                dashRingView.startAnimation(rotate_animation);
                GlowRingView glowRingView = new GlowRingView(launcher);
                Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
                glowRingView.theme = theme;
                glowRingView.rect = new RectF();
                RectF rectF4 = new RectF();
                glowRingView.paint = paint5;
                glowRingView.path = new Path();
                RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(imgWidthHeight, imgWidthHeight);
                glowRingView.setLayoutParams(layoutParams7);
                glowRingView.setBackgroundColor(Color.TRANSPARENT);
                layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) holder).addView(glowRingView);
                glowRingView.startAnimation(rotate_animation);
                RelativeLayout rl = new RelativeLayout(
                        launcher);
                // These params are shared by all six icon tiles: squares a tenth of the page
                // width, for example 108 px on a 1080 px page.
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(pageWidth / 10, pageWidth / 10);
                rl.setLayoutParams(rlParams);
                // The first tile passes 0 as the last rounded-background argument, while the other
                // five pass padding / 5.
                HexFormat.setRoundedBackground(rl, "000000", accentColor, 1, 0);
                ImageView iv = new ImageView(
                        launcher);
                iv.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth / 10, pageWidth / 10));
                // Entry index 0 of the recent-app list supplies the icon when the list exists and
                // has an element there. Otherwise a bundled asset is used. The next five tiles
                // follow the same rule with indexes 1 to 5.
                if (content != null && ((List) content).size() > 0) {
                    iv.setImageDrawable(AppContainer.getInstance().iconCache.getIcon(
                            ((AppEntry) ((List) content).get(0)).packageName, ((AppEntry) ((List) content).get(0)).activityName));
                } else {
                    iv.setImageDrawable(loadDrawable(launcher, "phone"));
                }
                rl.addView(iv);
                ((RelativeLayout) holder).addView(rl);
                // Icons start at the top edge, 5 percent of the page height above it, or at the
                // bottom edge, at 95 percent, and end near 45 percent of the height. With a 1000 x
                // 2000 page, this tile moves from (0, -100) to (420, 880) after 100 ms.
                animateIcon(0, pageWidth * 42 / 100, -pageHeight * 5 / 100, pageHeight * 44 / 100, rl, 100);
                RelativeLayout rl2 = new RelativeLayout(
                        launcher);
                rl2.setLayoutParams(rlParams);
                HexFormat.setRoundedBackground(rl2, "000000", accentColor, 1, padding / 5);
                ImageView iv2 = new ImageView(
                        launcher);
                iv2.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth / 10, pageWidth / 10));
                if (content != null && ((List) content).size() > 1) {
                    iv2.setImageDrawable(AppContainer.getInstance().iconCache.getIcon(
                            ((AppEntry) ((List) content).get(1)).packageName, ((AppEntry) ((List) content).get(1)).activityName));
                } else {
                    iv2.setImageDrawable(loadDrawable(launcher, "messaging"));
                }
                rl2.addView(iv2);
                ((RelativeLayout) holder).addView(rl2);
                // maxL and maxT are used as the horizontal start and end of the second tile, both
                // taken as percentages of the page width.
                int maxL = pageWidth * 40 / 100;
                int maxT = pageWidth * 45 / 100;
                animateIcon(maxL, maxT, -pageHeight * 5 / 100, pageHeight * 45 / 100, rl2, 600);
                RelativeLayout rl3 = new RelativeLayout(
                        launcher);
                rl3.setLayoutParams(rlParams);
                HexFormat.setRoundedBackground(rl3, "000000", accentColor, 1, padding / 5);
                ImageView iv3 = new ImageView(
                        launcher);
                iv3.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth / 10, pageWidth / 10));
                if (content != null && ((List) content).size() > 2) {
                    iv3.setImageDrawable(AppContainer.getInstance().iconCache.getIcon(
                            ((AppEntry) ((List) content).get(2)).packageName, ((AppEntry) ((List) content).get(2)).activityName));
                } else {
                    iv3.setImageDrawable(loadDrawable(launcher, "com_android_chrome"));
                }
                rl3.addView(iv3);
                ((RelativeLayout) holder).addView(rl3);
                animateIcon(pageWidth * 80 / 100, pageWidth * 45 / 100, -pageHeight * 5 / 100, pageHeight * 45 / 100, rl3, 2100);
                RelativeLayout rl4 = new RelativeLayout(
                        launcher);
                rl4.setLayoutParams(rlParams);
                HexFormat.setRoundedBackground(rl4, "000000", accentColor, 1, padding / 5);
                ImageView iv4 = new ImageView(
                        launcher);
                iv4.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth / 10, pageWidth / 10));
                if (content != null && ((List) content).size() > 3) {
                    iv4.setImageDrawable(AppContainer.getInstance().iconCache.getIcon(
                            ((AppEntry) ((List) content).get(3)).packageName, ((AppEntry) ((List) content).get(3)).activityName));
                } else {
                    iv4.setImageDrawable(loadDrawable(launcher, "com_whatsapp"));
                }
                rl4.addView(iv4);
                ((RelativeLayout) holder).addView(rl4);
                // This tile and the next two start at 95 percent of the page height, so they rise
                // from the bottom edge while the first three fall from the top.
                animateIcon(pageWidth * 80 / 100, pageWidth * 45 / 100, pageHeight * 95 / 100, pageHeight * 45 / 100, rl4, 1500);
                RelativeLayout rl5 = new RelativeLayout(
                        launcher);
                rl5.setLayoutParams(rlParams);
                HexFormat.setRoundedBackground(rl5, "000000", accentColor, 1, padding / 5);
                ImageView iv5 = new ImageView(
                        launcher);
                iv5.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth / 10, pageWidth / 10));
                if (content != null && ((List) content).size() > 4) {
                    iv5.setImageDrawable(AppContainer.getInstance().iconCache.getIcon(
                            ((AppEntry) ((List) content).get(4)).packageName, ((AppEntry) ((List) content).get(4)).activityName));
                } else {
                    iv5.setImageDrawable(loadDrawable(launcher, "com_facebook_katana"));
                }
                rl5.addView(iv5);
                ((RelativeLayout) holder).addView(rl5);
                animateIcon(pageWidth * 40 / 100, pageWidth * 45 / 100, pageHeight * 95 / 100, pageHeight * 45 / 100, rl5, 1800);
                RelativeLayout rl6 = new RelativeLayout(
                        launcher);
                rl6.setLayoutParams(rlParams);
                HexFormat.setRoundedBackground(rl6, "000000", accentColor, 1, padding / 5);
                ImageView iv6 = new ImageView(
                        launcher);
                iv6.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth / 10, pageWidth / 10));
                if (content != null && ((List) content).size() > 5) {
                    iv6.setImageDrawable(AppContainer.getInstance().iconCache.getIcon(
                            ((AppEntry) ((List) content).get(5)).packageName, ((AppEntry) ((List) content).get(5)).activityName));
                } else {
                    iv6.setImageDrawable(loadDrawable(launcher, "com_instagram_android"));
                }
                rl6.addView(iv6);
                ((RelativeLayout) holder).addView(rl6);
                animateIcon(0, pageWidth * 45 / 100, pageHeight * 95 / 100, pageHeight * 50 / 100, rl6, 1100);
                // The explicit indexes keep the animation layer at the bottom and the result
                // overlay on top of it, whatever was added to container before.
                container.addView((RelativeLayout) holder, 0);
                container.addView(buildOverlay(), 1);
                // The view tree is complete before LoadAppsTask starts, so the task can update
                // mainView and overlay, which buildOverlay has just created.
                new LoadAppsTask(this).execute();
                return super.container;
            }
        }
    }

    /**
     * Assigns overlay and replaces mainView with the TextView that holds the freed-memory value.
     * It must not be called in mode 0 after the list is built, or the RecyclerView reference in
     * mainView would be lost.
     */
    public final RelativeLayout buildOverlay() {
        overlay = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(linearParams);
        overlay.setBackgroundColor(Color.TRANSPARENT);
        // The overlay starts invisible, so only the ring animation shows until something sets it
        // to visible. It still takes space in container because it is not GONE.
        overlay.setVisibility(View.INVISIBLE);
        // The ScrollView keeps the result panel reachable when its stacked rows are taller than
        // the page.
        ScrollView linearLayout = new ScrollView(launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.addView(linearLayout);
        LinearLayout mainLayout = new LinearLayout(launcher);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(0, padding * 2, 0, padding * 2);
        mainLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(mainLayout);
        // The round preview is a third of the page width, and a check mark a fifth of the width is
        // centred inside it.
        IconPreviewView iv = new IconPreviewView(pageWidth / 3,
                pageWidth / 3, 1, launcher, theme);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pageWidth / 3, pageWidth / 3);
        iv.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setBackgroundColor(Color.TRANSPARENT);
        iv.setPadding(0, padding * 2, 0, padding * 2);
        mainLayout.addView(iv);
        ImageView imageCheck = new ImageView(
                launcher);
        RelativeLayout.LayoutParams imgLayout = new RelativeLayout.LayoutParams(pageWidth / 5, pageWidth / 5);
        imgLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageCheck.setLayoutParams(imgLayout);
        imageCheck.setImageResource(R.drawable.right);
        imageCheck.setColorFilter(Color.parseColor("#" + accentColor));
        iv.addView(imageCheck);
        TextView tv3 = new TextView(
                launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv3.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        PolarMath.setText(launcher, R.string.freed, tv3);
        tv3.setPadding(0, padding, 0, padding);
        // The argument order here differs from the mode 0 title call, where 18 comes before
        // fontSize. Both values are passed as they stand.
        LauncherUtils.styleText(tv3, fontSize,
                14, accentColor, typeface, 0);
        mainLayout.addView(tv3);
        // This field is the label the result is written into. It is styled at 16, larger than the
        // 14 used for the "freed" and "memory" captions above and below it.
        mainView = new TextView(
                launcher);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainView.setLayoutParams(layoutParams4);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainView.setPadding(0, padding, 0, padding);
        LauncherUtils.styleText((TextView) mainView, fontSize, 16, accentColor,
                typeface, 0);
        mainLayout.addView((TextView) mainView);
        TextView tv4 = new TextView(
                launcher);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv4.setLayoutParams(layoutParams5);
        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        PolarMath.setText(launcher, R.string.memory, tv4);
        tv4.setPadding(0, padding, 0, padding * 3);
        LauncherUtils.styleText(tv4, fontSize, 14, accentColor, typeface, 0);
        mainLayout.addView(tv4);
        // The Done bar is 40 percent of the page width and 8 percent of its height. For example,
        // on a 1000 x 2000 page it is 400 x 160 px.
        BottomBar bb = new BottomBar(pageWidth * 40 / 100, pageHeight * 8 / 100, launcher, theme);
        RelativeLayout.LayoutParams layoutParams6 =
                new RelativeLayout.LayoutParams(pageWidth * 40 / 100, pageHeight * 8 / 100);
        bb.setLayoutParams(layoutParams6);
        // These RelativeLayout rules do nothing while the bar's parent is a LinearLayout, whose
        // gravity centres the bar instead.
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bb.setPadding(3 * padding, padding, 3 * padding, padding);
        bb.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(bb);
        TextView tv5 = new TextView(launcher);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv5.setLayoutParams(layoutParams7);
        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
        PolarMath.setText(launcher, R.string.done, tv5);
        LauncherUtils.styleText(tv5, fontSize, 16, accentColor, typeface, 0);
        bb.addView(tv5);
        bb.setOnClickListener(new ClickHandler(1));
        return overlay;
    }

    @Override
    public final boolean isChecked() {
        switch (mode) {
            case 0: {
                // The shared flag is cleared before saving, so a second call does no work until
                // the flag is set again.
                if (QuoteRepository.lockedAppsChanged) {
                    QuoteRepository.lockedAppsChanged = false;
                    saveLockedApps();
                    Launcher.instance.reloadApps();
                }
                return true;
            }
            default: {
                Launcher.instance.closePage();
                return false;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        switch (mode) {
            case 0: {
                if (overlay != null && overlay.getParent() == container) {
                    container.removeView(overlay);
                    overlay = null;
                    LauncherUtils.setSystemBarColors("ffffff", "ffffff");
                    return true;
                }
                if (QuoteRepository.lockedAppsChanged) {
                    QuoteRepository.lockedAppsChanged = false;
                    saveLockedApps();
                    Launcher.instance.reloadApps();
                }
                return false;
            }
            case 1: {
                return false;
            }
        }
        return false;
    }

    public final void saveLockedApps() {
        // holder must hold an ArrayList of AppEntry for these casts to succeed. In boost mode
        // buildPage stores a RelativeLayout there, so only the mode 0 branches call this method.
        // An empty list returns at once: the table is left untouched and lockedApps is not
        // refreshed.
        if (((ArrayList) holder).size() > 0) {
            int i;
            ArrayList tempArrayList = new ArrayList();
            for (i = 0; i < ((ArrayList) holder).size(); i++) {
                if (((AppEntry) ((ArrayList) holder).get(i)).locked) {
                    tempArrayList.add((AppEntry) ((ArrayList) holder).get(i));
                }
            }
            // Deleting every row first turns the save into a full replace. If no entry is locked,
            // the table ends up empty and the insert is skipped.
            AppConstants.instance.database.execSQL("delete from TAB_LOCKED_APPS");
            if (tempArrayList.size() > 0) {
                StringBuilder value = new StringBuilder();
                StringBuilder insertQuery = new StringBuilder();
                for (i = 0; i < tempArrayList.size(); i++) {
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it, so labels and package names cannot break the statement.
                    String tempName = DatabaseUtils.sqlEscapeString(((AppEntry) tempArrayList.get(i)).label);
                    String tempPackage = DatabaseUtils.sqlEscapeString(((AppEntry) tempArrayList.get(i)).packageName);
                    String tempActivity = DatabaseUtils.sqlEscapeString(((AppEntry) tempArrayList.get(i)).activityName);
                    value.append("(");
                    value.append(tempName);
                    value.append(",");
                    // Each row is built as a tuple of label, package and activity. For two locked
                    // entries, value becomes ('A','pa','aa'),\n('B','pb','ab'); so that one INSERT
                    // writes every row.
                    PolarMath.appendAll(value, tempPackage, ",", tempActivity, ")");
                    if (i != tempArrayList.size() - 1) {
                        value.append(",\n");
                    } else {
                        value.append(";");
                    }
                }
                insertQuery.append("INSERT INTO TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) VALUES ").append(value);
                String insertQueryString = insertQuery.toString();
                AppConstants.instance.database.execSQL(insertQueryString);
            }
            // The shared locked-app list is reloaded from the database instead of reusing
            // tempArrayList, so it matches what was actually stored.
            QuoteRepository.lockedApps = AppConstants.instance.getLockedApps();
        }
    }

}
