package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class HorizontalLines extends View {
	private final float height;
	private final float width;
	private Paint mpnt;	
	
	public HorizontalLines(Context context, int height, int width, Paint mPaint) {
		super(context);
		this.height = (float)height;
		this.width = (float)width;
		this.mpnt = mPaint;
	}


	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int ix, midheight;
		
		mpnt.setStrokeWidth(8);
		float stodX = 0;
		
		ix = 1;
		midheight = 1;
		while (midheight <= height) {
			midheight = ix*20;
			canvas.drawLine(stodX, midheight, (float)width, midheight, mpnt);
			ix++;
		}
	}

}
