/*
 * Starts the StandInServer and the launcher, then waits until State's getListaIzvestuvanja list is
 * non-empty before printing the home title and the lv_menu rows. It then draws the window's decor
 * view into an ARGB_8888 bitmap of the view's own size, writes that bitmap as a PNG and stops the
 * server.
 */
package mk.amsm.amsm_;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import mk.amsm.amsm_.state.State;
import mk.amsm.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stand-in server and the launcher; prints the home screen and writes
 * target/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		StandInServer server = App.server();
		MainActivity main = App.launcher();
		// Printing and the screenshot both come after this wait, so they show the screen with that
		// list already filled.
		App.waitUntil(() -> !State.getState().getListaIzvestuvanja().isEmpty());
		System.out.println("== " + App.text(main.findViewById(R.id.main_title)));
		System.out.print(App.rows((ListView) main.findViewById(R.id.lv_menu)));
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so a target directory must exist there.
		// PNG is lossless, so the quality of 100 has no effect.
		FileOutputStream out = new FileOutputStream("target/screenshot.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/screenshot.png");
		server.stop();
	}
}
