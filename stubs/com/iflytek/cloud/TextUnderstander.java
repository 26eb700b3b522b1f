// Stand-in for the iFlytek speech SDK (not served on Maven Central; the real one sends the sentence to the
// vendor's cloud, which understands it). There is no cloud here: the sentence is understood against a small
// seeded table (src/main/resources/com/iflytek/cloud/understander.json) of the weather of a few cities for
// today and the next three days, and of the addresses of a few places. The answer is the cloud's JSON:
// {"rc":0,"text","service":"weather"|"map","answer":{"text"},"semantic":{"slots":{...}},"data":{"result":[...]}};
// rc 4 when the sentence names no seeded city or place. It arrives on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TextUnderstander {

    private static final String[] DAYS = {"今天", "明天", "后天"};

    public static TextUnderstander createTextUnderstander(Context context, InitListener listener) {
        if (listener != null) listener.onInit(0);
        return new TextUnderstander();
    }

    /** Returns 0 (the request was taken); the result comes to the listener. */
    public int understandText(String text, TextUnderstanderListener listener) {
        String answer;
        try {
            answer = understand(text, seed()).toString();
        } catch (IOException | JSONException e) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new SpeechError()));
            return 0;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new UnderstanderResult(answer)));
        return 0;
    }

    private static JSONObject understand(String text, JSONObject seed) throws JSONException {
        JSONObject result = new JSONObject().put("text", text).put("rc", 4);
        JSONArray weather = seed.getJSONArray("weather");
        if (text.contains("天气")) {
            int day = 0;
            for (int i = 0; i < DAYS.length; i++) if (text.contains(DAYS[i])) day = i;
            JSONArray days = new JSONArray();
            JSONObject asked = null;
            for (int i = 0; i < weather.length(); i++) {
                JSONObject row = weather.getJSONObject(i);
                if (!text.contains(row.getString("city"))) continue;
                JSONObject forecast = new JSONObject().put("city", row.getString("city")).put("date", date(row.getInt("day")))
                        .put("weather", row.getString("weather")).put("weatherType", row.getString("weatherType"))
                        .put("wind", row.getString("wind")).put("tempRange", row.getString("tempRange"))
                        .put("lastUpdateTime", date(0) + " 08:00:00");
                days.put(forecast);
                if (row.getInt("day") == day) asked = forecast;
            }
            if (asked == null) return result;
            return result.put("rc", 0).put("service", "weather")
                    .put("answer", new JSONObject().put("text", asked.getString("city") + DAYS[day] + asked.getString("weather") + "，"
                            + asked.getString("tempRange") + "，" + asked.getString("wind")))
                    .put("semantic", new JSONObject().put("slots", new JSONObject()
                            .put("location", new JSONObject().put("city", asked.getString("city")))
                            .put("datetime", new JSONObject().put("date", asked.getString("date")))))
                    .put("data", new JSONObject().put("result", days));
        }
        JSONArray places = seed.getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (!text.contains(place.getString("name"))) continue;
            return result.put("rc", 0).put("service", "map")
                    .put("answer", new JSONObject().put("text", place.getString("name") + "的地址：" + place.getString("address")))
                    .put("semantic", new JSONObject().put("slots", new JSONObject().put("endLoc", new JSONObject()
                            .put("poi", place.getString("name")).put("address", place.getString("address")))));
        }
        return result;
    }

    private static String date(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    private static JSONObject seed() throws IOException, JSONException {
        try (InputStream in = TextUnderstander.class.getResourceAsStream("understander.json")) {
            if (in == null) throw new IOException("understander.json missing");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
