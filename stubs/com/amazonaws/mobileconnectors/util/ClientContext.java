// Stand-in for aws-android-sdk-lambda (not served here): only the members this app calls.
package com.amazonaws.mobileconnectors.util;

/** Context about the calling app that a Lambda request may carry; the app only ever passes null. */
public class ClientContext {
}
