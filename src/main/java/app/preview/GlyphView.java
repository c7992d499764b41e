/*
 * Draws an outlined panel shape with Path geometry in one of two layouts, chosen by the
 * constructor. One uses a fixed size and a unit of width/60; the other uses the view's measured
 * size and a unit of width/40. Colour comes from colorName, which ColorUtil.applyColor combines
 * with a hex prefix. setColorHex replaces colorName and invalidates the view so the next onDraw
 * repaints; the typeface and label callbacks do nothing. One path and one paint are shared by
 * every shape, so the order of style, colour and stroke calls decides which shapes are filled and
 * which are outlined.
 */
package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.lw.revolutionarylauncher3.Launcher;

import app.ui.pattern.CurveMath;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;
import app.style.IconStyleListener;

public final class GlyphView extends LinearLayout implements IconStyleListener {
	
	public String colorName;
	/**
	 * Each shape in onDraw resets this path first; the paint's style, colour and stroke width
	 * carry over from one shape to the next.
	 */
	public final Path path;
	public final Paint paint;
	
	/**
	 * In mode 0 these stay as given to the constructor; in mode 1 onDraw overwrites them from the
	 * view's size each time, and cell is recomputed on every draw.
	 */
	public int width;
	public int height;
	public int cell;
	
	// 0 — размеры заданы в конструкторе, 1 — размеры берутся из разметки
	public final int mode;
	
