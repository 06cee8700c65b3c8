// Stand-in for the old Facebook Android SDK (its sign-in service is not served here): only the members the app calls.
package com.facebook.android;

/**
 * An error answered by Facebook; the stand-in never raises it.
 */
public class FacebookError extends RuntimeException {

	private static final long serialVersionUID = 1L;

}
