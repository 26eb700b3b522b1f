/*
 * Checks HttpRequest's bookkeeping for a resumed download against a JDK HttpServer on a free
 * loopback port, and then its file MD5 helper. The handler answers 206 with only the part of a
 * ten-byte body after the offset named in the Range header.
 */
package com.garsadex.sdk.utils.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    @Test
    public void resumedDownloadCountsFromTheBytesAlreadyHeld() throws Exception {
        final byte[] body = "0123456789".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // Keeps only the digits, so "bytes=4-" gives 4 and the reply is bytes 4 to 9, length
            // 6.
            int from = Integer.parseInt(exchange.getRequestHeaders().getFirst("Range").replaceAll("\\D", ""));
            exchange.sendResponseHeaders(206, body.length - from);
            exchange.getResponseBody().write(body, from, body.length - from);
            exchange.close();
        });
        server.start();
        try {
            HttpRequest request = HttpRequest.get("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            // Set on the underlying connection before the response is read below, so the server
            // sees the range.
            request.getConnection().addRequestProperty("Range", "bytes=4-");
            assertEquals(6, request.contentLength());
            assertEquals(206, request.code());
            final long[] last = new long[2];
            // setTotalBegin(4) adds the bytes already held: after 6 bytes are received the
            // progress reads 4+6=10, while total stays the response length of 6.
            request.setTotalBegin(4).progress((uploaded, total) -> {
                last[0] = uploaded;
                last[1] = total;
            });
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            request.receive(out).disconnect();
            assertEquals("456789", out.toString("UTF-8"));
            assertEquals(10, last[0]);
            assertEquals(6, last[1]);
        } finally {
            server.stop(0);
        }

        File file = File.createTempFile("apk", ".temp");
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(body);
        }
        // The expected digest of the same ten bytes, read back from a file.
        assertEquals("781e5e245d69b566979b86e28d23f2c7", HttpRequest.md5(file));
        file.delete();
    }
}
