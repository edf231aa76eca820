/*
 * Drives FlashlightAnimatedActivity under Robolectric. Before each test, launch starts a fresh
 * activity. The helpers then open the options menu on a RoboMenu and select items by title, click
 * items in the latest alert dialog, and send touch-down events to the main frame, whose newest
 * child is the object just drawn. Results are read from shadows of toasts, dialogs, started
 * intents, the wake lock and the process, and in the native-graphics tests from real pixels. The
 * tests depend on menu titles and dialog item positions matching what the activity builds.
 */
package com.lanvilor.canvasflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.lanvilor.shapes.Circle;
import com.lanvilor.shapes.DrawImage;
import com.lanvilor.shapes.RadialLines;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashlightAnimatedActivityTest {
    private ActivityController<FlashlightAnimatedActivity> controller;
    private FlashlightAnimatedActivity activity;
    private FrameLayout main;

    @Before
    public void launch() {
        // setup() runs the activity through create, start and resume, so the welcome dialog and
        // the wake lock already exist when each test body starts.
        controller = Robolectric.buildActivity(FlashlightAnimatedActivity.class).setup();
        activity = controller.get();
        main = activity.findViewById(R.id.main_view);
    }

    /**
     * Builds a new menu on each call and selects every item whose title matches. An unknown title
     * selects nothing and raises no error, so a renamed item makes an assertion fail later, not
     * here.
     */
    private void choose(String title) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) activity.onOptionsItemSelected(menu.getItem(i));
        }
    }

    private void chooseInDialog(String title, int item) {
        choose(title);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /**
     * Idling the main looper lets work posted by the touch run before the last child of the frame
     * is read as the object just added.
     */
    private View touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getChildAt(main.getChildCount() - 1);
    }

    /**
     * Takes the next started intent, which must be a chooser, and returns the intent it wraps;
     * taking it means a later call sees the next one.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launchIsFullScreenWithWakeLockAndWelcome() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(main);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals("Welcome -- \"Canvas Flashlight\"", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The lock is released once the activity stops and held again after restart, so it follows
        // the activity being on screen.
        controller.pause().stop();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.restart();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void touchDrawsChosenObjectUpToSixty() {
        assertTrue(touch(main, 10, 20) instanceof DrawImage);
        assertEquals(R.drawable.android1, activity.getImageToDraw());

        choose("Change Object");
        // The object list has 26 entries; position 24 gives radial lines.
        assertEquals(26, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(24);
        assertTrue(touch(main, 10, 20) instanceof RadialLines);

        while (main.getChildCount() < 60) touch(main, 1, 1);
        touch(main, 1, 1);
        assertEquals(60, main.getChildCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Too many objects"));
    }

    @Test
    public void circleIsDrawnAtTouchPoint() {
        chooseInDialog("Change Object", 20);
        View circle = touch(main, 30, 40);
        assertTrue(circle instanceof Circle);
        Canvas canvas = new Canvas();
        circle.draw(canvas);
        ShadowCanvas.CirclePaintHistoryEvent drawn = shadowOf(canvas).getDrawnCircle(0);
        assertEquals(30f, drawn.centerX, 0f);
        assertEquals(40f, drawn.centerY, 0f);
        // The radius is 25 whatever the touch point, and the circle shares the activity's own
        // Paint object.
        assertEquals(25f, drawn.radius, 0f);
        assertEquals(activity.getPaint(), drawn.paint);
    }

    @Test
    public void clearScreenRemovesAllObjects() {
        touch(main, 1, 1);
        touch(main, 2, 2);
        choose("Clear Screen");
        assertEquals(0, main.getChildCount());
        // The toast reports how many objects were removed, 2 here.
        assertEquals("Removing all objects : 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undoRemovesLastObjectWhileMoreThanTwo() {
        touch(main, 1, 1);
        touch(main, 2, 2);
        View last = touch(main, 3, 3);
        choose("Undo");
        assertEquals(2, main.getChildCount());
        assertEquals(-1, main.indexOfChild(last));
        // With only two objects left, Undo removes nothing and shows a toast instead.
        choose("Undo");
        assertEquals(2, main.getChildCount());
        assertEquals("No more objects to delete from your screen...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureScreenWritesPngAndSharesIt() {
        // Object 21 drawn at (50, 50) must appear as cyan at that pixel in the PNG saved to
        // external storage.
        chooseInDialog("Change Object", 21);
        touch(main, 50, 50);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        choose("Capture Screen");
        File png = new File(Environment.getExternalStorageDirectory(), "canvaspaint.png");
        assertEquals(Color.CYAN, BitmapFactory.decodeFile(png.getPath()).getPixel(50, 50));
        Intent send = chosen();
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Once storage is reported removed, capturing only shows a toast and starts no activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        choose("Capture Screen");
        assertEquals("SD CARD is not present, could not capture your photo...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The view must already be laid out; a zero width or height makes createBitmap throw.
     */
    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * item picks which color setting the list changes, shown is the color expected in the picker's
     * top band, and picked is the swatch index. The touch at y 49 lands just below the 48 px band;
     * for picked 5, x = 5 × 48 + 1 = 241 and 241 / 48 = 5, which is Color.BLUE.
     */
    private void pickColor(int item, int shown, int picked) {
        chooseInDialog("Change Color", item);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first child of the content frame is the picker's own view, set by setContentView.
        View view = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(shown, render(view).getPixel(1, 1));
        touch(view, picked * 48 + 1, 49);
        assertFalse(picker.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeColorSetsBackgroundAndObjectColor() {
        // Item 0 sets the background and item 1 sets the object color; each pick is then checked
        // on screen below.
        pickColor(0, 0xff66ff33, 0);
        assertEquals(Color.RED, ((ColorDrawable) main.getBackground()).getColor());
        pickColor(1, Color.CYAN, 5);
        chooseInDialog("Change Object", 21);
        touch(main, 50, 50);
        Bitmap bitmap = render(main);
        // The object pixel takes the picked blue, while a corner pixel away from it shows the red
        // background.
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
    }

    @Test
    public void shareAppOffersTextToShare() {
        choose("Share App");
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("'Canvas Flashlight' -- Great App on Android Market...", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must carry the store link for the app.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.samplepublisher.canvasflashlight"));
    }

    @Test
    public void storeItemsOpenMarketPages() {
        choose("Purchase Pro");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Each store item starts a view intent for a market URI rather than a chooser.
        assertEquals("market://details?id=com.samplepublisher.backgroundsabillion", view.getDataString());
        choose("SamplePublisher");
        assertEquals("market://search?q=pub:SamplePublisher", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void needHelpShowsHelpDialog() {
        choose("Need Help");
        ShadowAlertDialog help = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("HELP -- \"Canvas Flashlight\"", help.getTitle());
        assertTrue(help.getMessage().toString().contains("MENU Buttons & Actions"));
    }

    @Test
    public void closeKillsOwnProcess() {
        choose("Close");
        // Close ends the test's own process id.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void destroyReleasesWakeLockAndEmptiesCanvas() {
        touch(main, 1, 1);
        // Destroying the activity both releases the wake lock and empties the frame of drawn
        // objects.
        controller.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(0, main.getChildCount());
    }

    @Test
    public void adsArePlacedRemovedAndFinished() {
        ViewGroup slot = activity.findViewById(R.id.adview);
        View launched = slot.getChildAt(0);
        assertTrue(launched instanceof AdView);
        // Passing null makes a new AdView that replaces the launched one, so the slot still holds
        // exactly one child.
        FlashlightAnimatedActivity.addAdd(activity, null);
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof AdView && slot.getChildAt(0) != launched);
        FlashlightAnimatedActivity.removeAds(activity);
        assertEquals(0, slot.getChildCount());
        FlashlightAnimatedActivity.addAdd(activity, (AdView) launched);
        // finishActivity both clears the ad slot and finishes the activity.
        FlashlightAnimatedActivity.finishActivity(activity);
        assertEquals(0, slot.getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsWithoutSlotAndExceptionsAreLogged() {
        // A plain Activity has no ad slot, so addAdd only logs "AdLayout is NULL".
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        FlashlightAnimatedActivity.addAdd(plain, null);
        // The logged exception hit records the given description and marks it not fatal.
        FlashlightAnimatedActivity.logException("boom", activity);
        String logs = ShadowLog.getLogs().toString();
        assertTrue(logs.contains("AdLayout is NULL"));
        assertTrue(logs.contains("description=boom") && logs.contains("fatal=false"));
    }
}
