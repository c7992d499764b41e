/*
 * Draws a radial ornament on a black background in one stroke colour, colorPair[0], using the
 * width and height fixed at construction. The colour is chosen once in the constructor, either
 * from a palette index or from a caller-supplied suffix. setBrightness can later rebuild it with a
 * new hex prefix and trigger a redraw. onDraw builds, in order: eight kite spokes, each with a dot
 * and a small hexagon; eight offset six-point segments, each with a wider outlined copy and an
 * outer kite; and two centre circles. One shared Path and Paint are reset and reused for every
 * shape.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.HexUtil;

import java.util.LinkedList;
import java.util.List;

public final class ColorWheelView extends BaseColorView {
	public final Path path;
	public final Paint paint;
	public final int width, height;
	public final int strokeUnit;
	public final int margin;
	public String[] colorPair;
	public final String suffix;

	public ColorWheelView(int width, int height, int code, Context context, String sourceColor) {
		super(context);
		this.suffix = sourceColor;
		// A code of -1 with a non-null suffix builds the colour from the suffix, passing 20 to
		// appendAlphaColor, the same value getDefaultBrightness returns. Any other case picks from
		// the palette.
		if (code == -1 && suffix != null) {
			this.colorPair = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), suffix), "#000000"};
		} else {
			List<String[]> colorCodes = getPossibleColorList();
			// The palette holds one entry, so only code 0 passes this range check; every other
			// code falls back to index 0.
			if (colorCodes != null && code >= 0 && code < colorCodes.size()) {
				this.colorPair = colorCodes.get(code);
			} else {
				this.colorPair = colorCodes.get(0);
			}
		}
		this.width = width;
		this.height = height;
		// For width 700, margin is 700*24/100 = 168 and strokeUnit is 700/35 = 20. Both use
		// integer division and truncate.
		margin = (width * 24) / 100;
		strokeUnit = (width / 35);
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public final void setBrightness(int value) {
		// Without a suffix there is nothing to rebuild, so the palette colour stays and no redraw
		// is requested.
		if (suffix == null) {
			return;
		}
		// The hex text from HexUtil.toHex goes between "#" and the suffix, so the brightness
		// becomes the leading part of the parsed colour; invalidate schedules onDraw with the new
		// pair.
		colorPair = new String[]{("#" + HexUtil.toHex(value) + suffix), "#000000"};
		invalidate();
	}

	@Override
	public final void release() {

	}

	@Override
	public int getDefaultBrightness() {
		return 20;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// A fresh single-entry list is built on each call; the constructor indexes into it.
		List<String[]> colors = new LinkedList<>();
		colors.add(new String[]{"#3300ff00", "#000000"});
		return colors;
	}

	/**
	 * Scratch values are overwritten throughout every onDraw; they carry no meaning between draws.
	 */
	public double baseAngle, angleOffsetA, angleOffsetB, angleOffsetC, angleOffsetD;
	public float pointX0, pointY0, pointX1, pointY1, pointX2, pointY2, pointX3, pointY3,
			pointX4, pointY4, pointX5, pointY5;
	public int centerX, centerY, radiusA, radiusB, radiusC, radiusD;

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final Paint p = this.paint;
		final Path pa = this.path;
		canvas.drawColor(Color.BLACK);
		p.setStyle(Paint.Style.STROKE);
		// Color.parseColor throws IllegalArgumentException if colorPair[0] is not a valid colour
		// string.
		p.setColor(Color.parseColor(colorPair[0]));
		centerX = width / 2;
		centerY = height / 2;
		baseAngle = 0;
		angleOffsetA = 15.0d;
		angleOffsetB = -15.0d;
		// Eight passes of 45 degrees each cover the full circle; angles are in degrees and, with
		// screen y growing downward, increase clockwise.
		for (int i = 0; i <= 7; i++) {
			// This is integer division: a strokeUnit of 20 gives 5. A width under 140 makes
			// strokeUnit below 4, so this becomes 0, which Android draws as a hairline.
			p.setStrokeWidth(strokeUnit / 4);
			radiusA = (width * 30) / 100;
			radiusB = (width * 35) / 100;
			radiusC = (width * 52) / 100;

			pointX0 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusA);
			pointY0 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusA);

			pointX1 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetA)) * radiusB);
			pointY1 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetA)) * radiusB);

			pointX3 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetB)) * radiusB);
			pointY3 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetB)) * radiusB);

			pointX2 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusC);
			pointY2 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusC);

			pa.reset();

			// The kite runs from the inner point at 30% of width, to a side at +15 degrees and
			// 35%, to the tip at 52%, and back through the side at -15 degrees.
			pa.moveTo(pointX0, pointY0);
			pa.lineTo(pointX1, pointY1);
			pa.lineTo(pointX2, pointY2);
			pa.lineTo(pointX3, pointY3);
			pa.close();

			canvas.drawPath(pa, p);
			// The dot is filled, then the style is set back to STROKE so the hexagon and the next
			// pass's kite are outlined.
			p.setStyle(Paint.Style.FILL);

			radiusA = (width * 35) / 100;
			pointX0 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusA);
			pointY0 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusA);
			// The dot sits on the spoke axis at the same 35% radius as the kite's side corners.
			canvas.drawCircle(pointX0, pointY0, strokeUnit / 4, p);

			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(strokeUnit / 6);
			radiusA = (width * 14) / 100;
			pointX0 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusA);
			pointY0 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusA);

			// Integer division happens before the float conversion: width 700 gives a hexagon
			// radius of 35.
			float hexRadius = (width * 5) / 100;
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(strokeUnit / 6.0f);

			// Hexagon centered on the inner point
			pa.reset();
			// The CircleMath angles here are in radians. Corner 0 starts at angle 0, corners 1 to
			// 5 follow at 60-degree steps, and close() adds the sixth edge.
			pa.moveTo((float) CircleMath.pointX(0.0, hexRadius, pointX0), (float) CircleMath.pointY(0.0, hexRadius, pointY0));
			for (int corner = 1; corner < 6; corner++) {
				double cornerAngle = corner * 60 * Math.PI / 180.0;
				pa.lineTo((float) CircleMath.pointX(cornerAngle, hexRadius, pointX0), (float) CircleMath.pointY(cornerAngle, hexRadius, pointY0));
			}
			pa.close();

			CurveMath.drawColoredPath(colorPair[0], p, canvas, pa, p);

			// 360/8 is exactly 45 in integer arithmetic, so the angles do not drift.
			baseAngle += 360 / 8;
			angleOffsetA += 360 / 8;
			angleOffsetB += 360 / 8;
		}

		// The second ring starts at 22.5 degrees, halfway between spokes. Offsets A and C are
		// relative to it (30.5 and 29.5), while B and D start at an absolute 16.0.
		baseAngle = 360.0 / 16;
		angleOffsetA = baseAngle + 8;
		angleOffsetB = 16.0;
		angleOffsetC = baseAngle + 7;
		angleOffsetD = 16.0;

		for (int i = 0; i <= 7; i++) {
			p.setStrokeWidth(strokeUnit / 4);
			p.setStyle(Paint.Style.FILL);

			// The filled six-point shape runs from 38% on the axis, through 45% and 53% on one
			// side, out to 60%, and back through 53% and 45% on the other side.
			radiusA = (width * 38) / 100;
			radiusB = (width * 45) / 100;
			radiusC = (width * 53) / 100;
			radiusD = (width * 60) / 100;

			pointX0 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusA);
			pointY0 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusA);

			pointX1 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetA)) * radiusB);
			pointY1 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetA)) * radiusB);

			pointX2 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetC)) * radiusC);
			pointY2 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetC)) * radiusC);

			pointX5 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusD);
			pointY5 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusD);

			pointX4 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetD)) * radiusC);
			pointY4 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetD)) * radiusC);

			pointX3 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetB)) * radiusB);
			pointY3 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetB)) * radiusB);

			pa.reset();

			pa.moveTo(pointX0, pointY0);
			pa.lineTo(pointX1, pointY1);
			pa.lineTo(pointX2, pointY2);
			pa.lineTo(pointX5, pointY5);
			pa.lineTo(pointX4, pointY4);
			pa.lineTo(pointX3, pointY3);
			pa.close();

			canvas.drawPath(pa, p);
			// The same outline is stroked at full strokeUnit width, with every radius pushed
			// outward by margin. For width 700, the 38% point moves from 266 to 434.
			p.setStrokeWidth(strokeUnit);
			p.setStyle(Paint.Style.STROKE);

			radiusA = (width * 38) / 100 + margin;
			radiusB = width * 45 / 100 + margin;
			radiusC = width * 53 / 100 + margin;
			radiusD = width * 60 / 100 + margin;

			pointX0 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusA);
			pointY0 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusA);

			pointX1 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetA)) * radiusB);
			pointY1 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetA)) * radiusB);

			pointX2 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetC)) * radiusC);
			pointY2 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetC)) * radiusC);

			pointX5 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusD);
			pointY5 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusD);

			pointX4 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetD)) * radiusC);
			pointY4 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetD)) * radiusC);

			pointX3 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetB)) * radiusB);
			pointY3 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetB)) * radiusB);

			pa.reset();

			pa.moveTo(pointX0, pointY0);
			pa.lineTo(pointX1, pointY1);
			pa.lineTo(pointX2, pointY2);
			pa.lineTo(pointX5, pointY5);
			pa.lineTo(pointX4, pointY4);
			pa.lineTo(pointX3, pointY3);
			pa.close();

			canvas.drawPath(pa, p);

			p.setStrokeWidth(strokeUnit / 4);

			radiusA = (width * 75) / 100;
			radiusB = (width * 85) / 100;
			radiusC = (width * 95) / 100;

			pointX0 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusA);
			pointY0 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusA);
			// The 85% side corner uses angleOffsetA - 1, so on the first pass it sits at 29.5
			// degrees, while the other side stays at offset B.
			pointX1 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetA - 1)) * radiusB);
			pointY1 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetA - 1)) * radiusB);
			pointX3 = (float) (centerX + Math.cos(Math.toRadians(angleOffsetB)) * radiusB);
			pointY3 = (float) (centerY + Math.sin(Math.toRadians(angleOffsetB)) * radiusB);
			pointX2 = (float) (centerX + Math.cos(Math.toRadians(baseAngle)) * radiusC);
			pointY2 = (float) (centerY + Math.sin(Math.toRadians(baseAngle)) * radiusC);

			pa.reset();

			pa.moveTo(pointX0, pointY0);
			pa.lineTo(pointX1, pointY1);
			pa.lineTo(pointX2, pointY2);
			pa.lineTo(pointX3, pointY3);
			pa.close();

			// The outer kite is stroked in black with the current paint first, then passed with
			// colorPair[0] to CurveMath.drawColoredPath.
			p.setColor(Color.BLACK);
			canvas.drawPath(pa, p);
			CurveMath.drawColoredPath(colorPair[0], p, canvas, pa, p);

			// All five angles advance together, so each segment keeps the same shape relative to
			// its base angle.
			baseAngle += 360 / 8;
			angleOffsetA += 360 / 8;
			angleOffsetB += 360 / 8;
			angleOffsetC += 360 / 8;
			angleOffsetD += 360 / 8;
		}

		// Two concentric circles mark the centre; for width 700 their radii are 10 and 5.
		p.setStrokeWidth(strokeUnit / 4);
		p.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(centerX, centerY, strokeUnit / 2, p);
		canvas.drawCircle(centerX, centerY, strokeUnit / 4, p);
	}
}
