package com.garsadex.vpn.base;

import android.app.Activity;

/**
 * Base of the SDK's own screens, which use the platform Activity so they need no app theme.
 */
public class BaseActivity extends Activity {
}
