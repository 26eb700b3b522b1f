/*
 * Declares two callbacks for background and foreground switches.
 */
package com.garsadex.lifecyclemonitor;

public interface ForeBackgroundSwitchListener {
    void onBecomeBackground();
    void onBecomeForeground();
}
