/*
 * Lists the club mobility documents held in the shared State, opening a tapped document in a PDF
 * viewer if its file is already under PATH on external storage, or downloading it otherwise.
 * create reads the items, builds the sliki flags array (1 = file present) for
 * ListAndProgressAdapter and registers the activity as the click listener. On a tap for a missing
 * file, a DownloadFileTask streams the URL into PATH on a background thread and reports percent
 * progress into a cancelable dialog. On success it asks the adapter to update the tapped row by
 * position. The dialog's Cancel button only clears the work flag, which the read loop checks
 * between chunks.
 */
package mk.amsm.amsm_.klub_mobiliti;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.ListAndProgressAdapter;
import mk.amsm.amsm_.model.ItemDataSet;
import mk.amsm.amsm_.model.KlubMobilityDataSet;
import mk.amsm.amsm_.state.State;

public class KlubMobilityList extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Document entries from State; a list position is also the adapter row index and the pozicija
	 * handed to the download task.
	 */
	List<ItemDataSet> items;
	List<String> doc = new ArrayList<String>();
	private int[] sliki;
	private ListAndProgressAdapter adapter;
	KlubMobilityDataSet klubMobility;
	ListView lv;
	RelativeLayout rel_footer;
	private Context context = this;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	ImageView title;
	/**
	 * Both the existence checks and the task's output file append a file name directly to this
	 * folder path, so it has to end with a slash.
	 */
	private final String PATH = Environment.getExternalStorageDirectory() + "/data/data/files/";
	private DownloadFileTask download;
	String resultString = "";

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.klub_mobiliti2);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title_amd);
		title.setImageResource(R.drawable.h_mobiliti);
		rel_footer = (RelativeLayout) findViewById(R.id.rel_footer);
		rel_footer.setVisibility(View.GONE);
		lv = (ListView) findViewById(R.id.list_mobiliti);
		lv.setPadding(0, 10, 0, 0);
		
		klubMobility = State.getState().getKlubMobility();
		items = klubMobility.getItems();
		// 1 marks documents that are already on the card
		sliki = new int[items.size()];
		for (int i = 0; i < items.size(); i++) {
			String url = items.get(i).getDoc();
			String fileName = url.substring(url.lastIndexOf("/") + 1);
			File file = new File(PATH + fileName);
			if (file.exists()) {
				sliki[i] = 1;
			} else
				sliki[i] = 0;
		}
		// The adapter gets the flags array, so its length has to match the number of items added
		// below.
		adapter = new ListAndProgressAdapter(this, sliki);
		for (int i = 0; i < items.size(); i++)
			adapter.addItem(items.get(i));
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String url = items.get(position).getDoc();
		String fileName = url.substring(url.lastIndexOf("/"));
		File file = new File(PATH + fileName);

		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/pdf");

			try {
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(getBaseContext(),
						"You need to download pdf browser", Toast.LENGTH_LONG)
						.show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.adobe.reader")));
			}
		} else {
			// Each tap on a missing document starts a new task, and the field keeps only the
			// latest one.
			download = new DownloadFileTask(context, position);
			download.execute(items.get(position).getDoc());
		}
	}

	public class DownloadFileTask extends AsyncTask<String, Integer, String> {

		private static final int MAX_BUFFER_SIZE = 1024;
		private InputStream stream;
		/**
		 * Cleared by the Cancel button on the UI thread and polled by the read loop; onPostExecute
		 * reads it again to decide whether to keep the file.
		 */
		boolean work = true;
		private ProgressDialog progressDialog;
		/**
		 * Content-Length from the server, -1 when unknown; it is the divisor for the percent and
		 * the target that downloaded is compared against.
		 */
		private int size = 0;
		File dir;
		private int downloaded = 0;
		private Context context;
		private int pozicija;
		private HttpURLConnection connection = null;

		public DownloadFileTask(Context context, int pozicija) {
			this.context = context;
			this.pozicija = pozicija;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage("Downloading...");
			// Back can dismiss the dialog, but only the Cancel button clears work, so dismissing
			// by Back leaves the download running.
			progressDialog.setCancelable(true);
			progressDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					work = false;
				}
			});
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... downloadUrls) {
			String localFileName = null;
			OutputStream os = null;
			try {
				// Returning null makes onPostExecute show the error alert.
				if (!isOnline()) {
					return null;
				}
				final URL url = new URL(downloadUrls[0]);
				final String path = url.getPath();
				// The name comes from the URL path, so a query string is left out; "/docs/x.pdf"
				// gives "x.pdf".
				final String fileName = path.substring(path.lastIndexOf("/") + 1,
						path.length());
				localFileName = PATH + fileName;

				Log.v(DownloadFileTask.class.getSimpleName(),
						"Starting download from URL: " + url);
				connection = (HttpURLConnection) url.openConnection();
				size = connection.getContentLength();
				connection.connect();
				stream = connection.getInputStream();
				dir = new File(PATH);
				// The mkdirs result is ignored; if the folder cannot be made, FileOutputStream
				// throws and the catch below runs.
				dir.mkdirs();
				os = new FileOutputStream(localFileName);

				byte[] buffer = new byte[MAX_BUFFER_SIZE];
				int len = 0;
				// The loop ends at end of stream, publishing 100, or when work is cleared; in the
				// second case the partial file is still closed and its name returned, so
				// onPostExecute can delete it.
				while (work) {
					len = stream.read(buffer);
					if (len == -1) {
						publishProgress(100);
						break;
					}
					os.write(buffer, 0, len);
					downloaded += len;
					// Integer percent of bytes so far, e.g. 51200 of 204800 bytes gives 25.
					publishProgress(downloaded * 100 / size);
				}
				os.close();
				return localFileName;
			} catch (Exception e) {
				Log.e(DownloadFileTask.class.getSimpleName(),
						"doInBackground failed", e);
				// The partial file is closed and deleted so that a later tap does not find it on
				// disk and treat it as downloaded.
				if (localFileName != null) {
					try {
						if (os != null)
							os.close();
						new File(localFileName).delete();
					} catch (Exception ex) {
					}
				}
				return null;
			} finally {
				// Runs on both the success and the failure paths, so the connection is released
				// either way.
				if (connection != null)
					connection.disconnect();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			progressDialog.setProgress(values[0]);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			onFailure();
		}

		@Override
		protected void onPostExecute(final String localFileName) {
			progressDialog.dismiss();
			if (localFileName != null) {
				// A cleared work flag or fewer bytes than Content-Length means the file is
				// incomplete, so it is deleted with a toast, or the error alert shows if deletion
				// fails; with size -1 the byte check never triggers.
				if (!work || downloaded < size) {
					File file = new File(localFileName);
					if (file.delete())
						Toast.makeText(context,
								"Cancel downloading, file is removed!",
								Toast.LENGTH_LONG).show();
					else
						onFailure();
				} else
					onSuccess(localFileName);
			} else
				onFailure();
		}

		public boolean isOnline() {
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				// Returns false for a missing service, no active network or any exception; a
				// network that is still connecting counts as online.
				if (cm == null)
					return false;
				NetworkInfo info = cm.getActiveNetworkInfo();
				if (info == null)
					return false;
				return info.isConnectedOrConnecting();
			} catch (Exception e) {
				Log.e(DownloadFileTask.class.getSimpleName(),
						"isOnline failed", e);
				return false;
			}
		}

		/**
		 * Shows an error alert telling the user to delete the document from the sdcard files
		 * folder and try again.
		 */
		public void onFailure() {
			AlertDialog dialog = new AlertDialog.Builder(context).create();
			dialog.setTitle("Грешка!");
			dialog.setMessage("Не може да се комплетира преземањето. Ве молиме избришете го документот од sdcard/data/data/files/ и обидете се повторно");
			dialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog.show();

		}

		public void onSuccess(final String localFileName) {
			Toast.makeText(context,
					"Download finished, file " + localFileName + " was downloaded!",
					Toast.LENGTH_LONG).show();
			// Refreshes row pozicija in the adapter so the list can show the document as
			// downloaded.
			adapter.updateItem(pozicija);
		}
	}

}
