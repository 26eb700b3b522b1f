/*
 * Runs a file through FileEncryptor and back through FileDecryptor on their worker threads.
 * encrypt rewrites the download in place and reports a path with ".plain" appended. The stored
 * bytes must be 16 longer than the content and must not contain its opening run. decrypt writes a
 * readable copy at a chosen path, reports 100 percent before success and gives the copy the
 * encrypted file's modification time. A missing source gives only a failure and no output file.
 */
package cn.telvobex.feep.core.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.telvobex.feep.core.callback.DecryptCallback;
import cn.telvobex.feep.core.crypto.EncryptCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A download is stored encrypted under its own name and opened from a decrypted copy. */
@RunWith(RobolectricTestRunner.class)
public class FileEncryptorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadIsKeptEncryptedAndOpensDecrypted() throws Exception {
        byte[] content = new byte[20000];
        // The cast keeps only the low eight bits, so the values cycle through many different
        // bytes; for example i = 9 gives 279, stored as 23. A varied pattern makes a leaked plain
        // run easy to spot.
        for (int i = 0; i < content.length; i++) content[i] = (byte) (i * 31);
        File download = folder.newFile("report.pdf");
        Files.write(download.toPath(), content);
        List<String> events = new ArrayList<>();

        new FileEncryptor().encrypt(download.getPath(), new EncryptCallback() {
            @Override
            public void onEncryptSuccess(String filePath) {
                events.add("plain " + filePath);
            }

            @Override
            public void onEncryptFailed(String filePath) {
                events.add("failed");
            }
        });
        await(events, 1);

        assertEquals("plain " + download.getPath() + ".plain", events.get(0));
        byte[] stored = Files.readAllBytes(download.toPath());
        assertEquals(content.length + 16, stored.length);
        // ISO-8859-1 maps every byte to exactly one character, so this substring search looks for
        // the first 64 plain bytes as a byte sequence inside the stored file.
        assertFalse(new String(stored, "ISO-8859-1").contains(new String(content, 0, 64, "ISO-8859-1")));

        // The decrypted folder is not created here, so the expected success also means decrypt
        // makes the missing parent directory.
        File opened = new File(folder.getRoot(), "decrypted/report.pdf");
        List<Object> results = new ArrayList<>();
        new FileDecryptor().decrypt(download.getPath(), opened.getPath(), new DecryptCallback() {
            @Override
            public void onDecryptProgress(int progress) {
                // Only the final progress value is kept, so results holds 100 and then the file
                // when progress ends before success is reported.
                if (progress == 100) results.add(progress);
            }

            @Override
            public void onDecryptSuccess(File decryptedFile) {
                results.add(decryptedFile);
            }

            @Override
            public void onDecryptFailed() {
                results.add("failed");
            }
        });
        await(results, 2);

        assertEquals(100, results.get(0));
        assertEquals(opened, results.get(1));
        assertArrayEquals(content, Files.readAllBytes(opened.toPath()));
        assertEquals("the copy is stamped as current", download.lastModified(), opened.lastModified());
    }

    @Test
    public void unreadableFileReportsFailure() throws Exception {
        List<Object> results = new ArrayList<>();
        File missing = new File(folder.getRoot(), "gone.pdf");
        new FileDecryptor().decrypt(missing.getPath(), new File(folder.getRoot(), "out.pdf").getPath(), new DecryptCallback() {
            @Override
            public void onDecryptProgress(int progress) {
            }

            @Override
            public void onDecryptSuccess(File decryptedFile) {
                results.add("success");
            }

            @Override
            public void onDecryptFailed() {
                results.add("failed");
            }
        });
        await(results, 1);
        assertEquals("failed", results.get(0));
        assertTrue(!new File(folder.getRoot(), "out.pdf").exists());
    }

    /** Callbacks come from a worker thread through the main looper. */
    private static void await(List<?> events, int count) throws InterruptedException {
        // Polls for up to ten seconds, running posted callbacks every 10 ms. The last idle also
        // runs anything posted just after the count was reached. A timeout does not fail here, so
        // a missing event shows up afterwards as a failed assertion or an index error.
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
