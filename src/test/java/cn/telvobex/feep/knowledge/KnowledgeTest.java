/*
 * Exercises the knowledge-folder screen against OfficeServer: browsing and searching, tapping a
 * folder while the list reloads, creating folders, and three upload routes (file, gallery
 * pictures, camera photo). @Before logs in, opens the screen and waits for the two root rows, so
 * every test starts from the same listing. Helpers lay the list out before reading rows, open the
 * upload popup, and read uploaded names from the store. Results come from the server
 * asynchronously, so checks wait through OfficeTestLogin.await, and @After stops the server.
 */
package cn.telvobex.feep.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.dialog.InputDialog;
import cn.telvobex.feep.media.common.BaseFileFilter;
import cn.telvobex.feep.media.images.ImageSelectionActivity;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    private KnowledgeSearchActivity screen;
    private RecyclerView list;

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
        Intent intent = new Intent().putExtra(KnowledgeSearchActivity.EXTRA_FOLDERTYPES, 3);
        screen = Robolectric.buildActivity(KnowledgeSearchActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.listView);
        // The root listing holds two folders once the server answers.
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    /**
     * Measures and lays out on each call, because the rows change after every load; without a
     * layout no view holder exists for the position.
     */
    private TextView row(int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.file_name);
    }

    @Test
    public void foldersOpenToTheirFilesAndASearchFindsFilesOfTheType() {
        // Taps go to the name's grandparent, which is the view holding the row's click listener.
        assertEquals("公司制度", row(0).getText().toString());
        ((View) row(0).getParent().getParent()).performClick();
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 2 && "员工手册".equals(row(0).getText().toString()));

        // Back returns from the folder to the root listing.
        screen.onBackPressed();
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() > 0 && "公司制度".equals(row(0).getText().toString()));
        EditText search = screen.findViewById(R.id.search_et);
        search.setText("产品");
        // The search action on the field runs the search; no key event is needed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("产品介绍", row(0).getText().toString());
    }

    private String title() {
        return ((FEToolbar) screen.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getToolbarTitle().getText().toString();
    }

    @Test
    public void aFolderTappedWhileTheListReloadsShowsNoOtherRowsUnderItsName() {
        List<String> shown = new ArrayList<>();
        // onChanged records the toolbar title with the item count on every full refresh, so a
        // stale listing shown under the new folder's name would appear here.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(title() + " " + list.getAdapter().getItemCount());
            }
        });
        // a search for nothing reloads the root; 产品资料 is tapped before that answer is there
        ((EditText) screen.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((View) row(1).getParent().getParent()).performClick();
        // The folder holds one item, so 'name 1' is the correct listing.
        OfficeTestLogin.await(() -> shown.contains("单位文件夹/产品资料 1"));
        // 'name 2' would mean the root's two rows were shown under the folder's title.
        assertFalse(shown.contains("单位文件夹/产品资料 2"));
    }

    @Test
    public void aNewFolderOpensEmptyUnderItsNameAndAFileUploadedIntoItIsThereAfterwards() throws Exception {
        screen.findViewById(R.id.layout_knowledge_search_iv_new_folder).performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(cn.telvobex.feep.core.R.id.editText)).setText("会议资料");
        dialog.getButton(InputDialog.BUTTON_POSITIVE).performClick();
        // The new folder joins the two root folders, giving three rows.
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 3);
        boolean created = false;
        for (JsonObject folder : OfficeServer.store().table("knowledgeFolders")) created |= "会议资料".equals(folder.get("name").getAsString());
        assertTrue(created);
        ((View) row(2).getParent().getParent()).performClick();
        // The status view shows when the opened folder has no files.
        OfficeTestLogin.await(() -> screen.findViewById(R.id.knowledge_list_statusview).getVisibility() == View.VISIBLE);
        assertEquals("单位文件夹/会议资料", title());

        File file = new File(screen.getCacheDir(), "预算.txt");
        Files.write(file.toPath(), "二季度预算".getBytes(StandardCharsets.UTF_8));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());
        chooseUpload(R.id.layout_popwindow_upload_file_rl_select_file);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // -1 is Activity.RESULT_OK; the chosen paths travel under EXTRA_SELECTED_PATHS.
        shadowOf(screen).receiveResult(picker, -1, new Intent().putStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS, picked));
        // The one uploaded file is all the new folder holds.
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(screen.getString(R.string.know_upload_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the first root folder, which holds two files, then picks an upload source.
     */
    private void openFirstFolderAndChooseUpload(int choice) {
        ((View) row(0).getParent().getParent()).performClick();
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 2);
        chooseUpload(choice);
    }

    private void chooseUpload(int choice) {
        screen.findViewById(R.id.layout_knowledge_search_iv_upload_file).performClick();
        // The upload choices sit in the latest popup window, which is found through the
        // application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    /**
     * Only files whose real name starts with IMG_ count, which keeps the folder's existing files
     * out of the count.
     */
    private static List<String> uploadedNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject file : OfficeServer.store().table("knowledgeFiles")) {
            if (file.get("realname").getAsString().startsWith("IMG_")) names.add(file.get("realname").getAsString());
        }
        return names;
    }

    @Test
    public void twoGalleryPicturesArePickedAndUploadedIntoTheFolder() throws Exception {
        // Two picture rows are inserted into the media store, and each row's DATA path gets a real
        // 4×3 PNG so the picker can list and read them.
        for (int i = 0; i < 2; i++) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".png");
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            try (Cursor row = screen.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                File file = new File(row.getString(0));
                // The directory of the DATA path may not exist yet, so it is created before
                // writing.
                file.getParentFile().mkdirs();
                ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
            }
        }
        openFirstFolderAndChooseUpload(R.id.layout_popwindow_upload_file_rl_select_picter);

        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(cn.telvobex.feep.media.R.id.msRecyclerView);
        // The picker lists both inserted pictures before any is tapped.
        OfficeTestLogin.await(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((FEToolbar) picker.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        shadowOf(screen).receiveResult(intent, -1, shadowOf(picker).getResultIntent());
        // The folder's two files plus the two pictures make four.
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(2, uploadedNames().size());
    }

    @Test
    public void thePhotoChoiceTakesAPhotoThatIsUploaded() throws Exception {
        openFirstFolderAndChooseUpload(R.id.layout_popwindow_upload_file_rl_take_photo);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera Intent names its output file; the test writes a JPEG under that name in the
        // cache path, where the screen will read it.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(FeepCore.getServiceProvider().getCachePath(), output.getLastPathSegment()));
        // Camera results carry no data Intent, so null is delivered with RESULT_OK.
        shadowOf(screen).receiveResult(camera, -1, null);
        OfficeTestLogin.await(() -> list.getAdapter().getItemCount() == 3);
        // The photo is the only IMG_ file stored, so it is element 0.
        assertTrue(uploadedNames().get(0).endsWith(".jpg"));
    }

    @Test
    public void anEmptyFolderNameIsAskedForAgain() {
        screen.findViewById(R.id.layout_knowledge_search_iv_new_folder).performClick();
        ((InputDialog) ShadowDialog.getLatestDialog()).getButton(InputDialog.BUTTON_POSITIVE).performClick();
        // The toast is posted to the main looper, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.know_input_folder_name), ShadowToast.getTextOfLatestToast());
    }
}
