/*
 * A View that draws two fans of thin diagonal lines, stepping 20 pixels each, after setting the
 * caller's Paint to stroke width 2.
 */
package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class WiredMesh extends View {
	private final float height;
	private final float width;
	private Paint paint;	
	
	public WiredMesh(Context context, int height, int width, Paint paint) {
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
		int ix, iy, midwidth, midheight;
		
		paint.setStrokeWidth(2);
		
		ix = 1;
		midwidth = 1;
		while (midwidth <= width) {
			midwidth = ix*20;
			// Line k runs from (20k, 0) to (height, 20k); with height 300, k = 1 joins (20, 0) to
			// (300, 20).
			canvas.drawLine(midwidth, 0, height, midwidth, paint);
			ix++;
		}

		iy = 1;
		midheight = 1;
		while (midheight <= height) {
			midheight = iy*20;
			// Line k runs from (0, 20k) to (20k, height), and rows keep coming until one passes
			// height.
			canvas.drawLine( 0, midheight, midheight, height, paint);
			iy++;
		}
	}

}
