/*
 * Saves a snapshot of the activity's main view as a PNG on external storage and opens a share
 * chooser for it, reporting each failure as a short toast. The snapshot comes from the view's
 * drawing cache, which is switched on only for the capture and switched off right after.
 */
package com.lanvilor.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.lanvilor.canvasflashlight.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class LanviLorUtils {

	/**
	 * Captures the main view as a PNG on external storage and offers to share it.
	 *
	 * @param parentActivity
	 */
	public static void getScreen(Activity parentActivity) {
		
		if(isSdPresent())
		{	
	        
			View mainView = parentActivity.findViewById(R.id.main_view);   
			
			mainView.setDrawingCacheEnabled(true);
		    // Lays the view out at its current size before the cache is built.
		    mainView.layout(0, 0, mainView.getWidth(), mainView.getHeight());
		    mainView.buildDrawingCache(true);
			// This must run while the drawing cache is still on, since the next line turns it off.
			Bitmap bm = Bitmap.createBitmap(mainView.getDrawingCache());
			mainView.setDrawingCacheEnabled(false); // clear drawing cache
			
			if (bm != null)
			{
				try
				{					
					String path = Environment.getExternalStorageDirectory().toString();
					if (!isSdPresent())
					{
						path = "/tmp/canvaspaint";
					}
					
					File appdir = new File(path);

		            appdir.mkdirs();

					File pngFile = new File (path, "canvaspaint.png");
					
					
					OutputStream fOut = new FileOutputStream(pngFile); 
					// PNG is lossless, so Android ignores the quality value 85.
					bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
					fOut.flush();
					fOut.close();
					
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
									
					sendIntent.setType("image/png");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Photo");
					
					// Points at the same file name in the external storage root, which matches the
					// file just written there.
					Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "canvaspaint.png"));
					sendIntent.putExtra(Intent.EXTRA_STREAM, uri);					
					sendIntent.putExtra(Intent.EXTRA_TEXT, "Enjoy your photo");
					parentActivity.startActivity(Intent.createChooser(sendIntent, "Email:"));
				}		
				
				catch (Exception exc)
				{
					// Any failure while writing or sending, such as an I/O error, ends here as a
					// toast instead of propagating.
					Toast.makeText(parentActivity, "Exception : " + exc, Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				Toast.makeText(parentActivity, "BitMap is NULL", Toast.LENGTH_SHORT).show();
			}		
		}
		else
		{
			Toast.makeText(parentActivity, "SD CARD is not present, could not capture your photo...", Toast.LENGTH_SHORT).show();
		}	
	}
	
	/**
	 * Returns true only for the state MEDIA_MOUNTED; a read-only mount reports a different state
	 * and gives false.
	 */
	public static boolean isSdPresent() {
		/* Is external storage mounted? */
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); 
	}		
}
