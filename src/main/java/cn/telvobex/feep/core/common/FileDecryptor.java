package cn.telvobex.feep.core.common;

import cn.telvobex.feep.core.callback.DecryptCallback;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

/**
 * Decrypts a file written by FileEncryptor into outputPath. The decrypted copy gets the encrypted
 * file's modified time, which is how callers tell that it is current. Progress and the result
 * arrive on the main thread.
 */
public class FileDecryptor {

    public void decrypt(String inputPath, String outputPath, DecryptCallback callback) {
        new Thread(() -> {
            File input = new File(inputPath);
            File output = new File(outputPath);
            try {
                File parent = output.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                long total = Math.max(1, input.length());
                try (DataInputStream in = new DataInputStream(new FileInputStream(input))) {
                    byte[] iv = new byte[FileEncryptor.IV_LENGTH];
                    in.readFully(iv);
                    try (OutputStream out = new CipherOutputStream(new FileOutputStream(output), FileEncryptor.cipher(Cipher.DECRYPT_MODE, iv))) {
                        byte[] buffer = new byte[8192];
                        long done = iv.length;
                        int lastProgress = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            int progress = (int) (done * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                FileEncryptor.MAIN.post(() -> callback.onDecryptProgress(progress));
                            }
                        }
                    }
                }
                output.setLastModified(input.lastModified());
                FileEncryptor.MAIN.post(() -> callback.onDecryptSuccess(output));
            } catch (Exception e) {
                Logger.error(e);
                output.delete();
                FileEncryptor.MAIN.post(callback::onDecryptFailed);
            }
        }).start();
    }
}
