/*
 * Paints a fixed backdrop of rhombus shapes in three colours on a black canvas. The constructor
 * picks the colour triple, either built from colorSuffix or taken from the preset list by
 * whichEffect, and precomputes the common lengths and corner effects once. onDraw then calls
 * drawDiamond dozens of times with those values, and drawDiamond reuses the one paint and path for
 * every shape. setBrightness swaps in a new triple and invalidates, so the next onDraw repaints
 * with it; shape sizes follow the size argument, while the leftBound and rightBound anchors follow
 * the width argument.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.DrawMath;
import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * 钻石框架
 * 
 *
 */
public final class DiamondPatternView extends BaseColorView {

	/**
	 * Shared by every drawDiamond call, which sets its colour and path effect again for each
	 * shape.
	 */
	public final Paint paint;
	public final float size;
	public final Path path;
	/**
	 * scale is one hundredth of size as a float, so each scaleN field below equals N percent of
	 * size; for size 400, scale is 4 and scale22 is 88.
	 */
	public final float scale;
	/**
	 * Holds three entries after the constructor and after setBrightness; onDraw reads indexes 0, 1
	 * and 2.
	 */
	public String[] colors;
	/**
	 * Computed once in the constructor as N times scale and reused by onDraw on every repaint.
	 */
	public final float scale22;
	public final float scale13;
	public final float scale15;
	public final float scale8;
	public final float scale33;
	public final float scale50;
	public final float scale68;
	public final float scale9;
	public final float scale20;
	public final float scale77;
	public final float scale10;
	public final float scale44;
	public final float scale25;
	public final float scale83;
	public final float scale98;
	public final float scale61;
	public final float scale75;
	public final float scale82;
	public final float scale95;
	public final float scale41;
	public final float scale45;
	public final float scale60;
	public final float scale58;
	public final float scale49;
	public final float scale5;
	/**
	 * Corner rounding radii of 7 and 3 scale units; onDraw pairs cornerEffect7 with half-diagonals
	 * of 13 units or more and cornerEffect3 with 10 or less.
	 */
	public final CornerPathEffect cornerEffect7;
	public final CornerPathEffect cornerEffect3;
	/**
	 * Taken from the width argument, not size, at 5 and 95 percent of it; onDraw passes them, with
	 * offsets, as the second coordinate of drawDiamond, so they set the vertical position of the
	 * shapes.
	 */
	public final float leftBound;
	public final float rightBound;
	public final String colorSuffix;

	/**
	 * whichEffect -1 with a non-null colorSuffix builds the colours from the suffix; any other
	 * case takes a preset.
	 */
	public DiamondPatternView(int size, int width, int whichEffect
			, Context context, String colorSuffix) {
		super(context);
		this.colorSuffix = colorSuffix;
		if (whichEffect == -1 && colorSuffix != null) {
			// Three strings from DrawMath.appendAlphaColor with the values 20, 15 and 10, each
			// joined to colorSuffix; the first value equals getDefaultBrightness.
			colors = new String[] { DrawMath.appendAlphaColor(20, new StringBuilder("#"), colorSuffix),
					DrawMath.appendAlphaColor(15, new StringBuilder("#"), colorSuffix),
					DrawMath.appendAlphaColor(10, new StringBuilder("#"), colorSuffix) };
		} else {
			List<String[]> posColors = getPossibleColorList();
			// Valid indexes are 0 to 19 for the twenty presets, so whichEffect 25 or -2, and -1
			// with a null colorSuffix, all fall back to entry 0.
			if (posColors != null && (whichEffect >= 0 && whichEffect < posColors.size())) {
				colors = posColors.get(whichEffect);
			} else {
				colors = posColors.get(0);
			}
		}
		this.size = size;
		scale = this.size / 100;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		cornerEffect7 = new CornerPathEffect(7 * scale);
		cornerEffect3 = new CornerPathEffect(3 * scale);
		// width * 5 is integer arithmetic before the float division; width 1080 gives leftBound 54
		// and rightBound 1026.
		leftBound = width * 5 / 100.0F;
		rightBound = width * 95 / 100.0F;
		scale22 = 22 * scale;
		scale13 = 13 * scale;
		scale15 = 15 * scale;
		scale8 = 8 * scale;
		scale33 = 33 * scale;
		scale50 = 50 * scale;
		scale68 = 68 * scale;
		scale9 = 9 * scale;
		scale20 = 20 * scale;
		scale77 = 77 * scale;
		scale10 = 10 * scale;
		scale44 = 44 * scale;
		scale25 = 25 * scale;
		scale83 = 83 * scale;
		scale98 = 98 * scale;
		scale61 = 61 * scale;
		scale75 = 75 * scale;
		scale82 = 82 * scale;
		scale95 = 95 * scale;
		scale41 = 41 * scale;
		scale45 = 45 * scale;
		scale60 = 60 * scale;
		scale58 = 58 * scale;
		scale49 = 49 * scale;
		scale5 = 5 * scale;
	}

