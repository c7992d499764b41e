/*
 * Paints a centred geometric figure: a ring of polygon outlines, a fan of lines through the
 * centre, a dashed centre polygon, a scatter of random dots, a filled triangle and a ring of
 * circles. The constructor derives the lengths from width and height and picks one or two colour
 * strings. onDraw reconfigures the single shared paint before each layer, so the order of setter
 * calls inside it matters. setBrightness replaces the colours and invalidates for a repaint.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.DrawMath;
import app.theme.HexFormat;
import ui.polygon.PolygonPathBuilder;
import app.util.Util;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 
 * 透视网格
 * 
 */
public final class SketchView extends BaseColorView {

	public final Paint paint;
	public final float strokeUnit;
	public final float width;
	public final float height;
	public final Path path;
	public final PolygonPathBuilder polygon;
	public final float centerX;
	public final float centerY;
	public final float smallRadius;
	public final DashPathEffect dashEffect;
	public String[] colors;
	public final Random random;
	public final String colorSuffix;

	public SketchView(Context context, float width, float height
			, int whichEffect, String colorSuffix, boolean animated) {
		super(context);
		this.colorSuffix = colorSuffix;
		this.width = width;
		this.height = height;
		// For width 700 and height 1000: strokeUnit 20, centre (350, 500), and smallRadius 87.5, a
		// quarter of centerX.
		this.strokeUnit = width / 35;
		this.centerX = width / 2;
		this.centerY = height / 2;
		this.smallRadius = centerX / 4;
		if (whichEffect == -1 && colorSuffix != null) {
			// animated passes fixed prefixes to Util.applyAlpha instead of the DrawMath values 30
			// and 10; both branches yield two entries.
			if (animated) {
				colors = new String[] { Util.applyAlpha("#80", colorSuffix),
						Util.applyAlpha("#4D", colorSuffix) };
			} else {
				colors = new String[] { DrawMath.appendAlphaColor(30, new StringBuilder("#"), colorSuffix),
						DrawMath.appendAlphaColor(10, new StringBuilder("#"), colorSuffix) };
			}
		} else {
			List<String[]> posColors = getPossibleColorList();
			if (posColors != null && (whichEffect >= 0 && whichEffect < posColors.size())) {
				colors = posColors.get(whichEffect);
			} else {
				// Presets hold one color, which onDraw also uses for the triangle; RecentAppsAndPatterns.createPattern builds this view
				// from a preset's colour instead (pattern.Patterns).
				colors = posColors.get(0);
			}
		}
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2.2f);
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		polygon = new PolygonPathBuilder();
		// 10 pixels drawn, then 25 skipped; onDraw sets it from the centre polygon onward until
		// paint.reset clears it.
		dashEffect = new DashPathEffect(new float[] { 10f, 25f}, 0);
		random = new Random();
	}

	@Override
	public final void setBrightness(int alpha) {
		// Entry 1, built with offset 20, is the one that fills the triangle in onDraw.
		colors = new String[] { "#" + HexFormat.toHex(alpha) + colorSuffix,
				DrawMath.appendOffsetAlphaColor(alpha, 20, new StringBuilder("#"), colorSuffix) };
		invalidate();
	}
	
	@Override
	public final void release() {
		
	}
	
	@Override
	public int getDefaultBrightness() {
		return 30;
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();
		colorList.add(new String[]{ "#26FF0000" });
		colorList.add(new String[]{ "#26FFCD02" });
		colorList.add(new String[]{ "#260BD318" });
		colorList.add(new String[]{ "#2687CEFA" });
		colorList.add(new String[]{ "#2601FDD7" });
		colorList.add(new String[]{ "#26FF2D55" });
		colorList.add(new String[]{ "#26C86EDF" });
		colorList.add(new String[]{ "#26808000" });
		colorList.add(new String[]{ "#26F0A30A" });
		colorList.add(new String[]{ "#26A04000" });
		colorList.add(new String[]{ "#26CCCCCC" });
		colorList.add(new String[]{ "#2676608A" });
		colorList.add(new String[]{ "#2687794E" });
		colorList.add(new String[]{ "#26D80073" });
		colorList.add(new String[]{ "#266D8764" });
		colorList.add(new String[]{ "#26825A2C" });
		colorList.add(new String[]{ "#264d79ff" });
		colorList.add(new String[]{ "#26ff6600" });
		colorList.add(new String[]{ "#266A00FF" });
		colorList.add(new String[]{ "#261BA1E2" });
		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 6);
		paint.setColor(Color.BLACK);
		// the angle keeps counting on into the last ring of circles
		float angle = 90;
		// Centres sit 4 × smallRadius from the centre at angle values 90, 150, 210, 270, 330 and
		// 390, drawn in black on the black ground.
		for (int i = 1; i <= 6; i++, angle = angle + 60) {
			polygon.addPolygon((float) (DrawMath.polarOffsetX(angle, 4 * smallRadius) + centerX)
					, (float) (DrawMath.polarOffsetY(angle, 4 * smallRadius) + centerY)
					, smallRadius * 220 / 100, 6);
			canvas.drawPath(polygon.path, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 10);
		paint.setColor(Color.parseColor(colors[0]));
		// i is an int, so i += strokeUnit truncates each sum: a strokeUnit of 20.57 advances 20
		// per line. Each line joins (i, 0) to (width - i, height) and so passes through (width /
		// 2, height / 2); width 700 with strokeUnit 20 gives 35 lines.
		for (int i = 0; i < width; i += strokeUnit) {
			canvas.drawLine(i, 0, width - i, height, paint);
		}
		paint.setPathEffect(dashEffect);
		// The centre polygon is first filled black to hide the lines inside it, then outlined on
		// the same path in colors[0].
		polygon.addPolygon(centerX, centerY, centerX, 6);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(polygon.path, paint);
		paint.setStrokeWidth(strokeUnit / 4);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[0]));
		canvas.drawPath(polygon.path, paint);
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < 250; i++) {
			// Offsets come from nextInt((int)(4 × smallRadius)), so dots land in a square of side
			// 4 × smallRadius around the centre; smallRadius 87.5 gives x from 175 to 524. nextInt
			// needs a positive bound, so 4 × smallRadius must be at least 1.
			canvas.drawCircle(centerX - 2 * smallRadius + random.nextInt((int) (centerX + 2 * smallRadius - (centerX - 2 * smallRadius))),
					centerY - 2 * smallRadius + random.nextInt((int) (centerY + 2 * smallRadius - (centerY - 2 * smallRadius))),
					strokeUnit / 8, paint);
		}
		// reset drops the dash effect and every other setting, so anti-aliasing is set again.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 6);
		paint.setColor(Color.parseColor(colors[0]));
		path.reset();
		// This triangle uses colors[1] when the colors array holds two entries, else colors[0].
		path.moveTo(centerX, centerY - 3 * smallRadius);
		// The apex is 3 × smallRadius above the centre; the base lies 1.5 × smallRadius +
		// strokeUnit below it and spans 2.5 × smallRadius + strokeUnit to each side.
		path.lineTo(centerX + 5 * smallRadius / 2 + strokeUnit, centerY + 3 * smallRadius / 2 + strokeUnit);
		path.lineTo(centerX - 5 * smallRadius / 2 - strokeUnit, centerY + 3 * smallRadius / 2 + strokeUnit);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(colors[colors.length > 1 ? 1 : 0]));
		canvas.drawPath(path, paint);
		paint.setStrokeWidth(strokeUnit / 3);
		// angle runs 450 to 750 here. Each ring's centre is 1.5 × smallRadius out with the same
		// radius, so every ring passes through the view centre; the style flips each pass because
		// the small dot after it is filled.
		for (int i = 1; i <= 6; i++, angle = angle + 60) {
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle((float) (DrawMath.polarOffsetX(angle, smallRadius * 3 / 2) + centerX)
					, (float) (DrawMath.polarOffsetY(angle, smallRadius * 3 / 2) + centerY)
					, smallRadius * 3 / 2, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle((float) (DrawMath.polarOffsetX(angle, smallRadius / 4) + centerX)
					, (float) (DrawMath.polarOffsetY(angle, smallRadius / 4) + centerY)
					, smallRadius / 4, paint);
		}
	}
}
