/*
 * Holds settings for a file chooser in final public fields, filled only through the nested
 * Builder: its setters return the builder so calls can be chained, and build copies the builder's
 * current values into a new options object.
 */
package cn.telvobex.feep.x5;

import java.util.List;

public class FileChooseOptions {
    public final String title;
    public final int fileType;
    public final int maxSelect;
    public final List<String> extensions;
    public final String extension;
    public final String mimeType;
    public final String path;

    /**
     * Copies each builder field as is; the extensions list is the same object the caller passed to
     * setExtensions, not a copy.
     */
    private FileChooseOptions(Builder builder) {
        this.title = builder.title;
        this.fileType = builder.fileType;
        this.maxSelect = builder.maxSelect;
        this.extensions = builder.extensions;
        this.extension = builder.extension;
        this.mimeType = builder.mimeType;
        this.path = builder.path;
    }

    public static class Builder {
        private String title;
        private int fileType;
        /**
         * maxSelect stays -1 when setMaxSelect is never called; fileType defaults to 0 and the
         * reference fields to null.
         */
        private int maxSelect = -1;
        private List<String> extensions;
        private String extension;
        private String mimeType;
        private String path;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFileType(int fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder setMaxSelect(int maxSelect) {
            this.maxSelect = maxSelect;
            return this;
        }

        public Builder setExtensions(List<String> extensions) {
            this.extensions = extensions;
            return this;
        }

        public Builder setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Each call creates a separate instance from the builder's current values, so one builder
         * can produce several option sets.
         */
        public FileChooseOptions build() {
            return new FileChooseOptions(this);
        }
    }
}
