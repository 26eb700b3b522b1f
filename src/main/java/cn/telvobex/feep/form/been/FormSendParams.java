/*
 * Groups the saved form file name, subject, content and the sending limits and flags into one
 * Serializable value with public fields and no behaviour.
 */
package cn.telvobex.feep.form.been;

import java.io.Serializable;

/** What the send-to-dispose page works on: the form's saved file and how it may be sent. */
public class FormSendParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public String fileName;
    public String subject;
    public String content;
    /** The most people one node may be sent to. */
    public int maxCount;
    public int maxLevel;
    public boolean isEditable;
    public boolean isDraft;
    public boolean isReadOnly;
}
