/*
 * Launches GameActivity with Robolectric's native graphics and checks the screen as the main
 * looper's clock is advanced. The UnityPlayer sits under an overlay that first shows a splash,
 * then a loading view with a progress text, and finally hides. Each stage is checked by the centre
 * pixel of a drawing of the whole window, and shot also saves that drawing as a PNG.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The launch with the Unity view under the splash overlay; also the start command, which keeps the shots under target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
    @Test
    public void launchShowsPlayerUnderSplashThenLoadingUntilOverlayIsGone() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Child 0 of the content frame is the player that UnityPlayerActivity set, and child 1 is
        // the overlay added above it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        RelativeLayout overlay = (RelativeLayout) content.getChildAt(1);

        // The clock adds up across calls: the checks run at 1 s, 10 s and 21 s after launch, and
        // only posts due by then have run.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0xFFE65100, centre(shot(activity, "1-splash")));
        // At 1 s the overlay holds only the splash. The progress text becomes child 1 later.
        assertEquals(1, overlay.getChildCount());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0xFF1A237E, centre(shot(activity, "2-loading")));
        TextView progress = (TextView) overlay.getChildAt(1);
        assertEquals("loading...   38%", progress.getText().toString());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("loading...   100%", progress.getText().toString());
        // By 21 s progress reached 100% and the overlay is GONE, so the centre shows the black of
        // the player stub.
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0xFF000000, centre(shot(activity, "3-game")));
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Bitmap shot(GameActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored. If the folder can't be made, FileOutputStream throws
        // instead.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so Android ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
