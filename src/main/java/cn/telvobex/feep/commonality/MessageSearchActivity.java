/*
 * Searches one server list by keyword, using the search list base activity. The list's requestType
 * comes from the Intent and goes to SearchListController, which fetches the pages; request_NAME,
 * when present, fills the search hint. Tapping a result maps the requestType to a detail kind and
 * routes to the detail page with the item and the ids.
 */
package cn.telvobex.feep.commonality;

import android.text.TextUtils;

import cn.squirtlez.frouter.FRouter;
import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.base.component.FESearchListActivity;
import cn.telvobex.feep.news.NewsBulletinAdapter;

/**
 * Searches one server list (extra request_type: a module id such as 5 news or 6 notices, or a
 * collaboration list) by keyword; a result opens its detail page.
 */
@Route("/message/search")
public class MessageSearchActivity extends FESearchListActivity<FEListItem> {

    /** The id of the last row loaded. */
    String lastMessageId;
    /**
     * 0 when the extra is missing.
     */
    private int requestType;

    @Override
    public void bindData() {
        super.bindData();
        requestType = getIntent().getIntExtra("request_type", 0);
        String name = getIntent().getStringExtra("request_NAME");
        // The hint names the list being searched; without a name the layout's hint stays.
        if (!TextUtils.isEmpty(name)) et_Search.setHint(getString(R.string.search_in, name));
        NewsBulletinAdapter adapter = new NewsBulletinAdapter();
        adapter.setOnItemClickListener(this::openDetail);
        setAdapter(adapter);
        setPresenter(new SearchListController(this, this, requestType));
    }

    private void openDetail(FEListItem item) {
        // 5 is the news module, 6 and 13 the notice and report modules; other lists are collaborations.
        int type = requestType == 5 ? 1 : requestType == 6 || requestType == 13 ? 2 : 4;
        FRouter.build(this, "/particular/detail")
                .withInt("extra_particular_type", type)
                .withString("extra_business_id", item.getId())
                .withSerializable("extra_fe_list_item", item)
                .withInt("extra_request_type", requestType)
                .go();
    }
}
