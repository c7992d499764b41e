/*
 * Builds a settings page that lets the user choose the launcher's page-transition effect.
 * createContentView sets up a preview ViewPager on top, with its scroller swapped by reflection,
 * and a three-by-three grid of effect cells below it. Each cell comes from createEffectItem and
 * stores its icon and label in this page's fields. highlightEffect then tints those views so that
 * only the chosen effect stands out, starting with the value saved in prefs. When the page is
 * left, isEnabled or isChecked read the pending currentEffect and changed fields, apply the effect
 * through Launcher.instance, reload the apps, and may close the page.
 */
package app.launcher.effects;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.DrawMath;
import androidx.viewpager.widget.ViewPager;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.util.DismissListener;
import app.listener.NoteActionListener;
import app.preview.BasePage;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;
import app.util.LauncherUtils;
import app.theme.Toggleable;
import app.widget.SpacerView;

import java.lang.reflect.Field;

/**
 * The two Toggleable methods are used here as exit actions. Both may apply the pending effect, and
 * isChecked always closes the page, so their boolean results are a side detail of that work.
 */
public final class PagerAnimationPage extends BasePage implements Toggleable {

    /**
     * Static, so every instance shares one reference. Each createContentView call overwrites it,
     * which leaves it pointing at the pager of the most recently built page.
     */
    public static PreviewPager previewPager;
    /**
     * Created when the class loads, with the no-argument constructor, so it is bound to the looper
     * of the thread that first loads this class.
     */
    public static final Handler handler = new Handler();
    public static int tickCount = 0;
    /**
     * The effect index waiting to be applied when the page is left. isEnabled and isChecked pass
     * it to LauncherUtils.effectForIndex only when changed is true.
     */
    public int currentEffect;
    /**
     * Tells the two exit methods whether a selection is pending. Both clear it before applying, so
     * a second call without a new selection takes the no-change path.
     */
    public boolean changed;
    /**
     * The adapter that feeds the preview pager, created and attached in createContentView.
     */
    public EffectAdapter adapter;
    /**
     * One icon per effect. createEffectItem assigns each one only in its matching switch case, so
     * a field stays null until that cell is built. highlightEffect tints all of them.
     */
    public ImageView zoomIcon, gateIcon, depthIcon;
    public ImageView popIcon, verticalFlipIcon, horizontalFlipIcon, clockIcon, cubeIcon, noneIcon;
    /**
     * Labels that pair with the icons above. They are assigned alongside them in createEffectItem
     * and tinted alongside them in highlightEffect.
     */
    public TextView zoomLabel, gateLabel, depthLabel;
    public TextView popLabel, verticalFlipLabel, horizontalFlipLabel, clockLabel, cubeLabel, noneLabel;

