/*
 * Runs a place search screen whose text box drives a LocationPresenter, with results shown through
 * a NewLocationRecylerAdapter and saved past entries shown while the box is empty. bindData
 * creates the presenter and adapter. onCreate then attaches the view, loads the history and asks
 * for GPS to be switched on if it is off. Picking a history entry, or returning from request 1025,
 * puts a title into the search box. The searchPaused flag links onPause, onResume and
 * onActivityResult, so the presenter is resumed only after a pause that no returned result has
 * already replaced.
 */
package cn.telvobex.feep.location.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.commonality.view.SwipeLayout;
import cn.telvobex.feep.core.base.component.FESearchListActivity;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.KeyboardUtils;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.adapter.LocationSaveAdapter;
import cn.telvobex.feep.location.adapter.NewLocationRecylerAdapter;
import cn.telvobex.feep.location.bean.LocationSaveItem;
import cn.telvobex.feep.location.bean.SignPoiItem;
import cn.telvobex.feep.location.helper.GpsSwitchHelper;
import cn.telvobex.feep.location.helper.LocationSaveHelper;
import cn.telvobex.feep.location.locus.LocationPresenter;
import cn.squirtlez.frouter.annotations.Route;

import java.util.List;

@Route("/location/search")
public class SignInSearchActivity extends FESearchListActivity<SignPoiItem>
        implements GpsSwitchHelper.GpsStateListener{

    private GpsSwitchHelper locationPresenter;
    private LocationPresenter presenter;
    /**
     * Set in onPause, and cleared in onResume or when a result for request 1025 arrives.
     */
    private boolean searchPaused = false;
    private RecyclerView saveListView;
    private TextView   emptyHint;
    private LinearLayout        history_layout;
    public  LocationSaveAdapter saveAdapter;
    public  NewLocationRecylerAdapter searchAdapter;

    /**
     * Reads the saved items afresh on every call instead of using the adapter's copy.
     */
    public boolean isHistoryEmpty(){
        List<LocationSaveItem> saveItems = LocationSaveHelper.getSaveItems();
        return CollectionUtils.isEmpty(saveItems);
    }

    @Override
    public void bindData() {
        super.bindData();
        presenter = new LocationPresenter();
        setPresenter(presenter);
        searchAdapter = new NewLocationRecylerAdapter();
        searchAdapter.setType(602);
        setPresenter(presenter);
        setAdapter(searchAdapter);
        listView.setAdapter(searchAdapter);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // Closes any open swipe rows when the list reports a scroll touch, so a half-swiped row
        // does not stay open while scrolling.
        listView.setOnScrollStateTouchListener(() -> searchAdapter.closeSwipeLayouts());
        searchAdapter.setOnSwipeItemListener(new NewLocationRecylerAdapter.OnSwipeItemListener() {
            @Override
            public void onItemClick(SwipeLayout e, LocationSaveItem data, int position) {
                // Item taps go to the presenter; swipe open and close events are ignored.
                presenter.onItemClick(data);
            }

            @Override
            public void onSwipeOpen() {}

            @Override
            public void onSwipeClose()   {}
        });
    }

    public void setLoadingState(boolean loading) {
        searchAdapter.setLoading(loading);
    }

    public void setAdapterKeyword(String keyword) {
        if (searchAdapter != null) {
            searchAdapter.setKeyword(keyword);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        listView.getRefreshLayout().setEnabled(enabled);
    }

    public void showHistory(boolean isShow){
        // The list, the clear-all hint and the surrounding layout are always shown or hidden
        // together.
        saveListView.setVisibility(  isShow?View.VISIBLE:View.GONE);
        emptyHint   .setVisibility(  isShow?View.VISIBLE:View.GONE);
        history_layout.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void inputTextEmpty(){
        super.inputTextEmpty();
        // When the box is cleared, history appears only if saved items exist, and pull-up loading
        // is turned off.
        showHistory(!isHistoryEmpty());
        setCanPullUp(false);
    }

    public void loadHistory(boolean isShow){
        final List<LocationSaveItem> saveItems = LocationSaveHelper.getSaveItems();
        // A new adapter is built on each call. If the saved list is empty, the method hides the
        // history and returns before attaching the adapter.
        saveAdapter    = new LocationSaveAdapter(this);
        if(CollectionUtils.isEmpty(saveItems)){
            showHistory(false);
            return;
        }
        saveAdapter.setItems(saveItems);
        // With isShow false, the items are still loaded and attached but visibility is left as it
        // was.
        if(isShow){
            showHistory(true);
        }
        saveListView.setAdapter(saveAdapter);
        saveAdapter.setItemClickListener(item -> applyHistoryItem(item));
        // Deleting removes the entry through the helper by poiId; this adapter's list is not
        // reloaded here.
        saveAdapter.setDeleteListener(  item -> LocationSaveHelper.deleteItem(item.poiId));
    }

    private void applyHistoryItem(LocationSaveItem item) {
        // Entries without a title are ignored. Otherwise the title fills the box with the cursor
        // placed after its last character.
        if(TextUtils.isEmpty(item.title)){
            return;
        }
        et_Search.setText(item.title);
        et_Search.setSelection(item.title.length());
    }

    public void refreshSearchList(){
        searchAdapter.clearData();
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A title returned for request 1025 replaces the search text. Clearing searchPaused means
        // the next onResume does not resume the presenter's earlier search. A null or empty title
        // puts the cursor at 0.
        if (requestCode == 1025 && resultCode == Activity.RESULT_OK && data != null) {
            String title = data.getStringExtra("title");
            et_Search.setText(title);
            searchPaused = false;
            int end = TextUtils.isEmpty(title) ? 0 : title.length();
            et_Search.setSelection(end);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_search_sign_layout);

        locationPresenter = new GpsSwitchHelper(this);

        // presenter is assigned only in bindData, so bindData must have run before this line or
        // the call fails on a null reference.
        presenter.attachView(this);

        saveListView      =  findViewById(R.id.location_save_data);
        emptyHint         =  findViewById(R.id.clicke_empty_hint);
        history_layout    =  findViewById(R.id.historyLayout);

        this.loadHistory(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        saveListView.setLayoutManager(layoutManager);

        // Refreshes first so that isGpsEnabled reflects the current setting before the dialog
        // decision.
        locationPresenter.refreshGpsState();

        if (!locationPresenter.isGpsEnabled()) {
            locationPresenter.showGpsDialog(getString(R.string.lbl_text_open_gps));
        }

        emptyHint.setOnClickListener(v -> {
            // Clearing everything and then reloading finds an empty list, which hides the history
            // views.
            LocationSaveHelper.clearAll();
            this.loadHistory(true);
        });
        // The keyboard is opened 100 ms later through myHandler instead of at once.
        myHandler.postDelayed(() -> KeyboardUtils.showKeyboard(et_Search), 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Unregisters the GPS observer set up in onCreate.
        locationPresenter.unregisterObserver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
        // Marks the search as interrupted so that onResume knows to resume the presenter.
        searchPaused = true;
        KeyboardUtils.hideKeyboard(et_Search);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume the search that was interrupted by onPause
        if (searchPaused) {
            searchPaused = false;
            presenter.onResume();
        }
    }

    @Override
    public void onNegativeClick() {}

    @Override
    public void onDismiss() {}

    @Override
    public void onGpsStateChanged(boolean enabled)   {}
}
