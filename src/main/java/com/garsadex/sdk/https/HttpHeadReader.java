/*
 * Parses a raw HTTP response held in a string, reading the status line and the Location,
 * Content-Length and Set-Cookie headers up to the first blank line. Cookie pairs are copied into
 * the held HttpConnect under the host stored as "global_host" in DataStorageManager.
 * parseHttpHeader also returns and keeps everything after the blank line as the body, while
 * parseHttpHeaderN stops after the headers. The accessors report fields set by the latest parse,
 * so they mean something only after a parse method has run.
 */
package com.garsadex.sdk.https;

import com.garsadex.sdk.storage.DataStorageManager;
import com.garsadex.sdk.utils.SFLogN;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public class HttpHeadReader {
    private static final String TAG = "HttpHeadReader";
    private String mBody;
    private int mStatusCode = 0;
    private String mLocation;
    private int mLen = 0;

    public int statusCode() {
        return this.mStatusCode;
    }

    public String httpBody() {
        return this.mBody;
    }

    /**
     * Location is exposed only for a 301 or 302 status code, so any other status gives null even
     * when a Location header was parsed.
     */
    public String httpLocation() {
        if (this.mStatusCode != 301 && this.mStatusCode != 302) {
            return null;
        }
        return this.mLocation;
    }

    private final HttpConnect mConnection;

    public HttpHeadReader() {
        this.mConnection = new HttpConnect();
    }

    /**
     * Lets the caller supply the HttpConnect that receives the parsed cookies, instead of the
     * fresh one the no-argument constructor creates.
     */
    public HttpHeadReader(final HttpConnect connection) {
        this.mConnection = connection;
    }

    public String parseHttpHeader(final String header) throws IOException {
        final BufferedReader in = new BufferedReader(new StringReader(header));
        String line = null;
        String result = null;
        String cookie = null;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("HTTP/1.")) {
                final String[] status = line.split("\\s+");
                // "HTTP/1.1 302 Found" splits on whitespace into ["HTTP/1.1", "302", "Found"], so
                // the code becomes 302; a status line without a code throws
                // ArrayIndexOutOfBoundsException, and a non-numeric code throws
                // NumberFormatException.
                this.mStatusCode = Integer.parseInt(status[1]);
            } else if (line.startsWith("Set-Cookie: ")) {
                // Only the text between the first and second ": " is kept, and a later Set-Cookie
                // line replaces an earlier one.
                cookie = line.split(": ")[1];
            } else if (line.startsWith("Location: ")) {
                this.mLocation = line.split(": ")[1];
            } else if (line.startsWith("Content-Length: ")) {
                this.mLen = Integer.parseInt(line.split(": ")[1]);
            } else if (line.equals("")) {
                // The blank line ends the header block, and breaking here leaves the reader
                // positioned at the start of the body.
                break;
            }
            // Once a Set-Cookie line has been seen, cookie stays set, so the block below runs for
            // that line and again for every later header line with the same value.
            if (cookie == null) {
                continue;
            }
            // "MOBILETWFID=abc; path=/" gives the parts "MOBILETWFID=abc" and "path=/", and both
            // are stored; parts without "=" such as "HttpOnly", or values that contain "=", split
            // to a length other than 2 and are skipped.
            final String[] products = cookie.split(";\\s*");
            final String host = DataStorageManager.getInstance().getGlobalValue("global_host");
            boolean checkUserAuth = false;
            String userAuthId = null;
            for (int count = products.length, index = 0; index < count; ++index) {
                final String product = products[index];
                final String[] keyvalue = product.split("=");
                if (keyvalue.length == 2) {
                    this.mConnection.setCookie(host, keyvalue[0], keyvalue[1]);
                    if ("MOBILETWFID".equals(keyvalue[0])) {
                        checkUserAuth = true;
                        userAuthId = keyvalue[1];
                    }
                }
            }
            SFLogN.debug(TAG, line);
            // A MOBILETWFID cookie is mirrored into TWFID; otherwise the stored TWFID is copied
            // into MOBILETWFID, so both names carry the same value.
            if (checkUserAuth) {
                this.mConnection.setCookie(host, "MOBILETWFID", userAuthId);
                this.mConnection.setCookie(host, "TWFID", userAuthId);
            } else {
                final String twfId = this.mConnection.getCookie(host, "TWFID");
                this.mConnection.setCookie(host, "MOBILETWFID", twfId);
            }
            if (DataStorageManager.getInstance() == null) {
                continue;
            }
        }
        // everything after the header block is the body
        final StringBuilder szData = new StringBuilder();
        // The body is read to the end of the string in 4096-char chunks, and the parsed
        // Content-Length does not limit how much is read.
        final char[] cBuffer = new char[4096];
        while (true) {
            final int readSize = in.read(cBuffer, 0, 4096);
            if (readSize == -1) {
                break;
            }
            szData.append(cBuffer, 0, readSize);
        }
        result = szData.toString();
        return this.mBody = result;
    }

    /**
     * Handles headers and cookies the same way as parseHttpHeader, but logs nothing and does not
     * read the body, so mBody keeps its previous value.
     */
    public void parseHttpHeaderN(final String header) throws IOException {
        final BufferedReader in = new BufferedReader(new StringReader(header));
        String line = null;
        String cookie = null;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("HTTP/1.")) {
                final String[] status = line.split("\\s+");
                this.mStatusCode = Integer.parseInt(status[1]);
            } else if (line.startsWith("Set-Cookie: ")) {
                cookie = line.split(": ")[1];
            } else if (line.startsWith("Location: ")) {
                this.mLocation = line.split(": ")[1];
            } else if (line.startsWith("Content-Length: ")) {
                this.mLen = Integer.parseInt(line.split(": ")[1]);
            } else if (line.equals("")) {
                break;
            }
            if (cookie == null) {
                continue;
            }
            final String[] products = cookie.split(";\\s*");
            final String host = DataStorageManager.getInstance().getGlobalValue("global_host");
            boolean checkUserAuth = false;
            String userAuthId = null;
            for (int count = products.length, index = 0; index < count; ++index) {
                final String product = products[index];
                final String[] keyvalue = product.split("=");
                if (keyvalue.length == 2) {
                    this.mConnection.setCookie(host, keyvalue[0], keyvalue[1]);
                    if ("MOBILETWFID".equals(keyvalue[0])) {
                        checkUserAuth = true;
                        userAuthId = keyvalue[1];
                    }
                }
            }
            if (checkUserAuth) {
                this.mConnection.setCookie(host, "MOBILETWFID", userAuthId);
                this.mConnection.setCookie(host, "TWFID", userAuthId);
            } else {
                final String twfId = this.mConnection.getCookie(host, "TWFID");
                this.mConnection.setCookie(host, "MOBILETWFID", twfId);
            }
            if (DataStorageManager.getInstance() == null) {
                continue;
            }
        }
    }
}
