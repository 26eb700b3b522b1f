/*
 * Decides which directory entries appear in the picker and whether a path was preselected,
 * building on the extension and exclusion settings kept by BaseFileFilter.
 */
package cn.telvobex.feep.media.files;

import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.media.common.BaseFileFilter;

public class FileSelectionFilter extends BaseFileFilter {

    private final static String[] DEFAULT_EXTENSIONS = {
            ".rar",
            ".zip",
            ".doc",
            ".docx",
            ".xls",
            ".xlsx",
            ".txt",
            ".log",
            ".7z",
            ".pdf",
            ".ppt",
            ".pptx",
            ".iso",
            "wav"
    };

    public FileSelectionFilter(Intent intent) {
        super(intent);
    }

    @Override
    protected void setExtensions(String[] extensions) {
        // When the inherited setup leaves no extensions, the built-in document and archive list is
        // used instead.
        super.setExtensions(extensions);
        if (this.extensions == null || this.extensions.length == 0)
            this.extensions = DEFAULT_EXTENSIONS;
    }

    public boolean isAcceptable(FileItem item) {
        // Checks run in order: excluded paths and names beginning with a dot are rejected,
        // directories always pass, then files must match an accepted type.
        if (isExcluded(item.path)) return false;
        if (item.name.startsWith(".")) return false;
        if (item.isDirectory()) return true;
        if (!isAcceptedType(item.path)) return false;

        return true;
    }


    /**
     * Linear scan over the preselected paths with exact string comparison; no preselection means
     * false.
     */
    public boolean isSelected(String path) {
        if (CollectionUtils.isEmpty(selectedPaths)) return false;
        for (String selectedPath : selectedPaths) {
            if (TextUtils.equals(selectedPath, path))
                return true;
        }
        return false;
    }

}
