/*
 * Draws a symmetric, stroked face figure on a black background, sized from the width and height
 * given at construction: head outlines, eyes, mouth, brows, a forehead emblem, hexagonal cheek
 * marks and ears. The constructor fixes a two-colour array, either from a custom colour code or
 * from an indexed preset, and builds six Paint objects whose stroke widths all scale from
 * strokeUnit. onDraw re-applies colors[0] to four paints and colors[1] to the other two on every
 * pass, so setBrightness only has to replace the array and invalidate. Most shapes are built in
 * the shared path field, and most right-hand shapes take their x as width minus the left-hand x.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.SharedHelpers;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class FaceView extends BaseColorView {
	public final Paint paintInner;
	public final Paint paintDetail;
	public final Paint paintAccent;
	public final Paint paintOutline;
	public final Paint paintFill;
	/**
	 * Raw custom colour code, null when none was given; setBrightness prefers it over the RGB tail
	 * of colors[0].
	 */
	public final String colorSuffix;
	public final Paint paintMain;
	public final int height;
	public final int width;
	/**
	 * Base thickness unit, width/35 with integer division; stroke widths and most eye, forehead
	 * and ear offsets are multiples or fractions of it, so a width under 35 pixels makes it 0.
	 */
	public final int strokeUnit;
	public final Path path;
	/**
	 * Index 0 colours the main, inner, detail and fill paints and index 1 the outline and accent
	 * paints; setBrightness replaces the whole array and onDraw reads it on each pass.
	 */
	public String[] colors;

	public FaceView(Context context, int WidthPixel, int HeightPixel, int colorVal, String colorCode, boolean isPictureOkay) {
		super(context);
		colorSuffix = colorCode;
		// A custom colour is used only when colorVal is -1 and a code is present; any other
		// colorVal, and -1 with a null code, goes to the preset list.
		if(colorVal == -1 && colorCode != null){
			if(!isPictureOkay){
				colors = new String[]{SharedHelpers.appendHexColor(20, new StringBuilder("#"), colorCode),
						SharedHelpers.appendHexColor(15, new StringBuilder("#"), "696969")};
			}else{
				colors = new String[]{ColorUtil.withPrefix("#66", colorCode), "#"+"26696969"};
			}
		}else{
			List<String[]> pColors = getPossibleColorList();
			// An index outside 0..size-1 falls back to the first preset, e.g. colorVal 25 against
			// the 20 presets gives index 0.
			if (pColors != null && colorVal >= 0 && colorVal < pColors.size()) {
				colors=pColors.get(colorVal);
			} else {
				colors=pColors.get(0);
			}
			// A preset holds the main colour only; the outline and accent take the grey the custom
			// colours use.
			colors = new String[]{colors[0], "#26696969"};
		}
		width = WidthPixel;
		height = HeightPixel;
		strokeUnit = width/35;
		
		int eighthWidth = width/8;
		int thirdWidth = width/3;
		int halfHeight =  height/2;
		int eighthHeight = height/8;
		int quarterHeight = height/4;
		int seventhHeight = height/7;
		int halfStroke = strokeUnit/2;
		paintMain = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintMain.setDither(true);
		paintMain.setColor(Color.parseColor(colors[0]));
		// Stroke widths come from strokeUnit by integer division: width 700 gives strokeUnit 20,
		// so main 6, outline and inner 10, accent and detail 4.
		paintMain.setStrokeWidth(strokeUnit/3);
		Paint.Style style = Paint.Style.STROKE;
		// Whatever styleAndNewPaint carries over, dither, colour, width and style are set
		// explicitly right after, so those four don't depend on it.
		paintOutline = SharedHelpers.styleAndNewPaint(paintMain, style, 1);
		paintOutline.setDither(true);
		paintOutline.setColor(Color.parseColor(colors[1]));
		paintOutline.setStrokeWidth(strokeUnit/2);
		paintOutline.setStyle(Paint.Style.STROKE);
		
		paintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintInner.setDither(true);
		paintInner.setColor(Color.parseColor(colors[0]));
		paintInner.setStrokeWidth(strokeUnit/2);
		paintInner.setStyle(Paint.Style.STROKE);
		
		paintAccent = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintAccent.setDither(true);
		paintAccent.setColor(Color.parseColor(colors[1]));
		paintAccent.setStrokeWidth(strokeUnit/5);
		paintAccent.setStyle(Paint.Style.STROKE);
		
		paintDetail = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintDetail.setDither(true);
		paintDetail.setColor(Color.parseColor(colors[0]));
		paintDetail.setStrokeWidth(strokeUnit/5);
		paintDetail.setStyle(Paint.Style.STROKE);
		
		paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Paint.set copies every property of paintMain, including its stroke width, before the
		// colour and fill style are changed.
		paintFill.set(paintMain);
		CurveMath.applyColor(colors[0], paintFill, 10.0F);
		paintFill.setStyle(Paint.Style.FILL_AND_STROKE);
		
		Path circle = new Path();
		Path doubleCircle = new Path();
		path = new Path();
	}


	/**
	 * Strokes a closed hexagon of the given radius around (x, y): vertices at multiples of 2π/6
	 * from angle 0 are passed through PolarMath and joined, and close() adds the last edge. It
	 * builds its own Path, so it can run while the shared path field holds another shape.
	 */
	public static void drawHexagon(float x, float y, int radius, Canvas canvas, Paint paint) {

		Path hexagon = new Path();
		double angle = (2 * Math.PI) / 6;
		hexagon.reset();
		hexagon.moveTo((float) PolarMath.pointX(0, radius, x), (float) PolarMath.pointY(0, radius, y));

		for (int i = 1; i < 6; i++) {
			float nextX = (float) PolarMath.pointX(angle * i, radius, x);
			float nextY = (float) PolarMath.pointY(angle * i, radius, y);
			hexagon.lineTo(nextX, nextY);
		}
		hexagon.close();
		canvas.drawPath(hexagon, paint);  // Apply it on canvas
	}


	@Override
	public void setBrightness(int Brightness) {
		// Without a custom code the base is the last six characters of colors[0], dropping the '#'
		// and any alpha digits: "#260BD318" gives "0BD318".
		String base = colorSuffix != null ? colorSuffix : colors[0].substring(colors[0].length() - 6);
		// The brightness becomes the leading hex of the main colour, and the second colour is
		// built from Brightness-5 in front of 696969; onDraw picks both up after invalidate.
		colors = new String[]{"#"+ HexFormat.toHex(Brightness)+base, "#"+ HexFormat.toHex(Brightness-5)+ "696969"};
		invalidate();
	}
	

	@Override
	public void release() {
	}

	/**
	 * Returns 20, the same number the constructor passes to appendHexColor for the main custom
	 * colour.
	 */
	@Override public int getDefaultBrightness() {
		return 20;
	}
	@Override public List<String[]> getPossibleColorList() {
		// Builds a new list on each call; an entry's position is the colorVal that selects it.
		// Eight-digit entries carry alpha before RGB, while Color.parseColor reads the six-digit
		// ones as opaque.
		LinkedList<String[]> PossibleColors = new LinkedList<> ();
		
		PossibleColors.add(new String[]{"#260BD318"});//#0BD318
		PossibleColors.add(new String[]{"#26FFCD02"});//#FFCD02
		PossibleColors.add(new String[]{"#26FF0000"});//#FF0000
		PossibleColors.add(new String[]{"#2687CEFA"});//#87CEFA
		PossibleColors.add(new String[]{"#2601FDD7"});//#01FDD7
		PossibleColors.add(new String[]{"#26FF2D55"});//#FF2D55
		PossibleColors.add(new String[]{"#26C86EDF"});//#C86EDF
		PossibleColors.add(new String[]{"#808000"});
		PossibleColors.add(new String[]{"#F0A30A"});
		PossibleColors.add(new String[]{"#A04000"});
		PossibleColors.add(new String[]{"#CCCCCC"});
		PossibleColors.add(new String[]{"#76608A"});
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
		// Colours are re-read from colors here because setBrightness swaps the array without
		// touching the paints.
		paintMain.setColor(Color.parseColor(colors[0]));
		paintInner.setColor(Color.parseColor(colors[0]));
		paintDetail.setColor(Color.parseColor(colors[0]));
		paintFill.setColor(Color.parseColor(colors[0]));
		paintOutline.setColor(Color.parseColor(colors[1]));
		paintAccent.setColor(Color.parseColor(colors[1]));
		Path path = this.path;
		
		// outer outline
		path.moveTo(this.width /8, this.height /3);
		path.lineTo(this.width - this.width /8, this.height /3);
		// With width 700 and height 1000 the top edge runs from (87, 333) to (613, 333), and
		// lineToTwice gets the chin point (350, 750) followed by the start point.
		SharedHelpers.lineToTwice(path, this.width /2, this.height - this.height /4, this.width /8, this.height /3);
		// The int drawAndDivide returns is kept as outlineInset; it places the lower band here and
		// also sets the width of the forehead diamonds further down.
		int outlineInset = CurveMath.drawAndDivide(canvas, path, paintOutline, width, 4);
		path.moveTo(outlineInset, this.height /3);
		path.lineTo(width /8, this.height /2);
		path.lineTo(width - width /8, this.height /2);
		path.lineTo(this.width - outlineInset, this.height /3);
		canvas.drawPath(path, paintOutline);
		path.reset();
		
		
		// Inner head outline: the same shape pulled in 2.5 strokeUnits at each side, lowered 2 at
		// the top and raised 3 at the chin.
		path.moveTo(width /8 + strokeUnit*5 /2, height /3 + strokeUnit*2);
		path.lineTo(width - width /8 - strokeUnit*5 /2, height /3 + strokeUnit*2);
		SharedHelpers.lineToTwice(path, width /2, height - height /4 - strokeUnit*3, width /8 + strokeUnit*5 /2, height /3 + strokeUnit*2);
		// innerInset is reused below as the x of the left cheek marks and, as width minus it, of
		// the right ones.
		int innerInset = CurveMath.drawAndDivide(canvas, path, paintMain, width, 5);
		
		// Triangle from the innerInset sides at 55% height up to the centre at h/3; a smaller one
		// below, one strokeUnit inside centerInset, is drawn with the accent paint.
		path.moveTo(innerInset, this.height *55/100);
		path.lineTo(this.width -innerInset, this.height *55/100);
		path.lineTo(this.width /2, this.height /3);
		path.lineTo(innerInset, this.height *55/100);
		int centerInset = CurveMath.drawAndDivide(canvas, path, paintMain, width, 3);
		path.moveTo(centerInset + strokeUnit, this.height *57/100);
		path.lineTo(this.width -centerInset - strokeUnit, this.height *57/100);
		path.lineTo(this.width /2, this.height - height /4 - strokeUnit*3/2);
		path.lineTo(centerInset + strokeUnit, this.height *57/100);
		canvas.drawPath(path, paintAccent);
		path.reset();
		// Triangle between 32% and 68% width at 60% height; drawAndPercent returns y, which
		// becomes the lower end of the two vertical lines and the top of the small filled
		// triangles below them.
		path.moveTo(this.width *32/100, this.height *60/100);
		path.lineTo(this.width - this.width *32/100, this.height *60/100);
		path.lineTo(this.width /2, this.height - height /4 + strokeUnit*2);
		path.lineTo(this.width *32/100, this.height *60/100);
		int y = PolarMath.drawAndPercent(canvas, path, paintAccent, this.height, 75, 100);
		canvas.drawLine(this.width *32/100, this.height *60/100,this.width *32/100, y, paintAccent);
		canvas.drawLine(this.width - this.width *32/100, this.height *60/100, this.width - this.width *32/100, y, paintAccent);
		
		path.reset();
		// Small filled triangle one strokeUnit wide and one deep, hanging from y at the left
		// vertical line; the next one mirrors it at width minus that x.
		path.moveTo(this.width *32/100 - strokeUnit/2, y);
		path.lineTo(this.width *32/100 + strokeUnit/2, y);
		SharedHelpers.lineToTwice(path, this.width *32/100, y + strokeUnit, this.width *32/100 - strokeUnit/2, y);
		canvas.drawPath(path, paintFill);
		path.reset();
		path.moveTo(this.width - this.width *32/100 - strokeUnit/2, y);
		path.lineTo(this.width - this.width *32/100 + strokeUnit/2, y);
		SharedHelpers.lineToTwice(path, this.width - this.width *32/100, y + strokeUnit, this.width - this.width *32/100 - strokeUnit/2, y);
		int dotY = PolarMath.drawAndPercent(canvas, path, paintFill, this.height, 63, 100);
		canvas.drawCircle(this.width - this.width *32/100, dotY, strokeUnit/6, paintFill);
		canvas.drawCircle(this.width *32/100, dotY, strokeUnit/6, paintFill);

		// Rings of radius 1.5 strokeUnits (30 at strokeUnit 20) at 32% and 68% width and 70%
		// height, each with a strokeUnit/6 dot one unit above its centre and a strokeUnit/8 dot
		// one unit below.
		canvas.drawCircle(this.width *32/100, this.height *70/100, strokeUnit*3/2, paintAccent);
		canvas.drawCircle(this.width - this.width *32/100, this.height *70/100, strokeUnit*3/2, paintAccent);
		canvas.drawCircle(this.width *32/100, this.height *70/100 - strokeUnit, strokeUnit/6, paintFill);
		canvas.drawCircle(this.width - this.width *32/100, this.height *70/100 - strokeUnit, strokeUnit/6, paintFill);
		canvas.drawCircle(this.width - this.width *32/100, this.height *70/100 + strokeUnit, strokeUnit/8, paintFill);
		canvas.drawCircle(this.width *32/100, this.height *70/100 + strokeUnit, strokeUnit/8, paintFill);
		
		// mouth
		float mouthX = CurveMath.beginPercent(path, this.width, 51, 100);
		// mouthY is computed once for the half starting at 51% width and reused for the half at
		// 49%, so both halves reach the same depth.
		float mouthY = SharedHelpers.lineToAndPercent(path, CurveMath.moveToAndPercent(path, mouthX, 79 *this.height/100, this.width, 53, 100), 79 *this.height/100, this.height, 80, 100);
		SharedHelpers.lineToTwice(path, mouthX, mouthY, mouthX, 79 *this.height/100);
		canvas.drawPath(path, paintFill);
		path.reset();
		mouthX = this.width *49/100;
		path.lineTo(CurveMath.moveToAndPercent(path, mouthX, 79 *this.height/100, this.width, 47, 100), 79 *this.height/100);
		SharedHelpers.lineToTwice(path, mouthX, mouthY, mouthX, 79 *this.height/100);
		canvas.drawPath(path, paintFill);
		path.reset();
		// Brow band: from 28% width at h/3 up by h/40 to the inner point, across to its mirror and
		// back down at 72% width; with height 1000 the rise is 25 pixels.
		int browStartX = this.width *28/100;
		int browInnerX = CurveMath.moveToAndPercent(path, browStartX, this.height /3, this.width, 29, 100);
		path.lineTo(browInnerX, this.height /3 - this.height /40);
		path.lineTo(this.width - browInnerX, this.height /3 - this.height /40);
		path.lineTo(this.width - browStartX, this.height /3);
		canvas.drawPath(path, paintInner);
		path.reset();
		int eyebrowLength = this.width *24/100;
		// Left side stroke from 24% width; the right-side stroke below uses width minus each x
		// returned here, keeping the two sides symmetric.
		int sideX1 = CurveMath.moveToAndPercent(path, eyebrowLength, this.height /8 + this.height /3, this.width, 20, 100);
		int sideX2 = SharedHelpers.lineToAndPercent(path, sideX1, this.height /7 + this.height /3, this.width, 35, 100);
		int sideX3 = SharedHelpers.lineToAndPercent(path, sideX2, this.height /7 + this.height /2, this.width, 40, 100);
		path.lineTo(sideX3, this.height /7 + this.height /2);
		canvas.drawPath(path, paintInner);
		path.reset();
		path.moveTo(this.width - eyebrowLength, this.height /8 + this.height /3);
		path.lineTo(this.width - sideX1, this.height /7 + this.height /3);
		path.lineTo(this.width - sideX2, this.height /7 + this.height /2);
		path.lineTo(this.width - sideX3, this.height /7 + this.height /2);
		canvas.drawPath(path, paintInner);
		
		path.reset();
		// eyeHeight sits 1.5 strokeUnits below h/3 (363 with height 1000 and strokeUnit 20) and is
		// also where both ears start.
		int eyeHeight = this.height /3 + strokeUnit*3/2;
		// Diamond centred on width/2, its side points at width/2 ± (outlineInset − strokeUnit) on
		// h/4 and its top at h/7. The next copy is raised 1.5 strokeUnits and drawn with the
		// detail paint, and the third is narrowed by 4 more strokeUnits on each side.
		path.moveTo(this.width /2, eyeHeight);
		path.lineTo(outlineInset + this.width /2 - strokeUnit, this.height /4);
		path.lineTo(this.width /2, this.height /7);
		path.lineTo(this.width /2 - outlineInset + strokeUnit, this.height /4);
		path.lineTo(this.width /2, eyeHeight);
		canvas.drawPath(path, paintAccent);
		path.reset();
		path.moveTo(this.width /2, this.height /3);
		path.lineTo(outlineInset + this.width /2 - strokeUnit, this.height /4 - strokeUnit*3/2);
		path.lineTo(this.width /2, this.height /7 - strokeUnit*3/2);
		path.lineTo(this.width /2 - outlineInset + strokeUnit, this.height /4 - strokeUnit*3/2);
		path.lineTo(this.width /2, this.height /3);
		canvas.drawPath(path, paintDetail);
		path.reset();
		path.moveTo(this.width /2, this.height /3 - strokeUnit*5);
		path.lineTo(outlineInset + this.width /2 - strokeUnit*5, this.height /4 - strokeUnit*3);
		path.lineTo(this.width /2, this.height /7 + strokeUnit);
		path.lineTo(strokeUnit*5 + this.width /2 - outlineInset, this.height /4 - strokeUnit*3);
		path.lineTo(this.width /2, this.height /3 - strokeUnit*5);
		canvas.drawPath(path, paintAccent);
		
		// hexY is h/3 minus innerInset plus three strokeUnits; at each side sit hexagons of radius
		// width/15 and width/17 (46 and 41 at width 700), a filled dot of strokeUnit/2 and rings
		// of 3/5 and 1 strokeUnit.
		float hexY = this.height /3 - innerInset + strokeUnit*3;
		drawHexagon(innerInset, hexY, this.width /15, canvas, paintAccent);
		drawHexagon(this.width - innerInset, hexY, this.width /15, canvas, paintAccent);
		
		drawHexagon(innerInset, hexY, this.width /17, canvas, paintAccent);
		drawHexagon(this.width - innerInset, hexY, this.width /17, canvas, paintAccent);
		
		canvas.drawCircle(innerInset, hexY, strokeUnit/2,paintFill);
		canvas.drawCircle(this.width - innerInset, hexY, strokeUnit/2,paintFill);

		canvas.drawCircle(innerInset, hexY, strokeUnit*3/5,paintAccent);
		canvas.drawCircle(this.width - innerInset, hexY, strokeUnit*3/5,paintAccent);

		canvas.drawCircle(this.width - innerInset, hexY, strokeUnit,paintAccent);
		canvas.drawCircle(innerInset, hexY, strokeUnit,paintAccent);
		//Ears
		path.reset();
		// earX is width/10 (70 at width 700); the right ear starts at width minus that and negates
		// each x offset, while earLowY and earTipY are shared so both ears reach the same heights.
		int earX = this.width/10;
		path.moveTo(earX + strokeUnit/2, eyeHeight);
		path.lineTo(earX - strokeUnit + strokeUnit/2, this.height /3 + strokeUnit*2);
		float earLowY = this.height /3 + strokeUnit*6;
		path.lineTo(earX + strokeUnit, earLowY);
		float earTipY = SharedHelpers.scaleAndAdd(strokeUnit, 11, 2, this.height /3);
		SharedHelpers.lineToTwice(path, earX + strokeUnit*2, earTipY, earX + strokeUnit/2, eyeHeight);
		
		canvas.drawPath(path, paintFill);
		path.reset();
		earX = this.width - this.width/10;
		path.moveTo(earX - strokeUnit/2, eyeHeight);
		path.lineTo(earX + strokeUnit - strokeUnit/2, this.height /3 + strokeUnit*2);
		path.lineTo(earX - strokeUnit, earLowY);
		SharedHelpers.lineToTwice(path, earX - strokeUnit*2, earTipY, earX - strokeUnit/2, eyeHeight);
		
		canvas.drawPath(path, paintFill);
	}
}
