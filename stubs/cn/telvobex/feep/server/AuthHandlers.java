// Replacement office server (package cn.telvobex.feep.server, under stubs/): login and the account (auth part).
// The server keeps a 1024-bit RSA key pair; the app encodes passwords with its public key (RsaKeyRequest).
// Accounts, modules and menus come from seed-auth.json; a user's one avatar is the address book's picture
// (contacts.imageHref, seed-contacts.json). The VPN gateway's account (table vpn_gateway) is handed to the gateway
// stand-in of the security SDK (stubs/native/emmsdk_gateway.c) as garsadex.gateway.* system properties
// (its policy and app list as JSON texts, read by stubs/native/emmsdk_policy.c).
package cn.telvobex.feep.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class AuthHandlers {

    private static byte[] keystore;
    private static SSLContext tls;

    static void register(OfficeServer server) {
        server.store.seed("seed-auth.json");
        for (Map.Entry<String, JsonElement> setting : server.store.table("vpn_gateway").get(0).entrySet()) {
            JsonElement value = setting.getValue();
            System.setProperty("garsadex.gateway." + setting.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        // The gateway's app store: each app of the gateway's list ("apps") is served as /appstore/<its file>.
        server.http.createContext("/appstore/", exchange -> {
            String file = exchange.getRequestURI().getPath().substring("/appstore/".length());
            byte[] data = null;
            for (JsonElement app : server.store.table("vpn_gateway").get(0).getAsJsonArray("apps")) {
                JsonElement name = app.getAsJsonObject().get("file");
                if (name != null && file.equals(name.getAsString())) {
                    try (InputStream in = AuthHandlers.class.getResourceAsStream(file)) {
                        data = in.readAllBytes();
                    }
                }
            }
            exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (data != null) out.write(data);
            }
        });
        KeyPair keys = rsaKeys();
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());

        // The key travels as the answer's message (RsaResponse has no field of its own).
        server.handle("RsaKeyRequest", null, call -> Call.refuse("0", publicKey));

        server.handle("LoginRequest", null, call -> {
            JsonObject account = account(call, "loginName", call.string("loginName"));
            String password = decrypt(keys.getPrivate(), call.string("password"));
            if (account == null || password == null || !password.equals(account.get("password").getAsString())) {
                return Call.refuse("1", "用户名或密码错误");
            }
            String userId = account.get("userId").getAsString();
            JsonObject user = new JsonObject();
            user.addProperty("userID", userId);
            user.addProperty("userName", account.get("userName").getAsString());
            user.addProperty("avatarUrl", avatar(call, userId).get("imageHref").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("user", user);
            answer.addProperty("sessionToken", call.startSession(userId));
            answer.addProperty("contactsStatus", 1);
            answer.addProperty("productType", 1);
            answer.add("modules", rows(call, "modules"));
            answer.add("menus", rows(call, "menus"));
            return answer;
        });

        // The user's details; sent with an uploaded image ("userImage") it makes that image the avatar.
        server.handle("UserInfoRequest", "detail", call -> {
            JsonObject account = account(call, "userId", call.user());
            JsonObject contact = avatar(call, call.user());
            for (JsonObject upload : call.uploads()) {
                if ("userImage".equals(call.string("updateType"))) contact.addProperty("imageHref", upload.get("href").getAsString());
            }
            JsonArray items = new JsonArray();
            items.add(item("头像", contact.get("imageHref").getAsString(), 701));
            items.add(item("姓名", account.get("userName").getAsString(), 703));
            items.add(item("部门", account.get("deptName").getAsString(), 703));
            items.add(item("职位", account.get("position").getAsString(), 703));
            items.add(item("手机", account.get("mobile").getAsString(), 703));
            items.add(item("邮箱", account.get("email").getAsString(), 703));
            JsonObject result = new JsonObject();
            result.addProperty("userImage", contact.get("imageHref").getAsString());
            result.add("items", items);
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return answer;
        });

        // The old password must be the user's; the new one differs from it and is 3 to 16 characters long.
        server.handle("UserModifyPasswordRequest", "editPasswordForMobile", call -> {
            JsonObject account = account(call, "userId", call.user());
            String old = decrypt(keys.getPrivate(), call.string("password"));
            String password = decrypt(keys.getPrivate(), call.string("newPassword"));
            if (old == null || !old.equals(account.get("password").getAsString())) return Call.refuse("1", "原密码错误");
            if (password == null || password.length() < 3 || password.length() > 16 || password.equals(old)) {
                return Call.refuse("2", "新密码不符合要求");
            }
            account.addProperty("password", password);
            return null;
        });

        server.handle("MokeyModifyFePwRequest", null, call -> {
            JsonObject account = account(call, "userId", call.user());
            String old = decrypt(keys.getPrivate(), call.string("oldPassword"));
            String password = decrypt(keys.getPrivate(), call.string("newPassword"));
            if (old == null || !old.equals(account.get("mokeyPassword").getAsString())) return Call.refuse("1", "原密钥密码错误");
            if (password == null || !password.matches("\\w{6,16}")) return Call.refuse("2", "密钥密码应为6-16位字母、数字或下划线");
            account.addProperty("mokeyPassword", password);
            return null;
        });

        server.http.createContext("/keystore/FEKey.keystore", exchange -> {
            byte[] data;
            try {
                data = keystore();
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject item(String title, String content, int itemType) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("content", content);
        item.addProperty("itemType", itemType);
        return item;
    }

    static JsonObject account(Call call, String field, String value) {
        for (JsonObject row : call.store().table("accounts")) {
            if (row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** The user's address book entry, which holds the avatar. */
    private static JsonObject avatar(Call call, String userId) {
        for (JsonObject row : call.store().table("contacts")) {
            if (row.get("userId").getAsString().equals(userId)) return row;
        }
        throw new OfficeServer.Failure(404, "no contact " + userId);
    }

    private static JsonArray rows(Call call, String table) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : call.store().table(table)) rows.add(row.deepCopy());
        return rows;
    }

    /** The text the app encoded with RsaUtils (PKCS#1 v1.5, 128-byte blocks, Base64); null if it is not that. */
    static String decrypt(PrivateKey key, String encoded) {
        try {
            byte[] data = Base64.getDecoder().decode(encoded);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += 128) {
                out.write(cipher.doFinal(data, offset, Math.min(128, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The TLS of the server's listener: the key pair whose certificate the served keystore holds. */
    static synchronized SSLContext tls() throws Exception {
        keystore();
        return tls;
    }

    // A trust store holding the server's self-signed certificate, readable without a password, made once
    // (keytool makes the certificate; the JDK has no API for it).
    private static synchronized byte[] keystore() throws Exception {
        if (keystore != null) return keystore;
        File dir = Files.createTempDirectory("feep-keystore").toFile();
        File pair = new File(dir, "server.p12");
        char[] password = "feepserver".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "feep", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", pair.getPath(), "-storepass", new String(password))
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore server = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(pair)) {
            server.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(server, password);
        tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        Certificate certificate = server.getCertificate("feep");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("feep", certificate);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        synchronized (System.class) {
            String protection = System.setProperty("keystore.pkcs12.certProtectionAlgorithm", "NONE");
            String mac = System.setProperty("keystore.pkcs12.macAlgorithm", "NONE");
            try {
                trust.store(out, null);
            } finally {
                restore("keystore.pkcs12.certProtectionAlgorithm", protection);
                restore("keystore.pkcs12.macAlgorithm", mac);
            }
        }
        pair.delete();
        dir.delete();
        keystore = out.toByteArray();
        return keystore;
    }

    private static void restore(String property, String value) {
        if (value == null) System.clearProperty(property);
        else System.setProperty(property, value);
    }
}
