// Replacement office server (package cn.telvobex.feep.server, under stubs/): the login sessions, one live session a user.
package cn.telvobex.feep.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Sessions {

    private static final long TIMEOUT_MILLIS = 30 * 60 * 1000L;

    private static final class Session {
        final String userId;
        long lastSeen = System.currentTimeMillis();
        boolean kicked;

        Session(String userId) {
            this.userId = userId;
        }
    }

    private final Map<String, Session> byToken = new HashMap<>();

    String start(String userId) {
        for (Session session : byToken.values()) {
            if (session.userId.equals(userId)) session.kicked = true;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, new Session(userId));
        return token;
    }

    String user(String token) {
        Session session = token == null ? null : byToken.get(token);
        if (session == null) throw new OfficeServer.Failure(401, "请先登录", true);
        if (session.kicked) throw new OfficeServer.Failure(401, "您的账号已在其他设备登录", false);
        long now = System.currentTimeMillis();
        if (now - session.lastSeen > TIMEOUT_MILLIS) {
            byToken.remove(token);
            throw new OfficeServer.Failure(401, "登录已超时，请重新登录", true);
        }
        session.lastSeen = now;
        return session.userId;
    }
}
