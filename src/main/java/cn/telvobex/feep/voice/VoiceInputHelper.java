/*
 * Wraps an iFlytek RecognizerDialog for cloud Chinese dictation and hands the recognised text to a
 * LocationCallback. The constructor configures the dialog and installs a listener. Each result
 * segment goes through accumulateResult, which stores it in resultMap under its sn value and
 * rebuilds the full text; parseWords extracts the words from one segment's JSON. resultMap is
 * shared across segments and cleared once a dictation's last segment arrives. showDialog starts a
 * dictation, and setResultListener may be called at any time before the final result.
 */
package cn.telvobex.feep.voice;

import android.content.Context;

import cn.telvobex.feep.core.common.LocationCallback;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VoiceInputHelper {

    private HashMap<String, String> resultMap;
    private RecognizerDialog dialog;
    private LocationCallback resultListener;

    public VoiceInputHelper(Context context) {
        // Insertion order keeps the segments in arrival order when they are joined; a repeated sn
        // replaces the earlier text in place instead of adding a copy.
        resultMap = new LinkedHashMap<>();
        dialog = new RecognizerDialog(context, null);
        if (dialog == null) {
            return;
        }
        dialog.setParameter("engine_type", "cloud");
        dialog.setParameter("result_type", "json");
        dialog.setParameter("language", "zh_cn");
        dialog.setParameter("vad_bos", "4000");
        dialog.setParameter("vad_eos", "1000");

        dialog.setParameter("asr_ptt", "0");
        dialog.setListener(new RecognizerDialogListener() {

            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                // Every segment joins the text, the final one too; the listener gets the whole
                // text once, with the final result, and the next dictation starts empty.
                String text = accumulateResult(result);
                if (!isLast) {
                    return;
                }
                resultMap.clear();
                if (resultListener != null) {
                    resultListener.onResult(text);
                }
            }

            @Override
            public void onError(SpeechError error) {

            }

        });
    }

    public void showDialog() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setResultListener(LocationCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Joins the first candidate word of each ws entry. If any step throws, the words collected so
     * far are returned, so an unparseable segment yields an empty string.
     */
    private String parseWords(String json) {
        StringBuilder words = new StringBuilder();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray wordArray = joResult.getJSONArray("ws");
            for (int i = 0; i < wordArray.length(); i++) {
                JSONObject wsItem = wordArray.getJSONObject(i);
                JSONArray itemArray = wsItem.getJSONArray("cw");
                JSONObject wObj = itemArray.getJSONObject(0);
                String word = wObj.getString("w");
                words.append(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words.toString();
    }

    // 按 sn 顺序拼接已识别的各段文字
    private String accumulateResult(RecognizerResult results) {
        String json = results.getResultString();
        // sn stays null when the JSON cannot be parsed and is empty when the key is absent; either
        // value still becomes a map key, so such segments share one slot.
        String sn = null;
        try {
            JSONObject joResult = new JSONObject(json);
            sn = joResult.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String text = parseWords(json);

        resultMap.put(sn, text);

        StringBuilder sb = new StringBuilder();
        for (String key : resultMap.keySet()) {
            sb.append(resultMap.get(key));
        }
        return sb.toString();
    }


}
