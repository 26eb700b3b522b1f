/*
 * A gallery picker that shows the device's pictures in a 3-column grid, all pictures at first or
 * one album chosen from a dialog. ImageLoader holds the selection and produces each list as an
 * Observable. show loads it on the io scheduler, and the result replaces `images` on the main
 * thread. Pending loads are kept in one CompositeDisposable and cleared on destroy. The result
 * uses the same EXTRA_SELECTED_PATHS key as FileSelectionActivity, so callers read both pickers
 * the same way.
 */
package cn.telvobex.feep.media.images;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.media.common.BaseFileFilter;
import cn.telvobex.feep.media.images.bean.FolderSummary;
import cn.telvobex.feep.media.images.bean.ImageItem;
import cn.telvobex.feep.media.images.loader.ImageFilter;
import cn.telvobex.feep.media.images.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures of the device's gallery (MediaStore): all pictures newest first, or one album chosen
 * below the grid; ticked up to the most allowed. The picked paths come back under
 * EXTRA_SELECTED_PATHS, as from the file picker; in single choice the first tap picks.
 */
public class ImageSelectionActivity extends BaseActivity {

    private ImageLoader loader;
    private final List<ImageItem> images = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private FEToolbar toolbar;
    private TextView folderView;
    private View emptyView;

    /** The picker for the given options (see BaseFileFilter), with these paths ticked already. */
    public static Intent createIntent(Context context, ArrayList<String> selectedPaths, int maxCount) {
        return new Intent(context, ImageSelectionActivity.class)
                .putStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS, selectedPaths)
                .putExtra(BaseFileFilter.EXTRA_MAX_COUNT, maxCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loader is built from the intent before super.onCreate, because the overrides below
        // read it.
        loader = new ImageLoader(new ImageFilter(getIntent()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_image_selection);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.choose_attachment_photo);
        // Only multi-select gets the confirm button and count, because in single choice a tap
        // returns at once.
        if (loader.isMultiSelect()) {
            toolbar.setRightTextClickListener(v -> finishWith(loader.getSelectedItems()));
            updateCount();
        }
    }

    @Override
    public void bindView() {
        emptyView = findViewById(R.id.msTvSummary);
        folderView = findViewById(R.id.msTvCurrentFolder);
        RecyclerView grid = findViewById(R.id.msRecyclerView);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ms_item_image, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageItem image = images.get(position);
                Glide.with(holder.itemView).load(new File(image.path)).centerCrop()
                        .into((ImageView) holder.itemView.findViewById(R.id.msIvThumbnail));
                CheckBox check = holder.itemView.findViewById(R.id.msCheckBox);
                // Checkboxes only appear in multi-select, and the ticked state is recomputed on
                // every bind from the loader's selection, using ImageItem's equals through
                // contains.
                check.setVisibility(loader.isMultiSelect() ? View.VISIBLE : View.GONE);
                check.setChecked(loader.getSelectedItems().contains(image));
                // getAdapterPosition is read at click time, so the index is current even if items
                // moved after binding.
                holder.itemView.setOnClickListener(v -> onImageClick(image, holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        };
        grid.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        // Each tap on the album label queries album summaries off the main thread and then opens
        // the chooser dialog on it; errors are only printed.
        folderView.setOnClickListener(v -> disposables.add(loader.loadFolderSummaries(this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::chooseFolder, Throwable::printStackTrace)));
    }

    @Override
    public void bindData() {
        show(loader.loadAllImages(this));
    }

    private void chooseFolder(List<FolderSummary> folders) {
        String[] names = new String[folders.size()];
        // Each label is the album name with its count, e.g. "Camera (42)".
        for (int i = 0; i < names.length; i++) names[i] = folders.get(i).name + " (" + folders.get(i).imageCount + ")";
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            FolderSummary folder = folders.get(which);
            folderView.setText(folder.name);
            // An album whose id is "-1" is handled as the all-pictures list rather than a single
            // album.
            show("-1".equals(folder.id) ? loader.loadAllImages(this) : loader.loadFolderImages(this, folder.id));
        }).show();
    }

    private void show(Observable<List<ImageItem>> source) {
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The whole list is replaced and redrawn, so a new album never mixes with the
                    // old one; a failed load leaves the current grid as it is.
                    images.clear();
                    images.addAll(list);
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
                    // The count is refreshed after each load, because the selection can include
                    // pictures from other albums.
                    if (loader.isMultiSelect()) updateCount();
                }, Throwable::printStackTrace));
    }

    private void onImageClick(ImageItem image, int position) {
        if (!loader.isMultiSelect()) {
            List<ImageItem> picked = new ArrayList<>();
            picked.add(image);
            finishWith(picked);
            return;
        }
        // A result of 0 means the limit was reached; the cell is still rebound, so its checkbox
        // returns to the real state.
        if (loader.toggleSelection(image) == 0) ToastUtils2.showToast(getString(R.string.ms_select_max));
        adapter.notifyItemChanged(position);
        updateCount();
    }

    private void updateCount() {
        toolbar.setRightText(getString(R.string.ms_select_confirm, loader.getSelectedItems().size()));
    }

    private void finishWith(List<ImageItem> picked) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem image : picked) paths.add(image.path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS, paths));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the pending loads, so no callback touches views after the activity is
        // gone.
        disposables.clear();
        super.onDestroy();
    }
}
