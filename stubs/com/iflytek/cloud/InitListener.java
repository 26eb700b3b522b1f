// Stand-in for the iFlytek speech SDK (not served on Maven Central): told when the engine is ready
// (code 0). The stand-in has no engine to start, so it is ready at once.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
