package com.garsadex.sandbox.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garsadex.sandbox.business.watermark.DrawConfig;
import com.garsadex.sandbox.config.ClipConfig;
import com.garsadex.sandbox.config.ShareConfig;
import com.garsadex.sandbox.config.WatermarkConfig;
import com.garsadex.sandbox.policyparse.PolicyParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void policySectionsSwitchTheSandboxConfigs() throws Exception {
        PolicyParser parser = PolicyParser.getInstance();

        parser.parseWaterMaker(new JSONObject("{\"on-off\":\"on\",\"settings\":{\"waterMarkContent\":\"secret\","
                + "\"waterMarkContentColor\":\"FF0000\",\"waterMarkContentOpacity\":\"40\",\"waterMarkFontSize\":\"12\","
                + "\"waterMarkGradient\":\"-30\",\"waterMarkUserName\":\"li\",\"waterMarkTimestampOnOff\":\"on\"}}"));
        WatermarkConfig mark = (WatermarkConfig) ConfigManager.getConfig("water_mark");
        assertEquals("secret", mark.text);
        assertEquals(Color.argb(153, 255, 0, 0), mark.textColor);
        assertEquals(12, mark.textSize);
        assertEquals(-30, mark.gradient);
        assertEquals(WatermarkConfig.FLAG_SHOW_MARK | WatermarkConfig.FLAG_SHOW_USERNAME
                | WatermarkConfig.FLAG_SHOW_TIMESTAMP, mark.flags);
        assertTrue(mark.isMethodEnable("addToDisplay"));
        parser.parseWaterMaker(new JSONObject("{\"on-off\":\"off\",\"settings\":{\"waterMarkContent\":\"secret\"}}"));
        assertEquals(Color.TRANSPARENT, mark.textColor);

        // clipboard isolation off means every copy and paste is allowed (mode 15)
        parser.parseClipboardIsolation(new JSONObject("{\"on-off\":\"off\",\"mode\":3,\"settings\":{\"allowCopySize\":10}}"));
        ClipConfig clip = (ClipConfig) ConfigManager.getConfig("clipboard");
        assertEquals(15, clip.getMode());
        assertEquals(10, clip.getAllowCopyCharLength());
        assertTrue(clip.isMethodEnable("hook_all"));

        // a partial policy (another app's) only touches the other-app configs
        boolean shareRestricted = ConfigManager.getConfig("share_restriction").isEnabled();
        parser.parseEmmPolicy("{\"clipboardIsolation\":{\"on-off\":\"on\",\"mode\":5,\"settings\":{}},"
                + "\"shareIsolation\":{\"on-off\":\"on\",\"mode\":4,\"settings\":{\"whiteList\":{\"android\":[\"com.a\"]}}}}",
                false);
        assertEquals(5, ConfigManager.getConfig("other_app_clipboard").getMode());
        ShareConfig otherShare = (ShareConfig) ConfigManager.getConfig("other_app_share_restriction");
        assertTrue(otherShare.isEnabled());
        assertEquals(4, otherShare.getMode());
        assertTrue(otherShare.getAllowShareFromPackages().contains("com.a"));
        assertEquals(15, clip.getMode());
        assertEquals(shareRestricted, ConfigManager.getConfig("share_restriction").isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWatermarkWithoutABorderIsDrawnWithoutAnOutline() throws Exception {
        PolicyParser.getInstance().parseWaterMaker(new JSONObject("{\"on-off\":\"on\",\"settings\":{\"waterMarkContent\":\"secret\","
                + "\"waterMarkContentColor\":\"FF0000\",\"waterMarkContentOpacity\":\"0\",\"waterMarkFontSize\":\"12\","
                + "\"waterMarkBorderSize\":\"0\"}}"));
        Bitmap tile = new DrawConfig(RuntimeEnvironment.getApplication()).getTile();
        for (int x = 0; x < tile.getWidth(); x++) {
            for (int y = 0; y < tile.getHeight(); y++) {
                int pixel = tile.getPixel(x, y);
                assertTrue(Color.alpha(pixel) == 0 || Color.red(pixel) > 127);
            }
        }
    }
}
