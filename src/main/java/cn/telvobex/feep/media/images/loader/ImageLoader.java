/*
 * Reads images from external MediaStore, groups them into bucket folders, caches the result and
 * tracks the user's selection against the filter's maximum. loadFolders runs the query, and
 * loadAllImages, loadFolderSummaries and loadFolderImages all build on it, so after one successful
 * load they reuse the cached folders. The selection list is shared state: the query adds
 * preselected images to it, and toggleSelection and setSelectedItems change it afterwards.
 */
package cn.telvobex.feep.media.images.loader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.telvobex.feep.media.images.bean.FolderSummary;
import cn.telvobex.feep.media.images.bean.ImageFolder;
import cn.telvobex.feep.media.images.bean.ImageItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ImageLoader {

    private ImageFilter filter;

    /**
     * Cache filled by the first complete query; null means no load has succeeded yet.
     */
    private List<ImageFolder> folders;

    /**
     * Selected images in the order they were chosen; setSelectedItems can replace this list, after
     * which toggles edit the caller's list.
     */
    private List<ImageItem> selectedItems;

    public ImageLoader(ImageFilter filter) {
        this.filter = filter;
        this.selectedItems = new ArrayList<>();
    }

    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.SIZE
    };

    /**
     * Matches on bucket id or bucket name, so rows from buckets with different ids but the same
     * display name merge into one folder, which keeps the first bucket's id.
     */
    private ImageFolder findFolder(List<ImageFolder> folders, String id, String name) {
        if (folders == null || folders.size() == 0) return null;
        for (ImageFolder photoFolder : folders) {
            if (TextUtils.equals(photoFolder.bucketId, id) || TextUtils.equals(photoFolder.bucketName, name)) {
                return photoFolder;
            }
        }
        return null;
    }

    /**
     * Decodes only the file's bounds; a cancelled decode, a width or height of -1, or any
     * exception counts as corrupt, and the row is skipped.
     */
    private boolean isCorrupt(String path) {
        boolean result = true;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            result = opts.mCancel || opts.outWidth == -1 || opts.outHeight == -1;
        } catch (Exception e) {
            result = true;
        }
        return result;
    }

    /**
     * Returns -1 when the item was selected and is now removed, 1 when it was added, and 0 when
     * the list is already full: with a maximum of 9 and nine selected, a tenth item gives 0.
     */
    public int toggleSelection(ImageItem item) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
            return -1;
        } else {
            if (selectedItems.size() >= filter.getMaxSelectCount()) return 0;
            selectedItems.add(item);
            return 1;
        }
    }

    public List<ImageItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isMultiSelect() {
        return !filter.isSingleChoice();
    }

    /**
     * Flattens every cached folder into one list sorted by dateAdded, newest first: items added at
     * 200 and 100 come out as 200 then 100, and equal dates compare as 0.
     */
    @SuppressWarnings("unchecked")
    public Observable<List<ImageItem>> loadAllImages(Context context) {
        return loadFolders(context).flatMap(new Function<List<ImageFolder>, Observable<ImageFolder>>() {
            @Override
            public Observable<ImageFolder> apply(List<ImageFolder> photoFolders) throws Exception {
                return Observable.fromIterable(photoFolders);
            }
        }).flatMap(new Function<ImageFolder, Observable<ImageItem>>() {
            @Override
            public Observable<ImageItem> apply(ImageFolder photoFolder) throws Exception {
                return Observable.fromIterable(photoFolder.getImages());
            }
        }).toSortedList(new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem p1, ImageItem p2) {
                return p1.dateAdded > p2.dateAdded ? -1 : p1.dateAdded == p2.dateAdded ? 0 : 1;
            }
        }).toObservable();
    }

    /**
     * The cache check runs when this method is called, not on subscription, so an Observable
     * obtained before the first load finishes still runs its own query when subscribed.
     */
    public Observable<List<ImageFolder>> loadFolders(final Context context) {
        if (folders != null) {
            return Observable.just(folders);
        }
        return Observable.unsafeCreate(new ObservableSource<List<ImageFolder>>() {
            @Override
            public void subscribe(Observer<? super List<ImageFolder>> emitter) {
                // unsafeCreate leaves subscription handling to this code, so the observer must get
                // a disposable before any event; disposing it does not stop the query.
                emitter.onSubscribe(Disposables.empty());
                // Built locally and cached only once the query has completed.
                final List<ImageFolder> loaded = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = MediaStore.Images.Media.query(
                            context.getContentResolver(),
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            PROJECTION,
                            null,
                            null,
                            MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
                    while (cursor.moveToNext()) {
                        String photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        if (isCorrupt(photoPath)) continue;
                        String photoId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                        long photoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                        String photoDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                        long photoAddDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                        String photoBucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
                        String photoBucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                        ImageItem image = new ImageItem(photoId, photoDisplayName, photoPath, photoSize, photoAddDate);
                        if (!filter.isAccepted(image)) continue;
                        // A preselected image is added to the selection unless already there;
                        // toggleSelection still applies the maximum, so past the limit the item
                        // keeps its flag but stays out of the list.
                        if (filter.markIfSelected(image) && !selectedItems.contains(image)) {
                            ImageLoader.this.toggleSelection(image);
                        }
                        // Rows arrive newest first from the query, so each folder's images stay
                        // newest first, and the first row of a bucket sets the folder's id and
                        // name.
                        ImageFolder imageFolder = findFolder(loaded, photoBucketId, photoBucketName);
                        if (imageFolder == null) {
                            imageFolder = new ImageFolder(photoBucketId, photoBucketName);
                            imageFolder.addImage(image);
                            loaded.add(imageFolder);
                        } else {
                            imageFolder.addImage(image);
                        }
                    }
                    // Assigned only after the whole cursor is read, so a failure part way leaves
                    // the cache null and the next call queries again.
                    folders = loaded;
                    emitter.onNext(loaded);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Turns each folder into a summary of id, name, cover path and image count, then puts an
     * all-images entry at the front.
     */
    public Observable<List<FolderSummary>> loadFolderSummaries(final Context context) {
        return loadFolders(context)
                .flatMap(new Function<List<ImageFolder>, Observable<ImageFolder>>() {
                    @Override
                    public Observable<ImageFolder> apply(List<ImageFolder> fs) {
                        return Observable.fromIterable(fs);
                    }
                })
                .map(new Function<ImageFolder, FolderSummary>() {

                    @Override
                    public FolderSummary apply(ImageFolder imageFolder) {
                        return new FolderSummary(imageFolder.bucketId, imageFolder.bucketName, imageFolder.getCoverPath(), imageFolder.getImageCount());
                    }
                })
                .toList().toObservable()
                .doOnNext(new Consumer<List<FolderSummary>>() {
                    @Override
                    public void accept(List<FolderSummary> folderSummaries) throws Exception {
                        // With no folders the list stays empty and gets no all-images entry.
                        if (folderSummaries == null || folderSummaries.size() == 0) return;
                        int totalCount = 0;
                        for (FolderSummary folder : folderSummaries) {
                            totalCount += folder.imageCount;
                        }
                        // The entry uses id -1, borrows the first folder's cover and sums every
                        // count: folders of 3 and 5 images give a total of 8.
                        folderSummaries.add(0, new FolderSummary("-1", "全部图片", folderSummaries.get(0).coverPath, totalCount));
                    }
                });
    }

    /**
     * Keeps only the folder whose bucketId equals the given one exactly; an unknown id gives an
     * empty list, and the images are sorted newest first as in loadAllImages.
     */
    @SuppressWarnings("unchecked")
    public Observable<List<ImageItem>> loadFolderImages(Context context, final String bucketId) {
        return loadFolders(context)
                .flatMap(new Function<List<ImageFolder>, Observable<ImageFolder>>() {
                    @Override
                    public Observable<ImageFolder> apply(List<ImageFolder> imageFolders) {
                        return Observable.fromIterable(imageFolders);
                    }
                })
                .filter(new Predicate<ImageFolder>() {
                    @Override
                    public boolean test(ImageFolder photoFolder) throws Exception {
                        return TextUtils.equals(photoFolder.bucketId, bucketId);
                    }
                })
                .flatMap(new Function<ImageFolder, Observable<ImageItem>>() {
                    @Override
                    public Observable<ImageItem> apply(ImageFolder imageFolder) {
                        return Observable.fromIterable(imageFolder.getImages());
                    }
                })
                .toSortedList(new Comparator<ImageItem>() {
                    @Override
                    public int compare(ImageItem p1, ImageItem p2) {
                        return p1.dateAdded > p2.dateAdded ? -1 : p1.dateAdded == p2.dateAdded ? 0 : 1;
                    }
                }).toObservable();
    }

    /**
     * Stores the given list itself rather than a copy, so later toggles change the caller's list.
     */
    public void setSelectedItems(List<ImageItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

}
