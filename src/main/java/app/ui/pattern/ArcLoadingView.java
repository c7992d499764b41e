/*
 * Renders a static pattern of nested half-circles on a black canvas, built once in the constructor
 * into two paths that share the baseline CENTER_Y. primaryPath collects upper half-circles stepped
 * out to the right of mid-width, and secondaryPath collects lower half-circles centred at
 * mid-width. onDraw strokes each path twice: first with the fixed 4-pixel thickPaint, then with
 * the wider round-capped paints whose dash effect setPhase_23 sets. The constructor picks the
 * colour pair in colors, setBrightness can replace it, and every draw reads it back into the
 * paints.
 */
package app.ui.pattern;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class ArcLoadingView extends BaseColorView
{
	public final Paint thickPaint, primaryPaint, secondaryPaint, thinPaint;
	public final Path primaryPath, secondaryPath;
	public final String colorSeed;
	public String[] colors;
	/**
	 * Every arc sits on this baseline, and setPhase_23 uses it as the unit of its dash spacing.
	 * Integer division applies, so a height of 1000 gives 666.
	 */
	public final float CENTER_Y;
	/**
	 * A scratch rectangle reused for each arc's bounds. addArc reads it at the moment of the call,
	 * so setting it again for the next arc leaves earlier arcs unchanged.
	 */
	public final RectF rect;

	public ArcLoadingView(final int viewWidth, final int viewHeight, final int customIndex, final Context context, final String colorSeed)
	{
		super(context);
		this.colorSeed = colorSeed;
		// An index of -1 with a seed builds the pair "#20"+seed and "#25"+seed. Any other index,
		// or -1 with no seed, takes a pair from the list instead.
		if(customIndex == -1 && colorSeed != null)
		{
			colors = new String[]
			{
				"#20" + colorSeed, "#25" + colorSeed
			};
		} else
		{
			final List<String[]> colorList = getPossibleColorList();
			// An index outside 0..19 falls back to the first pair, so -1 without a seed and 25
			// both select entry 0.
			colors = colorList != null && 0 <= customIndex && customIndex < colorList.size() ? colorList.get(customIndex) : colorList.get(0);
		}
		CENTER_Y = viewHeight * 2 / 3;
		rect = new RectF();
		thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		primaryPath = new Path();
		secondaryPath = new Path();
		thickPaint.setStrokeWidth(4);
		thickPaint.setStyle(Paint.Style.STROKE);
		thickPaint.setColor(Color.parseColor(colors[0]));
		// The stroke widths scale with the view width. A width of 800 gives 10 px for primaryPaint
		// and secondaryPaint and 5 px for thinPaint, against a fixed 4 px for thickPaint.
		int counter, ellipseX, r = viewWidth / 80;
		primaryPaint.setStrokeWidth(r);
		primaryPaint.setColor(Color.parseColor(colors[0]));
		primaryPaint.setStyle(Paint.Style.STROKE);
		primaryPaint.setDither(true);
		primaryPaint.setStrokeJoin(Paint.Join.ROUND);
		primaryPaint.setStrokeCap(Paint.Cap.ROUND);
		secondaryPaint.setStrokeWidth(r);
		secondaryPaint.setColor(Color.parseColor(colors[1]));
		secondaryPaint.setStyle(Paint.Style.STROKE);
		secondaryPaint.setDither(true);
		secondaryPaint.setStrokeJoin(Paint.Join.ROUND);
		secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
		thinPaint.setStrokeWidth(viewWidth / 160);
		thinPaint.setColor(Color.parseColor(colors[1]));
		thinPaint.setStyle(Paint.Style.STROKE);
		thinPaint.setDither(true);
		thinPaint.setStrokeJoin(Paint.Join.ROUND);
		thinPaint.setStrokeCap(Paint.Cap.ROUND);
		// Each of the next three blocks adds, for a unit a, an upper half-circle of radius a
		// centred a right of mid-width, a lower half-circle of radius 2a centred at mid-width, and
		// an upper half-circle of radius 4a centred 2a right. For width 800 and a = 80 the centres
		// are 480, 400 and 560 with radii 80, 160 and 320. Because y grows downward, a start of
		// 180 traces the top half and a start of 0 the bottom half.
		r = viewWidth / 10;
		int a = r;
		for(counter = 0; counter <= 1; ++counter)
		{
			ellipseX = viewWidth / 2;
			ellipseX = counter == 0 ? ellipseX + a : ellipseX + 2 * a;
			rect.set(ellipseX - r, CENTER_Y - r, ellipseX + r, CENTER_Y + r);
			primaryPath.addArc(rect, 180, 180);
			if(counter == 0)
			{
				r += a;
				rect.set(viewWidth / 2 - r, CENTER_Y - r, viewWidth / 2 + r, CENTER_Y + r);
				secondaryPath.addArc(rect, 0, 180);
			} else
			{
				r += a << 1;
			}
			r += a << 1;
		}
		r = viewWidth / 6;
		a = r;
		for(counter = 0; counter <= 1; ++counter)
		{
			ellipseX = viewWidth / 2;
			ellipseX = counter == 0 ? ellipseX + a : ellipseX + 2 * a;
			rect.set(ellipseX - r, CENTER_Y - r, ellipseX + r, CENTER_Y + r);
			primaryPath.addArc(rect, 180, 180);
			if(counter == 0)
			{
				r += a;
				rect.set(viewWidth / 2 - r, CENTER_Y - r, viewWidth / 2 + r, CENTER_Y + r);
				secondaryPath.addArc(rect, 0, 180);
			} else
			{
				r += a << 1;
			}
			r += a << 1;
		}
		r = viewWidth / 4;
		a = r;
		for(counter = 0; counter <= 1; ++counter)
		{
			ellipseX = viewWidth / 2;
			ellipseX = counter == 0 ? ellipseX + a : ellipseX + 2 * a;
			rect.set(ellipseX - r, CENTER_Y - r, ellipseX + r, CENTER_Y + r);
			primaryPath.addArc(rect, 180, 180);
			if(counter == 0)
			{
				r += a;
				rect.set(viewWidth / 2 - r, CENTER_Y - r, viewWidth / 2 + r, CENTER_Y + r);
				secondaryPath.addArc(rect, 0, 180);
			} else
			{
				r += a << 1;
			}
			r += a << 1;
		}
		// This block, with unit w/3, leaves out the small upper arc at counter 0. It keeps only
		// the lower arc of radius 2a and the upper arc of radius 4a centred 2a right.
		r = viewWidth / 3;
		a = r;
		for(counter = 0; counter <= 1; ++counter)
		{
			ellipseX = viewWidth / 2;
			if(counter == 0)
			{
				ellipseX += a;
			} else
			{
				ellipseX += 2 * a;
				rect.set(ellipseX - r, CENTER_Y - r, ellipseX + r, CENTER_Y + r);
				primaryPath.addArc(rect, 180, 180);
			}
			if(counter == 0)
			{
				r += a;
				rect.set(viewWidth / 2 - r, CENTER_Y - r, viewWidth / 2 + r, CENTER_Y + r);
				secondaryPath.addArc(rect, 0, 180);
			} else
			{
				r += a << 1;
			}
			r += a << 1;
		}
		// The unit widens to w/3 + w/10, for example 130 for width 300. The lower half-circle of
		// radius 2a goes into primaryPath instead of secondaryPath, followed by the upper arc of
		// radius 4a centred 2a right.
		a += viewWidth / 10;
		r = a;
		for(counter = 0; counter <= 1; ++counter)
		{
			if(counter == 0)
			{
				// 下半圆弧也加入主路径
				ellipseX = viewWidth / 2;
				r += a;
				rect.set(ellipseX - r, CENTER_Y - r, ellipseX + r, CENTER_Y + r);
				primaryPath.addArc(rect, 0, 180);
			} else
			{
				ellipseX = viewWidth / 2 + 2 * a;
				rect.set(ellipseX - r, CENTER_Y - r, ellipseX + r, CENTER_Y + r);
				primaryPath.addArc(rect, 180, 180);
				r += a << 1;
			}
			r += a << 1;
		}
		// ObjectAnimator resolves "phase_23" to setPhase_23 by reflection. It drives the phase
		// linearly from 10 down to 0 over 50 seconds.
		final ObjectAnimator ob = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
		ob.setDuration(50000);
		ob.setInterpolator(new LinearInterpolator());
		// 无限循环
		ob.setRepeatMode(ValueAnimator.REVERSE);
		ob.setRepeatCount(-1);
		// Fractions above 1 address later repeats. 2.5 lands halfway through the third pass, which
		// runs forward in REVERSE mode, so the phase starts at 5.
		ob.setCurrentFraction(2.5f);
		final ObjectAnimator ob2 = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
		ob2.setDuration(50000);
		ob2.setInterpolator(new LinearInterpolator());
		// 无限循环
		ob2.setRepeatMode(ValueAnimator.REVERSE);
		ob2.setRepeatCount(-1);
		// The second animator matches the first in everything except a 500 ms start delay.
		ob2.setStartDelay(500);
		ob2.setCurrentFraction(2.5f);
	}

	/**
	 * The animators reach this method only through reflection, which is why the unused warning is
	 * suppressed.
	 */
	@SuppressWarnings("unused")
	private void setPhase_23(final float phase)
	{
		// The dashes are one pixel long, separated by gaps of CENTER_Y/2. With the round caps set
		// in the constructor, each dash shows as a dot about as wide as the stroke.
		final float[] intervals = new float[]
		{
			1f, CENTER_Y / 2
		};
		// The phase shifts the dash pattern along the path. With CENTER_Y at 666, phase 10 gives
		// 6660 and phase 0 gives 0; any negative phase is clamped to 0.
		final float phase2 = Math.max(phase * CENTER_Y, 0f);
		final DashPathEffect dashPathEffect = new DashPathEffect(intervals, phase2);
		final CornerPathEffect cornerPathEffect = new CornerPathEffect(30);
		// ComposePathEffect applies the inner corner rounding first and then dashes the rounded
		// outline.
		final ComposePathEffect composePathEffect = new ComposePathEffect(dashPathEffect, cornerPathEffect);
		// One effect object is shared by all three paints, so a single call restyles them
		// together.
		primaryPaint.setPathEffect(composePathEffect);
		secondaryPaint.setPathEffect(composePathEffect);
		thinPaint.setPathEffect(composePathEffect);
	}

	@Override
	public int getDefaultBrightness()
	{
		// This is the default percentage for setBrightness, which would pass 125 to toHex for the
		// first colour and 25 for the second.
		return 25;
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		// Twenty colour pairs, indexed by customIndex. Within each pair both entries share the
		// six-character tail that setBrightness reuses when no seed is given.
		final List<String[]> list = new LinkedList<>();
		list.add(new String[]
		{
			"#260BD318", "#330BD318"
		});
		list.add(new String[]
		{
			"#26FFCD02", "#33FFCD02"
		});
		list.add(new String[]
		{
			"#26FF0000", "#33FF0000"
		});
		list.add(new String[]
		{
			"#2687CEFA", "#3387CEFA"
		});
		list.add(new String[]
		{
			"#2601FDD7", "#3301FDD7"
		});
		list.add(new String[]
		{
			"#26FF2D55", "#33FF2D55"
		});
		list.add(new String[]
		{
			"#26C86EDF", "#33C86EDF"
		});
		list.add(new String[]
		{
			"#26808000", "#33808000"
		});
		list.add(new String[]
		{
			"#26F0A30A", "#33F0A30A"
		});
		list.add(new String[]
		{
			"#26A04000", "#33A04000"
		});
		list.add(new String[]
		{
			"#26CCCCCC", "#33CCCCCC"
		});
		list.add(new String[]
		{
			"#2676608A", "#3376608A"
		});
		list.add(new String[]
		{
			"#2687794E", "#3387794E"
		});
		list.add(new String[]
		{
			"#26D80073", "#33D80073"
		});
		list.add(new String[]
		{
			"#266D8764", "#336D8764"
		});
		list.add(new String[]
		{
			"#26825A2C", "#33825A2C"
		});
		list.add(new String[]
		{
			"#264d79ff", "#334d79ff"
		});
		list.add(new String[]
		{
			"#26ff6600", "#33ff6600"
		});
		list.add(new String[]
		{
			"#266A00FF", "#336A00FF"
		});
		list.add(new String[]
		{
			"#261BA1E2", "#331BA1E2"
		});
		return list;
	}

	@Override
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		final long t = System.currentTimeMillis();
		// The whole canvas is filled black before any stroke, so nothing from an earlier frame
		// shows through.
		canvas.drawColor(Color.BLACK);
		// The colours are reloaded from colors on every frame, because setBrightness swaps in a
		// new array after the constructor has configured the paints.
		thickPaint.setColor(Color.parseColor(colors[0]));
		primaryPaint.setColor(Color.parseColor(colors[0]));
		secondaryPaint.setColor(Color.parseColor(colors[1]));
		thinPaint.setColor(Color.parseColor(colors[1]));
		// The 4 px thickPaint pass goes first so the dotted strokes sit on top of it.
		// secondaryPath is outlined in the first colour and dotted in the second.
		canvas.drawPath(primaryPath, thickPaint);
		canvas.drawPath(secondaryPath, thickPaint);
		canvas.drawPath(primaryPath, primaryPaint);
		canvas.drawPath(secondaryPath, secondaryPaint);
	}

	@Override
	public final void release()
	{
	}

	@Override
	public final void setBrightness(final int brightness)
	{
		// The brightness (a percentage) becomes the two-digit alpha in front of the seed, five
		// times as strong for the first colour, and invalidate() triggers a redraw with the pair.
		final String seed = colorSeed != null ? colorSeed : colors[0].substring(colors[0].length() - 6);
		colors = new String[]
		{
			"#" + HexFormat.toHex(brightness * 5) + seed, "#" + HexFormat.toHex(brightness) + seed
		};
		invalidate();
	}
}
