package cn.telvobex.feep.core.common;

/** Receives recognised text (the voice input helpers hand it the whole text so far). */
public interface LocationCallback {

    void onResult(String result);
}
