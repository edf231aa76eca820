/*
 * A View that draws an axis-aligned square of the given side, centred on (x, y), with the caller's
 * Paint.
 */
package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class Square extends View {
	private final float x;
	private final float y;
	private final float side;
	private Paint paint;	
	
	public Square(Context context, float x, float y, int side, Paint paint) {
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
		
		float left, top, right, bottom;
		// Half the side goes each way in float maths: side 41 at (100, 100) spans 79.5 to 120.5.
		left = x - (side/2);
		top = y - (side/2);
		right = side/2+x;
		bottom = side/2+y;
		
		canvas.drawRect(left, top, right, bottom, paint);
	}

}
