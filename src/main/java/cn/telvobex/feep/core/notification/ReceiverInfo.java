/*
 * Holds one received push message and is built with the nested Builder. Setters fill the builder,
 * and create passes it to the constructor, which copies each value across. The fields are public
 * and can still be changed after construction.
 */
package cn.telvobex.feep.core.notification;

public class ReceiverInfo {

    public int pushTarget;
    public String title;
    public String content;
    public String extra;

    public Object rawData;

    /**
     * This initializer is overwritten in the constructor by the builder's value, which is 0 unless
     * setInfoType was called.
     */
    public int infoType = 1;

    public String messageId;

    public ReceiverInfo(Builder builder) {
        this.pushTarget = builder.pushTarget;
        this.title = builder.title;
        this.content = builder.content;
        this.extra = builder.extra;
        this.rawData = builder.rawData;
        this.infoType = builder.infoType;
        this.messageId = builder.messageId;
    }

    public static class Builder {

        /**
         * A builder with no setPushTarget call yields pushTarget 100.
         */
        private int pushTarget = 100;

        private String title;
        private String content;

        private String extra;
        private Object rawData;

        private int infoType;

        /**
         * Public, so it can be set directly as well as through setMessageId.
         */
        public String messageId;

        public Builder() {
        }

        public Builder setPushTarget(int pushTarget) {
            this.pushTarget = pushTarget;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setRawData(Object rawData) {
            this.rawData = rawData;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setInfoType(int infoType) {
            this.infoType = infoType;
            return this;
        }

        public ReceiverInfo create() {
            // Each call makes a new ReceiverInfo from the builder's current values, so one builder
            // can produce several.
            return new ReceiverInfo(this);
        }
    }
}
