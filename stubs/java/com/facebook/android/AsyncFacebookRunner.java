// Stand-in for the old Facebook SDK's AsyncFacebookRunner: only the constructor the app calls.
package com.facebook.android;

public class AsyncFacebookRunner {

	public AsyncFacebookRunner(Facebook facebook) {
	}
}
