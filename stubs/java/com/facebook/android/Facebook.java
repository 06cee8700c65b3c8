// Stand-in for the old Facebook Android SDK (its sign-in service is not served here): only the members the app calls.
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

/**
 * A Facebook session: authorize signs in at once as a user who accepts would, and a post to
 * "me/feed" is kept in {@link #posted} instead of being sent.
 */
public class Facebook {

	/** The parameters of the last post to "me/feed", null before any. */
	public static Bundle posted;

	private static int broj = 0;

	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	/** A token that has not expired (0 means it never expires). */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/** The user signs in and accepts the permissions: a token valid for an hour. */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = "stand-in-token";
		accessExpires = System.currentTimeMillis() + 3600 * 1000L;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", "3600");
		listener.onComplete(values);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/** The app only posts to "me/feed": the post is kept and answered with its id, as the Graph API does. */
	public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
		// graphPath and httpMethod are ignored and nothing is sent, unlike the SDK, which calls
		// that Graph path with that method.
		posted = params;
		broj++;
		return "{\"id\":\"me_" + broj + "\"}";
	}

	public static interface DialogListener {

		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}

}
