/*
 * Checks that ServerSetting downloads the server's keystore and saves it where the app reads it.
 * The download stream reports the HTTP status. The saved file is then loaded as a default-type
 * KeyStore and must hold the "feep" certificate. cleanUp is shared with the login tests, so each
 * run starts with a stopped server and no saved preferences.
 */
package cn.telvobex.feep.auth.server.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.server.OfficeServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    /**
     * Holds the free port the server chose, which is passed to setServer as text.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        NewLoginActivityTest.cleanUp();
        port = OfficeServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    @Test
    public void theServersKeystoreIsDownloadedAndReadsAsTheAppReadsIt() throws Exception {
        ServerSetting setting = new ServerSetting(new UserBean());
        setting.setServer("127.0.0.1", String.valueOf(port));

        List<Integer> codes = new ArrayList<>();
        // The assertion follows subscribe directly, so the stream must emit its single 200 before
        // subscribe returns.
        setting.downloadKeystore().subscribe(codes::add);
        assertEquals(Collections.singletonList(200), codes);

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(FeepCore.getServiceProvider().getKeyStoreInfo())) {
            // A null password loads the store without checking its integrity.
            keyStore.load(in, null);
        }
        assertTrue(keyStore.isCertificateEntry("feep"));
    }
}
