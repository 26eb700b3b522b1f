/*
 * Encrypts a string with the RSA public key from the component registry and returns Base64 text.
 * The Base64 key is parsed as an X.509 public key spec. The data's bytes in the platform default
 * charset are split into chunks of at most 117 bytes. Each chunk is encrypted separately with
 * PKCS#1 padding, and the ciphertext blocks are joined before encoding.
 */
package cn.telvobex.feep.core.common.util;

import android.text.TextUtils;
import android.util.Base64;

import cn.telvobex.feep.core.FeepCore;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] input) {
        return new String(Base64.encode(input, Base64.NO_WRAP));
    }

    public static String encryptByPublicKey(String data) throws Exception {
        String publicKey = FeepCore.getComponentRegistry().getPublicKey();
        // With an empty key or empty data, the input is returned unchanged and not encrypted.
        if (!TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(data)) {

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, buildPublicKey(publicKey));
            // encrypt in blocks of at most 117 bytes
            int MAX_ENCRYPT_BLOCK = 117;
            byte[] dataBytes = data.getBytes();
            int inputLength = dataBytes.length;
            int offset = 0;

            byte[] cache;
            int i = 0;

            ByteArrayOutputStream out;
            // Example: 300 bytes are encrypted as chunks of 117, 117 and 66 bytes, and offset
            // moves to i * 117 after each chunk.
            for (out = new ByteArrayOutputStream(); inputLength - offset > 0; offset = i * MAX_ENCRYPT_BLOCK) {
                if (inputLength - offset > MAX_ENCRYPT_BLOCK) {
                    // doFinal resets the cipher, so the same instance can encrypt every chunk.
                    cache = cipher.doFinal(dataBytes, offset, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(dataBytes, offset, inputLength - offset);
                }

                out.write(cache, 0, cache.length);
                ++i;
            }

            byte[] encryptedData = out.toByteArray();
            out.close();
            data = encodeBase64(encryptedData);
            return data;
        }
        return data;
    }

    /**
     * The string is Base64-decoded into the DER bytes of an X.509 public key. Invalid bytes make
     * generatePublic throw InvalidKeySpecException.
     */
    private static PublicKey buildPublicKey(String publicKey) throws Exception {
        byte[] keyBytes = decodeBase64(publicKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
