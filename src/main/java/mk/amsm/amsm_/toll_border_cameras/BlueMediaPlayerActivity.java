/*
 * Plays the media at a URL full screen. The URL arrives in the intent extra "url", and a MediaApi
 * plays it on a SurfaceView. The spinner is shown and the surface hidden until MediaApi reports
 * that the player is prepared. Then playback starts and the controller appears on the main thread.
 * Touches show the controller again, and finish stops and releases the player.
 */
package mk.amsm.amsm_.toll_border_cameras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import mk.amsm.amsm_.R;

public class BlueMediaPlayerActivity extends Activity {

	private SurfaceView mediaView;
	private ProgressBar progressBar;
	private String media_url;
	private MediaApi mediaApi;

	public static void openMediaPlayer(Context context, String media_url) {
		// Below Honeycomb this does nothing, and no activity is started.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			openMediaPlayer(context, media_url, BlueMediaPlayerActivity.class);
	}

	public static void openMediaPlayer(Context context, String media_url,
			Class<?> activity_class) {
		Log.e("---MEDIA URL---", media_url);
		Intent intent = new Intent(context, activity_class);
		intent.putExtra("url", media_url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.blue_activity_media_player);

		progressBar = (ProgressBar) findViewById(R.id.mediaProgressBar);
		progressBar.setVisibility(View.VISIBLE);

		media_url = getIntent().getStringExtra("url");

		mediaView = (SurfaceView) findViewById(R.id.mediaSurfView);
		// Kept invisible here. MediaApi.onPrepared makes it visible once the media is ready.
		mediaView.setVisibility(View.INVISIBLE);

		// Created on the main thread in onCreate, so any Runnable posted to it runs on the main
		// looper.
		final Handler handler = new Handler();

		mediaApi = new MediaApi(BlueMediaPlayerActivity.this, media_url,
				mediaView, progressBar, new Runnable() {

					@Override
					public void run() {
						// Posting delays start and show until after MediaApi.onPrepared has
						// returned, by which point the controller already has its player and
						// anchor view.
						handler.post(new Runnable() {

							@Override
							public void run() {
								try {
									mediaApi.mediaPlayer.start();
									mediaApi.mediaController.show();
								} catch (Exception e) {
									// If start or show throws, the player is stopped instead of
									// being left half-started.
									mediaApi.mediaPlayer.stop();
								}
							}
						});

					}
				}, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// Before preparation the controller has no player or anchor, so this call can throw.
			// The exception is logged and otherwise ignored.
			mediaApi.mediaController.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}

	/**
	 * Playback is torn down here and not in onDestroy, so it runs whenever the activity is
	 * finished. Errors are ignored because the player may never have been prepared; it is
	 * released all the same.
	 */
	@Override
	public void finish() {
		try {
			mediaApi.mediaController.hide();
			mediaApi.mediaPlayer.stop();
		} catch (Exception e) {
		} finally {
			mediaApi.mediaPlayer.release();
		}

		// Called only after the player has been released.
		super.finish();

	}
}
