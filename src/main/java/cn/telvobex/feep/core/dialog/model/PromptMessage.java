/*
 * Pairs a message text with a flag telling whether it is still waiting to be shown.
 */
package cn.telvobex.feep.core.dialog.model;

/** A message to show the user at a later point, e.g. on the login screen after being signed out. */
public class PromptMessage {

    public final String content;
    /** Whether it still has to be shown. */
    public final boolean show;

    public PromptMessage(String content, boolean show) {
        this.content = content;
        this.show = show;
    }
}
