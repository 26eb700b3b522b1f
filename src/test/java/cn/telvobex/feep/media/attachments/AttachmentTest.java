package cn.telvobex.feep.media.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.TaskInfo;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.repository.AttachmentFactory;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.images.ImageSelectionActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;

@RunWith(RobolectricTestRunner.class)
public class AttachmentTest {

    private NetworkAttachment attachment;

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
        attachment = new NetworkAttachment();
        attachment.setId("a-p1");
        attachment.name = "研发进度.txt";
        attachment.type = "txt";
        attachment.path = FeepCore.getCircleTransformation().getServerAddress() + "/servlet/mobileAttachmentServlet?fileGuid=a-p1";
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void aServerAttachmentDownloadsEncryptedAndOpensAsADecryptedCopy() throws Exception {
        AttachmentActivity screen = openScreen(attachment);
        RecyclerView list = screen.findViewById(R.id.msAttachmentList);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OfficeTestLogin.await(() -> {
            DownloadProgress progress = new AttachmentRepository(screen, new AttachmentDirectories.DownloadConfigBuilder().build()).getDownloadProgress(attachment);
            return progress != null && progress.isFinished() && isEncrypted(AttachmentFileUtils.getLocalFile(attachment));
        });

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        File decrypted = new File(new AttachmentDirectories.DownloadConfigBuilder().build().getDecryptedDirectory(), "研发进度.txt");
        File encrypted = AttachmentFileUtils.getLocalFile(attachment);
        OfficeTestLogin.await(() -> decrypted.exists() && decrypted.lastModified() == encrypted.lastModified());
        assertEquals("登录模块：联调中\n问题单：3 个待修复\n", new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.UTF_8));
    }

    private static boolean isEncrypted(File file) {
        try {
            return file != null && !new File(file.getPath() + ".plain").exists()
                    && !new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("联调中");
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void aDownloadIsNoneThenPausedAtItsRecordThenFinished() {
        AttachmentDirectories directories = new AttachmentDirectories.DownloadConfigBuilder().build();
        AttachmentRepository repository = new AttachmentRepository(RuntimeEnvironment.getApplication(), directories);
        assertNull(repository.getDownloadProgress(attachment));

        TaskInfo half = AttachmentFactory.createTaskInfo(attachment, directories);
        half.fileSize = 100;
        half.downloadSize = 50;
        repository.saveTaskInfo(half);
        DownloadProgress paused = repository.getDownloadProgress(attachment);
        assertFalse(paused.isDownloading() || paused.isFinished());
        assertEquals(50, paused.getProgress());

        repository.download(attachment);
        // finished, and encrypted in place (the file is away while that runs)
        OfficeTestLogin.await(() -> {
            DownloadProgress progress = repository.getDownloadProgress(attachment);
            return progress != null && progress.isFinished() && isEncrypted(AttachmentFileUtils.getLocalFile(attachment));
        });
    }

    @Test
    public void tappingAPausedDownloadResumesItAndTappingAgainPausesIt() {
        AttachmentDirectories directories = new AttachmentDirectories.DownloadConfigBuilder().build();
        TaskInfo half = AttachmentFactory.createTaskInfo(attachment, directories);
        half.fileSize = 100;
        half.downloadSize = 50;
        new AttachmentRepository(RuntimeEnvironment.getApplication(), directories).saveTaskInfo(half);
        RecyclerView list = openScreen(attachment).findViewById(R.id.msAttachmentList);
        ImageView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msIvDownloadState);
        assertEquals(R.mipmap.ms_icon_download_state_restart, shadowOf(state.getDrawable()).getCreatedFromResId());

        state.performClick();
        assertEquals(R.mipmap.ms_icon_download_state_pause, shadowOf(state.getDrawable()).getCreatedFromResId());
        state.performClick();
        assertEquals(R.mipmap.ms_icon_download_state_restart, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPausedDownloadResumesFromTheByteWhereItStopped() throws Exception {
        AttachmentDirectories directories = new AttachmentDirectories.DownloadConfigBuilder().build();
        TaskInfo half = AttachmentFactory.createTaskInfo(attachment, directories);
        new File(half.filePath).getParentFile().mkdirs();
        Files.write(new File(half.filePath + ".part").toPath(), "paused here:".getBytes(StandardCharsets.UTF_8));
        half.fileSize = 48;
        half.downloadSize = 12;
        new AttachmentRepository(RuntimeEnvironment.getApplication(), directories).saveTaskInfo(half);
        RecyclerView list = openScreen(attachment).findViewById(R.id.msAttachmentList);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msIvDownloadState).performClick();
        OfficeTestLogin.await(() -> isEncrypted(AttachmentFileUtils.getLocalFile(attachment)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        File decrypted = new File(directories.getDecryptedDirectory(), "研发进度.txt");
        File encrypted = AttachmentFileUtils.getLocalFile(attachment);
        OfficeTestLogin.await(() -> decrypted.exists() && decrypted.lastModified() == encrypted.lastModified());
        assertEquals("paused here:：联调中\n问题单：3 个待修复\n", new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aRowLongPressedTwiceThenUntickedIsNotDeleted() {
        AttachmentActivity screen = openScreen(attachment);
        RecyclerView list = screen.findViewById(R.id.msAttachmentList);
        for (int press = 0; press < 2; press++) {
            list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        screen.findViewById(R.id.msTvMenuDelete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static AttachmentActivity openScreen(NetworkAttachment attachment) {
        ArrayList<NetworkAttachment> network = new ArrayList<>();
        network.add(attachment);
        Intent intent = AttachmentActivity.createIntent(RuntimeEnvironment.getApplication(), new ArrayList<>())
                .putParcelableArrayListExtra(AttachmentActivity.EXTRA_NETWORK_FILE, network);
        AttachmentActivity screen = Robolectric.buildActivity(AttachmentActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.msAttachmentList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return screen;
    }

    @Test
    public void aVideoAttachmentOpensThroughTheVideoIntent() {
        attachment.name = "发布会.mp4";
        attachment.type = "mp4";
        Intent video = downloadThenOpen(attachment);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/mp4", video.getType());
        assertEquals("cn.telvobex.feep.media.feprovider", video.getData().getAuthority());
    }

    @Test
    public void withoutTheInAppPreviewADocumentGoesToAViewerThroughTheFileProvider() {
        FeatureSwitch.getInstance().setModules(new ArrayList<>());
        Intent viewer = downloadThenOpen(attachment);
        assertEquals("text/plain", viewer.getType());
        assertEquals("cn.telvobex.feep.media.feprovider", viewer.getData().getAuthority());
    }

    /** A first tap on the row downloads the attachment, a second one opens it: what it starts. */
    private static Intent downloadThenOpen(NetworkAttachment attachment) {
        AttachmentActivity screen = openScreen(attachment);
        RecyclerView list = screen.findViewById(R.id.msAttachmentList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OfficeTestLogin.await(() -> isEncrypted(AttachmentFileUtils.getLocalFile(attachment)));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OfficeTestLogin.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aGalleryPicturePickedOnTheAttachmentScreenIsAttachedAndCountedWhenThePickerReopens() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "现场.png");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File picture = new File(row.getString(0));
            picture.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
        }
        AttachmentActivity screen = Robolectric.buildActivity(AttachmentActivity.class,
                AttachmentActivity.createIntent(RuntimeEnvironment.getApplication(), new ArrayList<>())).setup().get();
        screen.findViewById(R.id.msLayoutImageOption).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.msRecyclerView);
        OfficeTestLogin.await(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((FEToolbar) picker.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();

        shadowOf(screen).receiveResult(intent, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.msAttachmentList)).getAdapter().getItemCount());
        screen.findViewById(R.id.msLayoutImageOption).performClick();
        ImageSelectionActivity again = Robolectric.buildActivity(ImageSelectionActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        OfficeTestLogin.await(() -> ((RecyclerView) again.findViewById(R.id.msRecyclerView)).getAdapter().getItemCount() == 1);
        assertEquals(again.getString(R.string.ms_select_confirm, 1),
                ((FEToolbar) again.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().getText().toString());
        ((FEToolbar) screen.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        assertTrue(shadowOf(screen).getResultIntent().getStringArrayListExtra(AttachmentActivity.EXTRA_LOCAL_FILE).get(0).endsWith(".png"));
    }
}
