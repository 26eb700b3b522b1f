/*
 * Runs a keyword search by fanning it out to one RetrievalRepository per retrieval type, with
 * every repository writing to the same observer. It also highlights the last searched keyword in
 * result text. Repositories are created on first use and kept per type, and each gets the current
 * context before it retrieves. search must run before highlightKeyword, because it stores the
 * keyword that highlighting reads.
 */
package cn.telvobex.feep.retrieval;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.retrieval.search.RetrievalRepository;
import cn.telvobex.feep.retrieval.vo.RetrievalResults;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class RetrievalServiceImpl implements RetrievalService {

    private Context context;

    /**
     * Keyed by the integer retrieval type; 9 is only the initial capacity.
     */
    private final SparseArray<RetrievalRepository> repositories = new SparseArray<>(9);
    private String keyword;

    @Override
    public Spannable highlightKeyword(Context context, String data) {
        SpannableString spannable = new SpannableString(data);
        // Only the first occurrence is colored. For "hello world" and keyword "wor", indexOf gives
        // 6 and the span covers 6 to 9; an empty keyword gives a zero-length span at 0.
        int startIndex = data.indexOf(keyword);

        if (startIndex >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00ADEF")), startIndex, startIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Emoticon codes in the same spannable are then replaced with images.
        EaseSmileUtils.addSmiles(context, spannable, false);

        return spannable;
    }

    @Override
    public io.reactivex.Observable<RetrievalResults> search(final List<RetrievalType> types, final String keyword) {
        this.keyword = keyword;

        // The loop runs on each subscription and reads the keyword field at that moment, so it
        // uses the keyword from the most recent search call.
        return io.reactivex.Observable.unsafeCreate(observer -> {
            for (RetrievalType type : types) {
                int retrievalType = type.getRetrievalType();
                RetrievalRepository repository = repositories.get(retrievalType);
                if (repository != null) {
                    repository.context = context;
                    repository.retrieve(observer, RetrievalServiceImpl.this.keyword);
                } else {
                    // For an unknown type, create returns null; that type is logged and skipped.
                    repository = RetrievalRepository.create(retrievalType);
                    if (repository != null) {
                        repository.context = context;
                        repositories.put(retrievalType, repository);
                        repository.retrieve(observer, RetrievalServiceImpl.this.keyword);
                    } else
                        Logger.error("Error retrieval type, create repository failed by using this type ${" + retrievalType + "}");
                }
            }
        });
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
}
