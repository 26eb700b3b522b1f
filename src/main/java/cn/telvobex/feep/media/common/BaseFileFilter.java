/*
 * Reads a picker's options from its launching intent once, at construction, and answers questions
 * about paths against them. A missing intent or extra falls back to a default: no extension
 * filter, no exclusions, no limit and multi-choice. Only the extensions can change later, through
 * setExtensions.
 */
package cn.telvobex.feep.media.common;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What a picker may offer and how much may be picked, as the caller's intent asks: the accepted
 * extensions, paths already picked, paths never offered, the most that may be picked and whether
 * only one may be.
 */
public class BaseFileFilter {

    public static final String EXTRA_EXTENSIONS = "extra_extensions";
    public static final String EXTRA_SELECTED_PATHS = "extra_selected_paths";
    public static final String EXTRA_EXCLUDED_PATHS = "extra_excluded_paths";
    public static final String EXTRA_MAX_COUNT = "extra_max_count";
    public static final String EXTRA_SINGLE_CHOICE = "extra_single_choice";

    protected String[] extensions;
    protected List<String> selectedPaths;
    private final List<String> excludedPaths;
    private final int maxSelectCount;
    private final boolean singleChoice;

    public BaseFileFilter(Intent intent) {
        // A null intent is swapped for an empty one, so every option below takes its default.
        Intent source = intent == null ? new Intent() : intent;
        setExtensions(source.getStringArrayExtra(EXTRA_EXTENSIONS));
        // Unlike the excluded paths, this stays null when the extra is absent.
        selectedPaths = source.getStringArrayListExtra(EXTRA_SELECTED_PATHS);
        List<String> excluded = source.getStringArrayListExtra(EXTRA_EXCLUDED_PATHS);
        excludedPaths = excluded == null ? new ArrayList<>() : excluded;
        singleChoice = source.getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
        // Single choice forces a limit of 1 whatever EXTRA_MAX_COUNT says; otherwise a missing
        // extra means Integer.MAX_VALUE, i.e. no practical limit.
        maxSelectCount = singleChoice ? 1 : source.getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
    }

    /**
     * It runs from the constructor, so an override in a subclass runs before that subclass's own
     * field initialisers.
     */
    protected void setExtensions(String[] extensions) {
        this.extensions = extensions;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    /** A path inside one of the excluded paths (or one of them). */
    public boolean isExcluded(String path) {
        for (String excluded : excludedPaths) {
            // The "/" suffix makes "/a/b" exclude "/a/b/c" but not "/a/bc".
            if (TextUtils.equals(path, excluded) || path.startsWith(excluded + "/")) return true;
        }
        return false;
    }

    /** The path ends with one of the extensions (compared ignoring case); no extensions accept all. */
    public boolean isAcceptedType(String path) {
        if (extensions == null || extensions.length == 0) return true;
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            // This is a plain suffix test, so "pdf" and ".pdf" both accept "A.PDF".
            if (lower.endsWith(extension.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }
}
