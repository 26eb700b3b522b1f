/*
 * Drives the full-text search screen: text typed into the input is debounced through a Handler and
 * passed to a RetrievalPresenter, and the RetrievalView callbacks implemented here update the
 * screen. showState switches between three panels: the retrieval-type grid, the empty view and the
 * result list. showRetrievalTypes fills the grid and builds the click dispatcher that routes item,
 * "more" and grid clicks. The presenter is created in onCreate before the layout is set and is
 * started after it.
 */
package cn.telvobex.feep.retrieval;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.KeyboardUtils;
import cn.telvobex.feep.retrieval.adapter.DataRetrievalAdapter;
import cn.telvobex.feep.retrieval.adapter.RetrievalTypeAdapter;
import cn.telvobex.feep.retrieval.bean.Retrieval;
import cn.telvobex.feep.retrieval.dispatcher.RetrievalClickEventDispatcher;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import java.util.List;

/**
 * 功能公用全文检索页面
 */
public class DataRetrievalActivity extends BaseActivity implements RetrievalView {

    private EditText searchInput;
    private ImageView clearButton;
    private ViewGroup typeContainer;
    private GridView typeGrid;
    private RetrievalTypeAdapter typeAdapter;
    private View emptyView;

    private RecyclerView resultList;
    private DataRetrievalAdapter resultAdapter;

    /**
     * Returns the trimmed input text, or an empty string while searchInput is still null; the
     * debounced query, the "more" clicks and the stale-result check in showResults all read it.
     */
    private String getKeyword() {
        return searchInput == null ? "" : searchInput.getText().toString().trim();
    }

    private RetrievalPresenter presenter;
    private RetrievalClickEventDispatcher clickDispatcher;

    /**
     * Time of the latest text change; onTextChanged writes it and the debounce callback reads it
     * to drop messages posted by earlier keystrokes.
     */
    private long lastInputTime;
    // Searches only once no input has arrived for 500 ms
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1024) {
                // 1024 equals the 0x0400 posted by onTextChanged, and each keystroke posts its own
                // message, so only the last survives. Keys at 0 ms and 300 ms post messages due at
                // 500 and 800 ms. At 500 the gap is 200 ms, under 500, so that message is dropped;
                // at 800 the gap is 500 ms and the query runs.
                if ((System.currentTimeMillis() - lastInputTime) < 500) return false;
                presenter.executeQuery(getKeyword());
            }
            return true;
        }
    });

    @Override
    public void onRetrievalTypesError() {
        Logger.error("Could not get the retrieval types.");
    }

    @Override
    public void showSearchItem(RetrievalService service) {
        resultAdapter.setRetrievalService(service);
    }

    @Override
    public void showRetrievalTypes(List<RetrievalType> data) {
        typeContainer.setVisibility(View.VISIBLE);
        typeAdapter.setRetrievalTypes(data);
        // The dispatcher is rebuilt from each type list delivered. Until the first list arrives it
        // is null, and the click listeners below do nothing.
        clickDispatcher = new RetrievalClickEventDispatcher(this, data);
    }

    @Override
    public void showState(byte state) {
        // State 1 shows the type grid, 2 the empty view and 3 the result list; any other value
        // hides all three.
        typeContainer.setVisibility(1 == state ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(2 == state ? View.VISIBLE : View.GONE);
        resultList.setVisibility(3 == state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        // Setting empty text fires onTextChanged with length 0, which returns the screen to state
        // 1; the adapter's results are dropped as well.
        clearButton.setOnClickListener(v -> {
            searchInput.setText("");
            clearButton.setVisibility(View.GONE);
            resultAdapter.setResults(null);
        });
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging or flinging the list hides the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    KeyboardUtils.hideKeyboard(getCurrentFocus());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastInputTime = System.currentTimeMillis();
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // An emptied input goes straight back to the type grid with no delay; non-empty
                // text schedules a debounced query.
                if (s.length() == 0) {
                    showState((byte) 1);
                } else {
                    searchHandler.sendEmptyMessageDelayed(0x0400, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard's search action skips the debounce and queries at once, using the untrimmed
        // text.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.executeQuery(v.getText().toString());
                return true;
            }
            return false;
        });
        resultAdapter.setOnItemClickListener(new DataRetrievalAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Retrieval data) {
                if (clickDispatcher != null) {
                    clickDispatcher.dispatcherClickEvent(data);
                }
            }

            @Override
            public void onMoreClick(int retrievalType) {
                if (clickDispatcher != null) {
                    clickDispatcher.dispatcherMoreEvent(retrievalType, getKeyword());
                }
            }
        });
        // A grid tap opens the "more" path for the tapped type with the current keyword, the same
        // call onMoreClick makes from a result section.
        typeGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (clickDispatcher != null) {
                RetrievalType retrievalType = (RetrievalType) typeAdapter.getItem(position);
                clickDispatcher.dispatcherMoreEvent(retrievalType.getRetrievalType(), getKeyword());
            }
        });
    }

    @Override
    public void bindView() {
        searchInput = findViewById(R.id.retrieval_edit_text);
        clearButton = findViewById(R.id.retrieval_clear);
        emptyView = findViewById(R.id.retrieval_empty);
        typeContainer = findViewById(R.id.retrieval_empty_container);
        typeGrid = findViewById(R.id.retrieval_empty_grid);

        typeGrid.setAdapter(typeAdapter = new RetrievalTypeAdapter());
        resultList = findViewById(R.id.retrieval_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.setAdapter(resultAdapter = new DataRetrievalAdapter(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each presenter gets a fresh RetrievalManager, but the type lists and the service class
        // it relies on are static and shared.
        presenter = new RetrievalPresenterImpl(this, new RetrievalManager());
        setContentView(R.layout.retrieval_activity_main_layout);
        presenter.start();

        // Posted as a Runnable, so it runs directly and never reaches the debounce callback, which
        // only acts on messages with what 1024.
        searchHandler.postDelayed(() -> KeyboardUtils.showKeyboard(searchInput), 100);
    }

    @Override
    public void showResults(List<? extends Retrieval> results) {
        // Results that arrive after the input was cleared are dropped, and the type grid stays in
        // place.
        if (TextUtils.isEmpty(getKeyword())) {
            showState((byte) 1);
            return;
        }
        resultAdapter.setResults(results);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int statusBarColor() {
        return 0xFF000000;
    }
}
