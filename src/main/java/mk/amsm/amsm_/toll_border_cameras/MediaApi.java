package mk.amsm.amsm_.toll_border_cameras;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;

/**
 * Wraps a MediaPlayer that plays into a SurfaceView and serves as the MediaPlayerControl for a
 * MediaController. Most of the Runnable task fields have only a getter and setter here. Only
 * onPreparedTask is ever run.
 */
public class MediaApi implements
		MediaPlayer.OnBufferingUpdateListener,
		// Kada e zavrseno prikazuvanjeto na media-ta :)
		MediaPlayer.OnCompletionListener,
		// Kada e gotova media-ta za zapocnuvanje, mora ovaa interfejs da se
		// implementira
		MediaPlayer.OnPreparedListener,
		// Kaj promeni da ima od golemina na surface
		MediaPlayer.OnVideoSizeChangedListener,
		// za surface view-to
		SurfaceHolder.Callback,
		// Kontroler za pauza, reset, zapocni....
		MediaController.MediaPlayerControl {

	/**
	 * Play media surface, treba da ima Surfture Holder-Surface.callback-a
	 */
	public SurfaceView mediaView;

	/**
	 * Play media, ova e vsusnotos mediaAPI :).
	 */
	public MediaPlayer mediaPlayer;

	/**
	 * Holder of the mediaView.
	 */
	public SurfaceHolder mediaHolder;

	public ProgressBar progressBar;

	public MediaController mediaController;

	// zadaj szadaj se od komanda i zadava akcija za izvrsuvanje na eventot ili
	// funkcijata :)
	private Runnable onPreparedTask;
	/**
	 * None of the task fields from here down are invoked by the callbacks in this class.
	 */
	private Runnable onPostPreparedTask;
	private Runnable onSurfaceCreatedTask;
	private Runnable onSurfaceChangedTask;
	private Runnable onSurfaceDestroyedTask;
	private Runnable onStartTask;
	private Runnable onPauseTask;
	private Runnable onGetDurationtaskTask;
	private Runnable onGetCurrentPositionTask;
	private Runnable onSeekToTask;
	private Runnable onIsPlayingTask;
	private Runnable onGetBufferPercentageTask;
	private Runnable onCanPauseTask;
	private Runnable onCanSeekBackwardTask;
	private Runnable onCanSeekForwardTask;
	private Runnable onGetAudioSessionIdTask;
	private Runnable onVideoSizeChangedTask;
	private Runnable onCompletionTask;
	private Runnable onBufferingUpdateTask;

	// -----------CONSTRUCTOR AND INI----------

	/**
	 * Konstruktor za MediaApi. Mora samo surface-view i holder da bidat
	 * postaveni vo konstruktor.
	 * 
	 * @param context
	 *            Kontekst (Obicno: Activity.this
	 * @param media_url
	 *            Url do video/audio :)
	 * @param media_surface_view
	 *            Surface view deka togas ke se druzve video-to
	 * @param progressBar
	 *            ProgressBar deka togas ke bide koi bide, jas si mislam deka bi
	 *            mozel da se staui null, ama eto takva mi dojde pametta!
	 * @param onPreparedTask
	 *            Akcija za izvrsuvanje koga media-ta ke odi vo prepare kako
	 *            sebe...
	 */
	public MediaApi(Context context, final String media_url,
			SurfaceView media_surface_view, ProgressBar progressBar,
			Runnable onPreparedTask, Runnable aditionalOnCreateInitTask) {

		mediaView = media_surface_view;
		this.progressBar = progressBar;
		this.onPreparedTask = onPreparedTask;

		mediaHolder = mediaView.getHolder();

		// Below API 11 a SurfaceView that is used for video needs push buffers. Later levels set
		// this on their own.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			mediaHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// The callback is registered before the player exists, but surfaceCreated fires later,
		// after init has built mediaPlayer.
		mediaHolder.addCallback(this);

		// Any failure inside init is caught and printed, so the constructor never throws. In that
		// case mediaPlayer or mediaController may be left null or unprepared.
		init(context, media_url, aditionalOnCreateInitTask);
	}

	private void init(Context context, final String media_url,
			Runnable aditionalOnCreateInitTask) {
		try {
			mediaController = new MediaController(context);

			mediaPlayer = new MediaPlayer();

			// The data source must be set before the listeners and prepareAsync. If it is missing,
			// prepareAsync throws IllegalStateException, and the catch below swallows it.
			setMediaPlayerDataSource(context, media_url);

			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.setOnVideoSizeChangedListener(this);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnPreparedListener(MediaApi.this);
			// This prepares the player asynchronously, so onPrepared fires later. Starting
			// playback is left to onPreparedTask.
			mediaPlayer.prepareAsync();

			// This runs right after preparation has been requested, not after it finishes.
			if (aditionalOnCreateInitTask != null)
				aditionalOnCreateInitTask.run();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ja postavuva data source-a na mediaPlayer-ot; ako media_url e null, ne
	 * pravi nisto.
	 * 
	 * @param context
	 *            Context (Obicno Activity.this)
	 * @param media_url
	 *            URL do media-ta
	 */
	public void setMediaPlayerDataSource(Context context, String media_url) {

		// A null URL leaves the player without a source. It does not cause an error here.
		if (media_url == null)
			return;
		try {
			mediaPlayer.setDataSource(context, Uri.parse(media_url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The surface stays invisible and the controller stays unattached until this call, so touches
	 * before preparation have no effect on playback.
	 */
	public void onPrepared(MediaPlayer mp) {
		try {
			mediaView.setVisibility(View.VISIBLE);
			if (progressBar != null)
				progressBar.setVisibility(View.GONE);

			mediaController.setMediaPlayer(this);
			mediaController.setAnchorView(mediaView);
			mediaController.setEnabled(true);

			if (onPreparedTask != null)
				onPreparedTask.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The display is attached whenever the surface appears, whether that happens before or
			// after preparation.
			mediaPlayer.setDisplay(holder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// -----------METHODS---------

	public void start() {
		try {
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pause() {
		try {
			mediaPlayer.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 on any failure, for example when the player is not prepared or has been released.
	 */
	public int getDuration() {
		try {
			return mediaPlayer.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns 0 on any failure, the same way getDuration does.
	 */
	public int getCurrentPosition() {
		try {
			return mediaPlayer.getCurrentPosition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void seekTo(int pos) {
		try {
			mediaPlayer.seekTo(pos);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports false if the player is in an invalid state, so the controller shows a paused state.
	 */
	public boolean isPlaying() {
		try {
			return mediaPlayer.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Always 0, so the controller never shows any buffering progress.
	 */
	public int getBufferPercentage() {
		return 0;
	}

	public boolean canPause() {
		return true;
	}

	public boolean canSeekBackward() {
		return true;
	}

	public boolean canSeekForward() {
		return true;
	}

	/**
	 * Always 0, which is not a real audio session id.
	 */
	public int getAudioSessionId() {
		return 0;
	}

	// -----ACTION or/and TASK-> getters and setters ------------------

	/**
	 * Akcija/zadaca sto se izvrsuva koga media-ta e podgotvena.
	 */
	public Runnable getOnPreparedTask() {
		return onPreparedTask;
	}

	/**
	 * Akcija/zadaca sto se izvrsuva koga media-ta e podgotvena.
	 */
	public void setOnPreparedTask(Runnable onPreparedTask) {
		this.onPreparedTask = onPreparedTask;
	}

	public Runnable getOnPostPreparedTask() {
		return onPostPreparedTask;
	}

	public void setOnPostPreparedTask(Runnable onPostPreparedTask) {
		this.onPostPreparedTask = onPostPreparedTask;
	}

	/**
	 * Kada se kreira mediaView, SurfaceView to
	 */
	public Runnable getOnSurfaceCreatedTask() {
		return onSurfaceCreatedTask;
	}

	public void setOnSurfaceCreatedTask(Runnable onSurfaceCreatedTask) {
		this.onSurfaceCreatedTask = onSurfaceCreatedTask;
	}

	public Runnable getOnSurfaceChangedTask() {
		return onSurfaceChangedTask;
	}

	public void setOnSurfaceChangedTask(Runnable onSurfaceChangedTask) {
		this.onSurfaceChangedTask = onSurfaceChangedTask;
	}

	public Runnable getOnSurfaceDestroyedTask() {
		return onSurfaceDestroyedTask;
	}

	public void setOnSurfaceDestroyedTask(Runnable onSurfaceDestroyedTask) {
		this.onSurfaceDestroyedTask = onSurfaceDestroyedTask;
	}

	public Runnable getOnStartTask() {
		return onStartTask;
	}

	public void setOnStartTask(Runnable onStartTask) {
		this.onStartTask = onStartTask;
	}

	public Runnable getOnPauseTask() {
		return onPauseTask;
	}

	public void setOnPauseTask(Runnable onPauseTask) {
		this.onPauseTask = onPauseTask;
	}

	public Runnable getOnGetDurationtaskTask() {
		return onGetDurationtaskTask;
	}

	public void setOnGetDurationtaskTask(Runnable onGetDurationtaskTask) {
		this.onGetDurationtaskTask = onGetDurationtaskTask;
	}

	public Runnable getOnGetCurrentPositionTask() {
		return onGetCurrentPositionTask;
	}

	public void setOnGetCurrentPositionTask(Runnable onGetCurrentPositionTask) {
		this.onGetCurrentPositionTask = onGetCurrentPositionTask;
	}

	public Runnable getOnSeekToTask() {
		return onSeekToTask;
	}

	public void setOnSeekToTask(Runnable onSeekToTask) {
		this.onSeekToTask = onSeekToTask;
	}

	public Runnable getOnIsPlayingTask() {
		return onIsPlayingTask;
	}

	public void setOnIsPlayingTask(Runnable onIsPlayingTask) {
		this.onIsPlayingTask = onIsPlayingTask;
	}

	public Runnable getOnGetBufferPercentageTask() {
		return onGetBufferPercentageTask;
	}

	public void setOnGetBufferPercentageTask(Runnable onGetBufferPercentageTask) {
		this.onGetBufferPercentageTask = onGetBufferPercentageTask;
	}

	public Runnable getOnCanPauseTask() {
		return onCanPauseTask;
	}

	public void setOnCanPauseTask(Runnable onCanPauseTask) {
		this.onCanPauseTask = onCanPauseTask;
	}

	public Runnable getOnCanSeekBackwardTask() {
		return onCanSeekBackwardTask;
	}

	public void setOnCanSeekBackwardTask(Runnable onCanSeekBackwardTask) {
		this.onCanSeekBackwardTask = onCanSeekBackwardTask;
	}

	public Runnable getOnCanSeekForwardTask() {
		return onCanSeekForwardTask;
	}

	public void setOnCanSeekForwardTask(Runnable onCanSeekForwardTask) {
		this.onCanSeekForwardTask = onCanSeekForwardTask;
	}

	public Runnable getOnGetAudioSessionIdTask() {
		return onGetAudioSessionIdTask;
	}

	public void setOnGetAudioSessionIdTask(Runnable onGetAudioSessionIdTask) {
		this.onGetAudioSessionIdTask = onGetAudioSessionIdTask;
	}

	public Runnable getOnVideoSizeChangedTask() {
		return onVideoSizeChangedTask;
	}

	public void setOnVideoSizeChangedTask(Runnable onVideoSizeChangedTask) {
		this.onVideoSizeChangedTask = onVideoSizeChangedTask;
	}

	public Runnable getOnCompletionTask() {
		return onCompletionTask;
	}

	public void setOnCompletionTask(Runnable onCompletionTask) {
		this.onCompletionTask = onCompletionTask;
	}

	public Runnable getOnBufferingUpdateTask() {
		return onBufferingUpdateTask;
	}

	public void setOnBufferingUpdateTask(Runnable onBufferingUpdateTask) {
		this.onBufferingUpdateTask = onBufferingUpdateTask;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {

	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

}
