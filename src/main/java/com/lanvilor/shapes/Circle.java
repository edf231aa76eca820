package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class Circle extends View {
	private final float x;
	private final float y;
	private final float radius;
	private Paint mpnt;	
	
	public Circle(Context context, float x, float y, int radius, Paint mPaint) {
		super(context);
		this.x = x;
		this.y = y;
		this.radius = (float)radius;
		this.mpnt = mPaint;
	}


	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.drawCircle(x, y, radius, mpnt);
	}

}
