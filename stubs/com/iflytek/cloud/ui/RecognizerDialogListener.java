// Stand-in for the iFlytek speech SDK (not served on Maven Central): receives the results of a
// recognition dialog; the last call has isLast true.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
