/*
 * Draws a single circle at a fixed center and radius with the Paint it was given.
 */
package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class Circle extends View {
	private final float x;
	private final float y;
	private final float radius;
	private Paint paint;	
	
	public Circle(Context context, float x, float y, int radius, Paint paint) {
		super(context);
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.paint = paint;
	}


	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The Paint is kept by reference, so later changes to that same object show on the next
		// redraw.
		canvas.drawCircle(x, y, radius, paint);
	}

}
