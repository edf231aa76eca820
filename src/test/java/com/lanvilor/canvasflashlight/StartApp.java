/*
 * Launches the activity once and writes one PNG of its screen with the welcome dialog drawn
 * centered on top.
 */
package com.lanvilor.canvasflashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app in Robolectric, its host here: mvn test -Dtest=StartApp. The screen lands in target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        FlashlightAnimatedActivity activity = Robolectric.buildActivity(FlashlightAnimatedActivity.class).setup().get();
        // Right after setup, the latest alert dialog is the welcome one.
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Started, showing: " + shadowOf(welcome).getTitle());
        View screen = activity.getWindow().getDecorView();
        // The dialog lives in its own window, so drawing the activity's decor view leaves it out
        // and it is drawn separately.
        View dialog = welcome.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Shifts by half the size difference; for example, a 480 px wide screen and a 320 px
        // dialog gives an 80 px offset.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // The path is relative to the working directory, so the target directory must already
        // exist; PNG is lossless and the quality value does not change the output.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
