/*
 * A View that decodes the activity's chosen image resource once, when built, and on each draw
 * paints that bitmap with the activity's current Paint near the given point.
 */
package com.lanvilor.shapes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.lanvilor.canvasflashlight.FlashlightAnimatedActivity;

public class DrawImage extends View {
	private final float x;
	private final float y;
	
	private FlashlightAnimatedActivity parent;
	
	private Bitmap bitmapOrg;
	
	
	public DrawImage(FlashlightAnimatedActivity act, float x, float y) {
		super(act);
		this.x = x;
		this.y = y;
		
		parent = act;
		
		// Decode the image resource into a Bitmap
		this.bitmapOrg = BitmapFactory.decodeResource(getResources(),
				act.getImageToDraw());
	}


	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Shifts the top-left corner 20 pixels up and left, so a point (100, 50) puts it at (80,
		// 30).
		canvas.drawBitmap(bitmapOrg, x-20, y-20, parent.getPaint());  
		
	}

}
