// Stand-in for the iFlytek speech SDK (not served on Maven Central): a recognition error. The
// stand-in dialog never fails.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
