/*
 * Checks CaptureActivity.decode on a synthetic camera frame. A QR code is rendered into the
 * luminance bytes of a frame, and the decoded text must match. A blank frame must give null.
 */
package cn.telvobex.feep.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aFrameWithACodeGivesItsText() throws Exception {
        String text = "{\"ip\":\"127.0.0.1\",\"port\":\"8080\"}";
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // Sized like a 4:2:0 camera frame: 240 × 240 = 57600 luminance bytes plus half as many for
        // chroma, 86400 in all. The chroma bytes stay zero.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Dark modules become luminance 0 and light ones 255. The bitmap is read as (x, y)
                // but stored row by row at y × 240 + x.
                frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // create() alone is enough, since decode works on the byte array given to it.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).create().get();

        assertEquals(text, capture.decode(frame, 240, 240));
        // A frame of all-zero bytes has no code, so decode returns null rather than throwing.
        assertNull(capture.decode(new byte[240 * 240 * 3 / 2], 240, 240));
    }
}
