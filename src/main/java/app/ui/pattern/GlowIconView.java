/*
 * Paints a fixed picture on a black background: a staggered brick grid, then a glowing closed
 * outline with an arched top and a tabbed lower edge, two small crosses, a short vertical stroke
 * and a curved mouth. The constructor derives every dimension from the width and builds a
 * four-entry colour array. onDraw reads entries 0 to 3 of that array on each frame, so
 * setBrightness only has to replace the array and invalidate. The two Paint objects, the Path and
 * the blur filters are shared by every shape, and onDraw reconfigures them before each stroke, so
 * the order of setter calls inside onDraw decides how each shape looks.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.ColorUtils;

import java.util.LinkedList;
import java.util.List;

public final class GlowIconView extends BaseColorView {
    public final String colorSuffix;
    /**
     * Every drawing size is a fraction of width, and height only places things; for width 400,
     * strokeUnit = 10, cellSize = 40 and halfWidth = 200.
     */
    public final float width,height,cellSize;
    public final float strokeUnit,halfWidth,halfHeight;

    /**
     * Entry 0 strokes the bricks, entry 1 the sharp outline strokes, and entries 2 and 3 the
     * blurred and overlay passes. onDraw runs each entry through Color.parseColor on every frame,
     * so every entry must be a parseable colour string.
     */
    public String[] colors;
    public final Paint glowPaint,linePaint;
    public final Path path;
    /**
     * Both filters use OUTER, which draws only the halo outside the shape; the outline's halo
     * spreads strokeUnit and the small details' only strokeUnit/4, which is 10 and 2.5 for width
     * 400.
     */
    public final BlurMaskFilter outerBlur,innerBlur;
    /**
     * Rounds the outline's joints with radius 2*strokeUnit, 20 for width 400.
     */
    public final CornerPathEffect cornerEffect;

    public GlowIconView(Context context, float width, float height, int color, String color16Str) {
        super(context);
        this.width = width;
        this.height = height;
        strokeUnit = width / 40;
        halfWidth = width/2;
        halfHeight = height/2;
        cellSize = width/10;
        colorSuffix = color16Str;

        // A palette index other than -1, or a null hex string, selects a preset; only index -1
        // together with a non-null hex string uses the caller's colour, and an index outside the
        // list falls back to the first preset.
        if(color != -1 || color16Str == null) {
            final List<String[]> possibleColors = getPossibleColorList();
            if(possibleColors != null && color >= 0 && color < possibleColors.size()) {
                colors = possibleColors.get(color);
            } else {
                colors = possibleColors.get(0);
            }
            // Preset entries look like "#26FF0000", so dropping the first three characters leaves
            // the six digits "FF0000". These get re-prefixed with 20, 30 and 40, and the fourth
            // entry is always "FFFFFF" with 40, whichever preset was chosen.
            final String rgb = colors[0].substring(3);
            colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), rgb),
                    androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), rgb),
                    androidx.activity.DrawMath.appendAlphaColor(40, new StringBuilder("#"), rgb),
                    androidx.activity.DrawMath.appendAlphaColor(40, new StringBuilder("#"), "FFFFFF")};
        } else {
            // Same four-step ramp as the preset branch, but built from the caller's colour string
            // instead of a preset's digits.
            colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), color16Str),
                    androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), color16Str),
                    androidx.activity.DrawMath.appendAlphaColor(40, new StringBuilder("#"), color16Str),
                    androidx.activity.DrawMath.appendAlphaColor(40, new StringBuilder("#"), "FFFFFF")};
        }


        path = new Path();

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.BLACK);

        // The calls below then set its stroke width, colour, style, dither, join and cap, and
        // onDraw sets width and colour again before every use.
        linePaint = androidx.activity.DrawMath.styleAndNewPaint(glowPaint, Paint.Style.FILL, 1);
        linePaint.setStrokeWidth(2.2f);
        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        outerBlur =new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.OUTER);
        innerBlur =new BlurMaskFilter(strokeUnit/4, BlurMaskFilter.Blur.OUTER);
        cornerEffect = new CornerPathEffect(2*strokeUnit);
    }

    /**
     * Rebuilds all four colours from the brightness b and colorSuffix, keeping white as the last
     * entry, and invalidate() schedules onDraw to repaint with them. It works from colorSuffix,
     * the constructor's hex string, rather than from the preset digits.
     */
    @Override

    public final void setBrightness(int b) {
        StringBuilder builder = new StringBuilder("#");
        PatternUtils.appendAlpha(b, 20, builder);
        colors = new String[]{builder.append(colorSuffix).toString(),
                androidx.activity.DrawMath.appendOffsetAlphaColor(b, 10, new StringBuilder("#"), colorSuffix),
                androidx.activity.DrawMath.appendAlphaColor(b, new StringBuilder("#"), colorSuffix),
                androidx.activity.DrawMath.appendAlphaColor(b, new StringBuilder("#"), "FFFFFF")};
        invalidate();
    }

    @Override
    public final void release() {

    }

    /**
     * 40 matches the highest step the constructor uses for entries 2 and 3.
     */
    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    /**
     * Returns a fresh list of twenty single-entry arrays, each "#26" followed by six digits; the
     * constructor relies on that layout when it cuts off the first three characters.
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

        // Clearing to black first means the translucent strokes blend against black on every
        // frame, not against the previous frame.
        canvas.drawColor(Color.BLACK);

    	// Paint state carries over from the previous frame, so each property is set again here.
    	// The colour set on this line is overwritten before any drawing, and the bricks use
    	// colors[0] at width strokeUnit/3.
    	linePaint.setColor(Color.parseColor(colors[1]));
    	glowPaint.setMaskFilter(outerBlur);
    	linePaint.setStyle(Paint.Style.STROKE);
    	glowPaint.setStyle(Paint.Style.STROKE);
    	glowPaint.setColor(Color.parseColor(colors[2]));
    	glowPaint.setStrokeWidth(strokeUnit/4);
    	linePaint.setColor(Color.parseColor(colors[0]));
    	linePaint.setStrokeWidth(strokeUnit/3);
    	int i=0,j=0;
        // brick pattern: 15 rows, vertical joints offset on every other row
    	while(i<15){
    		// Each row starts with a full-width line at y = i*height/15; for height 600 that is
    		// every 40 px up to 560, so the bottom edge gets no line.
    		canvas.drawLine(0,height/15*i,width,height/15*i,linePaint);
    		while (j<=5){
    			// Even rows put six joints at x = 0, w/5, ..., w; odd rows shift them by w/10,
    			// half a brick. For width 400 the even joints fall at 0, 80, ..., 400 and the odd
    			// ones at 40, 120, ..., 440, the last past the right edge.
    			if(i%2==0){
    				canvas.drawLine(width/5*j,height/15*i,width/5*j,(height/15)+(height/15*i),linePaint);
    			}else{
    				canvas.drawLine((width/5*j)+(width/10),height/15*i,(width/5*j)+(width/10),(height/15)+(height/15*i),linePaint);
    			}
    			j++;
    		}
    		// j is declared outside the outer loop, so it must be reset here or only the first row
    		// would get joints.
    		i++;j=0;
    	}
    	
    	// The corner effect stays on both paints from here on, including on the next frame's brick
    	// lines.
    	linePaint.setPathEffect(cornerEffect);
    	glowPaint.setPathEffect(cornerEffect);
    	linePaint.setColor(Color.parseColor(colors[1]));
    	path.reset();
    	// The outline starts at the lower left and rises up the left side. It arches over the top
    	// with its control point at halfHeight-4*cellSize, drops down the right side to
    	// halfHeight+3*cellSize, then runs back left along small curves and two tabs reaching down
    	// to halfHeight+4*cellSize; close() joins it to the start.
    	path.moveTo(halfWidth-2*cellSize,3*cellSize+halfHeight-2*strokeUnit);
    	path.quadTo(halfWidth-2*cellSize, halfHeight-cellSize, halfWidth-2*cellSize,androidx.activity.DrawMath.subtractScaled(cellSize, 3.0F, 2.0F, halfHeight));
    	path.quadTo(halfWidth, halfHeight-4*cellSize, halfWidth+2*cellSize,androidx.activity.DrawMath.subtractScaled(cellSize, 3.0F, 2.0F, halfHeight));
    	path.lineTo(halfWidth+2*cellSize,3*cellSize+halfHeight);
    	path.quadTo(halfWidth+2*cellSize-2*strokeUnit, 3*cellSize+halfHeight+3*strokeUnit,
    	halfWidth+2*cellSize-4*strokeUnit,3*cellSize+halfHeight-2*strokeUnit);
    	path.quadTo(halfWidth+2*cellSize-5*strokeUnit, 3*cellSize+halfHeight-4*strokeUnit,
    	halfWidth+2*cellSize-6*strokeUnit,3*cellSize+halfHeight-2*strokeUnit);
    	path.lineTo(halfWidth+2*cellSize-6*strokeUnit,4*cellSize+halfHeight);
    	path.quadTo(halfWidth, 4*cellSize+halfHeight+3*strokeUnit,
    	halfWidth-2*cellSize+6*strokeUnit,3*cellSize+halfHeight+2*strokeUnit);
    	path.lineTo(halfWidth-2*cellSize+6*strokeUnit,3*cellSize+halfHeight-4*strokeUnit);
    	path.quadTo(halfWidth-2*cellSize+5*strokeUnit, 3*cellSize+halfHeight-4*strokeUnit,
    	halfWidth-2*cellSize+4*strokeUnit,3*cellSize+halfHeight-2*strokeUnit);
    	path.quadTo(halfWidth-2*cellSize+2*strokeUnit, 3*cellSize+halfHeight+2*strokeUnit,
    	halfWidth-2*cellSize,3*cellSize+halfHeight-2*strokeUnit);
        path.close();
    	// Three passes share this path: the blurred halo in colors[2], then drawPathInColor with
    	// colors[3], then the sharp colors[1] stroke last, so the crisp line sits on top.
    	canvas.drawPath(path, glowPaint);
    	PatternUtils.drawPathInColor(colors[3], glowPaint, canvas, path, glowPaint);
    	canvas.drawPath(path, linePaint);
        

        // Switching to the narrower blur here is why the outer blur has to be set again at the top
        // of onDraw on every frame.
        glowPaint.setMaskFilter(innerBlur);
        path.reset();
        // Two crosses, each 2*strokeUnit square, with their top edges at halfHeight-cellSize and
        // their inner corners cellSize/2 either side of centre; moveTo between strokes keeps them
        // separate segments.
        path.moveTo(halfWidth+cellSize/2,halfHeight-cellSize);
    	path.lineTo(halfWidth+cellSize/2+2*strokeUnit,halfHeight-cellSize+2*strokeUnit);
        path.moveTo(halfWidth+cellSize/2+2*strokeUnit,halfHeight-cellSize);
    	path.lineTo(halfWidth+cellSize/2,halfHeight-cellSize+2*strokeUnit);
        path.moveTo(halfWidth-cellSize/2,halfHeight-cellSize);
    	path.lineTo(halfWidth-cellSize/2-2*strokeUnit,halfHeight-cellSize+2*strokeUnit);
        path.moveTo(halfWidth-cellSize/2-2*strokeUnit,halfHeight-cellSize);
    	path.lineTo(halfWidth-cellSize/2,halfHeight-cellSize+2*strokeUnit);
    	// A vertical stroke at x = halfWidth+cellSize, ending at halfHeight+cellSize+strokeUnit,
    	// joins the same path and gets the same three passes as the crosses.
    	path.moveTo(halfWidth+cellSize,ColorUtils.scaledOffset(strokeUnit, 3.0F, 2.0F, cellSize/2+halfHeight));
    	path.lineTo(halfWidth+cellSize,halfHeight+cellSize+1*strokeUnit);
        glowPaint.setStrokeWidth(strokeUnit/4);
        // The helper and the plain draw both use glowPaint, so its colour is set again afterwards;
        // linePaint still holds colors[1] from the outline.
        PatternUtils.drawPathInColor(colors[2], glowPaint, canvas, path, glowPaint);
        glowPaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, glowPaint);
        linePaint.setStrokeWidth(strokeUnit/4);
        canvas.drawPath(path, linePaint);
        // 嘴
        path.reset();
        path.moveTo(halfWidth-cellSize,halfHeight+cellSize/2);
        // The control point sits cellSize below the endpoints, so the curve's lowest point, at its
        // middle, is halfHeight+cellSize, cellSize/2 below its ends.
        path.quadTo(halfWidth, halfHeight+3*cellSize/2, halfWidth+cellSize,halfHeight+cellSize/2);
        glowPaint.setStrokeWidth(strokeUnit/4);
        PatternUtils.drawPathInColor(colors[2], glowPaint, canvas, path, glowPaint);
        glowPaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, glowPaint);
        linePaint.setStrokeWidth(strokeUnit/4);
        canvas.drawPath(path, linePaint);


    }
}
