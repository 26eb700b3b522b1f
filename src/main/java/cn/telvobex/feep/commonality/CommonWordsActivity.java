/*
 * Shows a pull-to-refresh list of the user's common phrases and lets entries be added, edited or
 * deleted through server requests. The phrases are cached in the tracker as strings of the form
 * key<>value<>flag, or as plain text when the bundled resource list is used. bindData shows the
 * cached list if there is one and otherwise loads from the server. Each add, update or delete
 * reloads the list without the spinner once it succeeds. A load writes the encoded items to the
 * tracker and then re-reads them into words, so the adapter shows exactly what is cached.
 */
package cn.telvobex.feep.commonality;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telvobex.android.protocol.entity.ReferenceItemsRequest;
import cn.telvobex.android.protocol.entity.ReferenceItemsResponse;
import cn.telvobex.android.protocol.entity.ReferenceMaintainRequest;
import cn.telvobex.android.protocol.entity.ReferenceMaintainResponse;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.dialog.builder.DialogBuilder;

import java.util.Arrays;
import java.util.List;

public class CommonWordsActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonWordsAdapter adapter;
    private FEToolbar toolbar;
    private ListView listView;
    /**
     * Entries exactly as cached, either encoded or plain text; null until the first bind or load,
     * which the adapter tolerates because getCount returns 0 for an empty or null list.
     */
    private List<String> words;
    /**
     * Created while the activity is constructed, so it posts to the main thread where the spinner
     * can be touched.
     */
    private final Handler handler = new Handler();

    /**
     * For "12<>hello<>1" the split gives ["12","hello","1"] and index 1 yields "hello"; an entry
     * without the separator is returned unchanged.
     */
    public static String[] toDisplayStrings(String[] launguageStrings) {
        String[] displayStrings = new String[launguageStrings.length];
        for (int i = 0, length = launguageStrings.length; i < length; i++) {
            displayStrings[i] = launguageStrings[i].contains("<>") ? launguageStrings[i].split("<>")[1] : launguageStrings[i];
        }
        return displayStrings;
    }

    /**
     * The reverse of the parsing in getView: key 12, value hi and flag 0 give "12<>hi<>0". A null
     * flag is written as the text "null" by string concatenation, and getView treats that as
     * editable.
     */
    public static String[] encodeReferenceItems(List<ReferenceItem> referenceItems) {
        String[] array = new String[referenceItems.size()];
        for (int i = 0; i < referenceItems.size(); i++) {
            ReferenceItem item = referenceItems.get(i);
            String encodeStrings = item.getKey() + "<>" + item.getValue() + "<>" + item.getFlag();
            array[i] = encodeStrings;
        }
        return array;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_word);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        // Kept so that bindData and the load callbacks can later hide the right-hand add text.
        this.toolbar = toolbar;
        toolbar.setTitle(getResources().getString(R.string.common_language));
        this.toolbar.setRightText(getResources().getString(R.string.lbl_text_add));
    }

    @Override
    public void bindView() {
        listView = (ListView) findViewById(R.id.listView);
        // Attached before any data exists; the adapter reports no rows until words is set.
        adapter = new CommonWordsAdapter();
        listView.setAdapter(adapter);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.login_btn_defulit);
    }

    @Override
    public void bindListener() {
        String[] actions = new String[]{getString(R.string.lbl_text_edit), getString(R.string.core_delete)};
        adapter.setListener((index, flag) -> {
            // Flag "0" marks an entry that cannot be edited or deleted, so no action sheet opens
            // even if the icon was somehow tapped.
            if (TextUtils.equals(flag, "0")) {
                return;
            }

            final DialogBuilder sheet = new DialogBuilder(CommonWordsActivity.this);
            sheet.setCancelable(true);
            sheet.setNoTitle(true);
            sheet.setItems(actions, (dialog, view, which) -> {
                dialog.dismiss();
                // The whole encoded entry is passed on; the dialog and deleteWord each split out
                // the key themselves.
                String originStr = words.get(index);
                if (which == 0) {
                    CommonWordsFragment.newInstance(originStr).show(getSupportFragmentManager(), "Edit");
                } else if (which == 1) {
                    deleteWord(originStr);
                }
            });
            sheet.build().show();
        });
        // Empty content opens the dialog in add mode.
        toolbar.setRightTextClickListener(v -> CommonWordsFragment.newInstance("").show(getSupportFragmentManager(), ""));
        // A pull reloads with the spinner shown, unlike the silent reloads after edits.
        swipeRefreshLayout.setOnRefreshListener(() -> loadWords(true));
    }

    private void deleteWord(String word) {
        // The key is the part before the first separator, so "12<>hi<>1" deletes id "12".
        String key = word.split("<>")[0];
        ReferenceMaintainRequest request = new ReferenceMaintainRequest();
        request.setValue("");
        request.setId(key);
        // Request type "1" with an empty value is used for delete here, while addWord sends "0"
        // and updateWord "2", all with reference type "1".
        request.setRequestType("1");
        request.setReferenceType("1");
        AppEnvironment.getInstance().request(request, new ResponseCallback<ReferenceMaintainResponse>(CommonWordsActivity.this) {
            @Override
            public void onCompleted(ReferenceMaintainResponse response) {
                loadWords(false);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtils2.show(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    @Override
    public void bindData() {
        String[] languageStrings = FeepCore.getTracker().getCommonWords();
        // Nothing is cached yet, so the list is fetched with the spinner.
        if (languageStrings == null || languageStrings.length == 0) {
            loadWords(true);
        } else {
            // Only the first entry is checked. If it has no separator, the whole cache is treated
            // as plain text that cannot be added to, and the add button is hidden.
            if (!languageStrings[0].contains("<>")) {
                toolbar.getRightTextView().setVisibility(View.GONE);
            }

            // Arrays.asList gives a fixed-size view backed by the array, which is enough because
            // words is replaced, never edited.
            words = Arrays.asList(languageStrings);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * refresh only controls the spinner; the reloads after add, update and delete pass false.
     */
    private void loadWords(final boolean refresh) {
        if (refresh) {
            swipeRefreshLayout.setRefreshing(true);
        }

        ReferenceItemsRequest request = new ReferenceItemsRequest();
        request.setRequestType("1");
        AppEnvironment.getInstance().request(request, new ResponseCallback<ReferenceItemsResponse>(CommonWordsActivity.this) {
            @Override
            public void onCompleted(ReferenceItemsResponse response) {
                if (refresh) {
                    hideRefreshDelayed();
                }

                final List<ReferenceItem> referenceItems = response.getItems();
                // Error code "-98" makes the screen cache the bundled word array from resources
                // and hide the add button. For any other response the items are encoded and
                // cached.
                if ("-98".equals(response.getErrorCode())) {
                    FeepCore.getTracker().setCommonWords(getResources().getStringArray(R.array.words));
                    toolbar.getRightTextView().setVisibility(View.GONE);
                } else {
                    FeepCore.getTracker().setCommonWords(encodeReferenceItems(referenceItems));
                }
                // Read back from the tracker instead of using the local array, so the list shown
                // matches the cache.
                words = Arrays.asList(FeepCore.getTracker().getCommonWords());

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(RequestError error) {
                if (refresh) {
                    hideRefreshDelayed();
                }
                ToastUtils2.show(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    private void hideRefreshDelayed() {
        // Keeps the spinner visible for one second after a load finishes, even when the list
        // updated at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Called by CommonWordsFragment in add mode; sends type "0" with an empty id and the new text,
     * then reloads silently.
     */
    public void addWord(String word) {
        ReferenceMaintainRequest request = new ReferenceMaintainRequest();
        request.setValue(word);
        request.setId("");
        request.setRequestType("0");
        request.setReferenceType("1");
        AppEnvironment.getInstance().request(request, new ResponseCallback<ReferenceMaintainResponse>(CommonWordsActivity.this) {
            @Override
            public void onCompleted(ReferenceMaintainResponse response) {
                loadWords(false);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtils2.show(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    /**
     * Called by the fragment in edit mode with the entry's key as id; sends type "2", then reloads
     * silently.
     */
    public void updateWord(String word, String id) {
        ReferenceMaintainRequest request = new ReferenceMaintainRequest();
        request.setValue(word);
        request.setId(id);
        request.setRequestType("2");
        request.setReferenceType("1");
        AppEnvironment.getInstance().request(request, new ResponseCallback<ReferenceMaintainResponse>(CommonWordsActivity.this) {
            @Override
            public void onCompleted(ReferenceMaintainResponse response) {
                loadWords(false);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtils2.show(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    private interface ItemMoreClickListener {
        /**
         * Receives the row position and its parsed flag, which is "null" when the entry has no
         * third part.
         */
        void onItemMoreClick(int index, String flag);
    }

    private class CommonWordsAdapter extends BaseAdapter {

        private ItemMoreClickListener listener;

        public void setListener(ItemMoreClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(words) ? 0 : words.size();
        }

        @Override
        public Object getItem(int i) {
            return CollectionUtils.isEmpty(words) ? null : words.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled through the ViewHolder kept in the view tag, so each field set here
         * must be reset on every bind.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.item_common_word, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            String key = null;
            String word = null;
            // Starts as the text "null", the same value encodeReferenceItems writes for a null
            // flag, so a missing third part is handled like a null flag.
            String flag = "null";
            if (words.get(i).contains("<>")) {
                String[] split = words.get(i).split("<>");
                key = split[0];
                word = split[1];
                // A two-part entry such as "12<>hi" has no index 2; the caught exception leaves
                // flag as "null".
                try {
                    flag = split[2];
                } catch (Exception ignored){

                }
            } else {
                word = words.get(i);
            }

            holder.text.setText(word);

            // Entries without a key are plain text and get no menu icon.
            if (key == null) {
                holder.moreIcon.setVisibility(View.GONE);
            } else {
                if (flag == null || TextUtils.equals(flag, "null")) {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                } else {
                    // Flag "0" hides the icon and any other value shows it.
                    holder.moreIcon.setVisibility(TextUtils.equals(flag, "0") ? View.GONE : View.VISIBLE);
                }
                holder.moreIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            }

            String finalFlag = flag;
            // Set again on every bind, so a recycled row reports its current position and flag,
            // not those of the row it showed before.
            holder.moreIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemMoreClick(i, finalFlag);
                }
            });

            return view;
        }

        private class ViewHolder {
            TextView text;
            ImageView moreIcon;

            public ViewHolder(View view) {
                text = (TextView) view.findViewById(R.id.tvCommonWord);
                moreIcon = (ImageView) view.findViewById(R.id.ivMore);
            }
        }
    }
}
