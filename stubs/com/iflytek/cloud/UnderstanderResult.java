// Stand-in for the iFlytek speech SDK (not served on Maven Central): one understanding result, as the
// cloud's JSON text.
package com.iflytek.cloud;

public class UnderstanderResult {

    private final String resultString;

    public UnderstanderResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
