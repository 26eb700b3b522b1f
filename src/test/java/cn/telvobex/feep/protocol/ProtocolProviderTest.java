/*
 * Checks that the common words kept through FeepCore.getTracker() are stored per value of USER_ID.
 * Words saved while the id is u1 come back unchanged, and after switching the preference to u2
 * there are none.
 */
package cn.telvobex.feep.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolProviderTest {

    @Test
    public void commonWordsAreKeptPerUser() {
        PreferenceUtils.put("USER_ID", "u1");
        // The entries are stored and returned as whole strings; the test does not depend on their
        // "<>" layout.
        String[] words = {"1<>OK", "2<>Agreed"};
        FeepCore.getTracker().setCommonWords(words);
        assertArrayEquals(words, FeepCore.getTracker().getCommonWords());

        PreferenceUtils.put("USER_ID", "u2");
        assertNull(FeepCore.getTracker().getCommonWords());
    }
}
