/*
 * Builds one settings preview view, chosen by viewType, and answers two toggle queries that also
 * have side effects. Types 0, 1 and 2 call prepareLayout, add a backing layout to the inherited
 * container, wire clickTarget to a DismissListener and return container. Every other type returns
 * a bare RelativeLayout holding an EffectPreviewView, sized from the inherited width and height.
 * Sizes throughout come from inherited fields such as width, height, topMargin and basePadding.
 */
package app.preview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import app.launcher.effects.EffectPreviewView;
import app.util.DismissListener;
import app.theme.HexFormat;
import app.theme.Toggleable;
import app.grid.GridView;
import launcher.ui.IconSizeView;

public final class SettingsItem extends BasePage implements Toggleable {
    // Selects which page layout createView builds.
    public final int viewType;

    public SettingsItem(int viewType) {
        this.viewType = viewType;
    }

    
    /**
     * Each call builds fresh views, so calling it twice adds a second backing layout to container
     * in the branches that use it.
     */
    public final View createView() {

        switch (viewType){
            default:{
                // Uses the static Launcher instance as the view context instead of the inherited
                // context and never calls prepareLayout, so nothing from this branch is attached
                // to container.
                Launcher page=Launcher.instance;

                int availableWidth =
                        width;

                // One sixtieth of the width, of which only half is taken off the item width below.
                int totalMargins = availableWidth / 60;

                // Two thirds of the width less half the margin. With width 1080, totalMargins is
                // 18 and itemWidth is 720 - 9 = 711. Multiplying before dividing keeps integer
                // truncation to a single step.
                int itemWidth = (availableWidth * 2 / 3) - (totalMargins / 2);

                // 55 percent of height, so 1920 gives 1056.
                int itemHeight =
                        height * 55 / 100 ;

                RelativeLayout previewContainer = new RelativeLayout(page);
                previewContainer.setLayoutParams(
                        new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                previewContainer.setBackgroundColor(Color.parseColor("#0000FF00"));
                // The container is shifted down by topMargin, and the preview inside it by a
                // further topMargin*2, so the preview starts 3*topMargin below the parent's top.
                previewContainer.setY(topMargin);

                View preview = new EffectPreviewView(page);
                
                // -1 is MATCH_PARENT, so the preview takes the container's full size, 711 by 1056
                // in the example above.
                preview.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                -1,
                                -1
                        )
                );
                preview.setY(topMargin*2);
                preview.setBackgroundColor(Color.TRANSPARENT);

                previewContainer.addView(preview);

                return  previewContainer;
                
            }
            case 2:{
                // Called first in the branches that use context, container and clickTarget, before
                // any of them is touched.
                prepareLayout();
                RelativeLayout previewContainer=new RelativeLayout(context);
                ViewGroup.MarginLayoutParams style=new LinearLayout.LayoutParams(-1,-1);
                style.setMargins(0, topMargin, 0, 0);
                previewContainer.setLayoutParams(style);
                // backgroundHex gets a '#' prefix for parseColor, which throws
                // IllegalArgumentException unless the result is a colour string it accepts.
                previewContainer.setBackgroundColor(Color.parseColor("#"+backgroundHex));
                container.addView(previewContainer);

                addTitle(context.getString(R.string.icon_size));

                // The last argument is 60 percent of height, for example 1152 for 1920, while the
                // view itself is laid out at the full width and height.
                View preview=new IconSizeView(context,width,height,height*60/100);
                preview.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
                previewContainer.addView(preview);
                preview.setBackgroundColor(Color.TRANSPARENT);

                // Tapping clickTarget runs a DismissListener bound to this item with code 12;
                // types 0 and 1 pass 8 and 11.
                clickTarget.setOnClickListener(new DismissListener(this, 12));
                
                // Returns container rather than previewContainer, so the caller gets the whole
                // page including the title.
                return container;
            }
            // Same sizing and nesting as the default branch. Only the container colour and the
            // order of setY and setLayoutParams differ, and translation and layout params do not
            // depend on each other.
            case 3:{
                Launcher page = Launcher.instance;

                
                int availableWidth =
                        width;

                int totalMargins = availableWidth / 60;

                
                int itemWidth = (availableWidth * 2 / 3) - (totalMargins / 2);

                
                int itemHeight =
                        height * 55 / 100 ;

                
                RelativeLayout previewContainer = new RelativeLayout(page);

                
                previewContainer.setBackgroundColor(Color.parseColor("#00FF00FF"));

                
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(itemWidth, itemHeight);

                
                previewContainer.setY(topMargin);

                previewContainer.setLayoutParams(params);

                
                View preview = new EffectPreviewView(page);
                
                preview.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                -1,
                                -1
                        )
                );
                preview.setY(topMargin*2);

                
                
                preview.setBackgroundColor(Color.TRANSPARENT);

