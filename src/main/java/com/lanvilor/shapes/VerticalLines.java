package com.lanvilor.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class VerticalLines extends View {
	private final float height;
	private final float width;
	private Paint mpnt;	
	
	public VerticalLines(Context context, int height, int width, Paint mPaint) {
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
		
		int ix, midwidth;
		
		mpnt.setStrokeWidth(8);
		
		ix = 1;
		midwidth = 1;
		while (midwidth <= width) {
			midwidth = ix*20;
			canvas.drawLine(midwidth, 0, midwidth, (float)height, mpnt);
			ix++;
		}
		
	}

}
