/*
 * A View that draws 45 spokes from (x, y), spread evenly over a full turn, each as long as the
 * larger of the given height and width, leaving the caller's Paint at stroke width 8.
 */
package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class RadialLines extends View {
	private final int height;
	private final int width;
	private final float x;
	private final float y;	
	private Paint paint;	
	
	public RadialLines(Context context, int height, int width, float x, float y, Paint paint) {
		super(context);
		this.height = height;
		this.width = width;
		this.x = x;
		this.y = y;
		this.paint = paint;
	}


	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		//
		// determine the biggest from the drawing region, will be our radius
		//
		
		paint.setStrokeWidth(8);
		int radius = 0;
		if (height  > width ) {
			radius = height;
		} else {
			radius = width;
		}
		
		// With 45 spokes, neighbouring spokes are 8 degrees apart.
		int n = 45;
		
		float colX = 0;
		float rowY = 0;
		double alpha = 0;
		int i = 0;
		
		for (i=0; i<n; i++) {
			// Angle 0 points straight up because screen y grows downward; sin gives the x step,
			// cos the upward step, both rounded to whole pixels, and i turns the spokes clockwise.
			alpha = (2*Math.PI*i)/n;
			colX = x + (int) Math.round(radius * Math.sin(alpha));
			rowY = y - ((int) Math.round(radius * Math.cos(alpha)));
			
			canvas.drawLine(x, y, colX, rowY, paint);			
		}		
		
	}

}
