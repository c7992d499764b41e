/*
 * Builds a single Path once in the constructor, made of 26 vertical and 26 horizontal line groups
 * whose inner ends step toward the middle indices and back out. That path is then painted in one
 * colour on a black background. onDraw only strokes the prebuilt path, so the geometry stays fixed
 * at the width and height given to the constructor. setBrightness replaces the colour array and
 * triggers a redraw without touching the path.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.NumberUtils;
import app.ui2.ColorUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 线网绘制code
 */
public final class LineGridView extends BaseColorView {

    public final String colorSuffix;
    /**
     * radius = width/2 - unitSize leaves a unitSize margin; width 350 gives unitSize 10 and radius
     * 165, and radius/13.5, about 12.2, is the base step for both loops.
     */
    public final float unitSize, radius;
    /**
     * These are integer halves, so an odd width such as 351 gives halfWidth 175 and drops the half
     * pixel.
     */
    public final int halfWidth, halfHeight;
    public String[] colors;
    public final Paint paint;
    public final Path path;

    public LineGridView(Context context, int width,int height, int color, String color16Str,boolean isGroup) {
        super(context);
        this.colorSuffix = color16Str;

        // Uses a preset when the index is not -1 or no hex string is given, falling back to the
        // first preset when the index is out of range.
        if(color != -1 || color16Str == null) {
            final List<String[]> possibleColors = getPossibleColorList();
            if(possibleColors != null && color >= 0 && color < possibleColors.size()) {
                colors = possibleColors.get(color);
            } else {
                colors = possibleColors.get(0);
            }
        } else {
            // The custom colour is a single entry; when isGroup is set it is replaced by
            // ColorUtils.join("#73", color16Str), and the appendAlphaColor result is discarded.
            colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), color16Str)};
            if(isGroup) {
                colors = new String[]{ColorUtils.join("#73", color16Str)};
            }
        }

        // Integer division happens before the widening to float: width 350 gives 10, but width 100
        // gives 2 rather than about 2.86.
        unitSize = width / 35;
        halfWidth = width / 2;
        halfHeight = height / 2;

        radius = (width/2.0f)-unitSize;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // No break uses this label; the block only confines i, temp and temp4 so the second loop
        // can reuse similar names.
        done:{

            int i=0;
            float temp=  (float)((radius)/13.5);
            float temp4 =  (radius/13.5f);
            while (i<=25){
                // The five index sets have identical bodies and together cover every i from 0 to
                // 25 exactly once, so each iteration adds the same four segments at x = temp4. Two
                // run from the upper and lower start points toward the middle, ending at
                // halfHeight - radius + temp and halfHeight + radius - temp. The other two run
                // from the same start points out to the top and bottom edges.
                if(i==0||i==25||i==4||i==13||i==6||i==19){
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight-radius+temp);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight+radius-temp);
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,0);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,height);
                }
                if(i==7||i==18||i==9||i==16||i==3||i==22){
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight-radius+temp);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight+radius-temp);
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,0);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,height);
                }
                if(i==1||i==24||i==5||i==20||i==11||i==14){
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight-radius+temp);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight+radius-temp);
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,0);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,height);
                }
                if(i==2||i==23||i==8||i==17){
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight-radius+temp);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight+radius-temp);
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,0);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,height);
                }
                if(i==12||i==21||i==10||i==15){
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight-radius+temp);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,halfHeight+radius-temp);
                    path.moveTo(temp4,androidx.activity.DrawMath.subtractScaled(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,0);
                    path.moveTo(temp4,ColorUtils.scaledOffset(radius, 5.0F, 4.0F, halfHeight));
                    path.lineTo(temp4,height);
                }
                // temp grows by radius/13.5 through i = 11, stays put at i = 12 and shrinks from i
                // = 13, so the inner ends approach the centre row and back. At i = 0 they stop
                // radius - radius/13.5 from halfHeight, and at i = 12 and 13 only radius/27 away.
                if(i<=11){
                    temp +=(radius/13.5);
                }else
                if(i>12){
                    temp -=(radius/13.5);
                }
                // The column step is (width - 2*radius/13.5)/25, so after 25 steps the last column
                // lands at width - radius/13.5, mirroring the first; for width 350 the columns are
                // about 13.0 apart, running from 12.2 to 337.8.
                temp4+=((width-(radius/13.5)*2)/25);

                i++;
            }
        }


        // temp5 is each horizontal line's offset below halfHeight - radius, starting at
        // unitSize/17 + radius/13.5; temp here is the inner end's distance from either side edge.
        float temp5=  (unitSize/17f)+ (radius/13.5f);
        float temp=  radius/13.5f;
        // horizontal lines start this far from the centre
        float edge = (halfWidth - unitSize) * 5.0f / 4.0f;
        int i2=0;
        while (i2<=25){
            // As in the first loop, the five sets cover every i2 from 0 to 25 once with identical
            // bodies. Each pass adds a left segment ending at x = temp and a right one ending at
            // 2*halfWidth - temp, both at y = halfHeight - radius + temp5.
            if(i2==0||i2==25||i2==4||i2==13||i2==6||i2==19){
                path.moveTo(halfWidth -edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth -halfWidth+temp,halfHeight-radius+temp5);
                path.moveTo(halfWidth +edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth +halfWidth-temp,halfHeight-radius+temp5);
            }
            if(i2==7||i2==18||i2==9||i2==16||i2==3||i2==22){
                path.moveTo(halfWidth -edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth -halfWidth+temp,halfHeight-radius+temp5);
                path.moveTo(halfWidth +edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth +halfWidth-temp,halfHeight-radius+temp5);
            }
            if(i2==1||i2==24||i2==5||i2==20||i2==11||i2==14){
                path.moveTo(halfWidth -edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth -halfWidth+temp,halfHeight-radius+temp5);
                path.moveTo(halfWidth +edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth +halfWidth-temp,halfHeight-radius+temp5);
            }
            if(i2==2||i2==23||i2==8||i2==17){
                path.moveTo(halfWidth -edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth -halfWidth+temp,halfHeight-radius+temp5);
                path.moveTo(halfWidth +edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth +halfWidth-temp,halfHeight-radius+temp5);
            }
            if(i2==12||i2==21||i2==10||i2==15){
                path.moveTo(halfWidth -edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth -halfWidth+temp,halfHeight-radius+temp5);
                path.moveTo(halfWidth +edge,halfHeight-radius+temp5);
                path.lineTo(halfWidth +halfWidth-temp,halfHeight-radius+temp5);
            }

            // Unlike the first loop, temp steps by halfWidth/13.5 instead of radius/13.5, about
            // 12.96 against 12.22 for width 350.
            if(i2<=11) {
                temp += (halfWidth / 13.5);
            }else if(i2>12){
                temp -= (halfWidth / 13.5);
            }
            // Row spacing changes in three bands: (width - 4*radius/13.5)/25 for i2 below 8,
            // (width - 2*radius/13.5)/26 from 8 to 16, and the same numerator over 27.2 above 16.
            // For width 350 that is about 12.04, 12.52 and 11.97.
            if(i2<8)
            temp5+=((width-(radius/13.5)*4)/25);
            if((i2>=8)&&(i2<=16))
                temp5+=((width-(radius/13.5)*2)/26);
            if((i2>16))
                temp5+=((width-(radius/13.5)*2)/27.2);
            i2++;
        }
    }

    @Override
    public final void setBrightness(int b) {
        // Replaces the palette with a single colour: a hex brightness prefix followed by the
        // stored suffix, or by the current colour's RGB digits when there is none. onDraw reads
        // only index 0, so one entry is enough.
        final String suffix = colorSuffix != null ? colorSuffix : colors[0].substring(colors[0].length() - 6);
        // With the preset "#26FF0000" and no suffix, the suffix is the last six characters,
        // "FF0000", so the new entry keeps the preset's digits and only the prefix changes.
        colors = new String[]{"#" + NumberUtils.toHex(b) + suffix};
        invalidate();
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 20 the constructor uses for a caller-supplied colour.
        return 20;
    }

    /**
     * The same twenty single-entry presets as the other pattern views; onDraw reads only entry 0
     * of the chosen one.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"}); // 红色
        list.add(new String[]{"#26FFCD02"}); // 黄色
        list.add(new String[]{"#260BD318"}); // Green
        list.add(new String[]{"#2687CEFA"}); // Sky
        list.add(new String[]{"#2601FDD7"}); // Air
        list.add(new String[]{"#26FF2D55"}); // 石比原红
        list.add(new String[]{"#26C86EDF"}); // 紫色
        list.add(new String[]{"#26808000"}); // 橄榄
        list.add(new String[]{"#26F0A30A"}); // 土黄
        list.add(new String[]{"#26A04000"}); // 棕色
        list.add(new String[]{"#26CCCCCC"}); // 灰色
        list.add(new String[]{"#2676608A"}); // 蓝灰色
        list.add(new String[]{"#2687794E"}); // 苔藓
        list.add(new String[]{"#26D80073"}); // 洋紅
        list.add(new String[]{"#266D8764"}); // Steel
        list.add(new String[]{"#26825A2C"}); // 土色
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"}); // 靛色
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        int i = 0;

        // i starts at 0, so this always reads colors[0].
        paint.setColor(Color.parseColor(colors[i++]));
        // The path was built in the constructor, so every frame strokes the same geometry and only
        // the colour can change between frames.
        canvas.drawPath(path, paint);
    }
}
