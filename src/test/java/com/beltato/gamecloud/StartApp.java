/*
 * Starts MainActivity, waits until the home game list has games, prints the texts of the decor
 * view and draws that view into an ARGB_8888 bitmap saved as a PNG. NATIVE graphics mode is what
 * makes the drawing produce real pixels.
 */
package com.beltato.gamecloud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import com.beltato.gamecloud.view.MainActivity;

/**
 * The start: the backend stand-in and the launcher activity under Robolectric (the host here). Prints the texts of
 * the screen and writes target/start-screen.png. Run by name only: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.homeFragment.gameAdapter.getItemCount() > 0);
        View screen = activity.getWindow().getDecorView();
        System.out.println(texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream fails if target
        // does not exist there. PNG is lossless, so the quality of 100 is not used.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
