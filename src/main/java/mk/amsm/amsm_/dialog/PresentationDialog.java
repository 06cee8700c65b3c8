/*
 * Dialog that shows the current title from the shared State, plus a text passed in by the caller,
 * and closes when OK is pressed.
 */
package mk.amsm.amsm_.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

public class PresentationDialog extends Dialog {

	public Button btn_ok;
	public TextView tv_content, tv_main;
	private String txt_content;

	public PresentationDialog(Context context,String text_content) {
		super(context);
		// Kept until onCreate, where it is put into the content view.
		this.txt_content=text_content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tv_main=(TextView) findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		tv_content=(TextView) findViewById(R.id.txt_content);
		tv_content.setText(txt_content);
		btn_ok=(Button) findViewById(R.id.dialog_ok);
		btn_ok.setOnClickListener(new OKListener());
	}

	/**
	 * Closes the dialog on any click of the OK button.
	 */
	public class OKListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			dismiss();
		}

	}
}
