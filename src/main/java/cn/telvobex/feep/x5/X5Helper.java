/*
 * Initializes the QbSdk X5 engine without a callback and lets it download without Wi-Fi.
 */
package cn.telvobex.feep.x5;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

public class X5Helper {

    public static void initEnvironment(Application application) {
        QbSdk.initX5Environment(application, null);
        QbSdk.setDownloadWithoutWifi(true);
    }

}
