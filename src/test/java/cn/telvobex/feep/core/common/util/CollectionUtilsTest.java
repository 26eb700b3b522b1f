/*
 * Checks two helpers. encodePassword encrypts with the RSA public key kept in preferences, and
 * parseInt turns text into an int, giving zero for anything it cannot read. The password test
 * generates its own key pair, stores the public half under the key encodePassword reads, and
 * decrypts the result with the private half.
 */
package cn.telvobex.feep.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {

    /** What the server does: Base64, then RSA/PKCS#1 v1.5 with its private key, block by block. */
    @Test
    public void encodedPasswordDecryptsWithTheServersPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        PreferenceUtils.put("rsa_public_key", publicKey);
        // "pa55-" is 5 UTF-8 bytes, 密码 is 6, "-" is 1 and the 120 x's add 120, giving 132 bytes.
        // That is above the 117 bytes one 1024-bit PKCS#1 v1.5 block can carry, so two blocks are
        // needed.
        String password = "pa55-密码-" + new String(new char[120]).replace('\0', 'x');

        String encoded = CollectionUtils.encodePassword(password);

        assertNotEquals(password, encoded);
        byte[] cipherText = Base64.decode(encoded, Base64.NO_WRAP);
        assertEquals("two 128-byte blocks for a text over 117 bytes", 256, cipherText.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int offset = 0; offset < cipherText.length; offset += 128) {
            plain.write(cipher.doFinal(cipherText, offset, 128));
        }
        assertEquals(password, new String(plain.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    public void parseIntTakesBadInputAsZero() {
        // Surrounding spaces are trimmed. Any other stray character, an empty string or null all
        // give 0.
        assertEquals(12, CollectionUtils.parseInt(" 12 "));
        assertEquals(-3, CollectionUtils.parseInt("-3"));
        assertEquals(0, CollectionUtils.parseInt("12a"));
        assertEquals(0, CollectionUtils.parseInt(""));
        assertEquals(0, CollectionUtils.parseInt(null));
    }
}
