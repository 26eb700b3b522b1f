// Stand-in for the DBFlow ORM (not served on Maven Central): the app calls only init(Context); the one
// table it used (the account row) is kept by UserInfoTableUtils without DBFlow.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowManager {

    /**
     * Empty here, unlike DBFlow, which sets up its databases in init.
     */
    public static void init(Context context) {
    }
}
