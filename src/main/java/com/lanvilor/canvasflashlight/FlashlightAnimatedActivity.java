/*
 * Runs a full-screen drawing canvas in which each touch on the main FrameLayout adds one new child
 * view at the touch point: a geometric shape, a line pattern or a bitmap picture, chosen by the
 * current objectshape string. Options-menu items are dispatched by their title text. The shape and
 * color menus open list dialogs whose ChoiceListener calls changeShape or changeColor, and a
 * picked color comes back through colorChanged, which updates either the layout background or the
 * Paint handed to new shapes. A full wake lock is held while the activity is visible, and a banner
 * ad is placed in the ad container at creation; the static helpers at the end manage that
 * container, finish an activity and report exceptions to analytics.
 */
package com.lanvilor.canvasflashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanvilor.shapes.Circle;
import com.lanvilor.shapes.DrawImage;
import com.lanvilor.shapes.HorizontalEllipse;
import com.lanvilor.shapes.HorizontalLines;
import com.lanvilor.shapes.RadialLines;
import com.lanvilor.shapes.Square;
import com.lanvilor.shapes.VerticalEllipse;
import com.lanvilor.shapes.VerticalLines;
import com.lanvilor.shapes.WiredMesh;
import com.lanvilor.utils.LanviLorUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FlashlightAnimatedActivity extends Activity implements ColorPickerDialog.OnColorChangedListener
{
    /**
     * Tag for the Log calls in this class, including the touch listener's child-count logging.
     */
    private final String TAG = "FlAnimated:FlashlightAnimatedActivity";
    /**
     * Static and false, so the guarded logging in Clear Screen and removeAds is skipped unless
     * this is changed.
     */
    private static boolean debug = false;
    /**
     * Display size captured once in onCreate and passed to the line-pattern shapes, which receive
     * height before width.
     */
    private int width;
    private int height;
    /**
     * Current color for new shapes; colorChanged keeps mPaint in step with it, and changeColor
     * seeds the picker with it.
     */
    private int objectcolor = Color.CYAN;
    /**
     * Opaque ARGB background color used to seed the picker; main's background is only set from
     * this field after a pick reaches colorChanged.
     */
    private int backgroundcolor = 0xff66ff33;
    /**
     * Drawable resource id for the next picture; the touch listener assigns it just before each
     * DrawImage is built, and getImageToDraw exposes it.
     */
    private int imageToDraw;
    
    /**
     * Created in setUpWakeLock and stays null if the power service is unavailable, which is why
     * every later acquire or release checks it first.
     */
    private PowerManager.WakeLock wl;
    private FrameLayout main;
    private PowerManager pm;
    
    /**
     * One Paint instance handed to every shape constructor; final and built in the constructor, so
     * it exists before onCreate runs.
     */
    private final Paint mPaint;
    
    public FlashlightAnimatedActivity() 
    {
        // Anti-aliasing smooths the edges of the shapes drawn with this paint.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
    
    /**Sets up the wake lock, paint, main view and its listener. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this call has to stay ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
            				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be inflated before findViewById is used for the ad container and
        // main_view, which would otherwise return null.
        setContentView(R.layout.main);
        AdView adView = new AdView(this);
    	adView.setAdSize(AdSize.SMART_BANNER);
    	adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	// addAdd clears the layout's ad container and places this already-loading view in it.
    	addAdd(this, adView);
        Display display = getWindowManager().getDefaultDisplay(); 
        width = display.getWidth();  
        height = display.getHeight();
		setUpWakeLock();
        main = (FrameLayout) findViewById(R.id.main_view);
        // The paint starts with the default object color, so the first touches draw in cyan until
        // a new color is picked.
        mPaint.setColor(objectcolor);
        // The listener receives this activity so it can read objectshape and set imageToDraw on
        // each touch.
        main.setOnTouchListener(new ViewTouchListener(this));
        // The welcome dialog shows on every creation, including when the activity is recreated.
        showOpenDialog();
    }
    
    /**Sets up and acquires the wake lock. */
    private void setUpWakeLock()
    {
    	  pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
  		if(null != pm) 
  		{
  			// FULL_WAKE_LOCK keeps the screen on and bright, which the flashlight use depends on;
  			// the string only labels the lock.
  			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
  			// Acquired with no timeout, so it stays held until onStop or onDestroy releases it.
  			if ( null != wl ) wl.acquire();
  		}
    }
    
    /**Creates the options menu for the activity. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        // These titles are the keys onOptionsItemSelected compares against, so renaming an item
        // requires changing the matching equals check.
        MenuItem clear = menu.add("Clear Screen");
        clear.setIcon(R.drawable.clear32);
        MenuItem change = menu.add("Change Object");
        change.setIcon(R.drawable.shapes2);
        MenuItem color = menu.add("Change Color");
        color.setIcon(R.drawable.colors32);
        MenuItem undo = menu.add("Undo");
        undo.setIcon(R.drawable.undo);
        MenuItem purchase = menu.add("Purchase Pro");
        purchase.setIcon(R.drawable.cart1);
        MenuItem share = menu.add("Share App");
        share.setIcon(R.drawable.share132);
        MenuItem lanvilor = menu.add("SamplePublisher");
        lanvilor.setIcon(R.drawable.apps);
        MenuItem help = menu.add("Need Help");
        help.setIcon(R.drawable.help2);
        MenuItem capscreen = menu.add("Capture Screen");
        capscreen.setIcon(R.drawable.capture);
        MenuItem close = menu.add("Close");
        close.setIcon(R.drawable.clear32);
        return true;
    }
    
    /**Handles click event of each item of menu */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	// Items are matched by title text, not by id; a title with no match falls through to the
    	// final return true.
    	if(item.getTitle().equals("Capture Screen"))
    	{
    		LanviLorUtils.getScreen(FlashlightAnimatedActivity.this);            	
    	}else if(item.getTitle().equals("Close"))
    	{
    		UIHelper.killApp(true);
    	}else if(item.getTitle().equals("Clear Screen"))
    	{
    		// Clear Screen empties the canvas regardless of count and reports how many views were
    		// removed.
    		int numChildren = main.getChildCount();
    		Toast.makeText(this, "Removing all objects : " + numChildren, Toast.LENGTH_SHORT).show();
    		// Removing from the highest index down keeps the remaining indices valid; with three
    		// children it removes index 2, then 1, then 0.
    		for(int i=numChildren-1; i>=0; i--)
    		{
    			main.removeViewAt(i);
    		}
    		if(debug) Log.e(TAG, "Child Count : "	+ main.getChildCount());
    		return true;
    	}else if(item.getTitle().equals("SamplePublisher"))
    	{
 			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
 			marketIntent.setData(Uri.parse("market://search?q=pub:SamplePublisher"));
			startActivity(marketIntent);     	
    	}else if(item.getTitle().equals("Purchase Pro"))
    	{
 			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		    marketIntent.setData(Uri.parse("market://details?id=com.samplepublisher.backgroundsabillion"));
			startActivity(marketIntent);    	    		
    	}else if(item.getTitle().equals("Change Object"))
    	{
	    	// Both list dialogs share ChoiceListener; the menu title passed in tells it which
	    	// array the tapped index refers to.
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	FrameLayout layout = new FrameLayout(this);
	    	builder.setView(layout);
	    	builder.setTitle("Select a shape");
	    	builder.setItems(shapes, new ChoiceListener(this, item.getTitle().toString()));
	    	AlertDialog alert = builder.create();
            // The dialog window is given a fixed size of 400 by 300 pixels.
            alert.getWindow().setLayout(400, 300);
	    	alert.show();
    	}else if(item.getTitle().equals("Change Color"))
    	{
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	FrameLayout layout = new FrameLayout(this);
	    	builder.setView(layout);
	    	builder.setTitle("Which color needs change?");
	    	builder.setItems(coloritems, new ChoiceListener(this, item.getTitle().toString()));
	    	AlertDialog alert = builder.create();
            alert.getWindow().setLayout(400, 300);
	    	alert.show();    		
    	}
    	else if(item.getTitle().equals("Share App"))
    	{
			// Sharing goes through a chooser, so the user picks any app that accepts plain text.
			final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "'Canvas Flashlight' -- Great App on Android Market...");
			emailIntent.putExtra(
					Intent.EXTRA_TEXT, 
					"Hello,\n\n    I found this great canvas flashlight app on the android market place. This app has a lot of fun features like touch&paint various fun images and shapes, choose your own background light color, choose your own shape object color, share app, capture screen and clear screen etc. You can suggest for your own little icons to be painted on the screen in the future.Check this app out if you are interested.\n\nmarket://details?id=com.samplepublisher.canvasflashlight\n\nRegards..\n");
			startActivity(Intent.createChooser(emailIntent, "Choose A Way to Share"));
    	}
    	else if(item.getTitle().equals("Need Help"))
    	{
    		 showHelpDialog();
    	}
    	else if(item.getTitle().equals("Undo"))
    	{
    		// Undo removes only the newest child, and only while more than two remain; with five
    		// children index 4 goes, leaving four, while at two or fewer it just shows a toast.
    		if(main.getChildCount()>2)
    		{
    			main.removeViewAt(main.getChildCount()-1);
    		}else
    		{
    			Toast.makeText(this, "No more objects to delete from your screen...", Toast.LENGTH_SHORT).show();
    		}
    		Log.i(TAG, "Child Count : "	+ main.getChildCount());    		
    	}
    	return true;
    }
    
    class ChoiceListener implements DialogInterface.OnClickListener
    {
    		private final FlashlightAnimatedActivity parent;
    		private final String whichList;
    		
    		public ChoiceListener(FlashlightAnimatedActivity parent, String whichList)
    		{
    			this.parent = parent;
    			this.whichList = whichList;
    		}
    		
			/**
			 * Called with the index of the tapped row; whichList is the menu title that opened the
			 * dialog.
			 */
			@Override
			public void onClick(DialogInterface dialog, int item)
			{
				// Any title other than "Change Color" is treated as a shape pick.
				if(whichList.equals("Change Color"))
				{
					// The index is looked up in the same array given to setItems, so the dialog
					// and this lookup must use identical arrays.
					parent.changeColor(coloritems[item]);					
				}
				else
				{
					parent.changeShape(shapes[item]);					
				}
			}   	
    }
    
   /**
    * Row labels for the color dialog; changeColor and colorChanged only test for the first label,
    * so any other row targets the object color.
    */
   private final CharSequence[] coloritems =
    {
 		 "Background Color",
 		 "Object Color"
   };
   
   /**
    * Labels shown in the shape dialog and also the keys the touch listener compares; a new entry
    * adds nothing on touch until a matching branch exists there. Being static lets the objectshape
    * initializer read it.
    */
   private static final CharSequence[] shapes = 
   {
			    		 "Android Icon",
			    		 "Diamond",
			    		 "Lilly",
			    		 "Sun Flower",
			    		 "Desk Clock",
			    		 "Traffic Light",
			    		 "Demon",
			    		 "Alien",
			    		 "Alien Face",
			    		 "Rose Flower",
			    		 "Green Mushroom",
			    		 "Red Mushroom",
			    		 "Funny Heart",
			    		 "Lotus",
			    		 "Box",
			    		 "Car",
			    		 "Truck",
			    		 "House",			    		 			    		 
			    		 "Horizontal Ellipse",
			    		 "Vertical Ellipse",
			    		 "circle",
			    		 "square",
			    		 "Vertical Lines",
			    		 "Horizontal Lines",
			    		 "Radial Lines",
			    		 "Wired Mesh"
			   };
   
   /**
    * Starts as the first entry, "Android Icon", so touches draw that picture until another shape
    * is chosen.
    */
   private String objectshape = shapes[0].toString();
    /**Shows a dialog box explaining the help to our users. */
    private void showHelpDialog()
    {
        // Built as a single long message; the OK button only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("HELP -- \"Canvas Flashlight\"");
        alertDialog.setMessage("This application could " +
        		"be used as a drawing canvas as well as a flashlight to keep you" +
        		" company in the dark. You could choose what you want to draw on the screen." +
        		" You might capture" +
        		"what you created on the screen and send it to you via email/" +
        		"facebook/twitter etc. Suggestions are always welcome on the website or " +
        		"through emails. Menu buttons are explained below:\n\n" + 
        		"MENU Buttons & Actions" +
        		"\n\n....Change Object:\n" +
        		"..............Changes the object you want to draw on screen"+
        		"\n....Share App:\n"+
        		"..............Lets you share this app with your friends and others"+
        		"\n....Change " +
        		"Color:\n..............Lets you change " +
        		"background or object colors\n" +
        		"....Capture Screen:\n"+
        		"..............Lets you capture what you created on the screen and send to you." +
        		"\n....Clear Screen:\n"+
        		"..............Lets you clear your screen for a fresh start."+
        		"\n....Help:\n" +
        		"..............Brings up your help screen that you " +
        		"are viewing currently.\n\n"+
        		" Happy Drawing and light flashing...");
        alertDialog.setIcon(R.drawable.traffic);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();                      
                    } });
        alertDialog.show();
    }
    
    
    /**Shows a dialog box explaining the general use in brief */
    private void showOpenDialog()
    {
        // Same structure as the help dialog, shown once from onCreate as a short introduction.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Welcome -- \"Canvas Flashlight\"");
        alertDialog.setMessage("Welcome to the drawing canvas and a" +
        		" flashlight application. " +
        		"Initially when you touch the screen the objects appear at random, you " +
        		"could pick and choose what you want to draw" +
        		"with \"menu->Change Object\" option.\n\n"+
        		"You could choose your own background or foreground colors." +
        		" You could choose what you want to draw on the your screen canvas. " +
        		"\n\nYou might capture" +
        		" what you created on the screen and send it to yourself via email/" +
        		"facebook/twitter etc. Suggestions are always welcome.\n\n Tap away " +
        		"and have fun...");
        alertDialog.setIcon(R.drawable.traffic);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();                      
                    } });
        alertDialog.show();
    }
    
    /**Handles listener for touching objects */
    class ViewTouchListener implements View.OnTouchListener
    {
    	/**
    	 * The activity whose objectshape, imageToDraw and sizes decide what each touch adds.
    	 */
    	private final FlashlightAnimatedActivity parent;

		public ViewTouchListener(FlashlightAnimatedActivity parent) 
		{
			this.parent = parent;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			 // Coordinates are relative to the touched view, so new children are placed in main's
			 // own coordinate space.
			 float x = event.getX(); 
			 float y = event.getY(); 
			 
			 FrameLayout flView = (FrameLayout)v;
			 int chCount = flView.getChildCount();
			 Log.i(TAG, "Child Count : " + chCount);
			 // Caps the canvas at 60 child views; at or above that, a touch only shows a toast and
			 // adds nothing.
			 if(chCount>=60)
			 {
				 Toast.makeText(FlashlightAnimatedActivity.this,
						 "Too many objects drawn on your screen. Please undo a" +
						 " few images and draw again. \nYou can also try to clear your" +
						 " screen and draw your images freshly."
						 , Toast.LENGTH_SHORT).show();
			 }else if(parent.objectshape.equals("circle"))
			 {
				 flView.addView(new Circle(parent, x, y, 25, mPaint));							
			 }else if(parent.objectshape.equals("square"))
			 {
				 flView.addView(new Square(parent, x, y, 50, mPaint));
			 }else if(parent.objectshape.equals("Horizontal Ellipse"))
			 {
				 flView.addView(new HorizontalEllipse(parent, x, y, 80, mPaint));								 
			 }else if(parent.objectshape.equals("Vertical Ellipse"))
			 {
				 flView.addView(new VerticalEllipse(parent, x, y, 80, mPaint));								 								
			 }else if(parent.objectshape.equals("Vertical Lines"))
			 {
				 // Line patterns span the display size from onCreate and ignore the touch point;
				 // only Radial Lines also receives x and y.
				 flView.addView(new VerticalLines(parent, height, width, mPaint));								 											 
			 }else if(parent.objectshape.equals("Horizontal Lines"))
			 {
				 flView.addView(new HorizontalLines(parent, height, width, mPaint));
			 }else if(parent.objectshape.equals("Radial Lines"))
			 {
				 flView.addView(new RadialLines(parent, height, width, x, y, mPaint));								 							 
			 }else if(parent.objectshape.equals("Wired Mesh"))
			 {
				 flView.addView(new WiredMesh(parent, height, width, mPaint));								 											 						 								 
			 }else if(parent.objectshape.equals("Android Icon"))
			 {
				 // DrawImage takes no resource id argument; the id is left on the parent field,
				 // readable through getImageToDraw, and is reassigned on every touch before
				 // construction.
				 parent.imageToDraw = R.drawable.android1;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Desk Clock"))
			 {
				 parent.imageToDraw = R.drawable.clock1;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Traffic Light"))
			 {
				 parent.imageToDraw = R.drawable.traffic;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Demon"))
			 {
				 parent.imageToDraw = R.drawable.demon;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Alien"))
			 {
				 parent.imageToDraw = R.drawable.alien;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Funny Heart"))
			 {
				 parent.imageToDraw = R.drawable.heart;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Car"))
			 {
				 parent.imageToDraw = R.drawable.car;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Truck"))
			 {
				 parent.imageToDraw = R.drawable.truck;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("House"))
			 {
				 parent.imageToDraw = R.drawable.house;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Green Mushroom"))
			 {
				 parent.imageToDraw = R.drawable.greenmush;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Red Mushroom"))
			 {
				 parent.imageToDraw = R.drawable.redmush;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Alien Face"))
			 {
				 parent.imageToDraw = R.drawable.alienface;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Rose Flower"))
			 {
				 parent.imageToDraw = R.drawable.roseflower;
				 flView.addView(new DrawImage(parent, x, y));
			 }else if(parent.objectshape.equals("Lotus"))
			 {
				 parent.imageToDraw = R.drawable.lotus;
				 // Lotus shifts the point by 60 on both axes: a touch at (200, 300) passes (140,
				 // 240).
				 flView.addView(new DrawImage(parent, (x - 60), (y - 60)));
			 }else if(parent.objectshape.equals("Box"))
			 {
				 parent.imageToDraw = R.drawable.box;
				 // Box, Diamond, Sun Flower and Lilly shift x by 80 and y by 60: a touch at (200,
				 // 300) passes (120, 240).
				 flView.addView(new DrawImage(parent, (x - 80), (y - 60)));
			 }else if(parent.objectshape.equals("Diamond"))
			 {
				 parent.imageToDraw = R.drawable.diamond;
				 flView.addView(new DrawImage(parent, (x - 80), (y - 60)));
			 }else if(parent.objectshape.equals("Sun Flower"))
			 {
				 parent.imageToDraw = R.drawable.sunflower;
				 flView.addView(new DrawImage(parent, (x - 80), (y - 60)));
			 }else if(parent.objectshape.equals("Lilly"))
			 {
				 parent.imageToDraw = R.drawable.lily;
				 flView.addView(new DrawImage(parent, (x - 80), (y - 60)));
			 }
			// Returning false leaves the event unconsumed, so the view's own touch handling still
			// runs after a child is added.
			return false;
		}
    }
    
	/**
	 * Sets the shape used by later touches; views already on the canvas are untouched.
	 */
	public void changeShape(CharSequence type) 
	{
		// The cast holds because every shapes entry is a String literal; a CharSequence of another
		// type would throw ClassCastException.
		objectshape = (String) type;
	}
    
    /**
     * Set by changeColor before the picker opens and read by colorChanged to route the result; it
     * is null until the first color choice.
     */
    private CharSequence whoToUpdateColor;
    
	/**
	 * Opens the color picker for the chosen target; the result arrives later and asynchronously in
	 * colorChanged.
	 */
	public void changeColor(CharSequence type) 
	{
		whoToUpdateColor = type;
		if(whoToUpdateColor.equals("Background Color"))
		{
        	// The picker is seeded with the target's current color and reports back to this
        	// activity as its listener.
        	ColorPickerDialog cpd = new ColorPickerDialog(this, this, backgroundcolor);
        	cpd.show();					
		}
		else
		{
        	ColorPickerDialog cpd = new ColorPickerDialog(this, this, objectcolor);
        	cpd.show();			
		}
		
	}  
	
	/**
	 * Lets views built with this activity read the picture id set for the current touch.
	 */
	public int getImageToDraw() 
	{
		return imageToDraw;
	}

	/**
	 * Callback from ColorPickerDialog; relies on changeColor having set whoToUpdateColor first.
	 */
	@Override
	public void colorChanged(int color) 
	{
		if(whoToUpdateColor.equals("Background Color"))
		{
			backgroundcolor = color;
			// A background change applies to the whole canvas at once.
			main.setBackgroundColor(backgroundcolor);
		}
		else
		{
			// Only the shared paint and field change here; how existing shapes react depends on
			// how they use that paint.
			objectcolor = color;
			if(null != mPaint)	mPaint.setColor(color);					
		}
	}	
	
	/**
	 * Returns the same Paint instance the touch listener passes to new shapes.
	 */
	public Paint getPaint() 
	{
		return mPaint;
	}


    /**Releases the wake lock while the activity is not seen. */
    @Override
    public void onStop()
    {
        // Paired with onRestart so the screen is only forced on while the activity is visible.
        if(wl != null)
        	wl.release();
        super.onStop();
    }

    /**Acquires the wake lock again when the activity comes back. */
    @Override
    public void onRestart()
    {
        // onRestart only follows onStop, so this re-acquires the lock that onStop released.
        super.onRestart();
        if(wl != null)
        	wl.acquire();
    }

    /**Releases the wake lock on destroy of activity. */
    @Override
    public void onDestroy()
    {
        // isHeld is checked because onStop has normally released the lock already, and releasing
        // an unheld wake lock throws.
        if(wl != null && wl.isHeld())
        	wl.release();
        // Detaches drawable callbacks and removes every child view before the activity is torn
        // down.
        unbindDrawables(main);
        // System.gc is only a request to the runtime and may do nothing.
        System.gc();
        super.onDestroy();
    }
    
    /**Cleans the view of activity before leaving */
    private void unbindDrawables(View view) 
    {
        // Clearing the callback stops the background drawable from holding a reference back to
        // this view.
        if (view.getBackground() != null) 
        {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) 
        {
            // Children are visited before removeAllViews, because removal would drop getChildCount
            // to zero and skip the recursion.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
            {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    
    /**Adds ad to the layout and also loads it */
    public static void addAdd(Activity activity, AdView adView)
 {
		// The ad container is looked up in the given activity's current layout.
		RelativeLayout adlayout = (RelativeLayout) activity
				.findViewById(R.id.adview);
		// Without the container the ad is not placed at all, and only an error is logged.
		if (null != adlayout) {
			// Clears any earlier ad so the container holds only one.
			adlayout.removeAllViews();
			// A null argument makes this method build, add and load a fresh banner itself.
			if (null == adView) {
				Log.e("", "AdView is NULL, its instantiating a new copy...");
				adView = new AdView(activity);
		    	adView.setAdSize(AdSize.SMART_BANNER);
		    	adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				adlayout.addView(adView);
			    AdRequest adRequest = new AdRequest.Builder().build();
		    	adView.loadAd(adRequest);
			} else {
				// addView throws IllegalStateException when the view already has a parent; that
				// case is logged and the view stays where it was.
				try {
					adlayout.addView(adView);
				} catch (IllegalStateException e) {
					Log.e("", "IllegalStateException : " + e);
				}
			}
		} else {
			Log.e("", "AdLayout is NULL, please try again...");
		}
	}

	/**Removes ad from the layout */
	public static void removeAds(Activity activity) {
		// Empties the ad container if present; no ad state besides the container's children is
		// touched.
		RelativeLayout adlayout = (RelativeLayout) activity
				.findViewById(R.id.adview);
		if (null != adlayout) {
			adlayout.removeAllViews();
		} else {
			if (debug)
				Log.e("", "adlayout is NULL, could not remove views...");
		}
	}
	

	/**Finishes any activity from anywhere */
	public static void finishActivity(Activity activity) {
		// Ads are removed before finish, and an exception from either step is sent to logException
		// instead of propagating to the caller.
		try {
			removeAds(activity);
			activity.finish();
		} catch (Exception e) {
			logException("Exception occurred : " + e, activity);
		}
	}

	/**Does exception logging into google analytics */
	public static void logException(String exptn, Activity act) {
		// Sends a non-fatal exception hit through the EasyTracker instance for the activity's
		// context.
		EasyTracker myTracker = EasyTracker.getInstance(act);
		myTracker
				.send(MapBuilder.createException(
						exptn, // Description.
						false) // Exception is not fatal.
						.build());
	}
}
