/*
 * Lists and searches the knowledge files of one folder type and, where writing is allowed, edits
 * them, with FileListPresenter fetching data and running actions while this activity renders its
 * callbacks. bindData starts either a plain listing or a keyword search. The presenter answers
 * with refreshListData, setEmptyView or loadMoreListData, and setCanPullUp decides whether
 * scrolling to the end asks for another page. The toolbar's right text toggles an edit mode whose
 * bottom bar deletes, moves or publishes the selection. The upload, photo and move screens report
 * back through onActivityResult.
 */
package cn.telvobex.feep.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.KeyboardUtils;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.dialog.ConfirmDialog;
import cn.telvobex.feep.core.dialog.InputDialog;
import cn.telvobex.feep.knowledge.adapter.FileListAdapter;
import cn.telvobex.feep.knowledge.attachment.FileListPresenter;
import cn.telvobex.feep.knowledge.contract.DialogView;
import cn.telvobex.feep.knowledge.contract.FileListView;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.view.PopwindowKnowLedgeMoreMenu;
import cn.telvobex.feep.knowledge.view.UploadFilePopupWindow;
import cn.telvobex.feep.media.attachments.AttachmentActivity;
import cn.telvobex.feep.media.common.BaseFileFilter;
import cn.telvobex.feep.media.files.FileSelectionActivity;
import cn.telvobex.feep.media.images.ImageSelectionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The knowledge files of one folder type (EXTRA_FOLDERTYPES: 1 group, 2 person, 3 unit): folders to
 * open, files to open, and a search over the type. Where the user may write: new folders, uploads,
 * renaming, moving, deleting and publishing files. The title opens the knowledge menu.
 */
@Route("/knowledge/search")
public class KnowledgeSearchActivity extends BaseActivity implements FileListView, DialogView {

    public static final String EXTRA_FOLDERTYPES = "EXTRA_FOLDERTYPES";
    /** A keyword to search for at once. */
    public static final String EXTRA_KEYWORD = "keyword";
    /**
     * Request codes that tell onActivityResult which screen answered; both pickers share
     * REQUEST_UPLOAD.
     */
    private static final int REQUEST_UPLOAD = 1;
    private static final int REQUEST_MOVE = 2;
    private static final int REQUEST_PHOTO = 3;
    /**
     * Key for photoPath in the saved state, so the path survives the activity being recreated
     * while the camera is open.
     */
    private static final String STATE_PHOTO_PATH = "state_photo_path";

    private int folderType;
    private FileListPresenter presenter;
    private FileListAdapter adapter;
    private FEToolbar toolbar;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView listView;
    private EditText searchView;
    private View emptyView;
    private View editBar;
    /**
     * Set by the presenter through setCanPullUp; when false, a load-more gesture only closes the
     * footer.
     */
    private boolean canPullUp;
    private InputDialog inputDialog;
    /**
     * The path the photo was taken to; it is needed when REQUEST_PHOTO comes back.
     */
    private String photoPath;

