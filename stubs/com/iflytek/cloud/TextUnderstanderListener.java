// Stand-in for the iFlytek speech SDK (not served on Maven Central): receives what the understanding
// made of a sentence, or why it failed.
package com.iflytek.cloud;

public interface TextUnderstanderListener {

    void onResult(UnderstanderResult result);

    void onError(SpeechError error);
}
