package cn.telvobex.feep.core.http.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

import cn.telvobex.feep.core.http.listener.UploadProgressListener;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.entry.ProgressRequestBody;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.UploadFileResponse;
import cn.telvobex.feep.server.OfficeServer;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class FileUploadTaskTest {

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void uploadArrivesAtTheServerAndDownloadsAgain() throws Exception {
        int port = OfficeServer.start(0);
        new AppEnvironment.Builder(RuntimeEnvironment.getApplication())
                .setServerAddress("127.0.0.1").setServerPort(String.valueOf(port)).setHttps(false).build();
        byte[] content = new byte[20000];
        new Random(7).nextBytes(content);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        Files.write(file.toPath(), content);
        FileRequestContent files = new FileRequestContent();
        files.setAttachmentGUID("guid-1");
        files.setFiles(Collections.singletonList(file.getPath()));
        FileRequest request = new FileRequest();
        request.setFileContent(files);

        long[] progress = new long[2];
        String[] json = new String[1];
        UploadFileResponse[] result = new UploadFileResponse[1];
        FileUploadTask task = new FileUploadTask(RuntimeEnvironment.getApplication());
        task.setRequest(request);
        task.setProgressCallback(new UploadProgressListener() {
            @Override
            public void onProgressUpdate(long current, long total, boolean done) {
                progress[0] = current;
                progress[1] = total;
            }

            @Override
            public void onPostExecute(String answer) {
                json[0] = answer;
            }
        });
        task.setResponseCallback(new ResponseCallback<UploadFileResponse>() {
            @Override
            public void onCompleted(UploadFileResponse response) {
                result[0] = response;
            }

            @Override
            public void onFailure(RequestError error) {
                throw new AssertionError(error.errorMessage(), error);
            }
        });
        task.start();
        long end = System.currentTimeMillis() + 10_000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        UploadFileResponse.AttsBean stored = result[0].getAtts().get(0);
        assertEquals("report.pdf", stored.getName());
        assertEquals(content.length, stored.getLength());
        assertEquals("guid-1", stored.getGuid());
        assertTrue(progress[1] > content.length && progress[0] == progress[1]);
        assertTrue(json[0].contains(stored.getId()));
        String url = AppEnvironment.getInstance().getServerAddress() + "/servlet/mobileAttachmentServlet?fileGuid=" + stored.getId();
        try (Response download = AppEnvironment.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(content, download.body().bytes());
        }
    }

    @Test
    public void aRetriedUploadWritesItsWholeBodyIntoTheNewRequest() throws Exception {
        byte[] content = "周报".getBytes(StandardCharsets.UTF_8);
        long[] written = new long[1];
        RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("text/plain"), content),
                (current, total, done) -> written[0] = current);
        body.writeTo(new Buffer());
        Buffer retry = new Buffer();
        body.writeTo(retry);
        assertArrayEquals(content, retry.readByteArray());
        assertEquals(content.length, written[0]);
    }
}
