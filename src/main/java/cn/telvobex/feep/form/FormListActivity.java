/*
 * Loads every form type from the server into one unpaged list with the search bar hidden. Tapping
 * a row opens NewFormActivity with that form's name and URL. The activity is its own list
 * presenter, so each refresh, including a keyword refresh, requests the whole list again.
 */
package cn.telvobex.feep.form;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.android.protocol.entity.FormTypeListRequest;
import cn.telvobex.android.protocol.entity.FormTypeListResponse;
import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.base.component.FEListActivity;
import cn.telvobex.feep.core.base.component.ListPresenter;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.form.adapter.FormListAdapter;

/** 流程: the forms the user may start; one opens its page to be filled in. */
@Route("/flow/list")
public class FormListActivity extends FEListActivity<FormTypeItem> implements ListPresenter {

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.flow);
    }

    @Override
    public void bindData() {
        // The search bar is hidden, and the keyword refresh ignores its keyword anyway and reloads
        // the full list.
        layoutSearch.setVisibility(View.GONE);
        FormListAdapter adapter = new FormListAdapter(this);
        adapter.setOnItemClickListener((view, item) -> {
            FormTypeItem form = (FormTypeItem) item;
            // The name and URL go under the keys "title" and "formUrl", the same keys
            // FormBrowserActivity reads.
            startActivity(new Intent(this, NewFormActivity.class)
                    .putExtra("title", form.getFormName())
                    .putExtra("formUrl", form.getFormUrl()));
        });
        setAdapter(adapter);
        setPresenter(this);
        startLoadData();
    }

    @Override
    public void refreshListData() {
        AppEnvironment.getInstance().request(new FormTypeListRequest(), new ResponseCallback<FormTypeListResponse>(this) {
            @Override
            public void onCompleted(FormTypeListResponse response) {
                // Only error code "0" counts as success, and any other code is reported as a
                // failed refresh. A null item list becomes an empty list, so the list never
                // receives null.
                if ("0".equals(response.getErrorCode())) {
                    refreshListData(response.getItems() == null ? Collections.<FormTypeItem>emptyList() : response.getItems());
                } else {
                    refreshListFail();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                refreshListFail();
            }
        });
    }

    @Override
    public void refreshListData(String keyword) {
        refreshListData();
    }

    /** All the forms come in one page. */
    @Override
    public boolean hasMoreData() {
        return false;
    }

    /**
     * Left empty because hasMoreData always returns false, so a second page is never asked for.
     */
    @Override
    public void loadMoreData() {
    }
}
