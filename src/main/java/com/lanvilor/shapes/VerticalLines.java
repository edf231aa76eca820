/*
 * A View that draws full-height vertical lines every 20 pixels, leaving the caller's Paint set to
 * stroke width 8 afterwards.
 */
package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class VerticalLines extends View {
	private final float height;
	private final float width;
	private Paint paint;	
	
	public VerticalLines(Context context, int height, int width, Paint paint) {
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
		
		int ix, midwidth;
		
		paint.setStrokeWidth(8);
		
		ix = 1;
		midwidth = 1;
		// The bound is checked before the next column is computed, so one line past width is
		// drawn: width 50 gives x 20, 40 and 60.
		while (midwidth <= width) {
			midwidth = ix*20;
			canvas.drawLine(midwidth, 0, midwidth, height, paint);
			ix++;
		}
		
	}

}
