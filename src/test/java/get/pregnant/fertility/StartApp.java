/*
 * Renders the launcher activity headless, with native graphics on a 360x640 dp mdpi screen, and
 * saves its decor view as a PNG. The test asserts nothing, so it passes whenever the screen
 * starts, draws and saves.
 */
package get.pregnant.fertility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the manifest's launcher activity and writes its window to target/screens/MainActivity.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("get.pregnant.fertility");
        // The class comes from the manifest's launch intent, so the file name follows whichever
        // class the manifest names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        View decor = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        // Setup has laid out the decor view at the configured size, so width and height are
        // non-zero; at mdpi, 360x640 dp is 360x640 pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("user.dir"),
                "target/screens/" + launcher.getSimpleName() + ".png");
        // mkdirs creates target/screens when it is absent, and the stream is closed even if
        // compress throws.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
