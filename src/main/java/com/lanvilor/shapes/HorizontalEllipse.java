/*
 * A View that draws, with the caller's Paint, an oval centred on (x, y) whose width is twice its
 * height.
 */
package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class HorizontalEllipse extends View {
	private final float x;
	private final float y;
	private final float side;
	private Paint paint;	
	
	public HorizontalEllipse(Context context, float x, float y, int side, Paint paint) {
		super(context);
		this.x = x;
		this.y = y;
		this.side = side;
		this.paint = paint;
	}


	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		RectF rf = new RectF();
		// The box spans side across and side/2 down, in float maths: side 40 at (100, 100) gives
		// 80 to 120 by 90 to 110.
		rf.set( (x-side/2), (y-side/4), (x+side/2), (y+side/4) );

		canvas.drawOval(rf, paint);
	}

}
