/*
 * Lets the user browse one folder type's tree and choose where the given files and folders go.
 * FolderListPresenter holds the current position and does the moves, while this activity draws
 * what it reports. onCreate builds a FolderManager around a root folder made here and hands the
 * presenter that root's id plus the ids and names from createIntent. The presenter drives the
 * screen through setTitle, refreshListData, setEmptyView and setButtonsVisible, and both toolbar
 * back and system back ask it to go up. A finished move ends with RESULT_OK.
 */
package cn.telvobex.feep.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.KeyboardUtils;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.dialog.InputDialog;
import cn.telvobex.feep.knowledge.attachment.FolderListPresenter;
import cn.telvobex.feep.knowledge.contract.DialogView;
import cn.telvobex.feep.knowledge.contract.FolderSelectView;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.Folder;
import cn.telvobex.feep.knowledge.model.FolderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the folder files and folders move into: folders open below the path in the title, "new
 * folder" makes one here, "move here" moves (not into the root). Back goes up, and at the root
 * closes.
 */
public class FolderSelectActivity extends BaseActivity implements FolderSelectView, DialogView {

    private static final String EXTRA_TYPE = "folder_type";
    private static final String EXTRA_FOLDER_IDS = "folder_ids";
    private static final String EXTRA_FILE_IDS = "file_ids";
    private static final String EXTRA_FILE_NAMES = "file_names";

    private FolderListPresenter presenter;
    private final List<Folder> folders = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView pathView;
    /**
     * Kept so dismissDialog can close the name dialog opened by showInputDialog; null until one is
     * shown.
     */
    private InputDialog inputDialog;

    /** Moving these items (files and folders) of a folder type. */
    public static Intent createIntent(Context context, int folderType, List<FileAndFolder> items) {
        // Splits the selection: folders give only ids, while files give ids and names in matching
        // order. Folders A and B plus a file F named a.doc yield folder_ids "A,B", file_ids "F"
        // and names [a.doc]; with no folders the joined string is empty.
        List<String> folderIds = new ArrayList<>();
        List<String> fileIds = new ArrayList<>();
        // An ArrayList, because putStringArrayListExtra takes that type.
        ArrayList<String> names = new ArrayList<>();
        for (FileAndFolder item : items) {
            if (item.isFolder()) {
                folderIds.add(item.folderid);
            } else {
                fileIds.add(item.fileid);
                names.add(item.realname);
            }
        }
        return new Intent(context, FolderSelectActivity.class).putExtra(EXTRA_TYPE, folderType)
                .putExtra(EXTRA_FOLDER_IDS, TextUtils.join(",", folderIds))
                .putExtra(EXTRA_FILE_IDS, TextUtils.join(",", fileIds))
                .putStringArrayListExtra(EXTRA_FILE_NAMES, names);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The type must be 1 to 3 to index the names below; with the default 3 the root gets the
        // id "root3" and the unit folder name.
        int folderType = getIntent().getIntExtra(EXTRA_TYPE, 3);
        int[] names = {R.string.know_group_folder, R.string.know_person_folder, R.string.know_unit_folder};
        FolderManager manager = new FolderManager();
        manager.folderType = folderType;
        // Permission is set to true for every type on this screen.
        manager.hasPermission = true;
        manager.rootFolder = new Folder(null, "root" + folderType, getString(names[folderType - 1]), true, 0);
        // Built before super.onCreate, so the presenter exists for any hook the base class runs
        // from there; browsing starts at the root id.
        presenter = new FolderListPresenter(this, this, manager, manager.rootFolder.folderId,
                getIntent().getStringExtra(EXTRA_FOLDER_IDS), getIntent().getStringExtra(EXTRA_FILE_IDS),
                getIntent().getStringArrayListExtra(EXTRA_FILE_NAMES));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.know_activity_folder_select);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.know_select_folder);
        // The toolbar's navigation and system back both go up one level through the presenter.
        toolbar.setNavigationOnClickListener(v -> presenter.goUp());
    }

    @Override
    public void bindView() {
        pathView = findViewById(R.id.tvTitle);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.know_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Folder folder = folders.get(position);
                ((android.widget.ImageView) holder.itemView.findViewById(R.id.file_icon)).setImageResource(R.mipmap.ms_icon_thumbnail_dir);
                ((TextView) holder.itemView.findViewById(R.id.file_name)).setText(folder.name);
                // Every row here is a folder, so the checkbox of the shared row layout is hidden.
                holder.itemView.findViewById(R.id.fileCheckbox).setVisibility(View.GONE);
                // The row's folder is captured at bind time; a recycled row is bound again, so a
                // click always follows the folder now shown.
                holder.itemView.setOnClickListener(v -> presenter.openFolder(folder.folderId, folder.name));
            }

            @Override
            public int getItemCount() {
                return folders.size();
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        refreshLayout.setOnRefreshListener(() -> presenter.refreshListData());
        findViewById(R.id.know_create_folder).setOnClickListener(v -> presenter.createFolder());
        findViewById(R.id.know_move_here).setOnClickListener(v -> presenter.moveHere());
    }

    @Override
    public void bindData() {
        presenter.start();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the presenter alone decides when going up ends the screen.
        presenter.goUp();
    }

    @Override
    public void setTitle(String path) {
        pathView.setText(path);
    }

    @Override
    public void setEmptyView() {
        folders.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshLoading(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    @Override
    public void setButtonsVisible(boolean isCreate, boolean state) {
        // New folder needs both flags, while move here needs only state: (false, true) shows only
        // move here, and (true, false) hides both.
        findViewById(R.id.know_create_folder).setVisibility(isCreate && state ? View.VISIBLE : View.GONE);
        findViewById(R.id.know_move_here).setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshListData(List<Folder> elements) {
        folders.clear();
        // Replaces rather than appends, so each call shows exactly the folders passed in.
        folders.addAll(elements);
        adapter.notifyDataSetChanged();
    }

    /** The move is done: the screen that asked hears it. */
    @Override
    public void finishLoading() {
        // RESULT_OK tells the caller the move went through; KnowledgeSearchActivity reloads its
        // list when it gets this.
        setResult(RESULT_OK);
        finish();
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
    public void showEmptyMessage(String message) {
        ToastUtils2.showToast(message);
    }

    @Override
    public void showInputDialog(int title, int hintId, String initText, InputDialog.OnInputListener callback) {
        inputDialog = new InputDialog(this, title, hintId, initText, callback);
        inputDialog.show();
    }

    /** A folder was made here: the list is fetched again. */
    @Override
    public void hideKeyboard() {
        // Hides the keyboard and the dialog before fetching again, so the new folder appears in
        // the list.
        KeyboardUtils.hideKeyboard(this);
        dismissDialog();
        presenter.refreshListData();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when no dialog was ever shown or it is already closed.
        if (inputDialog != null && inputDialog.isShowing()) inputDialog.dismiss();
    }
}