    public static void start(Context context, int searchType) {
        context.startActivity(new Intent(context, KnowledgeSearchActivity.class).putExtra(EXTRA_FOLDERTYPES, searchType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra(EXTRA_FOLDERTYPES, 3);
        // Any value outside 1 to 3 falls back to 3, so 0 and 5 both become 3; this keeps
        // names[folderType - 1] in typeName in range.
        folderType = type >= 1 && type <= 3 ? type : 3;
        // The presenter is created before super.onCreate, so it exists for anything the base class
        // starts from there.
        presenter = new FileListPresenter(this, this, folderType);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.know_activity_search);
        if (savedInstanceState != null) photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        // Kept for showPath, updateCount and setEditMode, which change its title and label later.
        this.toolbar = toolbar;
        toolbar.setRightTextClickListener(v -> setEditMode(!adapter.isEditMode()));
        // Tapping the title opens the knowledge menu for searching this folder type.
        toolbar.getToolbarTitle().setOnClickListener(v -> startActivity(new Intent(this, KnowMenuActivity.class)
                .putExtra("menu_dialog_type", getString(R.string.know_search)).putExtra("search_TYPE", folderType)));
    }

    private String typeName() {
        int[] names = {R.string.know_group_folder, R.string.know_person_folder, R.string.know_unit_folder};
        return getString(names[folderType - 1]);
    }

    @Override
    public void bindView() {
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        listView = findViewById(R.id.listView);
        searchView = findViewById(R.id.search_et);
        emptyView = findViewById(R.id.knowledge_list_statusview);
        editBar = findViewById(R.id.bottom_layout);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        refreshLayout.setOnRefreshListener(() -> presenter.refreshListData());
        listView.setOnLoadMoreListener(() -> {
            // When there is no further page, the footer is closed instead of asking the presenter
            // for more.
            if (canPullUp) presenter.loadMoreData();
            else listView.finishLoad(adapter);
        });
        adapter.setOnItemClickListener((view, item) -> {
            FileAndFolder row = (FileAndFolder) item;
            // In edit mode a tap opens nothing, and the title becomes the selected count over the
            // total; outside edit mode, folders open in place through the presenter and files open
            // their detail screen.
            if (adapter.isEditMode()) {
                updateCount(adapter.getSelected().size(), adapter.getDataSourceCount());
            } else if (row.isFolder()) {
                presenter.openFolder(row);
            } else {
                FileDetailActivity.start(this, row.fileid);
            }
        });
        // A long press offers move and rename only when the presenter allows writing; any action
        // other than move is handled as rename.
        adapter.setOnRowLongClickListener(item -> new PopwindowKnowLedgeMoreMenu()
                .setMoveVisible(presenter.canWrite())
                .setRenameVisible(presenter.canWrite())
                .setOnMenuActionListener(v -> {
                    if (v.getId() == R.id.layout_knowledge_moremenu_tv_move) {
                        move(singleton(item));
                    } else {
                        presenter.rename(item);
                    }
                }).show(getSupportFragmentManager(), "more"));
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is consumed, and other editor actions fall through. The keyword
            // is trimmed, so "  a " searches for "a".
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            KeyboardUtils.hideKeyboard(v);
            presenter.setKeyword(v.getText().toString().trim());
            return true;
        });
        findViewById(R.id.layout_knowledge_search_iv_new_folder).setOnClickListener(v -> presenter.createFolder());
        findViewById(R.id.layout_knowledge_search_iv_upload_file).setOnClickListener(this::showUploadChoices);
        findViewById(R.id.know_button_delete).setOnClickListener(v -> {
            // Delete and move do nothing with an empty selection; publish checks its own input.
            if (!adapter.getSelected().isEmpty()) presenter.deleteFiles(adapter.getSelected());
        });
        findViewById(R.id.know_button_move).setOnClickListener(v -> {
            if (!adapter.getSelected().isEmpty()) move(adapter.getSelected());
        });
        findViewById(R.id.know_button_public).setOnClickListener(v -> publish(adapter.getSelected()));
    }

    @Override
    public void bindData() {
        showPath();
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        // A keyword passed in by the caller fills the box and searches at once; without one, the
        // folder is simply listed.
        if (TextUtils.isEmpty(keyword)) {
            presenter.refreshListData();
        } else {
            searchView.setText(keyword);
            presenter.setKeyword(keyword);
        }
    }

    /**
     * A one-item list, so a single long-pressed row takes the same move path as a multi-selection.
     */
    private static List<FileAndFolder> singleton(FileAndFolder item) {
        List<FileAndFolder> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private void showPath() {
        String path = presenter.currentPath();
        // The title is the type name plus the presenter's path: type 2 with path "a/b" shows the
        // person folder name followed by "/a/b", and an empty path shows the type name alone.
        toolbar.setTitle(TextUtils.isEmpty(path) ? typeName() : typeName() + "/" + path);
    }

    private void showUploadChoices(View anchor) {
        new UploadFilePopupWindow(this, anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false, 0.6f, choice -> {
            if (choice.getId() == R.id.layout_popwindow_upload_file_rl_take_photo) {
                // The returned path is kept so REQUEST_PHOTO can upload that file.
                photoPath = AttachmentActivity.takePhoto(this, REQUEST_PHOTO);
            } else if (choice.getId() == R.id.layout_popwindow_upload_file_rl_select_picter) {
                startActivityForResult(ImageSelectionActivity.createIntent(this, new ArrayList<>(), 9), REQUEST_UPLOAD);
            } else {
                // Any choice other than the camera or pictures opens the general file picker.
                startActivityForResult(FileSelectionActivity.createIntent(this, new ArrayList<>(), 9), REQUEST_UPLOAD);
            }
        }).showAtGravity(Gravity.BOTTOM);
    }

    private void move(List<FileAndFolder> items) {
        startActivityForResult(FolderSelectActivity.createIntent(this, folderType, items), REQUEST_MOVE);
    }

    private void publish(List<FileAndFolder> items) {
        ArrayList<String> fileIds = new ArrayList<>();
        for (FileAndFolder item : items) {
            // Folders cannot be published and are dropped, so two folders and one file give one
            // id.
            if (!item.isFolder()) fileIds.add(item.fileid);
        }
        // With nothing to publish, a toast explains it and edit mode stays on, so the user can
        // change the selection.
        if (fileIds.isEmpty()) {
            ToastUtils2.showToast(getString(R.string.know_no_add_file));
            return;
        }
        startActivity(new Intent(this, PublishActivity.class).putStringArrayListExtra(PublishActivity.EXTRA_FILE_IDS, fileIds));
        setEditMode(false);
    }

    private void setEditMode(boolean editMode) {
        // The adapter, the bottom bar and the toolbar label are switched together here to match
        // the mode.
        adapter.setEditMode(editMode);
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        toolbar.setRightText(getString(editMode ? R.string.core_complete : R.string.know_edit));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers and moves change nothing.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_UPLOAD && data != null) {
            presenter.uploadFiles(this, data.getStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS));
        } else if (requestCode == REQUEST_PHOTO && photoPath != null) {
            // The photo comes back only as the path saved before the camera opened.
            presenter.uploadFiles(this, Collections.singletonList(photoPath));
        } else if (requestCode == REQUEST_MOVE) {
            // Moved items have left this folder, so edit mode ends and the list is fetched again;
            // FolderSelectActivity returns OK only after a move.
            setEditMode(false);
            presenter.refreshListData();
        }
    }

    @Override
    public void onBackPressed() {
        if (adapter.isEditMode()) {
            setEditMode(false);
        } else if (searchView.getText().length() > 0) {
            searchView.setText("");
            // Clearing the search also resets the presenter's keyword to null, which goes back to
            // the plain folder list.
            presenter.setKeyword(null);
        } else if (presenter.goUp()) {
            showPath();
        } else {
            super.onBackPressed();
        }
    }

    // FileListView

    @Override
    public void setCanPullUp(boolean isNeed) {
        canPullUp = isNeed;
        // Closes the footer's loading state after each page decision.
        listView.finishLoad(adapter);
    }

    @Override
    public void showRefreshLoading(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    @Override
    public void setEmptyView() {
        // The title is refreshed here as well, because updateCount may have replaced it with a
        // selection count.
        showPath();
        adapter.setItems(new ArrayList<>());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshListData(List<FileAndFolder> elements) {
        showPath();
        emptyView.setVisibility(View.GONE);
        adapter.setItems(elements);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreListData(List<FileAndFolder> items) {
        // Appends the page, then closes the footer's loading state.
        adapter.addItems(items);
        listView.finishLoad(adapter);
    }

    @Override
    public void loadMoreListFail() {
        listView.onLoadFailure(adapter);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils2.showToast(getString(resId));
    }

    @Override
    public void setProgressVisible(boolean visibility) {
        if (visibility) LoadingDialog.show(this);
        else LoadingDialog.dismiss();
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm) {
        new ConfirmDialog(this, dialogType, confirm).show();
    }

    @Override
    public void setButtonsState(boolean editVisibility, boolean deleteVisibility) {
        toolbar.getRightTextView().setVisibility(editVisibility ? View.VISIBLE : View.GONE);
        findViewById(R.id.know_button_delete).setVisibility(deleteVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActionsEnabled(boolean isEnable, boolean moveEnable, boolean upload, boolean createFolder, boolean rename, boolean cancel, boolean share) {
        findViewById(R.id.layout_knowledge_search_iv_upload_file).setVisibility(upload ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_knowledge_search_iv_new_folder).setVisibility(createFolder ? View.VISIBLE : View.GONE);
        findViewById(R.id.know_button_move).setVisibility(moveEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.know_button_public).setVisibility(share ? View.VISIBLE : View.GONE);
        // Edit shows only when isEnable and rename are both true, and delete only when isEnable
        // and moveEnable are both true; with isEnable false, both are hidden whatever the other
        // flags say.
        setButtonsState(isEnable && rename, isEnable && moveEnable);
    }

    @Override
    public void setSearchVisible(boolean visibility) {
        findViewById(R.id.layout_knowledge_rl_Search).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateCount(int selectCount, int totalCount) {
        toolbar.setTitle(getString(R.string.know_selected_count, selectCount, totalCount));
    }

    @Override
    public void setEditVisible(boolean visibility) {
        // An empty label leaves nothing to tap; the view's visibility is changed only by
        // setButtonsState.
        toolbar.setRightText(visibility ? getString(R.string.know_edit) : "");
    }

    @Override
    public void setCheckAllVisible(boolean visibility) {
    }

    @Override
    public void showTip(String fileName) {
        ToastUtils2.showToast(getString(R.string.know_uploading_file, fileName));
    }

    @Override
    public void finishLoading() {
        // Ends edit mode and reloads the list so the result of the finished action shows.
        setEditMode(false);
        presenter.refreshListData();
    }

    // DialogView

    @Override
    public void showEmptyMessage(String message) {
        ToastUtils2.showToast(message);
    }

    @Override
    public void showInputDialog(int title, int hintId, String initText, InputDialog.OnInputListener callback) {
        inputDialog = new InputDialog(this, title, hintId, initText, callback);
        inputDialog.show();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
        dismissDialog();
        // Reloads after the name dialog closes, so a new or renamed entry appears.
        presenter.refreshListData();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when no dialog was shown or it is already closed.
        if (inputDialog != null && inputDialog.isShowing()) inputDialog.dismiss();
    }
}
