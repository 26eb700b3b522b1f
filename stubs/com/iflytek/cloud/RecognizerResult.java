// Stand-in for the iFlytek speech SDK (not served on Maven Central): one recognition result, as the
// cloud's JSON text.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
