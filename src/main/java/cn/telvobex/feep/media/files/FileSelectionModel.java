/*
 * Holds the picker's selection state and produces sorted directory listings. Selected items and
 * their paths are two parallel lists that toggleSelection updates together, with the paths seeded
 * from the filter's preselection. loadFiles drops zero-length entries, such as empty files, keeps
 * what FileSelectionFilter accepts, and adds preselected items it meets to the selected-item list.
 */
package cn.telvobex.feep.media.files;

import cn.telvobex.feep.core.common.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelectionModel {
    private FileSelectionFilter filter;
    private List<FileItem> selectedFiles;
    private List<String> selectedPaths;

    public FileSelectionModel(FileSelectionFilter filter) {
        this.filter = filter;
        this.selectedFiles = new ArrayList<>();
        this.selectedPaths = new ArrayList<>();
        // Only paths are known at construction; the matching FileItem objects are added later,
        // when a listing reaches them.
        if (CollectionUtils.isNotEmpty(filter.getSelectedPaths())) {
            selectedPaths.addAll(filter.getSelectedPaths());
        }
    }

    // Returns 1 when the item was selected, -1 when it was deselected, 0 when the selection limit is reached.
    public int toggleSelection(FileItem item) {
        if (!selectedFiles.contains(item)) {
            // The limit applies only to adding: with a maximum of 2 and two items held, a third
            // returns 0, while removing a selected item always succeeds.
            if (selectedFiles.size() >= filter.getMaxSelectCount())
                return 0;

            selectedFiles.add(item);
            selectedPaths.add(item.path);
            return 1;


        } else {
            selectedFiles.remove(item);
            selectedPaths.remove(item.path);
            return -1;
        }
    }

    /**
     * Returns the live list rather than a copy, so callers observe later toggles.
     */
    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public List<FileItem> getSelectedFiles() {
        return selectedFiles;
    }

    public boolean isSingleChoice() {
        return filter.isSingleChoice();
    }


    public Observable<List<FileItem>> loadFiles(String path) {
        File file = new File(path);
        // The listing happens as soon as loadFiles is called, not at subscription; File.listFiles
        // gives null for a non-directory or on an I/O error, and both cases emit null.
        final File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return Observable.unsafeCreate(new ObservableSource<List<FileItem>>() {
                @Override
                public void subscribe(Observer<? super List<FileItem>> e) {
                    e.onNext(null);
                    e.onComplete();
                }
            });
        }


        // Directories come first, then everything sorted by name ignoring case.
        return Observable.fromArray(files)
                .filter(file1 -> file1.length() > 0)
                .map(FileItem::fromFile)
                .filter(item -> filter.isAcceptable(item))
                .doOnNext(item -> {
                    // Preselected items join selectedFiles once; the contains check keeps repeat
                    // loads from adding duplicates.
                    if (filter.isSelected(item.path)) {
                        if (!selectedFiles.contains(item))
                            selectedFiles.add(item);
                    }
                })
                .toSortedList((item1, item2) -> {
                    // For example, directory "Music" sorts before file "a.txt", and "B.pdf" after
                    // "a.txt" because names are compared lowercased.
                    if (item1.isDirectory() && !item2.isDirectory())
                        return -1;

                    if (item2.isDirectory() && !item1.isDirectory())
                        return 1;

                    return item1.name.toLowerCase().compareTo(item2.name.toLowerCase());

                })
                .toObservable();
    }
}
