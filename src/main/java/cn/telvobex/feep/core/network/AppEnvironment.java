/*
 * Keeps one AppEnvironment per server setting: getInstance builds it lazily from the stored
 * setting, and Builder.build replaces it. request wraps a body in the JSON envelope, and both
 * ordinary requests and uploads go through enqueue. enqueue reads the response on OkHttp's thread,
 * finds the listener's result type by reflection and parses into it. Every callback is then posted
 * to the main thread. The cookie jar and the kick listener are static, so they survive a rebuild
 * of the environment.
 */
package cn.telvobex.feep.core.network;

/*
 * Wire format (the replacement server, stubs/cn/telvobex/feep/server/OfficeServer, speaks the same):
 *   request  POST {server}/servlet/mobileServlet, JSON {"namespace": getNameSpace(), "body": {every field of the request}};
 *            the connection test sends {"namespace": null}.
 *   upload   POST {server}/servlet/mobileUploadServlet, multipart form: "namespace" and "body" (the FileRequest's
 *            RequestContent, if any), "attachmentGUID", "updateType", "audioTime", each valueMap pair, and one
 *            "file" part per file.
 *   response JSON {"code": 0, "message": "", "body": {the ResponseContent: errorCode, errorMessage, ...}}.
 *            code 0: the body goes to onCompleted (its errorCode is the business result the caller checks);
 *            code 401: the session ended ("outLineTime": true when it timed out, false when another login took
 *            it): the kick listener hears of it, then onFailure; any other code: onFailure(code, message).
 *   session  a cookie the server sets at login, kept by the cookie jar.
 *   download GET {server}/servlet/mobileAttachmentServlet?fileGuid={attachment id}
 * The server address, port and HTTPS switch are the app's server setting (Builder.build() stores them).
 */

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.http.listener.UploadProgressListener;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.callback.ResponseListener;
import cn.telvobex.feep.core.network.cookie.CookieCache;
import cn.telvobex.feep.core.network.cookie.CookiePersistent;
import cn.telvobex.feep.core.network.cookie.PersistentCookieJar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.RequestHandle;
import cn.telvobex.feep.core.network.request.ResponseContent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The app's connection to its office server: sends requests and hands back their responses. */
public class AppEnvironment {

    /**
     * Called on the main thread. This class always passes kicked as true, with outLineTime and the
     * message taken from the response.
     */
    public interface OnKickListener {
        void onKick(boolean kicked, boolean outLineTime, String errMsg);
    }

    /**
     * Public so FileUploadTask can build the upload URL from the same server address.
     */
    public static final String UPLOAD_PATH = "/servlet/mobileUploadServlet";
    private static final String REQUEST_PATH = "/servlet/mobileServlet";
    private static final String KEY_ADDRESS = "server_address";
    private static final String KEY_PORT = "server_port";
    private static final String KEY_HTTPS = "server_https";
    private static final String KEY_KEYSTORE = "server_keystore";
    /**
     * Compared with the code inside the JSON envelope, not with the HTTP status.
     */
    private static final int SESSION_ENDED = 401;
    /**
     * Negative codes this class gives to failures raised on the client side: no connection, or a
     * response it could not read.
     */
    private static final int NO_CONNECTION = -1;
    private static final int BAD_RESPONSE = -2;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every listener call is posted here, so listeners may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static AppEnvironment instance;
    /**
     * Static, so rebuilding the environment keeps the same cookies and with them the session.
     */
    private static PersistentCookieJar cookieJar;
    /**
     * Static, so it stays set across rebuilds of the environment.
     */
    private static OnKickListener kickListener;

    private final String serverAddress;
    private final OkHttpClient client;

    private AppEnvironment(Builder builder) {
        serverAddress = (builder.https ? "https://" : "http://") + builder.address
                + (TextUtils.isEmpty(builder.port) ? "" : ":" + builder.port);
        // The 60 s write limit bounds sending a body such as an upload; the connect and read
        // limits are shorter. The interceptor sets the User-Agent on every request, replacing any
        // value already there.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(cookieJar(builder.context))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", FeepCore.getUserAgent()).build()));
        // The keystore is used only when HTTPS is on and the path names an existing file;
        // otherwise the client keeps the platform's default trust.
        if (builder.https && !TextUtils.isEmpty(builder.keyStore) && new File(builder.keyStore).exists()) {
            trustKeyStore(client, builder.keyStore);
        }
        this.client = client.build();
    }

    public static synchronized AppEnvironment getInstance() {
        // The first call builds from the stored setting, using the context FeepCore provides.
        if (instance == null) instance = new AppEnvironment(new Builder(FeepCore.getContext()));
        return instance;
    }

    public static void setOnKickListener(OnKickListener listener) {
        kickListener = listener;
    }

