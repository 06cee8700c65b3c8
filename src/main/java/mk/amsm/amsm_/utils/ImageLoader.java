package mk.amsm.amsm_.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures for list rows off the main thread. Each picture is downloaded once and kept in
 * memory; a view gets the picture only if it still shows the same address when the download ends,
 * so a recycled row never shows another row's picture.
 */
public class ImageLoader {

	/**
	 * At most three downloads run at once; further requests wait in the pool's queue.
	 */
	private static final int BROJ_NISKI = 3;

	private Map<String, Bitmap> memorija = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let discarded views drop out; the value is the address each view last asked for.
	 */
	private Map<ImageView, String> sliki = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private ExecutorService niski = Executors.newFixedThreadPool(BROJ_NISKI);
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	/**
	 * Shows the picture at url in imageView: at once when it is in memory, otherwise the view is
	 * cleared and the picture is set when its download ends. A failed download leaves it empty.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		// Recorded first, so a download still running for this view's previous address is not
		// shown in it.
		sliki.put(imageView, url);
		Bitmap bitmap = memorija.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Clears the old picture, so a recycled row does not show it while the new one loads.
		imageView.setImageDrawable(null);
		niski.submit(new Runnable() {
			public void run() {
				final Bitmap slika = Utils.downloadImage(url);
				// A failed download is not cached, so the next request for this address tries
				// again.
				if (slika == null)
					return;
				memorija.put(url, slika);
				// Views may only be changed on the main thread, hence the post.
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(sliki.get(imageView)))
							imageView.setImageBitmap(slika);
					}
				});
			}
		});
	}

}
