/*
 * Draws one of several small vector icons straight onto the canvas of a RelativeLayout, picked by
 * the variant number fixed at construction. The constructor makes the paint and either a path or a
 * rect, and sets the size fields width, height and unit for that variant. setColorHex stores a new
 * color string in text. It repaints only while the attached flag is set, and the window attach and
 * detach overrides keep that flag. onDraw builds each shape from width, height and unit, then
 * hands ColorUtil.applyColor a prefix such as "#", "#4D" or "#D9" together with text to color the
 * paint. Variants 2 and 6 re-read their size fields from the laid-out view on every draw.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.style.IconStyleListener;
import app.ui.pattern.CurveMath;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;

public final class IconView extends RelativeLayout
		implements IconStyleListener{
	// angles in radians
	private static final double DEG_10 = 0.17453292519943295;
	private static final double DEG_20 = 0.3490658503988659;
	private static final double DEG_160 = 2.792526803190927;
	private static final double DEG_170 = 2.9670597283903604;

	/**
	 * Color string from the constructor's color argument or from setColorHex; onDraw never uses it
	 * alone but always after a prefix passed to ColorUtil.applyColor.
	 */
	public String text = "";
	public Path path;
	public int width;
	public int height;
	/**
	 * Scale step for offsets and stroke widths, found by integer division (width / 60, or w / 40
	 * for variant 7), so w = 120 gives 2 and any w below 60 gives 0.
	 */
	public int unit;
	public final Paint paint;
	public boolean attached = false;
	public RectF rect;
	public final int variant;
	
	/*constructs*/
	public IconView(int w, int h, int variant1, Context context_, String color) {
		super(context_);
		variant = variant1;

		// Every branch builds the paint, because it is final and must be assigned exactly once.
		// Variant 7 gets a rect and no path, since only the default drawing branch uses rect.
		switch (variant) {
			case 1:
				text = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				width = w;
				height = h;
				unit = width / 60;
				break;
			case 2:
				// Width, height and unit stay 0 here; onDraw case 2 fills them from the view's
				// real size.
				text = "";
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				text = color;
				break;
			case 3:
				text = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				width = w;
				height = h;
				unit = width / 60;
				break;
			case 4:
				text = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				width = w;
				height = h;
				unit = width / 60;
				break;
			case 5:
				text = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				width = w;
				height = h;
				unit = width / 60;
				break;
			case 6:
				text = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				break;
			case 7:
				text = color;
				rect = new RectF();
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				// The two sizes are stored swapped. The default drawing branch therefore takes its
				// horizontal centre from height (w / 2) and its vertical positions from width.
				height = w;
				width = h;
				unit = w / 40;
				break;
			default:
				text = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				width = w;
				height = h;
				unit = width / 60;
				break;
		}
	}
	
	/*interface*/
	@Override public void setTypeface(int type, Typeface f) {}
	@Override public void refreshLabels() {}
	
	@Override
	public void setColorHex(String text1) {
		// Every variant does the same thing. Without invalidate a detached view keeps the new
		// color in text, and it shows on the next draw.
		switch (variant) {
			default:
				text = text1;
				if (attached) invalidate();
				break;

			case 1:
				text = text1;
				if (attached) invalidate();
				break;
			case 2:
				text = text1;
				if (attached) invalidate();
				break;
			case 3:
				text = text1;
				if (attached) invalidate();
				break;
			case 4:
				text = text1;
				if (attached) invalidate();
				break;
			case 5:
				text = text1;
				if (attached) invalidate();
				break;
			case 6:
				text = text1;
				if (attached) invalidate();
				break;
		}
	}
	
	@Override
	public void onAttachedToWindow() {
		// super runs first so the view is fully attached before setColorHex is allowed to call
		// invalidate.
		switch (variant) {
			default:
				super.onAttachedToWindow();
				attached = true;
				break;

			case 1:
				super.onAttachedToWindow();
				attached = true;
				break;
			case 2:
				super.onAttachedToWindow();
				attached = true;
				break;
			case 3:
				super.onAttachedToWindow();
				attached = true;
				break;
			case 4:
				super.onAttachedToWindow();
				attached = true;
				break;
			case 5:
				super.onAttachedToWindow();
				attached = true;
				break;
			case 6:
				super.onAttachedToWindow();
				attached = true;
				break;
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		// The flag is cleared before super detaches, so a later setColorHex cannot invalidate a
		// view that is leaving the window.
		switch (variant) {
			default:
				attached = false;
				super.onDetachedFromWindow();
				break;

			case 1:
				attached = false;
				super.onDetachedFromWindow();
				break;
			case 2:
				attached = false;
				super.onDetachedFromWindow();
				break;
			case 3:
				attached = false;
				super.onDetachedFromWindow();
				break;
			case 4:
				attached = false;
				super.onDetachedFromWindow();
				break;
			case 5:
				attached = false;
				super.onDetachedFromWindow();
				break;
			case 6:
				attached = false;
				super.onDetachedFromWindow();
				break;
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		switch (variant) {
			default:
				// arc-based icon drawn with rect (variant 7)
				super.onDraw(canvas);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit / 4);
				ColorUtil.applyColor(new StringBuilder("#"), text,
						paint);
				// Worked example with w = h = 120 (unit 3): u = 60 is the horizontal centre, v =
				// 40 + 12 = 52 is the vertical centre, and t = 30 + 21 = 51 is the outer arc
				// radius.
				int u = height / 2;
				int v = width / 3 + width / 10;
				int t = u / 2 + 7 * unit;
				rect.set(u - t, v - t, u + t, v + t);   // RectF(float left, float top, float right, float bottom)
				// Canvas arcs take degrees, measured clockwise from 3 o'clock. Starting at 170 and
				// sweeping 200 ends at 10, the same angles as DEG_170 and DEG_10 used for the
				// lines below.
				canvas.drawArc(rect, 170, 200, false, paint);
				// Inner radius, 30 + 15 - 1 = 44 in the example. The two arcs on this rect cover
				// 170→10 and 20→160, which leaves gaps at the 10–20 and 160–170 ranges.
				t = u/2 + u/4 - unit/2;
				rect.set(u - t, v - t, u + t, v + t);   // RectF(float left, float top, float right, float bottom)
				canvas.drawArc(rect, 170, 200, false, paint);
				canvas.drawArc(rect, 20, 140, false, paint);
				// Each of the four lines joins two PolarMath points on the same radian angle, one
				// computed with t and one with u, so the lines meet the arc ends at 170, 10, 20
				// and 160 degrees.
				canvas.drawLine((float)PolarMath.polarX(DEG_170, t, u), (float)PolarMath.polarY(DEG_170, t, v),
						(float)PolarMath.polarX(DEG_170, u, u), (float)PolarMath.polarY(DEG_170, u, v),
						paint);
				canvas.drawLine((float)PolarMath.polarX(DEG_10, t, u), (float)PolarMath.polarY(DEG_10, t, v),
						(float)PolarMath.polarX(DEG_10, u, u), (float)PolarMath.polarY(DEG_10, u, v),
						paint);
				canvas.drawLine((float)PolarMath.polarX(DEG_20, t, u), (float)PolarMath.polarY(DEG_20, t, v),
						(float)PolarMath.polarX(DEG_20, u, u), (float)PolarMath.polarY(DEG_20, u, v),
						paint);
				canvas.drawLine((float)PolarMath.polarX(DEG_160, t, u), (float)PolarMath.polarY(DEG_160, t, v),
						(float)PolarMath.polarX(DEG_160, u, u), (float)PolarMath.polarY(DEG_160, u, v),
						paint);
				// Thick band stroke: 6 + 0 = 6 with unit 3.
				paint.setStrokeWidth(2*unit+unit/8);
				int r = androidx.activity.DrawMath.scaleAndAdd(unit, 2, 3, u - u / 4);
				rect.set(u - r, v - r, u + r, v + r);   // RectF(float left, float top, float right, float bottom)
				// The same band arc is drawn twice, first with the "#4d" prefix and then with
				// "#D9", so the second pass lies over the first.
				ColorUtil.applyColor(new StringBuilder("#4d"), text,
						paint);
				canvas.drawArc(rect, 170, 200, false, paint);
				ColorUtil.applyColor(new StringBuilder("#D9"), text,
						paint);
				canvas.drawArc(rect, 170, 200, false, paint);
				// w is reused here as the horizontal centre (height / 2). In the example q = 120 -
				// 13 = 107 and r2 = 12.
				int w=height/2, q=width-width/9, r2=u/5;
				paint.setStrokeWidth(unit/6);

				rect.set(w - r2 , q - r2 , w + r2, q + r2);   // RectF(float left, float top, float right, float bottom)
				ColorUtil.applyColor(new StringBuilder("#"),text,
						paint);
				// A negative sweep runs counter-clockwise; -326 leaves a 34 degree gap in the
				// small ring.
				canvas.drawArc(rect, 253, -326, false, paint);
				int r3=u/6;
				// Two smaller rings of radius u / 6 (10 in the example), centred at (24, 90) and
				// (96, 90) for a 120 view; a sweep of -303 leaves a 57 degree gap in each.
				int center1=height/5, center2=width-width/4;
				rect.set(center1 - r3 , center2 - r3 , center1 + r3, center2 + r3);   // RectF(float left, float top, float right, float bottom)
				canvas.drawArc(rect, 285, -303, false, paint);
				int center3=height-height/5, center4=width-width/4;
				rect.set(center3 - r3 , center4 - r3 , center3 + r3, center4 + r3);   // RectF(float left, float top, float right, float bottom)
				canvas.drawArc(rect, 198, -303, false, paint);

				break;
			case 0:
				super.onDraw(canvas);
				// Fill, tint and stroke pass: the path is filled in black, filled again after
				// applyColor with "#4D", then stroked with the "#" color. Cases 1, 4, 5 and 6
				// repeat this order.
				paint.setColor(Color.parseColor("#000000"));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(unit / 6);
				path.reset();
				// left shape
				path.moveTo(0, height - unit * 2);
				path.lineTo(width / 7, height - unit * 2);
				path.lineTo(width / 5, height / 9);
				path.lineTo(width / 3, height / 9);
				path.lineTo(width / 3 + unit, unit * 2 + height / 9);
				path.lineTo(width / 2, unit * 2 + height / 9);
				path.lineTo(width / 2, unit * 3 + height / 9);
				path.lineTo(width / 3 + unit, unit * 3 + height / 9);
				path.lineTo(width / 3 - unit, height - unit);
				path.lineTo(0, height - unit);
				path.close();
				// mirrored right shape
				path.moveTo(width, height - unit * 2);
				path.lineTo(width - width / 7, height - unit * 2);
				path.lineTo(width - width / 5, height / 9);
				path.lineTo(width - width / 3, height / 9);
				path.lineTo(width - (width / 3 + unit), unit * 2 + height / 9);
				path.lineTo(width - width / 2, unit * 2 + height / 9);
				path.lineTo(width - width / 2, unit * 3 + height / 9);
				path.lineTo(width - (width / 3 + unit), unit * 3 + height / 9);
				path.lineTo(width - (width / 3 - unit), height - unit);
				path.lineTo(width, height - unit);
				path.close();
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#4D"), text,
						paint);
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#"), text,
						paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(path, paint);
				// The trapezoid between the two shapes is only stroked, because the paint style is
				// still STROKE.
				path.reset();
				path.moveTo(width / 3, height - unit);
				path.lineTo(width - width / 3, height - unit);
				path.lineTo(width - (width / 3 + unit), unit * 3 + height / 9);
				path.lineTo(width / 3 + unit, unit * 3 + height / 9);
				path.close();
				canvas.drawPath(path, paint);
				break;
			case 1:
				super.onDraw(canvas);
				paint.setColor(Color.parseColor("#000000"));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(unit * 3 / 2);
				path.reset();
				// three stacked shapes, each a third of the height apart
				int band = height / 3;
				path.moveTo(0, height / 10);
				path.lineTo(width / 10 + width / 3, height / 20);
				path.lineTo(width / 10 + width / 3, width / 4 + height / 5);
				path.lineTo(0, width / 4 + height / 4);
				path.close();
				path.moveTo(0, height / 10 + band);
				path.lineTo(width / 10 + width / 3, height / 20 + band);
				path.lineTo(width / 10 + width / 3, width / 4 + (height / 5 + band));
				path.lineTo(0, width / 4 + (height / 4 + band));
				path.close();
				int band2 = band * 2;
				path.moveTo(0, height / 10 + band2);
				path.lineTo(width / 10 + width / 3, height / 20 + band2);
				path.lineTo(width / 10 + width / 3, width / 4 + (height / 5 + band2));
				path.lineTo(0, width / 4 + (height / 4 + band2));
				path.close();
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#4D"), text,
						paint);
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#"), text,
						paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(path, paint);
				break;
			case 2:
				// The fields change role here: width holds the view height, unit holds the view
				// width, and height holds the step (view width / 60). No super.onDraw is called in
				// this case.
				width = getHeight();
				unit = getWidth();
				height = unit / 60;
				paint.setColor(Color.parseColor("#000000"));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(height / 6);
				path.reset();
				// height / 4 is integer division done before the float conversion, so for views
				// narrower than 240 the square starts at (0, 0). It ends at the view's right and
				// bottom edges (unit, width).
				float s_ = height / 4;
				path.moveTo(s_, s_);
				float a = unit;
				path.lineTo(a, height / 4);
				float b = width;
				path.lineTo(a, b);
				path.lineTo(height / 4, b);
				float c = height / 4;
				path.lineTo(c, c);
				path.close();
				// The black FILL set above is replaced before drawing; only the stroke pass is
				// drawn. A step under 6 makes the stroke width 0, which Android draws as a
				// hairline.
				ColorUtil.applyColor(new StringBuilder("#"),text,
						paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(path, paint);
				break;
			case 3:
				super.onDraw(canvas);
				paint.setStrokeWidth(unit * 3);
				paint.setStyle(Paint.Style.STROKE);
				ColorUtil.applyColor(new StringBuilder("#"), text,
						paint);
				path.reset();
				// x and y are declared in this case, but a switch body is one scope, so cases 4 to
				// 6 reuse them by plain assignment.
				float x = width / 4;
				float y = unit * 4;
				path.moveTo(x, y);
				x = width - unit;
				y = height / 2;
				path.lineTo(x, y);
				x = width / 4;
				y = height - unit * 4;
				path.lineTo(x, y);
				// An open polyline (no close) forms the outer chevron: for 120 × 120 with unit 2
				// it runs (30,8) → (118,60) → (30,112).
				canvas.drawPath(path, paint);	
				
				path.reset();
				x = width / 3;
				y = x + unit * 3;
				path.moveTo(x, y);
				x = width - width / 3;
				y = height / 2;
				path.lineTo(x, y);
				x = width / 3;
				// y mirrors the start y about the middle, giving the inner chevron (40,46) →
				// (80,60) → (40,74) in the same example.
				y = height - x - unit * 3;
				path.lineTo(x, y);
				canvas.drawPath(path, paint);	
				
				break;
			case 4:
				super.onDraw(canvas);
				paint.setColor(Color.parseColor("#000000"));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(unit / 3);
				path.reset();
				x = 0;
				y = unit;
				path.moveTo(x, y);
				x = width - width / 4;
				path.lineTo(x, y);
				x = width - unit * 3;
				y = height / 2;
				float ctrlX = width - width / 4;
				float ctrlY = height - unit;
				// quadTo takes the control point first; ctrlX and ctrlY are the curve's end point,
				// at three quarters of the width and one unit above the bottom.
				path.quadTo(x, y, ctrlX, ctrlY);
				x = 0;
				y = height - unit;
				path.lineTo(x, y);
				path.close();
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#4D"), text,
						paint);
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#"), text,
						paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(path, paint);
				break;
			case 5:
				// Draws exactly the same shape, strokes and colors as variant 4.
				super.onDraw(canvas);
				paint.setColor(Color.parseColor("#000000"));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(unit/3);
				path.reset();
				x = 0;
				y = unit;
				path.moveTo(x,y);
				x = width - width/4;
				path.lineTo(x,y);
				x = width - unit*3;
				y = height/2;
				ctrlX = width - width/4;
				ctrlY = height - unit;
				path.quadTo(x,y,ctrlX,ctrlY);
				x = 0;
				y = height - unit;
				path.lineTo(x,y);
				path.close();
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#4D"),text,
						paint);
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#"),text,
						paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(path, paint);
				break;
			case 6:
				super.onDraw(canvas);
				// The size fields are re-read from the laid-out view on every draw, so the
				// constructor's w and h are not used; width 120 gives unit 2.
				width = getWidth();
				height = getHeight();
				unit = width / 60;
				paint.setColor(Color.parseColor("#000000"));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(unit /2);
				path.reset();
				x = 0;
				y = unit;
				path.moveTo(x, y);
				x = width / 2;
				// A control point above the top edge (-4 with unit 2) bends the top curve upward
				// between (0, 2) and (116, height / 6).
				y = -unit * 2;
				int x2 = width - unit * 2;
				int y2 = height / 6;
				path.quadTo(x, y, x2, y2);
				x = width - unit * 6;
				y = height - height /10;
				path.lineTo(x, y);
				x = width / 2;
				y = height - height /3 + unit * 2;
				x2 = 0;
				// The lower curve bulges toward height - height / 3 + 2·unit and ends on the left
				// edge at the CurveMath.inset value; close() then joins it back to (0, unit).
				path.quadTo(x, y, x2, CurveMath.inset(height, 5, height, unit));
				path.close();
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#4D"),
						text, paint);
				canvas.drawPath(path, paint);
				ColorUtil.applyColor(new StringBuilder("#"),
						text, paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(path, paint);

				break;
		}
	}
}
