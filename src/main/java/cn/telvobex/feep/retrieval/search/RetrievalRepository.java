/*
 * Base class of a search source. retrieve signals onSubscribe first, answers a blank keyword at
 * once with an empty result of the source's own type, and otherwise passes the trimmed keyword to
 * the subclass's search. Subclasses supply the row factory, the search and their type code, and
 * build rows and empty answers with highlight and emptyResult. create returns a RetrievalSearcher
 * for the ALL code, and null for any other code.
 */
package cn.telvobex.feep.retrieval.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.telvobex.feep.retrieval.bean.Retrieval;
import cn.telvobex.feep.retrieval.vo.RetrievalResults;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * One source of search results. The search service makes it by type code (create), gives it the
 * context and asks it to retrieve a keyword; it answers the observer with RetrievalResults.
 */
public abstract class RetrievalRepository {

    /** The type code the search service creates a source for: 2010 searches everything at once. */
    static final int ALL = 2010;

    /**
     * Set from outside before retrieve; the base class never reads it.
     */
    public Context context;
    /**
     * The base class never assigns this; only subclasses that need it set it.
     */
    protected String keyword;

    /** The source of a type code, or null when there is none. */
    public static RetrievalRepository create(int type) {
        return type == ALL ? new RetrievalSearcher() : null;
    }

    /**
     * A blank keyword gives no results without asking the server. The search service hands the
     * subscriber of its unsafeCreate straight here, so this is where it gets its onSubscribe.
     */
    public void retrieve(Observer<? super RetrievalResults> observer, String keyword) {
        // This disposable is empty, so disposing the subscription stops nothing inside the source.
        observer.onSubscribe(Disposables.empty());
        if (TextUtils.isEmpty(keyword == null ? null : keyword.trim())) {
            observer.onNext(emptyResult());
            return;
        }
        // Example: "  plan " reaches search as "plan".
        search(observer, keyword.trim());
    }

    protected abstract Retrieval createRetrieval();

    protected abstract void search(Observer<? super RetrievalResults> subscriber, String keyword);

    protected abstract int getSearchType();

    /** The text with the first occurrence of the keyword in the search's colour. */
    protected CharSequence highlight(String text, String keyword) {
        // Null text gives an empty string, so callers can pass missing fields directly.
        if (text == null) return "";
        SpannableString spannable = new SpannableString(text);
        // Matching is case-sensitive and only the first match is coloured. Example: "a plan, plan"
        // with "plan" colours characters 2 to 6.
        int start = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00ADEF")), start, start + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    protected RetrievalResults emptyResult() {
        return new RetrievalResults.Builder().setSearchType(getSearchType()).setRetrievals(new ArrayList<>()).create();
    }
}
