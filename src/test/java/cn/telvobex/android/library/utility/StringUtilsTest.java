/*
 * Checks that entity detection ignores a bare ampersand, and that conversion turns named and
 * numeric HTML entities into their characters, here including curly double quotes.
 */
package cn.telvobex.android.library.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void entitiesInTitlesBecomeTheirCharacters() {
        assertFalse(StringUtils.needsConversion("R&D plan"));
        assertTrue(StringUtils.needsConversion("R&amp;D &lt;2024&gt;"));
        assertEquals("R&D <2024> “go”", StringUtils.convert("R&amp;D &lt;2024&gt; &#8220;go&#8221;"));
    }
}
