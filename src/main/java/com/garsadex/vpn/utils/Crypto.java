/*
 * Encrypts and decrypts streams with AES in CBC mode with PKCS5 padding. The constructor turns the
 * key text into a 16-byte key by hashing its UTF-8 bytes with MD5, so one instance serves any
 * number of calls. encrypt writes a fresh random IV ahead of the cipher text, and decrypt expects
 * exactly that layout: the first 16 bytes are the IV and the rest is cipher text. The hex helpers
 * convert between bytes and text, e.g. {0x0A, 0xFF} to "0AFF" and back.
 */
package com.garsadex.vpn.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stream cipher for data the SDK stores: AES-128/CBC/PKCS5 under a key taken from the MD5 of the
 * key text. encrypt writes a random 16-byte IV before the cipher text; decrypt reads it back.
 */
public class Crypto {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private final SecretKeySpec mKey;

    public Crypto(String key) throws GeneralSecurityException {
        // A null or empty key is rejected before any hashing.
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("key is empty");
        }
        // MD5 always gives 16 bytes, so the key is AES-128.
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        mKey = new SecretKeySpec(digest, "AES");
    }

    public void encrypt(InputStream in, OutputStream out) throws IOException, GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV on each call makes the same plain text encrypt differently each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(iv));
        // The IV is written to out in the clear, before the CipherOutputStream wraps out.
        out.write(iv);
        CipherOutputStream cos = new CipherOutputStream(out, cipher);
        copy(in, cos);
        // Closing the cipher stream writes the last padded block and also closes out; without it,
        // the tail of the data would be missing.
        cos.close();
    }

    public void decrypt(InputStream in, OutputStream out) throws IOException, GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        int read = 0;
        // A read may return fewer bytes than asked for, so this loops until all 16 IV bytes are
        // in; reaching the end of the stream first means the input is too short to hold an IV.
        while (read < IV_LENGTH) {
            int n = in.read(iv, read, IV_LENGTH - read);
            if (n < 0) {
                throw new IOException("data too short");
            }
            read += n;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(iv));
        // Unlike encrypt, nothing is closed here, so the caller closes both streams.
        copy(new CipherInputStream(in, cipher), out);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Upper-case hex, two digits per byte.
     */
    public static String byteToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as FF and
            // not as a sign-extended value.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Reverse of byteToHex; either case is read. Odd-length or non-hex text throws.
     */
    public static byte[] hexToByte(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair of characters is parsed in base 16; values from 128 to 255 wrap to
            // negative bytes in the cast, e.g. "FF" becomes -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
