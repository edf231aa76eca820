/*
 * A View that draws full-width horizontal lines every 20 pixels, leaving the caller's Paint set to
 * stroke width 8 afterwards.
 */
package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class HorizontalLines extends View {
	private final float height;
	private final float width;
	private Paint paint;	
	
	public HorizontalLines(Context context, int height, int width, Paint paint) {
		super(context);
		this.height = height;
		this.width = width;
		this.paint = paint;
	}


	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int ix, midheight;
		
		paint.setStrokeWidth(8);
		float startX = 0;
		
		ix = 1;
		midheight = 1;
		// The bound is tested before the next row is computed, so one line past height is drawn:
		// height 50 gives rows 20, 40 and 60.
		while (midheight <= height) {
			midheight = ix*20;
			canvas.drawLine(startX, midheight, width, midheight, paint);
			ix++;
		}
	}

}
