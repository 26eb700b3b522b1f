package cn.telvobex.feep.core.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.crypto.EncryptCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a downloaded file in place: the encrypted copy takes the file's path, and the plain
 * bytes are moved to "path.plain", which the success callback reports so the caller can delete it.
 * Files are AES/CTR with a random 16-byte IV written first; the key is made once per install and
 * kept in the preferences. Work runs on a background thread, callbacks on the main thread.
 */
public class FileEncryptor {

    static final int IV_LENGTH = 16;
    private static final String KEY_PREFERENCE = "file_cipher_key";
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void encrypt(String path, EncryptCallback callback) {
        new Thread(() -> {
            File source = new File(path);
            File plain = new File(path + ".plain");
            boolean moved = source.renameTo(plain);
            try {
                if (!moved) throw new IOException("cannot move " + path);
                byte[] iv = new byte[IV_LENGTH];
                new SecureRandom().nextBytes(iv);
                try (InputStream in = new FileInputStream(plain);
                     OutputStream out = new FileOutputStream(source)) {
                    out.write(iv);
                    OutputStream cipherOut = new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, iv));
                    copy(in, cipherOut);
                    cipherOut.close();
                }
                MAIN.post(() -> callback.onEncryptSuccess(plain.getPath()));
            } catch (Exception e) {
                Logger.error(e);
                if (moved) {
                    source.delete();
                    plain.renameTo(source);
                }
                MAIN.post(() -> callback.onEncryptFailed(path));
            }
        }).start();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    static synchronized Cipher cipher(int mode, byte[] iv) throws Exception {
        String key = PreferenceUtils.get(KEY_PREFERENCE, "");
        if (TextUtils.isEmpty(key)) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            PreferenceUtils.put(KEY_PREFERENCE, key);
        }
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
