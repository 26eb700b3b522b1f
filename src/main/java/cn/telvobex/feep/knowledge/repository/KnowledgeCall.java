/*
 * Builds the body of a knowledge-service request from a method name plus alternating name and
 * value arguments, then hands it with the listener to AppEnvironment under "KnowledgeRequest".
 * Every repository in this package sends through it.
 */
package cn.telvobex.feep.knowledge.repository;

import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the knowledge service (namespace KnowledgeRequest): its method and parameters, given
 * as name / value pairs.
 */
final class KnowledgeCall {

    private KnowledgeCall() {
    }

    static <T> void send(String method, ResponseListener<T> listener, Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        body.put("method", method);
        // Only complete pairs are read, so with 5 arguments pairs 0–1 and 2–3 are used and the
        // last is ignored. Null values are skipped, and a later duplicate name overwrites the
        // earlier one. A non-String name throws ClassCastException.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) body.put((String) pairs[i], pairs[i + 1]);
        }
        AppEnvironment.getInstance().request("KnowledgeRequest", body, listener);
    }
}
