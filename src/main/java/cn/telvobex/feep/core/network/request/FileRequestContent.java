/*
 * A mutable holder of upload metadata, filled through setters and read back through getters.
 * Nothing is validated or copied: the list and map passed in are the caller's own objects, so
 * later changes to them show through here, and any field never set reads back as null.
 */
package cn.telvobex.feep.core.network.request;

import java.util.List;
import java.util.Map;

/**
 * The files of an upload (local paths) and what the server files them under: the attachment
 * GUID that links them to their item, the kind of upload, an audio length, and extra name/value
 * pairs.
 */
public class FileRequestContent {

    private String attachmentGUID;
    private List<String> files;
    private String updateType;
    /**
     * Kept as a string, like every scalar field in this class.
     */
    private String audioTime;
    /**
     * Extra name/value pairs; null when never set.
     */
    private Map<String, String> valueMap;

    public String getAttachmentGUID() {
        return attachmentGUID;
    }

    public void setAttachmentGUID(String attachmentGUID) {
        this.attachmentGUID = attachmentGUID;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public Map<String, String> getValueMap() {
        return valueMap;
    }

    public void setValueMap(Map<String, String> valueMap) {
        this.valueMap = valueMap;
    }
}
