/*
 * Connects a file-list screen to FileSelectionModel. It builds the model from a filter read out of
 * the launching Intent, forwards selection calls to it unchanged, and loads directories off the
 * main thread.
 */
package cn.telvobex.feep.media.files;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FileBrowserPresenter {

    private FileListListener listener;

    private FileSelectionModel model;


    public FileBrowserPresenter(FileListListener listener, Intent intent) {
        this.listener = listener;
        this.model = new FileSelectionModel(new FileSelectionFilter(intent));
    }

    public int toggleSelection(FileItem item) {
        return  model.toggleSelection(item);
    }

    public List<String> getSelectedPaths() {
        return model.getSelectedPaths();
    }

    public List<FileItem> getSelectedFiles() {
        return model.getSelectedFiles();
    }

    public boolean isSingleChoice() {
        return model.isSingleChoice();
    }

    /**
     * Filtering and sorting run on the io scheduler and the listener is called on the main thread.
     * A failed load reaches the listener as null.
     */
    public void loadFiles(String path) {
        model.loadFiles(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onFilesLoaded, throwable -> listener.onFilesLoaded(null));
    }

    public void reload(String path) {
        loadFiles(path);
    }
}