                previewContainer.addView(preview);

                
                return previewContainer;
            }
            case 0:{
                prepareLayout();
                RelativeLayout previewLayout=new RelativeLayout(context);

                // 96 percent of the width, centred horizontally. With width 1080 that is 1036,
                // leaving 22 px on each side.
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width*96/100,-1);
                previewLayout.setLayoutParams(params);
                // The rule and margin are set after setLayoutParams on the same params object,
                // which the view holds by reference, so they still take effect at the next layout
                // pass.
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.setMargins(0, topMargin, 0, 0);

                previewLayout.setBackgroundColor(Color.parseColor("#"+backgroundHex));
                container.addView(previewLayout);
                clickTarget.setOnClickListener(new DismissListener(this, 8));
                // Each row is 120 percent of topMargin tall, so topMargin 100 gives 120; the same
                // value later places row2 and the dividers.
                GestureRowLayout row=new GestureRowLayout(context,width*96/100,topMargin*120/100, rowTitle, rowSubtitle, rowStyle);
                row.setLayoutParams(new LinearLayout.LayoutParams(-1,topMargin*120/100));

                row.setBackgroundColor(Color.TRANSPARENT);
                previewLayout.addView(row);

                
                // Padding derived from basePadding: 8 gives 20, and each icon is nudged right by a
                // sixth of that, about 3.33 px.
                int w=basePadding*5/2;

                View icon =new ImageView(context);
                icon.setLayoutParams(new LinearLayout.LayoutParams(topMargin,-1));

                icon.setX(w/6f);
                icon.setPadding(w,w,w,w);
                row.addView(icon);
                
                TextView iconLabel=new TextView(context);
                iconLabel.setLayoutParams(new LinearLayout.LayoutParams(-2,-1));

                iconLabel.setGravity(Gravity.CENTER_VERTICAL);
                HexFormat.styleText(iconLabel, textSize, Gravity.CENTER_VERTICAL, "ffffff", label_, Typeface.NORMAL);

                row.addView(iconLabel);

                View divider=createDivider();
                // Puts the divider at the bottom edge of the first row.
                divider.setY(topMargin*120/100f);
                previewLayout.addView(divider);

                GestureRowLayout row2=new GestureRowLayout(context,width*96/100,topMargin*120/100, rowTitle, rowSubtitle, rowStyle);
                row2.setLayoutParams(new LinearLayout.LayoutParams(-1,topMargin*120/100));

                row2.setBackgroundColor(Color.TRANSPARENT);
                // A RelativeLayout child with no rules sits at the top, so this translation moves
                // row2 down by one row height.
                row2.setY(topMargin*120/100f);
                previewLayout.addView(row2);

                View icon2 =new ImageView(context);
                icon2.setLayoutParams(new LinearLayout.LayoutParams(topMargin,-1));

                icon2.setX(w/6f);
                icon2.setPadding(w,w,w,w);
                row2.addView(icon2);

                TextView iconLabel2=new TextView(context);
                iconLabel2.setLayoutParams(new LinearLayout.LayoutParams(-2,-1));

                iconLabel2.setGravity(Gravity.CENTER_VERTICAL);
                HexFormat.styleText(iconLabel2, textSize, Gravity.CENTER_VERTICAL, "ffffff", label_, Typeface.NORMAL);

                row2.addView(iconLabel2);

                View divider2=createDivider();
                divider2.setY(topMargin*120/100f);
                previewLayout.addView(divider2);

                return container;
            }
           // Same pattern as type 2, with a GridView in place of IconSizeView and
           // R.string.gridView as the title.
           case 1:{
                prepareLayout();
                RelativeLayout previewLayout=new RelativeLayout(context);

                ViewGroup.MarginLayoutParams params=new LinearLayout.LayoutParams(-1,-1);
                params.setMargins(0, topMargin, 0, 0);
                previewLayout.setLayoutParams(params);

                previewLayout.setBackgroundColor(Color.parseColor("#"+backgroundHex));
                container.addView(previewLayout);
                
                addTitle(context.getString(R.string.gridView));

                View view=new GridView(context,width,height,height*60/100);
                view.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
                previewLayout.addView(view);
                view.setBackgroundColor(Color.TRANSPARENT);

                clickTarget.setOnClickListener(new DismissListener(this, 11));
                return container;
            }
        }
    }
    @Override
    public final boolean isEnabled(){
        // Only type 0 reports enabled, and it refreshes the launcher instance every time it is
        // asked. All other types return false without any call.
        switch (viewType){
            case 0:Launcher.instance.refresh();return true;
            default:return false;
        }
    }
    /**
     * Always false; every branch sets the bar icons to suit the bar colours before returning.
     */
    @Override
    public final boolean isChecked(){
        switch (viewType){
            case 0:HexFormat.applySystemBarColors();return false;
            case 1:HexFormat.applySystemBarColors();return false;
            default:HexFormat.applySystemBarColors();return false;
        }
    }
}
