/*
 * encrypt turns the account into JSON and seals it with AES-GCM under the key from key(); decrypt
 * reverses this and returns the JSON text, leaving parsing to the caller. Both swallow any failure
 * and return an empty string instead.
 */
package cn.telvobex.feep.utils;

import android.text.TextUtils;
import android.util.Base64;

import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored account (AES-GCM). The key is made on first use and kept in the preferences,
 * so a stored account reads back on this install only.
 */
public class UserInfoCipher {

    private static final String KEY = "user_info_key";
    private static final int IV_LENGTH = 12;

    /** Base64 of the IV followed by the ciphertext of the account's JSON; "" if encryption fails. */
    public static String encrypt(UserInfo userInfo) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random 12-byte IV for every call, since GCM must not reuse an IV with the
            // same key; it is stored in front of the output so decrypt can find it.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            // doFinal appends the 16-byte tag: a 100-byte JSON gives 12 + 100 + 16 = 128 bytes,
            // which Base64 turns into 172 characters.
            byte[] data = cipher.doFinal(JsonUtils.getInstance().toJson(userInfo).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The account's JSON; "" if the text was not made by encrypt on this install. */
    public static String decrypt(String text) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read back from the first 12 bytes and the rest is ciphertext plus tag; a
            // wrong key or altered text fails the tag check and throws.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKeySpec key() {
        String key = PreferenceUtils.get(KEY, "");
        // With no key stored yet, 16 random bytes (AES-128) are made and saved; a decrypt before
        // any encrypt therefore makes a new key and returns an empty string.
        if (TextUtils.isEmpty(key)) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            PreferenceUtils.put(KEY, key);
        }
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
    }
}
