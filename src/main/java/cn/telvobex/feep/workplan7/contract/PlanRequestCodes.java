/*
 * Shares one RequestCodes instance through the interface constant codes, so callers read request
 * codes through accessors while the constants stay private. The five codes are 100 to 104 and all
 * distinct, so an onActivityResult handler can tell attachment, reply, camera, album and preview
 * results apart.
 */
package cn.telvobex.feep.workplan7.contract;

import org.jetbrains.annotations.NotNull;

public interface PlanRequestCodes {

    @NotNull
    RequestCodes codes = RequestCodes.INSTANCE;

    /**
     * 各种请求Code。
     */
    final class RequestCodes {

        private static final int REQUEST_ATTACHMENT = 100;

        private static final int REQUEST_REPLY = 101;

        private static final int REQUEST_CAMERA = 102;

        private static final int REQUEST_ALBUM = 103;

        private static final int REQUEST_PREVIEW = 104;

        /**
         * The private constructor keeps this the only instance.
         */
        static final RequestCodes INSTANCE = new RequestCodes();

        private RequestCodes() {
        }

        public final int albumCode() {
            return RequestCodes.REQUEST_ALBUM;
        }

        public final int previewCode() {
            return RequestCodes.REQUEST_PREVIEW;
        }

        public final int replyCode() {
            return RequestCodes.REQUEST_REPLY;
        }

        public final int attachmentCode() {
            return RequestCodes.REQUEST_ATTACHMENT;
        }

        public final int cameraCode() {
            return RequestCodes.REQUEST_CAMERA;
        }
    }
}