    /** Drops every running call and pooled connection, e.g. when the user gives up waiting; caller is who asks. */
    public static synchronized void resetConnection(Object caller) {
        if (instance == null) return;
        instance.client.dispatcher().cancelAll();
        instance.client.connectionPool().evictAll();
    }

    /**
     * Synchronized so one jar, backed by CookiePersistent, is made for the whole process.
     */
    private static synchronized PersistentCookieJar cookieJar(Context context) {
        if (cookieJar == null) cookieJar = new PersistentCookieJar(new CookieCache(), new CookiePersistent(context));
        return cookieJar;
    }

    // HTTPS trusts the certificates of the keystore the server handed out; without it the system's.
    private static void trustKeyStore(OkHttpClient.Builder client, String keyStorePath) {
        // try-with-resources closes the file even when loading fails.
        try (InputStream in = new FileInputStream(keyStorePath)) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The keystore is loaded without a password.
            keyStore.load(in, null);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            // The factory's first trust manager is the one given to both the SSL context and
            // OkHttp.
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{trustManager}, null);
            client.sslSocketFactory(ssl.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // Any failure is only logged; the builder keeps its default trust, and the client is
            // still built.
            Logger.error(e);
        }
    }

    /** The server's base URL, e.g. "http://host:port", to which paths such as "/servlet/..." are added. */
    public String getServerAddress() {
        return serverAddress;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public <T> RequestHandle request(RequestContent content, ResponseListener<T> listener) {
        // A null content sends a null namespace and no body, the same as the connection test.
        return request(content == null ? null : content.getNameSpace(), content, listener);
    }

    /** Sends body under nameSpace; request(null, null, listener) tests the connection. */
    public <T> RequestHandle request(String nameSpace, Object body, ResponseListener<T> listener) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("namespace", nameSpace);
        // The body goes through the shared Gson, so its field names and null handling follow that
        // instance's settings.
        if (body != null) envelope.add("body", gson().toJsonTree(body));
        Request http = new Request.Builder().url(serverAddress + REQUEST_PATH)
                .post(RequestBody.create(JSON, envelope.toString())).build();
        // There is no progress listener and no owner, so only a ResponseCallback's own owner can
        // stop delivery.
        return enqueue(http, listener, null, null);
    }

    /**
     * Sends a prepared HTTP request (an upload) and reads its response as above. progress, if any,
     * hears the end; owner, if any, must still be alive for the listener to hear anything.
     */
    public RequestHandle enqueue(Request http, ResponseListener<?> listener, UploadProgressListener progress, Object owner) {
        Call call = client.newCall(http);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancellation, whether through RequestHandle or resetConnection, ends here
                // without any callback.
                if (call.isCanceled()) return;
                // A socket timeout gets the timeout text and any other IO error the general
                // network text, both under NO_CONNECTION.
                int message = e instanceof SocketTimeoutException ? R.string.core_http_timeout : R.string.core_http_network_exception;
                fail(new RequestError(NO_CONNECTION, FeepCore.getContext().getString(message), e), listener, progress, owner);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an error whose code is that status: a 500 gives
                        // "HTTP 500 " followed by the status text.
                        fail(new RequestError(response.code(), "HTTP " + response.code() + " " + response.message(), null), listener, progress, owner);
                        return;
                    }
                    // Failing to read or parse the body, or a missing or non-numeric "code",
                    // throws into the catch below, which reports BAD_RESPONSE.
                    JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
                    int code = envelope.get("code").getAsInt();
                    // message is null when the field is absent or is JSON null.
                    String message = envelope.has("message") && !envelope.get("message").isJsonNull()
                            ? envelope.get("message").getAsString() : null;
                    // This is posted before fail posts its own task, so on the main thread the
                    // kick listener runs before onFailure. With no kick listener set, a 401 is
                    // only a failure.
                    if (code == SESSION_ENDED && kickListener != null) {
                        // A missing outLineTime counts as false.
                        boolean outLineTime = envelope.has("outLineTime") && envelope.get("outLineTime").getAsBoolean();
                        MAIN.post(() -> kickListener.onKick(true, outLineTime, message));
                    }
                    // Every non-zero code, 401 included, ends as a failure carrying the server's
                    // code and message.
                    if (code != 0) {
                        fail(new RequestError(code, message, null), listener, progress, owner);
                        return;
                    }
                    // A missing body becomes an empty object, so the listener still gets a parsed
                    // result with default fields.
                    JsonElement result = envelope.has("body") ? envelope.get("body") : new JsonObject();
                    // Parsing happens on this network thread. If it throws, the catch reports
                    // BAD_RESPONSE and the listener never gets onCompleted.
                    Object parsed = listener == null ? null : parse(result, responseType(listener));
                    MAIN.post(() -> {
                        // The progress listener gets the body's JSON text whatever state the owner
                        // is in; only the response listener is checked for liveness.
                        if (progress != null) progress.onPostExecute(result.toString());
                        if (listener != null && isAlive(listener, owner)) deliver(listener, parsed);
                    });
                } catch (Exception e) {
                    fail(new RequestError(BAD_RESPONSE, FeepCore.getContext().getString(R.string.core_http_success_exception), e), listener, progress, owner);
                }
            }
        });
        // The handle wraps the call so the caller can cancel it.
        return new RequestHandle(call);
    }

    private static void fail(RequestError error, ResponseListener<?> listener, UploadProgressListener progress, Object owner) {
        MAIN.post(() -> {
            // The progress listener hears the failure without a liveness check, as it does on
            // success.
            if (progress != null) progress.onFailExecute(error.getException());
            if (listener != null && isAlive(listener, owner)) listener.onFailure(error);
        });
    }

    // The listener hears nothing once the screen it (or the upload) reports to is gone.
    private static boolean isAlive(ResponseListener<?> listener, Object owner) {
        // A null owner counts as alive. A ResponseCallback also needs its own owner alive, so the
        // closing of either screen stops delivery.
        return isAlive(owner) && (!(listener instanceof ResponseCallback) || isAlive(((ResponseCallback<?>) listener).getOwner()));
    }

    private static boolean isAlive(Object owner) {
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            // An Activity counts as gone as soon as it is finishing, even before it is destroyed.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A Fragment counts as alive while it is added; any other object, or null, always counts
        // as alive.
        return !(owner instanceof Fragment) || ((Fragment) owner).isAdded();
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(ResponseListener<T> listener, Object parsed) {
        // The cast is unchecked, but parsed was built with the type responseType read from this
        // same listener, so it matches T.
        listener.onCompleted((T) parsed);
    }

    private static Object parse(JsonElement json, Type type) {
        // When T is String the listener gets the body's raw JSON text: a body {"errorCode":0}
        // arrives as that text instead of being parsed.
        return type == String.class ? json.toString() : gson().fromJson(json, type);
    }

    // The T the listener's class gives ResponseListener / ResponseCallback, followed through generic subclasses.
    private static Type responseType(ResponseListener<?> listener) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            supers.add(0, c.getGenericSuperclass());
            for (Type type : supers) {
                if (!(type instanceof ParameterizedType)) continue;
                Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                for (int i = 0; i < arguments.length; i++) {
                    Type argument = bound.containsKey(arguments[i]) ? bound.get(arguments[i]) : arguments[i];
                    bound.put(raw.getTypeParameters()[i], argument);
                }
                if (raw == ResponseCallback.class || raw == ResponseListener.class) {
                    Type argument = bound.get(raw.getTypeParameters()[0]);
                    // A T still unresolved, such as a bare type variable or a wildcard, falls back
                    // to ResponseContent.
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : ResponseContent.class;
                }
            }
        }
        // A raw listener, with no type argument anywhere in its chain, also gets ResponseContent.
        return ResponseContent.class;
    }

    private static Gson gson() {
        return JsonUtils.getInstance().getGson();
    }

    /** The server setting: starts from the stored one; build() stores it and connects by it from then on. */
    public static class Builder {
        private final Context context;
        private String address;
        private String port;
        private boolean https;
        private String keyStore;

        public Builder(Context context) {
            // The application context is kept, so neither the builder nor the cookie store it
            // feeds holds on to a screen.
            this.context = context.getApplicationContext();
            // Missing keys default to an empty address, port and keystore, and to plain HTTP.
            address = PreferenceUtils.get(KEY_ADDRESS, "");
            port = PreferenceUtils.get(KEY_PORT, "");
            https = PreferenceUtils.get(KEY_HTTPS, false);
            keyStore = PreferenceUtils.get(KEY_KEYSTORE, "");
        }

        public Builder setServerAddress(String address) {
            // Surrounding spaces are trimmed, and null becomes empty.
            this.address = address == null ? "" : address.trim();
            return this;
        }

        public Builder setServerPort(String port) {
            this.port = port == null ? "" : port.trim();
            return this;
        }

        public Builder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setKeyStoreInfo(String keyStorePath) {
            // Not trimmed, unlike address and port.
            this.keyStore = keyStorePath == null ? "" : keyStorePath;
            return this;
        }

        public AppEnvironment build() {
            // The setting is stored before the new instance is built, so getInstance in a later
            // process start uses it too.
            PreferenceUtils.put(KEY_ADDRESS, address);
            PreferenceUtils.put(KEY_PORT, port);
            PreferenceUtils.put(KEY_HTTPS, https);
            PreferenceUtils.put(KEY_KEYSTORE, keyStore);
            // This uses the same lock as the synchronized static methods, so getInstance sees
            // either the old instance or the new one. Calls already queued on the old client still
            // finish there, while resetConnection afterwards acts only on the new instance.
            synchronized (AppEnvironment.class) {
                instance = new AppEnvironment(this);
                return instance;
            }
        }
    }
}
