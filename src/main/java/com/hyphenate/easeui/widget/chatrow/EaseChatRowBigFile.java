/*
 * Renders a chat row for a file message whose name, size and link come from a JSON message
 * attribute, and downloads that file when the bubble is tapped. setUpView parses the JSON into
 * fileName, fileSize and fileDownloadUrl, then shows whether the file already exists in a folder
 * named after the message ID under the download path. onBubbleClick opens a local copy if one
 * exists; otherwise a worker thread calls downloadFile up to three times. downloadFile streams the
 * HTTP body to disk and sends progress and completion messages to the handler, which updates the
 * views. setUpView must run before a click, because the download reads the fields it fills.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.request.UploadFileResponse;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.easeui.busevent.EMMessageEvent;
import com.hyphenate.easeui.listener.ChatMessageImageLoadingListener;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class EaseChatRowBigFile extends EaseChatRow {

    /**
     * View type 27 inflates the sent layout and any other value the received one; the view is not
     * attached, so the parent only supplies layout parameters.
     */
    public static EaseChatRowBigFile create(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 27 ? R.layout.ease_row_sent_file : R.layout.ease_row_received_file, parent, false);
        return new EaseChatRowBigFile(root);
    }


    /***
    * The file name of the displayed file
    */
    protected TextView fileNameView;

    /***
    * The displayed file size
    */
    protected TextView fileSizeView;

    /***
    * The displayed file download status: downloaded, not downloaded
    */
    protected TextView fileStateView;

    protected ProgressBar progressBar;

    protected ChatMessageImageLoadingListener mListener;

    /**
     * fileName, fileDownloadUrl and fileSize are written by setUpView and read by the download
     * thread started in onBubbleClick.
     */
    private String fileName;
    private String fileDownloadUrl;
    private long fileSize;
    private static final String KEY_PROGRESS = "progress";
    private static final int MSG_PROGRESS = 1001134;
    private static final int MSG_DOWN_LOAD_COMPLETE = 1001135;
    /**
     * Receives the messages that downloadFile sends from the worker thread, so every view change
     * from a download runs on this handler's thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case MSG_PROGRESS:
                    // A message without the key counts as 0 percent.
                    int progressIndex = msg.getData().getInt(KEY_PROGRESS,0);
                    String progressStr =  CollectionUtils.getString(cn.telvobex.feep.core.R.string.core_complete) + ":"+progressIndex+"%";
                    progressBar.setVisibility(View.VISIBLE);

                    // Received rows show progress in the state text; sent rows show it in
                    // tvPercent, if the layout has one.
                    if (EaseChatRowBigFile.this.message.direct() == EMMessage.Direct.RECEIVE) {
                        fileStateView.setText(progressStr);
                    }else {
                        if (tvPercent != null) {
                            tvPercent.setVisibility(View.VISIBLE);
                            tvPercent.setText(progressIndex + "%");
                        }
                    }
                    break;
                case MSG_DOWN_LOAD_COMPLETE:
                    progressBar.setVisibility(View.GONE);
                    fileStateView.setText(R.string.Have_downloaded);
                    // Posts a refresh event that carries an empty message list.
                    EventBus.getDefault().post(new EMMessageEvent.ImMessageRefresh(Arrays.asList(new EMMessage[0])));
                    break;
                default:
                    break;
            }
        }
    };

    public EaseChatRowBigFile(View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        fileNameView = (TextView) itemView.findViewById(R.id.tv_file_name);
        fileSizeView = (TextView) itemView.findViewById(R.id.tv_file_size);
        fileStateView = (TextView) itemView.findViewById(R.id.tv_file_state);
        tvPercent = (TextView) itemView.findViewById(R.id.percentage);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
    }

    @Override
    protected void onBubbleClick() {
        // This is the same per-message folder that setUpView and downloadFile build, so a file
        // downloaded earlier is found here on later taps.
        final String file = FeepCore.getServiceProvider().getDownloadPath() + File.separator + message.getMsgId();
        File datadir = new File(file);
        if (!datadir.exists()) {
            datadir.mkdirs();
        }

        // For sent messages, a local path stored on the message is preferred; the empty default
        // sends the lookup to the download folder instead.
        String filePath = message.getStringAttribute("em_is_big_file_local_path","");

        if (message.direct() != EMMessage.Direct.SEND || TextUtils.isEmpty(filePath)) {
            filePath = file + File.separator + File.separator + fileName;
        }

        File file1 = new File(filePath);

        if (file1.exists()) {
            EaseFileUtils.openFile(file1, activity);
        } else {
            // call.execute blocks, so the download runs off the calling thread and reports back
            // only through the handler.
            new Thread(() -> {
                // Up to three download attempts
                File localFile = null;
                for (int i = 0; i < 3; i++) {
                    // Each attempt builds a new body from the fields that setUpView filled.
                    EMNormalFileMessageBody messageBody = new EMNormalFileMessageBody();
                    messageBody.setRemoteUrl(fileDownloadUrl);
                    messageBody.setFileName(fileName);
                    messageBody.setFileLength(fileSize);
                    localFile = downloadFile(messageBody);
                    // An attempt succeeds only with a non-null, non-empty file. Otherwise the
                    // thread waits 500 ms, so three failed attempts spend 1.5 s sleeping in total.
                    if (localFile != null && localFile.length() > 0) {
                        break;
                    }

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (localFile == null || localFile.length() == 0){
                    // The failure text is set through handler.post instead of directly from the
                    // worker thread.
                    handler.post(() -> tvState.setText("文件下载失败，请重试"));
                }
            }).start();
        }

        // A read receipt is sent for unacknowledged received one-to-one messages on each tap,
        // whether or not a download starts or succeeds.
        if (message.direct() ==
                EMMessage.Direct.RECEIVE
                && !message.isAcked()
                && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(
                        message.getFrom(),
                        message.getMsgId()
                );
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads the file of the given body into the message's folder
     */
    private File downloadFile(EMNormalFileMessageBody normalFileMessageBody){

        // Builds the same folder path as onBubbleClick and setUpView, keyed by the message ID.
        final String file;
        if (message == null) {
            file = FeepCore.getServiceProvider().getDownloadPath() + File.separator + message.getMsgId();
        } else {
            file = FeepCore.getServiceProvider().getDownloadPath() + File.separator + message.getMsgId();
        }

        File datadir = new File(file);
        if (!datadir.exists()) {
            datadir.mkdirs();
        }

        String fileName = normalFileMessageBody.getFileName();
        File file1 = new File(file + File.separator + fileName);
        // Rejects a file name that resolves outside the message folder, such as one containing
        // "../", before anything is written.
        if (!isInsideFolder(datadir, file1)) {
            Logger.log("addressDownload: fileName leaves the download folder");
            return null;
        }
        // Deletes an existing file so that each attempt writes from the start.
        if (file1.exists()){
            file1.delete();
        }

        String address = normalFileMessageBody.getRemoteUrl();
        // This expected length is the denominator of the progress percentage.
        long courseSize = normalFileMessageBody.getFileSize();

        if (TextUtils.isEmpty(address)){
            Logger.log("addressDownload: downloadUrl is Empty!!!");
            return null;
        }

        try {
            Call call = AppEnvironment.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url(address)
                    .addHeader("User-Agent",FeepCore.getUserAgent())
                    .build());
            Response response = call.execute();
            // An unsuccessful response returns null, which the caller's loop treats as a failed
            // attempt to retry.
            if (response == null || !response.isSuccessful()) {
                return null;
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file1));

            final InputStream is = response.body().byteStream();
            final byte[] buff = new byte[2048];
            int readSize;
            long totalReadSize = 0;
            while ((readSize = is.read(buff)) != -1) {
                bos.write(buff, 0, readSize);
                totalReadSize += readSize;
                int i = 0;
                // With a known size, 1024 of 4096 bytes read gives 25. A size of 0 keeps the
                // percentage at 0, so the completion message is not sent from this loop.
                if (courseSize != 0) {
                    i = (int) (totalReadSize * 100 / courseSize);
                }

                // One progress message is sent for each chunk read, and a chunk is at most 2048
                // bytes.
                Message message = handler.obtainMessage();
                message.what = MSG_PROGRESS;
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_PROGRESS,i);
                message.setData(bundle);
                handler.sendMessage(message);

                // Completion is signalled only when the integer percentage is exactly 100.
                if (i == 100) {
                    Message message2 = handler.obtainMessage();
                    message2.what = MSG_DOWN_LOAD_COMPLETE;
                    handler.sendMessage(message2);
                }
            }
            bos.flush();
            bos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            file1 = null;
        }

        return file1;
    }

    private static boolean isInsideFolder(File dir, File target) {
        try {
            // The trailing separator keeps a sibling folder that shares the prefix, such as
            // "/d/1234" against "/d/123", from passing the check.
            String base = dir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void setChatMessageImageLoadingListener(ChatMessageImageLoadingListener listener) {
        mListener = listener;
    }

    @Override
    protected void setUpView() {
        // With no attribute, or JSON that does not parse, the method returns early and leaves the
        // fields and views as they were.
        String jsonStr = message.getStringAttribute("em_big_file_json", "");
        if (TextUtils.isEmpty(jsonStr)){
            return;
        }

        UploadFileResponse.AttsBean attsBean = JsonUtils.getInstance().fromJsonToClass(jsonStr,UploadFileResponse.AttsBean.class);
        if (attsBean == null){
            return;
        }

        fileName = attsBean.getName();
        fileSize = attsBean.getLength();

        fileNameView.setText(fileName);
        // The download URL is the server address with the attachment's href appended.
        fileDownloadUrl = FeepCore.getCircleTransformation().getServerAddress() + attsBean.getHref();

        fileSizeView.setText(attsBean.getSize());

        final String file = FeepCore.getServiceProvider().getDownloadPath() + File.separator + message.getMsgId();
        File datadir = new File(file);
        if (!datadir.exists()) {
            datadir.mkdirs();
        }
        File file1 = new File(file + File.separator + fileName);

        // Only received rows show the downloaded or not-downloaded state, and it is based on
        // whether the file exists in the per-message folder.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            if (file1.exists()) {
                fileStateView.setText(R.string.Have_downloaded);
            } else {
                fileStateView.setText(R.string.Did_not_download);
            }
        }
        // Hides the progress views on each successful bind, so they appear only while a download
        // is sending progress messages.
        progressBar.setVisibility(View.GONE);
        if (tvPercent != null){
            tvPercent.setVisibility(View.GONE);
        }
    }
}
