/*
 * A file browser for picking files on the device's storage. A path bar (indicatorAdapter) mirrors
 * the folders opened from the root. open records currentPath and asks the presenter to load that
 * folder, which answers through onFilesLoaded. Selection state lives in the presenter: the toolbar
 * count and the returned result both read it. Taps on folders descend, and taps on files either
 * finish at once (single choice) or toggle up to the limit.
 */
package cn.telvobex.feep.media.files;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.common.BaseFileFilter;
import cn.telvobex.feep.media.files.adapter.FileIndicatorAdapter;
import cn.telvobex.feep.media.files.adapter.FileSelectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks files on the device's storage: folders open below the path bar (a tap on a part of the
 * path goes back up to it), files are ticked up to the most allowed. The picked paths come back
 * under EXTRA_SELECTED_PATHS; in single choice the first tap picks.
 */
public class FileSelectionActivity extends BaseActivity implements FileListListener {

    private FileBrowserPresenter presenter;
    private FileSelectionAdapter fileAdapter;
    private FileIndicatorAdapter indicatorAdapter;
    private FEToolbar toolbar;
    private View emptyView;
    private String currentPath;

    /** The picker for the given options (see BaseFileFilter), with these paths ticked already. */
    public static Intent createIntent(Context context, ArrayList<String> selectedPaths, int maxCount) {
        // No single-choice extra is set here, so pickers started this way are multi-choice.
        return new Intent(context, FileSelectionActivity.class)
                .putStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS, selectedPaths)
                .putExtra(BaseFileFilter.EXTRA_MAX_COUNT, maxCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toolBar, bindView and bindListener all read presenter, so it is built from the intent
        // before super.onCreate.
        presenter = new FileBrowserPresenter(this, getIntent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_file_selection);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.ms_select_file);
        // Single choice gets no confirm button or count, because a file tap finishes at once.
        if (!presenter.isSingleChoice()) {
            toolbar.setRightTextClickListener(v -> finishWith(presenter.getSelectedPaths()));
            updateCount();
        }
    }

    @Override
    public void bindView() {
        emptyView = findViewById(R.id.msTvSummary);
        RecyclerView indicators = findViewById(R.id.msFileIndicator);
        indicators.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new FileIndicatorAdapter();
        indicators.setAdapter(indicatorAdapter);
        RecyclerView files = findViewById(R.id.msRecyclerView);
        files.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new FileSelectionAdapter(presenter.getSelectedFiles(), presenter.isSingleChoice());
        files.setAdapter(fileAdapter);
    }

    @Override
    public void bindListener() {
        indicatorAdapter.setOnIndicatorClickListener(indicator -> {
            // Entries after the tapped one are dropped first, so the bar again matches the folder
            // being opened.
            indicatorAdapter.truncateTo(indicator);
            open(indicator.path);
        });
        // The returned number goes back to the adapter: -1 for a folder opened, 1 for a
        // single-choice pick, otherwise toggleSelection's result, where 0 means the limit was
        // reached and a toast is shown.
        fileAdapter.setOnFileClickListener(item -> {
            if (item.isDirectory()) {
                indicatorAdapter.addIndicator(FileIndicator.create(item.name, item.path));
                open(item.path);
                return -1;
            }
            if (presenter.isSingleChoice()) {
                List<String> picked = new ArrayList<>();
                picked.add(item.path);
                finishWith(picked);
                return 1;
            }
            int result = presenter.toggleSelection(item);
            if (result == 0) ToastUtils2.showToast(getString(R.string.ms_select_max));
            updateCount();
            return result;
        });
    }

    @Override
    public void bindData() {
        FileIndicator root = FileIndicator.createRoot();
        indicatorAdapter.addIndicator(root);
        open(root.path);
    }

    @Override
    public void onBackPressed() {
        FileIndicator root = FileIndicator.createRoot();
        // Back goes up one level only when away from the root with more than one bar entry; it
        // opens the path of the indicator that removeLastIndicator returns. Otherwise the activity
        // closes without a result.
        if (currentPath != null && !root.path.equals(currentPath) && indicatorAdapter.getItemCount() > 1) {
            open(indicatorAdapter.removeLastIndicator().path);
        } else {
            super.onBackPressed();
        }
    }

    private void open(String path) {
        currentPath = path;
        presenter.loadFiles(path);
    }

    private void updateCount() {
        toolbar.setRightText(getString(R.string.ms_select_confirm, presenter.getSelectedPaths().size()));
    }

    private void finishWith(List<String> paths) {
        // The paths are copied into a new ArrayList, since the extra needs that type and the
        // presenter's list may be a different kind.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS, new ArrayList<>(paths)));
        finish();
    }

    @Override
    public void onFilesLoaded(List<FileItem> files) {
        fileAdapter.setFiles(files);
        // A null or empty folder shows the summary view in place of the list.
        emptyView.setVisibility(files == null || files.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
