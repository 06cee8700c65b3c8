// Stand-in for the old Facebook Android SDK (its sign-in service is not served here): only the members the app calls.
package com.facebook.android;

/**
 * Runs Facebook requests on a thread; the app only creates it.
 */
public class AsyncFacebookRunner {

	public AsyncFacebookRunner(Facebook fb) {
	}

}
