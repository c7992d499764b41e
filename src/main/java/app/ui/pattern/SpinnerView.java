/*
 * Paints one frame of a fan of spokes around a glowing disc on a black canvas. The constructor
 * fixes the lengths from width and height and builds four colour strings, with index 1, 2 and 3
 * painting the glow, the inner disc and the strokes. rotation persists between frames and grows on
 * each onDraw, so each repaint starts the fan at a different angle. setBrightness rebuilds the
 * four strings and invalidates.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.DrawMath;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * Spinner
 * 
 *
 */
public final class SpinnerView extends BaseColorView {

	public final Paint paint;
	public final float strokeUnit;
	public final Path path;
	public final float centerX;
	public final float centerY;
	public final float radius;
	public float rotation;
	public String[] colors;
	public final BlurMaskFilter blurFilter;
	public final CornerPathEffect cornerEffect;
	public final String colorSuffix;

	public SpinnerView(Context context, float width, float height
			, int whichEffect, String colorSuffix) {
		super(context);
		// Width 700 gives strokeUnit 20 and radius about 116.7, a sixth of width; blurFilter then
		// spreads 40 and cornerEffect rounds at 80.
		this.strokeUnit = width / 35;
		this.centerX = width / 2;
		this.centerY = height / 2;
		this.radius = centerX / 3;
		this.colorSuffix = colorSuffix;
		if (whichEffect == -1 && colorSuffix != null) {
			colors = new String[] { DrawMath.appendAlphaColor(30, new StringBuilder("#"), colorSuffix),
					DrawMath.appendAlphaColor(40, new StringBuilder("#"), colorSuffix),
					DrawMath.appendAlphaColor(20, new StringBuilder("#"), colorSuffix),
					DrawMath.appendAlphaColor(10, new StringBuilder("#"), colorSuffix) };
		} else {
			List<String[]> posColors = getPossibleColorList();
			if (posColors != null && (whichEffect >= 0 && whichEffect < posColors.size())) {
				colors = posColors.get(whichEffect);
			} else {
				// The preset arrays hold only one color, expanded below into the four entries
				// onDraw reads, with the alphas of the color path.
				colors = posColors.get(0);
			}
			// Keeps only the last six characters, so "#26FF0000" becomes "FF0000" and the preset's
			// leading pair is dropped before the four values are applied.
			String rgb = colors[0].substring(colors[0].length() - 6);
			colors = new String[] { DrawMath.appendAlphaColor(30, new StringBuilder("#"), rgb),
					DrawMath.appendAlphaColor(40, new StringBuilder("#"), rgb),
					DrawMath.appendAlphaColor(20, new StringBuilder("#"), rgb),
					DrawMath.appendAlphaColor(10, new StringBuilder("#"), rgb) };
		}
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2.2f);
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		blurFilter = new BlurMaskFilter(strokeUnit * 2, BlurMaskFilter.Blur.NORMAL);
		cornerEffect = new CornerPathEffect(strokeUnit * 4);
	}
	
	@Override
	public final void setBrightness(int alpha) {
		// Entry 0 takes alpha with offset 10 through AlphaHex.appendOffset, entry 1 alpha itself,
		// entries 2 and 3 offsets 20 and 30; the default of 40 equals the constructor's value for
		// entry 1, the glow colour.
		StringBuilder builder = new StringBuilder("#");
		AlphaHex.appendOffset(alpha, 10, builder);
		colors = new String[] { 
				builder.append(colorSuffix).toString(),
				DrawMath.appendAlphaColor(alpha, new StringBuilder("#"), colorSuffix),
				DrawMath.appendOffsetAlphaColor(alpha, 20, new StringBuilder("#"), colorSuffix),
				DrawMath.appendOffsetAlphaColor(alpha, 30, new StringBuilder("#"), colorSuffix) };
		invalidate();
	}
	
	@Override
	public final void release() {
		
	}
	
	@Override
	public int getDefaultBrightness() {
		return 40;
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
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeUnit / 6);
		// The blur softens the glow disc of 1.25 × radius in colors[1]; paint.reset right after
		// removes it, so the discs and strokes that follow are sharp.
		paint.setMaskFilter(blurFilter);
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawCircle(centerX, centerY, radius * 5 / 4, paint);
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeUnit / 6);
		// A black disc goes down before the colors[2] disc, so that disc is painted over black,
		// not over the glow's centre.
		paint.setColor(Color.BLACK);
		canvas.drawCircle(centerX, centerY, radius, paint);
		paint.setColor(Color.parseColor(colors[2]));
		canvas.drawCircle(centerX, centerY, radius, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 8);
		paint.setPathEffect(cornerEffect);
		paint.setColor(Color.parseColor(colors[3]));
		// rotation gains 1 here and 5 on each of the 360 passes, 1801 per frame in all, one more
		// than five times 360.
		rotation++;
		float stopX;
		float stopY;
		// Each pass draws a spoke from the radius circle at angle rotation out to 2.5 × radius at
		// rotation - 31, and a two-segment path from the same start through 4 × radius at rotation
		// + 23 to 6 × radius at rotation - 37, its bend rounded by cornerEffect.
		for (int i = 1; i <= 360; i++) {
			stopX = (float) (DrawMath.polarOffsetX(rotation, radius) + centerX);
			stopY = (float) (DrawMath.polarOffsetY(rotation, radius) + centerY);
			canvas.drawLine(stopX, stopY, (float) (DrawMath.polarOffsetX(rotation - 31, radius * 5f / 2f) + centerX)
					, (float) (DrawMath.polarOffsetY(rotation - 31, radius * 5f / 2f) + centerY), paint);
			stopX = (float) (DrawMath.polarOffsetX(rotation, radius) + centerX);
			stopY = (float) (DrawMath.polarOffsetY(rotation, radius) + centerY);
			path.reset();
			path.moveTo(stopX, stopY);
			path.lineTo((float) (DrawMath.polarOffsetX(rotation + 23, 4 * radius) + centerX)
					, (float) (DrawMath.polarOffsetY(rotation + 23, 4 * radius) + centerY));
			path.lineTo((float) (DrawMath.polarOffsetX(rotation - 37, 6 * radius) + centerX)
					, (float) (DrawMath.polarOffsetY(rotation - 37, 6 * radius) + centerY));
			canvas.drawPath(path, paint);
			rotation += 5;
		}
		// Leaves no path effect or stroke style on the shared paint after the frame.
		paint.reset();
		paint.setAntiAlias(true);
	}
}