    /**
     * Builds the full page tree inside rootLayout and returns it. The order is: pager area,
     * spacer, a bottom section of three rows holding nine cells, then the saved highlight, the
     * title and the close action. Every view is created fresh on each call.
     */
    public final View createContentView() {
        // Runs before any of the inherited size, layout and prefs fields below are read.
        initBase();
        // The unselected tint used by highlightEffect. It has to be set before the highlightEffect
        // call at the end of this method.
        normalColor = "787878";

        // The pager width is derived from iconSize and two thirds of pageWidth through DrawMath.scaleAndAdd, plus
        // a third of an icon.
        int optimalPagerWidth = iconSize / 3 + DrawMath.scaleAndAdd(iconSize, 3, 2, pageWidth * 2 / 3);
        // This is an actual multiplication by 110, not a percentage. For example, a pager width of
        // 700 gives a container of 77000, and the spacer below takes one hundredth of it, 770.
        int pagerContainerWidth = optimalPagerWidth * 110;

        // The pager area and the bottom grid take 55 and 40 percent of the page height. For
        // example, pageHeight 2000 gives 1100 and 800, and each grid row later gets 800 / 3 = 266.
        int pagerLayoutHeight = pageHeight * 55 / 100;
        int bottomSectionHeight = pageHeight * 40 / 100;
        // Each grid column is a third of the page width. For example, pageWidth 1080 gives 360, so
        // the columns start at x = 0, 360 and 720.
        int effectWidth = pageWidth / 3;

        // Registers this page as the launcher's active page before any of its views exist.
        Launcher.instance.activePage = this;

        final RelativeLayout pagerContainer = new RelativeLayout(launcher);
        final RelativeLayout.LayoutParams cParams = new RelativeLayout.LayoutParams(pagerContainerWidth, pagerLayoutHeight);
        pagerContainer.setLayoutParams(cParams);
        // The rule is added after setLayoutParams, yet it still applies. The view holds this same
        // params object, and RelativeLayout reads the rules when it lays out.
        cParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pagerContainer.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(pagerContainer);

        final RelativeLayout previewPagerLayout = new RelativeLayout(launcher);
        final RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(pagerContainerWidth, pagerLayoutHeight);
        previewPagerLayout.setLayoutParams(previewParams);
        previewPagerLayout.setBackgroundColor(Color.TRANSPARENT);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Shifts the whole pager layout down by topOffset. The pager inside it is shifted a
        // further topOffset / 4 relative to this layout.
        previewPagerLayout.setY(topOffset);
        pagerContainer.addView(previewPagerLayout);

        PreviewPager pager = new PreviewPager(launcher);
        // The field starts as null and is filled only if every reflective step in the try block
        // succeeds.
        pager.scroller = null;
        pager.swipeEnabled = true;
        // Swap in a scroller with an adjustable duration via reflection
        try {
            // Both lookups use getDeclaredField on ViewPager itself, so they find only its own
            // private fields. A ViewPager without "mScroller" or "sInterpolator" silently disables
            // this swap instead of failing the build.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // The interpolator is read from the static field "sInterpolator" (hence get(null)),
            // so the new scroller eases the same way the pager already does.
            DurationScroller scroller = new DurationScroller(pager.getContext(), (Interpolator) interpolatorField.get(null));
            // The factor starts at 1.0 here. The setScrollDurationFactor call on the pager further
            // down then asks for 6.0.
            scroller.scrollFactor = 1.0;
            pager.scroller = scroller;
            // The field "mScroller" is replaced only after the scroller is fully built. If any
            // reflective step throws, the catch below leaves pager.scroller null (as set above) and
            // keeps the pager's own scroller in field "mScroller".
            scrollerField.set(pager, scroller);
        } catch (Exception ignored) {}
        // Published to the static field after the scroller swap, whether or not that swap
        // succeeded.
        previewPager = pager;

        final RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(optimalPagerWidth, pagerLayoutHeight);
        previewPager.setLayoutParams(pParams);
        pParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewPager.setY(topOffset / 4f);
        // A generated id, unique among ids produced by View.generateViewId in this process, so it
        // cannot clash with another view's generated id.
        previewPager.setId(View.generateViewId());
        previewPager.setScrollDurationFactor(6.0);

        previewPagerLayout.addView(previewPager);

        // A new adapter is created on each build and attached only after the pager has been added
        // to its layout.
        this.adapter = new EffectAdapter();

        previewPager.setAdapter(adapter);

        // One hundredth of the container width. With a container of 77000 the spacer is 770 wide
        // and as tall as the pager area.
        final int spacerSize = pagerContainerWidth / 100;
        View edgeSpacer = new SpacerView(launcher, spacerSize);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(spacerSize, pagerLayoutHeight);
        edgeSpacer.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        edgeSpacer.setBackgroundColor(Color.TRANSPARENT);
        // Places the spacer at 1.1 × topOffset, a little below the pager layout's topOffset.
        edgeSpacer.setY(topOffset * 110 / 100f);
        pagerContainer.addView(edgeSpacer);


        final RelativeLayout containerWithPadding = new RelativeLayout(launcher);
        final RelativeLayout.LayoutParams paddedLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomSectionHeight);
        containerWithPadding.setLayoutParams(paddedLayoutParams);
        paddedLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // colorHex has to be a valid hex colour here, because Color.parseColor throws
        // IllegalArgumentException on bad input. The next line replaces the colour at once, so the
        // section ends up transparent.
        containerWithPadding.setBackgroundColor(Color.parseColor("#" + colorHex));
        containerWithPadding.setBackgroundColor(Color.TRANSPARENT);
        // Centres the three row containers that are added to this bottom section.
        containerWithPadding.setGravity(Gravity.CENTER);
        rootLayout.addView(containerWithPadding);

