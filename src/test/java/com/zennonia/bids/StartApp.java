package com.zennonia.bids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the replacement backend from stubs/ (on -Dport, else a free port), the
 * manifest's launcher activity pointed at it; prints the screen and its texts and saves target/screen.png.
 * With -Dphone and -Dpassword it logs in first and shows the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown;
        if (System.getProperty("phone") != null) {
            shown = login(System.getProperty("phone"), System.getProperty("password"));
            Thread.sleep(500);
        } else {
            @SuppressWarnings("unchecked")
            Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
            shown = start(launcher, launch);
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Backend: " + System.getProperty("bids.server"));
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Texts:\n" + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        shadowOf(shown.getMainLooper()).idle();
    }
}