	/**
	 * Entry 0 joins "#", HexFormat.toHex(alpha) and colorSuffix directly; entries 1 and 2 come
	 * from DrawMath.appendOffsetAlphaColor with offsets 5 and 10, and invalidate schedules the
	 * onDraw that reads them.
	 */
	@Override
	public final void setBrightness(int alpha) {
		String hex = HexFormat.toHex(alpha);
		colors = new String[] { "#" + hex + colorSuffix,
				DrawMath.appendOffsetAlphaColor(alpha, 5, new StringBuilder("#"), colorSuffix),
				DrawMath.appendOffsetAlphaColor(alpha, 10, new StringBuilder("#"), colorSuffix) };
		invalidate();
	}
	
	@Override
	public int getDefaultBrightness() {
		return 20;
	}
	
	/**
	 * Builds a new list on each call with twenty triples; in every triple the strings share their
	 * last six characters and differ only in the two after "#", in the same order each time.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();
		colorList.add(new String[] { "#330BD318", "#260BD318", "#1A0BD318" });
		colorList.add(new String[] { "#33FFCD02", "#26FFCD02", "#1AFFCD02" });
		colorList.add(new String[] { "#33FF0000", "#26FF0000", "#1AFF0000" });
		colorList.add(new String[] { "#3387CEFA", "#2687CEFA", "#1A87CEFA" });
		colorList.add(new String[] { "#3301FDD7", "#2601FDD7", "#1A01FDD7" });
		colorList.add(new String[] { "#33b3ffb3", "#26b3ffb3", "#1Ab3ffb3" });
		colorList.add(new String[] { "#33C86EDF", "#26C86EDF", "#1AC86EDF" });
		colorList.add(new String[] { "#33808000", "#26808000", "#1A808000" });
		colorList.add(new String[] { "#33F0A30A", "#26F0A30A", "#1AF0A30A" });
		colorList.add(new String[] { "#33A04000", "#26A04000", "#1AA04000" });
		colorList.add(new String[] { "#33CCCCCC", "#26CCCCCC", "#1ACCCCCC" });
		colorList.add(new String[] { "#3376608A", "#2676608A", "#1A76608A" });
		colorList.add(new String[] { "#3387794E", "#2687794E", "#1A87794E" });
		colorList.add(new String[] { "#33D80073", "#26D80073", "#1AD80073" });
		colorList.add(new String[] { "#336D8764", "#266D8764", "#1A6D8764" });
		colorList.add(new String[] { "#33825A2C", "#26825A2C", "#1A825A2C" });
		colorList.add(new String[] { "#334d79ff", "#264d79ff", "#1A4d79ff" });
		colorList.add(new String[] { "#33ff6600", "#26ff6600", "#1Aff6600" });
		colorList.add(new String[] { "#336A00FF", "#266A00FF", "#1A6A00FF" });
		colorList.add(new String[] { "#331BA1E2", "#261BA1E2", "#1A1BA1E2" });
		return colorList;
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The black fill gives each repaint the same ground; diamonds are then painted in call
		// order, later ones over earlier ones.
		canvas.drawColor(Color.BLACK);
		// drawDiamond takes the horizontal centre first, so the scale-based values set x and the
		// leftBound or rightBound offsets set y. With size 400 and width 1080 this call centres a
		// diamond at (20, 54) with half-diagonal 88, giving corners (-68, 54), (20, -34), (108,
		// 54) and (20, 142); the parts outside the view are not shown.
		drawDiamond(canvas, scale5, leftBound, scale22, colors[1], cornerEffect7);
		drawDiamond(canvas, 17 * scale, leftBound + scale13, scale15,
				colors[2], cornerEffect7);
		drawDiamond(canvas, 36 * scale, leftBound, scale8, colors[1],
				cornerEffect3);
		drawDiamond(canvas, scale33, leftBound + 6 * scale, 7 * scale,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale50, leftBound + scale5, scale8,
				colors[1], cornerEffect3);
		drawDiamond(canvas, scale68, leftBound + scale9, scale20,
				colors[0], cornerEffect7);
		drawDiamond(canvas, scale77, leftBound + scale10, scale20,
				colors[2], cornerEffect7);
		drawDiamond(canvas, size, leftBound - scale10, scale20,
				colors[2], cornerEffect7);
		drawDiamond(canvas, scale44, leftBound + scale25,
				scale15, colors[1], cornerEffect7);
		drawDiamond(canvas, scale25, leftBound + 38 * scale, 16 * scale,
				colors[1], cornerEffect7);
		drawDiamond(canvas, scale83, leftBound + 28 * scale, scale13,
				colors[1], cornerEffect7);
		drawDiamond(canvas, scale98, leftBound + 19 * scale + scale / 2,
				scale8, colors[1], cornerEffect3);
		drawDiamond(canvas, scale61, leftBound + scale33, scale9,
				colors[1], cornerEffect3);
		drawDiamond(canvas, scale75, leftBound + 39 * scale, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale82, leftBound + 48 * scale, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale95, leftBound + scale41, scale10,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale68, leftBound + scale45, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale60, leftBound + scale58, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale44, leftBound + scale58, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale50, leftBound + scale49,
				scale20, colors[2], cornerEffect7);
		drawDiamond(canvas, 85 * scale, leftBound + 60 * scale,
				scale20, colors[2], cornerEffect7);
		drawDiamond(canvas, 85 * scale, rightBound - 65 * scale,
				scale20, colors[2], cornerEffect7);
		drawDiamond(canvas, 36 * scale, leftBound + 69 * scale, scale8,
				colors[1], cornerEffect3);
		drawDiamond(canvas, scale50, leftBound + 74 * scale, scale8,
				colors[1], cornerEffect3);
		drawDiamond(canvas, scale68, leftBound + 78 * scale,
				scale20, colors[1], cornerEffect7);
		drawDiamond(canvas, scale77, leftBound + 79 * scale,
				scale20, colors[2], cornerEffect7);
		drawDiamond(canvas, size, leftBound - 79 * scale,
				scale20, colors[2], cornerEffect7);
		drawDiamond(canvas, scale44, leftBound + 84 * scale,
				scale15, colors[1], cornerEffect7);
		drawDiamond(canvas, scale50, leftBound + 110 * scale,
				16 * scale, colors[1], cornerEffect7);
		drawDiamond(canvas, scale83, leftBound + 97 * scale,
				scale13, colors[1], cornerEffect7);
		drawDiamond(canvas, scale98, leftBound + 88 * scale + scale / 2,
				scale8, colors[1], cornerEffect3);
		drawDiamond(canvas, scale61, leftBound + 102 * scale,
				scale9, colors[1], cornerEffect3);
		drawDiamond(canvas, scale75, leftBound + 108 * scale,
				scale8, colors[2], cornerEffect3);
		drawDiamond(canvas, scale82, leftBound + 117 * scale,
				scale8, colors[2], cornerEffect3);
		drawDiamond(canvas, scale95, leftBound + scale41, scale10,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale68, leftBound + scale45, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale60, leftBound + scale58, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale44, leftBound + scale58, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, 40 * scale, leftBound + scale49,
				scale20, colors[2], cornerEffect7);
		// From here the offsets are subtracted from rightBound, so these shapes sit near 95
		// percent of width on the vertical axis.
		drawDiamond(canvas, scale68, rightBound - scale9, scale20,
				colors[0], cornerEffect7);
		drawDiamond(canvas, scale77, rightBound - scale10, scale20,
				colors[2], cornerEffect7);
		drawDiamond(canvas, size, rightBound - scale10, scale20,
				colors[2], cornerEffect7);
		drawDiamond(canvas, scale83, rightBound - 28 * scale,
				scale13, colors[1], cornerEffect7);
		drawDiamond(canvas, scale98, rightBound - 19 * scale + scale / 2,
				scale8, colors[1], cornerEffect3);
		drawDiamond(canvas, scale61, rightBound - scale33, scale9,
				colors[1], cornerEffect3);
		drawDiamond(canvas, scale75, rightBound - 39 * scale,
				scale8, colors[2], cornerEffect3);
		drawDiamond(canvas, scale82, rightBound - 48 * scale,
				scale8, colors[2], cornerEffect3);
		drawDiamond(canvas, scale95, rightBound - scale41, scale10,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale68, rightBound - scale45, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, scale60, rightBound - scale58, scale8,
				colors[2], cornerEffect3);
		drawDiamond(canvas, 55 * scale, rightBound - scale49,
				scale20, colors[2], cornerEffect7);
		drawDiamond(canvas, scale5, rightBound, scale22, colors[1],
				cornerEffect7);
		drawDiamond(canvas, 17 * scale, rightBound - scale13,
				scale15, colors[2], cornerEffect7);
		drawDiamond(canvas, 30 * scale , rightBound, scale8,
				colors[1], cornerEffect3);
		drawDiamond(canvas, scale25, rightBound - scale20, scale8,
				colors[1], cornerEffect3);
		drawDiamond(canvas, scale5, rightBound - scale22, scale8,
				colors[1], cornerEffect3);
		drawDiamond(canvas, 23 * scale, rightBound - 27 * scale,
				scale8, colors[1], cornerEffect3);
		drawDiamond(canvas, scale8, rightBound - 29 * scale,
				scale8, colors[1], cornerEffect3);
		drawDiamond(canvas, scale15, rightBound - 35 * scale,
				scale8, colors[1], cornerEffect3);
		drawDiamond(canvas, scale5, rightBound - 37 * scale,
				scale8, colors[1], cornerEffect3);
		drawDiamond(canvas, scale10, rightBound - 42 * scale,
				scale8, colors[1], cornerEffect3);
	}

	/**
	 * Nothing is freed; the paint, path and corner effects live as long as the view.
	 */
	@Override
	public final void release() {
		
	}
	
	/**
	 * Builds a rhombus whose corners lie length away from (centerX, cenetrY) to the left, top,
	 * right and bottom, so its full width and height are both 2 × length. The shared path is reset
	 * first because every call reuses it; without the reset each call would repaint all earlier
	 * outlines in the new colour. Color.parseColor throws IllegalArgumentException on a string it
	 * cannot parse, so every entry in colors must be a valid colour string.
	 */
	public final void drawDiamond(Canvas canvas, float centerX, float cenetrY, float length
			, String color, CornerPathEffect effect) {
		paint.setColor(Color.parseColor(color));
		paint.setPathEffect(effect);
		path.reset();
		path.moveTo(centerX - length, cenetrY);
		path.lineTo(centerX, cenetrY - length);
		path.lineTo(centerX + length, cenetrY);
		path.lineTo(centerX, cenetrY + length);
		path.close();
		canvas.drawPath(path, paint);
	}
	
}