        // Splits the bottom section into three equal rows. Integer division drops the remainder,
        // so 800 gives rows of 266 and leaves 2 pixels unused.
        int effectHeight = bottomSectionHeight / 3;

        // The top row has no vertical rule, so it sits at the top of the bottom section.
        final RelativeLayout firstContainer = new RelativeLayout(launcher);
        firstContainer.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, effectHeight));
        containerWithPadding.addView(firstContainer);

        // The middle row is centred vertically by the CENTER_VERTICAL rule added below.
        final RelativeLayout secondContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams secondParams = new RelativeLayout.LayoutParams(pageWidth, effectHeight);
        secondContainer.setLayoutParams(secondParams);
        containerWithPadding.addView(secondContainer);
        secondContainer.setBackgroundColor(Color.TRANSPARENT);
        secondParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // The bottom row is pinned to the bottom edge by ALIGN_PARENT_BOTTOM.
        final RelativeLayout thirdContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams thirdParams = new RelativeLayout.LayoutParams(pageWidth, effectHeight);
        thirdContainer.setLayoutParams(thirdParams);
        containerWithPadding.addView(thirdContainer);
        thirdContainer.setBackgroundColor(Color.TRANSPARENT);
        thirdParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Cells are numbered 1 to 9 in row-major order: row one holds 1 to 3, row two 4 to 6, row
        // three 7 to 9. The x offsets 0, effectWidth and 2 × effectWidth place them in three
        // columns.
        RelativeLayout layout = createEffectItem(launcher, effectWidth, effectHeight, 0, iconSize, 1);
        firstContainer.addView(layout);
        RelativeLayout layout2 = createEffectItem(launcher, effectWidth, effectHeight, effectWidth, iconSize, 2);
        firstContainer.addView(layout2);
        RelativeLayout layout3 = createEffectItem(launcher, effectWidth, effectHeight, effectWidth * 2, iconSize, 3);
        firstContainer.addView(layout3);
        RelativeLayout layout4 = createEffectItem(launcher, effectWidth, effectHeight, 0, iconSize, 4);
        secondContainer.addView(layout4);
        RelativeLayout layout5 = createEffectItem(launcher, effectWidth, effectHeight, effectWidth, iconSize, 5);
        secondContainer.addView(layout5);
        RelativeLayout layout6 = createEffectItem(launcher, effectWidth, effectHeight, effectWidth * 2, iconSize, 6);
        secondContainer.addView(layout6);
        RelativeLayout layout7 = createEffectItem(launcher, effectWidth, effectHeight, 0, iconSize, 7);
        thirdContainer.addView(layout7);
        RelativeLayout layout8 = createEffectItem(launcher, effectWidth, effectHeight, effectWidth, iconSize, 8);
        thirdContainer.addView(layout8);
        RelativeLayout layout9 = createEffectItem(launcher, effectWidth, effectHeight, effectWidth * 2, iconSize, 9);
        thirdContainer.addView(layout9);

        // Reads the saved effect number and falls back to 9, the "none" cell, when nothing is
        // stored. The value goes only to highlightEffect; the field currentEffect is not assigned
        // here.
        int currentEffect = prefs.getInt(R.string.pref_key__pager_animation_number, 9);
        // Runs only after all nine cells exist, so every icon and label field it tints has already
        // been assigned.
        highlightEffect(currentEffect);
        setTitle(launcher.getResources().getString(R.string.pager_animation));
        // The close button gets a DismissListener holding this page.
        closeButton.setOnClickListener(new DismissListener(this, 16));
        // Notifies the launcher only once the whole tree is built.
        Launcher.instance.onMenuPageCreated();
        return rootLayout;
    }


    /**
     * Builds one grid cell of the given size at x = xOffset. It holds a preview view, plus an icon
     * and a label for effectNumber that are stored in that effect's fields. A click listener
     * carrying effectNumber is attached, and the cell is returned for the caller to add.
     */
    public final RelativeLayout createEffectItem(Launcher launcher, int width, int height, int xOffset, int iconSize, int effectNumber) {
        RelativeLayout successContainer = new RelativeLayout(launcher);
        successContainer.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // Every cell gets a black background.
        successContainer.setBackgroundColor(Color.BLACK);
        successContainer.setX(xOffset);
        successContainer.setY(0);

        // The label band is height / 3 plus a gap of height / 10. For example, height 266 gives 88
        // + 26 = 114 for previewHeight, which leaves 266 − 114 = 152 for the preview container.
        int textHeight = height / 3;
        int spaceBetweenTextAndPreview = height / 10;
        int previewHeight = textHeight + spaceBetweenTextAndPreview;

        final RelativeLayout container = new RelativeLayout(launcher);
        container.setLayoutParams(new RelativeLayout.LayoutParams(width, height - previewHeight));
        container.setBackgroundColor(Color.TRANSPARENT);
        successContainer.addView(container);

        int containerSize = height - previewHeight;

        // The preview is square, half an icon smaller than the container. With a container of 152
        // and iconSize 96 it comes to 152 − 48 = 104.
        int previewSize = containerSize - iconSize / 2;
        // Receives the inherited animationMode and prefs, so every cell's preview is built from
        // the same settings.
        View previewImage = new EffectPreviewView(launcher, previewSize, previewSize, animationMode, prefs);
        RelativeLayout.LayoutParams pmParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
        previewImage.setLayoutParams(pmParams);
        previewImage.setBackgroundColor(Color.TRANSPARENT);
        pmParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(previewImage);

        // Each case creates the same pair of views and differs only in the fields it fills and the
        // label string. An effectNumber outside 1 to 9 produces a cell with only the preview and
        // the click listener.
        switch (effectNumber) {
            case 1:
                zoomIcon = new ImageView(launcher);
                // The icon box is a third of the cell wide and half of it tall, centred in the
                // preview container. For example, 360 × 266 gives 120 × 133, padded on every side
                // by iconSize / 2.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 3, height / 2);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                zoomIcon.setLayoutParams(params);
                zoomIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                zoomIcon.setBackgroundColor(Color.TRANSPARENT);
                zoomIcon.setImageResource(R.drawable.ic_icon_pack);
                zoomIcon.setColorFilter(Color.LTGRAY);
                container.addView(zoomIcon);

                zoomLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerTextViewParams = new RelativeLayout.LayoutParams(width, previewHeight);
                zoomLabel.setLayoutParams(centerTextViewParams);
                zoomLabel.setTextColor(Color.LTGRAY);
                // The top padding is iconSize / 2 * 4, and integer division happens first. With
                // iconSize 95 that is 47 × 4 = 188, not 190.
                zoomLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                zoomLabel.setGravity(Gravity.CENTER);
                // The label is moved down by previewHeight. With height 266 it starts at y = 114
                // and, being 114 tall, ends at 228.
                zoomLabel.setY(previewHeight);
                // Applied after setTextColor, so any colour set by this style call takes over from
                // LTGRAY. highlightEffect later tints the label again.
                LauncherUtils.applyTextStyle(zoomLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(zoomLabel);
                // The text is set last, after the label has been styled and added to the cell.
                PolarMath.setEffectText(launcher, R.string.zoom_effect, zoomLabel);

                break;
            case 2:
                gateIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams centerParams2 = new RelativeLayout.LayoutParams(width / 3, height / 2);
                centerParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                gateIcon.setLayoutParams(centerParams2);
                gateIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                gateIcon.setBackgroundColor(Color.TRANSPARENT);
                gateIcon.setImageResource(R.drawable.ic_icon_pack);
                gateIcon.setColorFilter(Color.LTGRAY);
                container.addView(gateIcon);

                gateLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerTextViewParams2 = new RelativeLayout.LayoutParams(width, previewHeight);
                gateLabel.setLayoutParams(centerTextViewParams2);
                gateLabel.setTextColor(Color.LTGRAY);
                gateLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                gateLabel.setGravity(Gravity.CENTER);
                gateLabel.setY(previewHeight);
                LauncherUtils.applyTextStyle(gateLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(gateLabel);
                PolarMath.setEffectText(launcher, R.string.gate_effect, gateLabel);

                break;

            case 3:
                depthIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams centerParams3 = new RelativeLayout.LayoutParams(width / 3, height / 2);
                centerParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                depthIcon.setLayoutParams(centerParams3);
                depthIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                depthIcon.setBackgroundColor(Color.TRANSPARENT);
                depthIcon.setImageResource(R.drawable.ic_icon_pack);
                depthIcon.setColorFilter(Color.LTGRAY);
                container.addView(depthIcon);

                depthLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerLabelViewParams3 = new RelativeLayout.LayoutParams(width, previewHeight);
                depthLabel.setLayoutParams(centerLabelViewParams3);
                depthLabel.setTextColor(Color.LTGRAY);
                depthLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                depthLabel.setGravity(Gravity.CENTER);
                depthLabel.setY(previewHeight);
                LauncherUtils.applyTextStyle(depthLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(depthLabel);
                PolarMath.setEffectText(launcher, R.string.depth_effect, depthLabel);

                break;

            case 4:
                popIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams centerParams4 = new RelativeLayout.LayoutParams(width / 3, height / 2);
                centerParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                popIcon.setLayoutParams(centerParams4);
                popIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                popIcon.setBackgroundColor(Color.TRANSPARENT);
                popIcon.setImageResource(R.drawable.ic_icon_pack);
                popIcon.setColorFilter(Color.LTGRAY);
                container.addView(popIcon);

                popLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerLabelViewParams4 = new RelativeLayout.LayoutParams(width, previewHeight);
                popLabel.setLayoutParams(centerLabelViewParams4);
                popLabel.setTextColor(Color.LTGRAY);
                popLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                popLabel.setGravity(Gravity.CENTER);
                popLabel.setY(previewHeight);
                LauncherUtils.applyTextStyle(popLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(popLabel);
                PolarMath.setEffectText(launcher, R.string.pop_effect, popLabel);

                break;

            case 5:
                verticalFlipIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width / 3, height / 2);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                verticalFlipIcon.setLayoutParams(params2);
                verticalFlipIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
                verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
                verticalFlipIcon.setColorFilter(Color.LTGRAY);
                container.addView(verticalFlipIcon);

                verticalFlipLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerLabelViewParams = new RelativeLayout.LayoutParams(width, previewHeight);
                verticalFlipLabel.setLayoutParams(centerLabelViewParams);
                verticalFlipLabel.setY(previewHeight);
                verticalFlipLabel.setTextColor(Color.LTGRAY);
                verticalFlipLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                verticalFlipLabel.setGravity(Gravity.CENTER);
                LauncherUtils.applyTextStyle(verticalFlipLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(verticalFlipLabel);
                PolarMath.setEffectText(launcher, R.string.vertical_flip_effect, verticalFlipLabel);

                break;
            case 6:
                horizontalFlipIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(width / 3, height / 2);
                params3.addRule(RelativeLayout.CENTER_IN_PARENT);
                horizontalFlipIcon.setLayoutParams(params3);
                horizontalFlipIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
                horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
                horizontalFlipIcon.setColorFilter(Color.LTGRAY);
                container.addView(horizontalFlipIcon);

                horizontalFlipLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerLabelViewParams2 = new RelativeLayout.LayoutParams(width, previewHeight);
                horizontalFlipLabel.setLayoutParams(centerLabelViewParams2);
                horizontalFlipLabel.setY(previewHeight);
                horizontalFlipLabel.setTextColor(Color.LTGRAY);
                horizontalFlipLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                horizontalFlipLabel.setGravity(Gravity.CENTER);
                LauncherUtils.applyTextStyle(horizontalFlipLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(horizontalFlipLabel);
                PolarMath.setEffectText(launcher, R.string.horizontal_flip_effect, horizontalFlipLabel);

                break;
            case 7:
                clockIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
                centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                clockIcon.setLayoutParams(centerParams);
                clockIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                clockIcon.setBackgroundColor(Color.TRANSPARENT);
                clockIcon.setImageResource(R.drawable.ic_icon_pack);
                clockIcon.setColorFilter(Color.LTGRAY);
                container.addView(clockIcon);

                clockLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerTextViewParams5 = new RelativeLayout.LayoutParams(width, previewHeight);
                clockLabel.setLayoutParams(centerTextViewParams5);
                clockLabel.setY(previewHeight);
                clockLabel.setTextColor(Color.LTGRAY);
                clockLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                clockLabel.setGravity(Gravity.CENTER);
                LauncherUtils.applyTextStyle(clockLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(clockLabel);
                PolarMath.setEffectText(launcher, R.string.clock_effect, clockLabel);

                break;
            case 8:
                cubeIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams centerParams5 = new RelativeLayout.LayoutParams(width / 3, height / 2);
                centerParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                cubeIcon.setLayoutParams(centerParams5);
                cubeIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                cubeIcon.setBackgroundColor(Color.TRANSPARENT);
                cubeIcon.setImageResource(R.drawable.ic_icon_pack);
                cubeIcon.setColorFilter(Color.LTGRAY);
                container.addView(cubeIcon);

                cubeLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerTextViewParams7 = new RelativeLayout.LayoutParams(width, previewHeight);
                cubeLabel.setLayoutParams(centerTextViewParams7);
                cubeLabel.setY(previewHeight);
                cubeLabel.setTextColor(Color.LTGRAY);
                cubeLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                cubeLabel.setGravity(Gravity.CENTER);
                LauncherUtils.applyTextStyle(cubeLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(cubeLabel);
                PolarMath.setEffectText(launcher, R.string.cube_effect, cubeLabel);

                break;
            case 9:
                noneIcon = new ImageView(launcher);
                RelativeLayout.LayoutParams centerParams6 = new RelativeLayout.LayoutParams(width / 3, height / 2);
                centerParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
                noneIcon.setLayoutParams(centerParams6);
                noneIcon.setPadding(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2);
                noneIcon.setBackgroundColor(Color.TRANSPARENT);
                noneIcon.setImageResource(R.drawable.ic_icon_pack);
                noneIcon.setColorFilter(Color.LTGRAY);
                container.addView(noneIcon);

                noneLabel = new TextView(launcher);
                RelativeLayout.LayoutParams centerTextViewParams6 = new RelativeLayout.LayoutParams(width, previewHeight);
                noneLabel.setLayoutParams(centerTextViewParams6);
                noneLabel.setY(previewHeight);
                noneLabel.setTextColor(Color.LTGRAY);
                noneLabel.setPadding(iconSize / 2, iconSize / 2 * 4, iconSize / 2, iconSize / 2);
                noneLabel.setGravity(Gravity.CENTER);
                LauncherUtils.applyTextStyle(noneLabel, 12, fontFamily, "FFFFFF", fontStyle, 0);
                successContainer.addView(noneLabel);
                // The "none" cell takes its label from R.string.none and not from an
                // effect-specific string.
                PolarMath.setEffectText(launcher, R.string.none, noneLabel);
                break;
        }

        // Attached to the whole cell, so a tap anywhere on the cell, icon or label included,
        // reaches the listener along with effectNumber and this page.
        successContainer.setOnClickListener(new NoteActionListener(effectNumber, 3, this));
        return successContainer;
    }

    /**
     * Tints all nine icon and label pairs with normalColor first, and then only the pair for
     * effectId with highlightColor. This way exactly one pair stands out, whatever was highlighted
     * before.
     */
    public final void highlightEffect(int effectId) {
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, zoomIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, zoomLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, gateIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, gateLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, depthIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, depthLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, popIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, popLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, verticalFlipIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, verticalFlipLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, horizontalFlipIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, horizontalFlipLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, clockIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, clockLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, cubeIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, cubeLabel);
        ColorUtil.applyIconTint(new StringBuilder("#"), normalColor, noneIcon);
        ColorUtil.applyTextTint(new StringBuilder("#"), normalColor, noneLabel);
        // An effectId outside 1 to 9 matches no case and leaves all nine pairs in normalColor.
        switch (effectId) {
            case 1:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, zoomIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, zoomLabel);
                break;
            case 2:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, gateIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, gateLabel);
                break;
            case 3:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, depthIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, depthLabel);
                break;
            case 4:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, popIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, popLabel);
                break;
            case 5:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, verticalFlipIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, verticalFlipLabel);
                break;
            case 6:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, horizontalFlipIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, horizontalFlipLabel);
                break;
            case 7:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, clockIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, clockLabel);
                break;
            case 8:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, cubeIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, cubeLabel);
                break;
            case 9:
                ColorUtil.applyIconTint(new StringBuilder("#"), highlightColor, noneIcon);
                ColorUtil.applyTextTint(new StringBuilder("#"), highlightColor, noneLabel);
                break;
        }
    }

    /**
     * With a pending change, this applies the effect and reloads the apps but leaves the page
     * open. Without one, it only closes the page. Both paths return true.
     */
    @Override
    public final boolean isEnabled() {
        // changed is cleared before the effect is applied, so a repeated call with no new
        // selection closes the page.
        if (changed) {
            changed = false;
            LauncherUtils.resetFocus();
            final Launcher launcher = Launcher.instance;
            int currentEffect = this.currentEffect;
            // Maps the stored index to an effect through LauncherUtils.effectForIndex and hands
            // the result to the launcher.
            Launcher.instance.setPageEffect(LauncherUtils.effectForIndex(currentEffect));
            // The apps are reloaded only after the new effect has been set.
            launcher.reloadApps();
        } else Launcher.instance.closePage();
        // The result is true on both branches.
        return true;
    }

    // The back arrow: a changed effect is applied, and the page closes.
    @Override
    public final boolean isChecked() {
        // With a pending change, this applies it, reloads the apps, closes the page and returns
        // true. Without one, it resets focus, closes the page and returns false.
        if (changed) {
            changed = false;
            LauncherUtils.resetFocus();
            final Launcher launcher = Launcher.instance;
            int currentEffect = this.currentEffect;
            Launcher.instance.setPageEffect(LauncherUtils.effectForIndex(currentEffect));
            launcher.reloadApps();
            Launcher.instance.closePage();
            // Returns here so that the shared close and the false result below run only when there
            // was no change.
            return true;
        } else LauncherUtils.resetFocus();
        // Both branches close the page.
        Launcher.instance.closePage();
        // false tells the caller that nothing was applied.
        return false;
    }

}
