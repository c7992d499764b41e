/*
 * Paints a black background with small dots in colors[0] and one hundred gem-shaped sparkles, each
 * filled with a blurred colour and overlaid with black outline and facet strokes. The dots come
 * from a Random inside onDraw, so they move on every redraw, and gem positions come from
 * HexFormat.randomUpTo. The constructor picks the colours from a custom code or an indexed preset
 * and sizes the blur from the width, and setBrightness rebuilds the colour array and invalidates.
 * One Paint and one Path serve every shape, so their settings are rewritten before each use.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.SharedHelpers;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class SparkleView2 extends BaseColorView {
	public float dotRadius;
	public final String colorSuffix;
	public final Random random;
	public final Paint paint;
	public final BlurMaskFilter blurMask;
	public final float width;
	public final float height;
	/**
	 * width/40 in float: width 600 gives 15, a blur mask of 45 and strokes of 2.5.
	 */
	public final float blurRadius;
	public final Path path;
	public float driftX, driftY;
	public String[] colors;

	public SparkleView2(Context context, int WidthPixel, int HeightPixel, int colorVal, String colorCode, boolean isPictureOkay) {
		super(context);
		colorSuffix = colorCode;
		// Same choice as in FaceView, but a preset keeps its single entry here instead of gaining
		// a second colour.
		if(colorVal == -1 && colorCode != null){
			if(!isPictureOkay){
				colors = new String[]{SharedHelpers.appendHexColor(30, new StringBuilder("#"), colorCode),
						SharedHelpers.appendHexColor(15, new StringBuilder("#"), colorCode)};
			}else{
				colors = new String[]{ColorUtil.withPrefix("#66", colorCode), ColorUtil.withPrefix("#4D", colorCode)};
			}
		}else{
			List<String[]> pColors = getPossibleColorList();
			// An out-of-range colorVal, such as 25 against the 20 presets, falls back to index 0.
			if (pColors != null && colorVal >= 0 && colorVal < pColors.size()) {
				colors=pColors.get(colorVal);
			} else {
				colors=pColors.get(0);
			}
		}
		width = WidthPixel;
		height = HeightPixel;
		blurRadius = width/40;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		// SOLID keeps the shape's interior solid and blurs only outside its edge, three blur radii
		// wide.
		blurMask = new BlurMaskFilter(blurRadius*3, BlurMaskFilter.Blur.SOLID);
		random = new Random();
	}

	@Override
	public void setBrightness(int Brightness) {
		// Both colours are rebuilt from colorSuffix, the second through appendOffsetHexColor with
		// Brightness and 15.
		colors = new String[]{"#"+ HexFormat.toHex(Brightness)+colorSuffix, SharedHelpers.appendOffsetHexColor(Brightness, 15, new StringBuilder("#"), colorSuffix)};
		invalidate();
	}
	
	@Override
	public void release() {
	}

	@Override public int getDefaultBrightness() {
		return 30;
	}
	/**
	 * Twenty single-colour entries, so for any preset onDraw's colors.length > 1 checks fall back
	 * to index 0.
	 */
	@Override public List<String[]> getPossibleColorList() {
		LinkedList<String[]> PossibleColors = new LinkedList<String[]> ();

		PossibleColors.add(new String[]{"#26FFCD02"});//#FFCD02
		PossibleColors.add(new String[]{"#26FF0000"});//#FF0000
		PossibleColors.add(new String[]{"#260BD318"});//#0BD318
		PossibleColors.add(new String[]{"#2687CEFA"});//#87CEFA
		PossibleColors.add(new String[]{"#2601FDD7"});//#01FDD7
		PossibleColors.add(new String[]{"#26b3ffb3"});
		PossibleColors.add(new String[]{"#26C86EDF"});//#C86EDF
		PossibleColors.add(new String[]{"#26808000"});
		PossibleColors.add(new String[]{"#26F0A30A"});
		PossibleColors.add(new String[]{"#26A04000"});
		PossibleColors.add(new String[]{"#26CCCCCC"});
		PossibleColors.add(new String[]{"#2676608A"});
		PossibleColors.add(new String[]{"#2687794E"});
		PossibleColors.add(new String[]{"#26D80073"});//Magenta
		PossibleColors.add(new String[]{"#266D8764"});
		PossibleColors.add(new String[]{"#26825A2C"});
		PossibleColors.add(new String[]{"#264d79ff"});
		PossibleColors.add(new String[]{"#26ff6600"});
		PossibleColors.add(new String[]{"#266A00FF"});
		PossibleColors.add(new String[]{"#261BA1E2"});
		return PossibleColors;
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(blurRadius/6);

		// scattered background dots
		dotRadius = width /200;
        // width/3 dots of radius width/200: width 600 gives 200 dots of radius 3. nextInt throws
        // IllegalArgumentException for a bound below one, so width and height must be at least one
        // pixel.
        for (int i = 0; i < width/3; i++) {
        	canvas.drawCircle(random.nextInt((int)width), random.nextInt((int)height), dotRadius, paint);
        }

        int starSizeScale = 100;
        for (int i = 0; i < starSizeScale; i++) {
        	// driftY sets the gem size, height/50: with height 1000 it is 20, so the tip sits at
        	// y+20, the shoulders at x±20, y−13.3 and the top corners at x±13.3, y−20.
        	driftY = height *2/starSizeScale;
        	driftX = HexFormat.randomUpTo((int)width);
        	float driftFlip = HexFormat.randomUpTo((int)height);

        	float x = driftX, y = driftFlip, y2 = driftFlip + driftY;
        	// Custom colours fill the gem with the second colour; presets hold one, so they use
        	// index 0.
        	paint.setColor(Color.parseColor(colors[colors.length > 1 ? 1 : 0]));
			paint.setStyle(Paint.Style.FILL);
        	// The mask and fill style are set again on each pass because the reset further down
        	// clears them.
        	paint.setMaskFilter(blurMask);
			Path path = this.path;
			path.reset();
			path.moveTo(x, y2);
			path.lineTo(x - driftY, y - 2*driftY/3);
			path.lineTo(x - 2*driftY/3, y - driftY);
			path.lineTo(x + 2*driftY/3, y - driftY);
			path.lineTo(x + driftY, y - 2*driftY/3);
			path.lineTo(x, y2);
        	canvas.drawPath(path, paint);
        	
			// reset clears the mask filter, colour, style and anti-aliasing, so the outline and
			// facets are drawn unblurred.
			paint.reset();

			// black outline and facet lines over the filled gem
			paint.setAntiAlias(true);
			paint.setStrokeWidth(blurRadius/6);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#000000"));
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor(colors[colors.length > 1 ? 1 : 0]));
			paint.setColor(Color.parseColor("#000000"));
			path.reset();
			// Facets: a line across the shoulders and a line from each top corner down to the tip.
			path.moveTo(x - driftY, y - 2*driftY/3);
			path.lineTo(x + driftY, y - 2*driftY/3);
			path.moveTo(x - 2*driftY/3, y - driftY);
			path.lineTo(x, y2);
			path.moveTo(x + 2*driftY/3, y - driftY);
			path.lineTo(x, y2);
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor(colors[0]));
        }
	}
}
