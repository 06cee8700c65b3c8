// Stand-in for the old Facebook Android SDK (its sign-in service is not served here): only the members the app calls.
package com.facebook.android;

/**
 * An error of the sign-in dialog; the stand-in never raises it.
 */
public class DialogError extends Throwable {

	private static final long serialVersionUID = 1L;

}