	/**
	 * Fixed-size variant: the width and height passed here drive the geometry, whatever size the
	 * layout gives the view.
	 */
	public GlyphView(int width, int height, Context context, String colorName) {
		super(context);
		mode = 0;
		
		this.width = width;
		this.height = height;
		this.colorName = colorName;
		
		this.path = new Path();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	/**
	 * Layout-sized variant: width and height start at 0 and are only filled in by onDraw.
	 */
	public GlyphView(Launcher context, String colorName) {
		super(context);
		mode = 1;
		
		this.colorName = colorName;
		this.path = new Path();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		Path path = this.path;
		Paint paint = this.paint;
		
		switch(mode) {
			case 0: {
				float leftX1;
				float leftX2;
				
				super.onDraw(canvas);
				// The unit is a sixtieth of the given width, by integer division: width 300 gives
				// 5; under 60 px it is 0, leaving only the percentage positions.
				cell = width / 60;
				
				// Обводка
				path.reset();
				// Builds the closed outline in one pass: along the top with breaks at 15, 25, 40
				// and 70 percent of width, down the right side with an inset between 25 and 70
				// percent of height, back along the bottom and up the left side.
				path.moveTo(cell/4f, cell*3);
				CurveMath.addCurve(cell, 4f, cell, path, cell*2);
				CurveMath.addCurve(cell, 4f, cell, path, width*15/100f);
				CurveMath.addCurve(cell, 2f, cell, path, width*15/100f+cell);
				CurveMath.addCurve(cell, 2f, cell, path, width*25/100f);
				CurveMath.addCurve(cell, 4f, cell, path, width*25/100f+cell);
				CurveMath.addCurve(cell, 4f, cell, path, width*40/100f);
				path.lineTo(width*40/100f + cell, cell+cell);
				path.lineTo(width*70/100f, cell+cell);
				CurveMath.addCurve(cell, 4f, cell, path, width*70/100f+cell);
				CurveMath.addCurve(cell, 4f, cell, path, width-cell*2);
				path.lineTo(width-cell/4f, cell*2+cell);
				CurveMath.addCurve(height*25, 100f, cell, path, width-cell/4f);
				path.lineTo(width-cell*2/3f, height*25/100f + cell/2f + cell);
				path.lineTo(width-cell*2/3f, height*70/100f - cell);
				path.lineTo(width-cell/4f, height*70/100f + cell/2f - cell);
				path.lineTo(width-cell/4f, height - cell*2 - cell);
				path.lineTo(width - cell*2, CurveMath.curveY(cell, 4f, height, cell));
				path.lineTo(width*70/100f, CurveMath.curveY(cell, 4f, height, cell));
				path.lineTo(width*70/100f-cell, height - cell - cell);
				path.lineTo(width*35/100f + cell, height - cell - cell);
				path.lineTo(width*35/100f, CurveMath.curveY(cell, 4f, height, cell));
				path.lineTo(cell*2, CurveMath.curveY(cell, 4f, height, cell));
				path.lineTo(cell/4f, height - cell*2 - cell);
				path.lineTo(cell/4f, height*70/100f + cell/2f - cell);
				path.lineTo(cell*2/3f, height*70/100f - cell);
				path.lineTo(cell*2/3f, height*25/100f + cell/2f + cell);
				CurveMath.addCurve(height*25, 100f, cell, path, cell/4f);
				path.lineTo(cell/4f, cell*2 + cell);
				path.close();
				
				// The body is filled first and then stroked with the same path, so the outline
				// lies on top of the fill.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.parseColor("#000000"));
				ColorUtil.applyColor(CurveMath.prepareShade(canvas, path, paint, "#4D"), colorName, paint);
				canvas.drawPath(path, paint);
				paint.setStyle(Paint.Style.STROKE);
				// The stroke is a sixth of the unit: cell 5 gives about 0.83 px.
				paint.setStrokeWidth(cell / 6f);
				ColorUtil.applyColor(new StringBuilder("#"), colorName, paint);
				canvas.drawPath(path, paint);
				
				// Внешние пики
				path.reset();
				CurveMath.addSmoothCurve(cell*3, 2f, cell, path, cell/3f);
				CurveMath.addCurve(cell, 4f, cell, path, cell*3/2f);
				// The moveTo calls split the left and right peaks into separate subpaths, drawn
				// with the paint still in STROKE style.
				path.moveTo(cell/3f, CurveMath.curveY(cell*3, 2f, height, cell));
				path.lineTo(cell*3/2f, CurveMath.curveY(cell, 4f, height, cell));
				CurveMath.addSmoothCurve(cell*3, 2f, cell, path, width-cell/3f);
				CurveMath.addCurve(cell, 4f, cell, path, width-cell*3/2f);
				path.moveTo(width-cell/3f, CurveMath.curveY(cell*3, 2f, height, cell));
				path.lineTo(width-cell*3/2f, CurveMath.curveY(cell, 4f, height, cell));
				canvas.drawPath(path, paint);
				
				// Центр
				path.reset();
				// The centre is two quadrilaterals: the first spans 41 to 70.5 percent of width
				// near the top; the second spans 36 to 69 percent at the y values used by the
				// outline's bottom edge.
				leftX1 = width*41/100f;
				CurveMath.addSmoothCurve(cell, 4f, cell, path, leftX1);
				CurveMath.addCurve(cell, 4f, cell, path, width*70.5f / 100f);
				CurveMath.addCurve(cell*2, 3f, cell, path, width*70.5f /100f-cell/2f);
				CurveMath.addCurve(cell*2, 3f, cell, path, width*41/100f + cell/2f);
				path.lineTo(width*41/100f, cell + cell/4f);
				path.close();
				
				// applyStyle is handed FILL, and its result feeds applyColor, so the centre shapes
				// are drawn filled rather than with the STROKE style left from the peaks.
				ColorUtil.applyColor(ColorUtil.applyStyle(paint, Paint.Style.FILL, "#"), colorName, paint);
				canvas.drawPath(path, paint);
				
				path.reset();
				leftX2 = width*36/100f;
				path.moveTo(leftX2, CurveMath.curveY(cell, 4f, height, cell));
				path.lineTo(width*69/100f, CurveMath.curveY(cell, 4f, height, cell));
				path.lineTo(width*69/100f-cell/2f, CurveMath.curveY(cell*2, 3f, height, cell));
				path.lineTo(width*36/100f + cell/2f, CurveMath.curveY(cell*2, 3f, height, cell));
				path.close();
				
				// Reuses the paint from the first centre shape unchanged.
				canvas.drawPath(path, paint);
				break;
			}
			
			default: {
				super.onDraw(canvas);
				// The size is read on every draw, so the shape follows layout changes.
				height = this.getHeight();
				width = this.getWidth();
				// Here the unit is a fortieth of the width, with integer division: a width of 400
				// gives 10. Many x positions are fixed multiples up to 38 units, so they line up
				// with the right edge only because of this divisor. It is at least 1, so the
				// stepping loops below move on under 40 px too.
				cell = Math.max(width/40, 1);
				
				// Фон
				paint.setStyle(Paint.Style.FILL);
				// A black base comes first, then a full-size fill from colorName with the #30
				// prefix, so that second fill lands on black rather than on what lies behind the
				// view.
				paint.setColor (Color.BLACK);
				canvas.drawRect(0, 0, width, height, paint);
				
				ColorUtil.applyColor(new StringBuilder("#30"), colorName, paint);
				canvas.drawRect(0, 0, width, height, paint);
				
				// Обводка
				ColorUtil.applyColor(new StringBuilder("#"), colorName, paint);
				paint.setStyle(Paint.Style.STROKE);
				// Integer division: cell 10 gives 1 px, and any cell under 6 gives 0, which
				// Android draws as a hairline.
				paint.setStrokeWidth(cell / 6);
				
				path.reset();
				// The top edge is drawn as open pieces: a bevelled run from the upper left, a
				// short inner ledge, a row of small parallelograms, then the run to the right
				// corner.
				path.moveTo(cell*2, cell*4);
				path.lineTo(cell*5, cell/2);
				path.lineTo(cell*15, cell/2);
				path.lineTo(cell*16, cell*1.5f);
				
				canvas.drawPath(path, paint);
				
				path.reset();
				path.moveTo(cell*12, cell/2);
				path.lineTo(cell*11, cell*1.5f);
				path.lineTo(cell*4, cell*1.5f);
				canvas.drawPath(path, paint);
				
				// Steps two units at a time from 16 units: cell 10 gives i = 160, 180, 200, 220
				// against a limit of 222, so four parallelograms fill the gap up to 24 units.
				for(int i = cell*16; i <= cell*22+cell/4; i+=cell*2) {
					path.reset();
					path.moveTo(i, cell/2);
					path.lineTo(i + cell, cell/2);
					path.lineTo(i + cell*2, cell*1.5f);
					path.lineTo(i + cell, cell*1.5f);
					path.close();
					canvas.drawPath(path, paint);
				}
				
				path.reset();
				path.moveTo(cell*24, cell/2);
				path.lineTo(cell*25, cell*1.5f);
				path.lineTo(cell*28, cell*1.5f);
				path.lineTo(cell*29, cell/2);
				// This point and the next use width itself, so the top-right corner meets the real
				// edge even when width is not a multiple of 40.
				path.lineTo(width - cell, cell/2);
				path.lineTo(width - cell*2, cell*1.5f);
				path.lineTo(cell*34, cell*1.5f);
				path.lineTo(cell*33, cell/2);
				
				canvas.drawPath(path, paint);
				
				path.reset();
				// The right side runs down from 9.5 units, steps out to half a unit from the edge
				// and reaches 60 percent of height; the bottom edge is then traced leftward to 23
				// units.
				path.moveTo(width - cell/2, cell*9.5f);
				path.lineTo(width - cell*1.5f, cell*7.5f);
				path.lineTo(width - cell*1.5f, cell/4 + cell*1.5f);
				path.lineTo(width - cell/2, cell/4 + cell/2);
				path.lineTo(width - cell/2, height*60/100);
				path.lineTo(width - cell, androidx.activity.DrawMath.scaleAndAdd(height, 60, 100, cell));
				ColorUtil.lineToNearBottom(cell, 1.5f, height, path, width - cell);
				ColorUtil.lineToNearBottom(cell, 1.5f, height, path, cell*35);
				path.lineTo(cell*34, height - cell/2);
				path.lineTo(cell*29, height - cell/2);
				ColorUtil.lineToNearBottom(cell, 1.5f, height, path, cell*28);
				ColorUtil.lineToNearBottom(cell, 1.5f, height, path, cell*24);
				path.lineTo(cell*23, height - cell/2);
				
				canvas.drawPath(path, paint);
				
				path.reset();
				// Continues the bottom edge from 23 units to the left side and rises to (2, 4)
				// units, where the top edge began.
				PolarMath.addArc(cell, 1.5f, height, path, cell*23);
				path.lineTo(cell*22, height - cell/2);
				path.lineTo(cell*16, height - cell/2);
				ColorUtil.lineToNearBottom(cell, 1.5f, height, path, cell*15);
				ColorUtil.lineToNearBottom(cell, 1.5f, height, path, cell*8);
				path.lineTo(cell*7, height - cell/2);
				path.lineTo(cell*2, height - cell/2);
				path.lineTo(cell*2, cell*4);
				canvas.drawPath(path, paint);
				
				path.reset();
				path.moveTo(cell*2, height - cell/2);
				path.lineTo(cell, height - cell/2);
				path.lineTo(cell, height*75/100);
				path.lineTo(cell*2, CurveMath.scaledY(height, 75, 100, cell));
				
				canvas.drawPath(path, paint);
				
				path.reset();
				// Two mirrored corner triangles: one two units in from the bottom-right corner,
				// the other starting three units from the left.
				path.moveTo(width - cell*2, height - cell*2);
				path.lineTo(width - cell*2, height - cell*4);
				path.lineTo(width - cell*4, height - cell*2);
				path.close();
				
				canvas.drawPath(path, paint);
				
				path.reset();
				path.moveTo(cell*3, height - cell*2);
				path.lineTo(cell*3, height - cell*4);
				path.lineTo(cell*5, height - cell*2);
				path.close();
				
				canvas.drawPath(path, paint);
				
				// Only the style changes here, so the following shapes are filled in the outline
				// colour set earlier.
				paint.setStyle(Paint.Style.FILL);
				// Four slanted marks at 35, 36, 37 and 38 units along the bottom; cell is at least
				// 1, so startX always advances.
				int startX = cell*35;
				while(startX <= cell*38) {
					path.reset();
					path.moveTo(startX, height - cell/2);
					path.lineTo(startX + cell*0.3f, height - cell);
					path.lineTo(startX + cell*0.8f, height - cell);
					path.lineTo(startX + cell*0.5f, height - cell/2);
					path.close();
					canvas.drawPath(path, paint);
					startX += cell;
				}
				
				// Walks left from 22 units in steps of a cell plus a quarter cell: cell 10 gives
				// 220, 208, 196, 184 and 172, which is five marks before 160 drops under 170.
				startX = cell*22;
				while(startX >= cell*17) {
					path.reset();
					path.moveTo(startX, height - cell*2);
					path.lineTo(startX - cell*0.6f, height - cell);
					path.lineTo(startX - cell*1.1f, height - cell);
					path.lineTo(startX - cell*0.5f, height - cell*2);
					path.close();
					canvas.drawPath(path, paint);
					startX -= cell + cell/4;
				}
				
				path.reset();
				path.moveTo(cell*15, height - cell/2);
				path.lineTo(cell*8, height - cell/2);
				path.lineTo(cell*8.5f, height - cell);
				path.lineTo(cell*14.5f, height - cell);
				path.close();
				canvas.drawPath(path, paint);
				
				path.reset();
				path.moveTo(cell, height*73/100);
				path.lineTo(cell, height/2);
				path.lineTo(cell + cell/2, height/2 + cell);
				path.lineTo(cell + cell/2, CurveMath.scaledY(height, 73, 100, cell));
				path.close();
				canvas.drawPath(path, paint);
				
				// Thick strokes for the rungs: cell 10 gives 5 px.
				paint.setStrokeWidth(cell / 2);
				
				// Here startX holds a y value: rungs run from 35 percent of height to half height
				// plus a unit; height 200 and cell 10 give y = 75, 85, 95 and 105.
				startX = height*35/100 + cell/2;
				while(startX <= height/2 + cell) {
					canvas.drawLine(cell*2, startX, cell, startX - cell, paint);
					startX += cell;
				}
				
				path.reset();
				path.moveTo(cell, CurveMath.scaledY(height, 35, 100, cell));
				path.lineTo(cell, cell*4);
				path.lineTo(cell + cell/2, cell*5);
				path.lineTo(cell + cell/2, height*35/100 - cell*2);
				path.close();
				canvas.drawPath(path, paint);
				break;
			}
		}
	}
	
	@Override
	public final void setColorHex(String name) {
		switch(mode) {
			case 0:
				this.colorName = name;
				invalidate();
				break;
			
			default:
				this.colorName = name;
				invalidate();
				break;
		}
	}
	
	@Override
	public final void setTypeface(int fontType, Typeface font) {}
	
	@Override
	public final void refreshLabels() {}
}
