/*
 * Carries one final flag, set when the event is created and read by whoever receives it.
 */
package cn.telvobex.feep.mobilekey.event;

/** Posted on the event bus when the mobile key was activated or reset. */
public class KeyStateChangedEvent {

    public final boolean activated;

    public KeyStateChangedEvent(boolean activated) {
        this.activated = activated;
    }
}
