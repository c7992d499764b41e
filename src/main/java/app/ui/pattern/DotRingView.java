/*
 * Paints a static emblem centred on a black background each time onDraw runs. It draws a scatter
 * of random dots, a ring with twelve short ticks, a solid and a dashed circle, and then four
 * diamonds that together form an eight-pointed star. Every size is a multiple of unit, one
 * fiftieth of the width, so the figure scales with the view. radius, angle, pointX, arcRect and
 * diamondPath are scratch state that onDraw overwrites step by step. The order of those steps
 * matters, because ringPaint is restyled and reset between them.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class DotRingView extends BaseColorView
{

	/**
	 * ringPaint draws the rings, ticks and shadowed fills. outlinePaint draws the black border
	 * under each diamond, and dotPaint fills the random dots.
	 */
	public final Paint ringPaint, outlinePaint, dotPaint;
	public final DashPathEffect dashEffect;
	public final Path diamondPath;
	public final Random random;
	/**
	 * Integer division applies: a width of 1000 gives 20, and with it strokeSize 40, starRadius
	 * 220, crossOffset 340 and an outer ring radius of 280.
	 */
	public final int unit;
	public final float centerX, centerY, dotRadius, crossOffset, starRadius,
			strokeSize;
	/**
	 * These are scratch values rewritten during onDraw. Each is assigned there before it is read.
	 */
	public float radius, angle, pointX;
	public final RectF arcRect;
	public String[] colors;
	public final int width, height;
	public final String colorSeed;

	public DotRingView(final int viewWidth, final int viewHeight, final int customIndex, final Context context, final String colorSeed)
	{
		super(context);
		this.colorSeed = colorSeed;
		// An index of -1 with a seed builds "#15"+seed and "#20"+seed. Otherwise the list is used,
		// and an index outside 0..19 falls back to entry 0.
		if(customIndex == -1 && colorSeed != null)
		{
			colors = new String[]
			{
				"#15" + colorSeed, "#20" + colorSeed
			};
		} else
		{
			final List<String[]> colorList = getPossibleColorList();
			colors = colorList != null && 0 <= customIndex && customIndex < colorList.size() ? colorList.get(customIndex) : colorList.get(0);
		}
		width = viewWidth;
		height = viewHeight;

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Five-pixel dashes with five-pixel gaps, applied only to the dashed circle.
		dashEffect = new DashPathEffect(new float[]
		{
			5, 5
		}, 0);
		diamondPath = new Path();
		// The generator is unseeded, so the dot positions differ on every frame and on every run.
		random = new Random();
		unit = viewWidth / 50;

		strokeSize = unit * 2;
		// 小菱形的中心半径
		starRadius = unit * 11;
		crossOffset = unit * 17;
		arcRect = new RectF();
		centerX = width / 2f;
		centerY = height / 2f;
		radius = unit * 14;
		// A width of 1000 gives dots of radius 5 px.
		dotRadius = viewWidth / 200f;
		angle = 0;
		pointX = 0;
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		// These are the same twenty pairs as in ArcLoadingView but in a different order, so the
		// same index can give a different hue here.
		final List<String[]> list = new LinkedList<>();
		list.add(new String[]
		{
			"#2687CEFA", "#3387CEFA"
		});
		list.add(new String[]
		{
			"#26FFCD02", "#33FFCD02"
		});
		list.add(new String[]
		{
			"#260BD318", "#330BD318"
		});
		list.add(new String[]
		{
			"#26FF0000", "#33FF0000"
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
	public final void release()
	{
	}

	@Override
	public final void setBrightness(final int brightness)
	{
		// Without a seed, the call leaves the colours and the display unchanged.
		if(colorSeed == null)
		{
			return;
		}
		colors = new String[]
		{
			"#" + HexFormat.toHex(brightness * 5) + colorSeed, "#" + HexFormat.toHex(brightness) + colorSeed
		};
		invalidate();
	}

	@Override
	public int getDefaultBrightness()
	{
		return 20;
	}

	@Override
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);

		canvas.drawColor(Color.BLACK);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setDither(true);
		dotPaint.setStrokeJoin(Paint.Join.ROUND);
		dotPaint.setStrokeCap(Paint.Cap.ROUND);
		dotPaint.setStrokeWidth(3);
		dotPaint.setColor(Color.parseColor(colors[0]));
		// Each frame draws width/3 dots, for example 333 for width 1000, each at a fresh random
		// position inside the view.
		for(int i = 0, len = width / 3; i < len; ++i)
		{
			canvas.drawCircle(random.nextInt(width), random.nextInt(height), dotRadius, dotPaint);
		}
		// 外部边框的圆点
		ringPaint.setColor(Color.parseColor(colors[0]));
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(unit / 2f);
		// The outer ring has a radius of 14 units and a stroke half a unit wide.
		radius = unit * 14;
		arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		canvas.drawArc(arcRect, 0, 360, false, ringPaint);

		ringPaint.setStrokeWidth(strokeSize);
		// The ticks sit at radius 12.75 units and use the strokeSize width. They start at 14
		// degrees and step by 30, giving 12 arcs of 2 degrees at 14, 44, …, 344.
		radius = (unit * 12.75f);
		arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		for(float i = 14; i < 360; i += 30)
		{
			canvas.drawArc(arcRect, i, 2, false, ringPaint);
		}
		ringPaint.setColor(Color.parseColor(colors[1]));
		// 同心圆
		ringPaint.setStrokeWidth(unit);
		radius = (unit * 10);
		arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		canvas.drawArc(arcRect, 0, 360, false, ringPaint);

		ringPaint.setColor(Color.parseColor(colors[0]));
		// The dashed ring at radius 9 units is a third of a unit thick, in the first colour.
		ringPaint.setStrokeWidth(unit / 3f);
		// 虚线圆
		ringPaint.setPathEffect(dashEffect);
		radius = (unit * 9);
		arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		canvas.drawArc(arcRect, 0, 360, false, ringPaint);

		// 重置，阴影的效果
		ringPaint.reset();
		// reset also clears the dash effect and restores the default black colour. The first two
		// diamonds therefore fill black and undashed, while the shadow carries colors[0] a third
		// of a unit wide.
		ringPaint.setAntiAlias(true);
		ringPaint.setShadowLayer(unit / 3f, 0, 0, Color.parseColor(colors[0]));

		ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// Each shape is drawn with outlinePaint before ringPaint, which gives it a black border a
		// third of a unit wide beneath the fill.
		outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		outlinePaint.setColor(Color.BLACK);
		outlinePaint.setStrokeWidth(unit / 3f);
		// 重置数据
		diamondPath.reset();
		// 第一个大的外菱形
		angle = 135f;
		// Each vertex lies at the centre plus radius·(cos, sin) of its angle, and y grows
		// downward. With unit 20, the 225-degree tip lands about 155.6 px left of and above the
		// centre. The long tips at 225 and 45 degrees reach starRadius, while the short ones at
		// 135 and 315 reach only 1.5 units.
		radius = unit * 1.5f;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.moveTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 225f;
		radius = starRadius;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 315f;
		radius = unit * 1.5f;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 45;
		radius = starRadius;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 135f;
		radius = unit * 1.5f;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		diamondPath.close();
		canvas.drawPath(diamondPath, outlinePaint);
		canvas.drawPath(diamondPath, ringPaint);
		diamondPath.reset();

		// 第二个反向，内菱形
		angle = 225;
		// The second diamond swaps the diagonals: its long tips are at 315 and 135 degrees and its
		// short ones one unit out at 225 and 45. Together the two diamonds form an X.
		radius = unit;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.moveTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 315f;
		radius = starRadius;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 45f;
		radius = unit;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 135;
		radius = starRadius;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		angle = 225;
		radius = unit;
		pointX = (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
		diamondPath.lineTo(pointX, (float) (centerY + radius * Math.sin(angle * Math.PI / 180)));
		diamondPath.close();
		canvas.drawPath(diamondPath, outlinePaint);
		canvas.drawPath(diamondPath, ringPaint);

		// The last two shapes switch to the second colour. The first is a tall diamond reaching
		// strokeSize to each side and crossOffset up and down, and the second is its horizontal
		// twin.
		ringPaint.setColor(Color.parseColor(colors[1]));
		diamondPath.reset();
		diamondPath.moveTo(centerX - strokeSize, centerY);
		diamondPath.lineTo(centerX, centerY - crossOffset);
		diamondPath.lineTo(centerX + strokeSize, centerY);
		diamondPath.lineTo(centerX, centerY + crossOffset);
		diamondPath.lineTo(centerX - strokeSize, centerY);
		canvas.drawPath(diamondPath, outlinePaint);
		canvas.drawPath(diamondPath, ringPaint);

		diamondPath.reset();
		diamondPath.moveTo(centerX, centerY - strokeSize);
		diamondPath.lineTo(centerX - crossOffset, centerY);
		diamondPath.lineTo(centerX, centerY + strokeSize);
		diamondPath.lineTo(centerX + crossOffset, centerY);
		diamondPath.lineTo(centerX, centerY - strokeSize);
		canvas.drawPath(diamondPath, outlinePaint);
		canvas.drawPath(diamondPath, ringPaint);
	}
}
