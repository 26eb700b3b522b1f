/*
 * Lists the user's favorites folders and returns the one tapped. bindView sets up an ArrayAdapter
 * of folder names and the tap handler. bindData requests FavoriteFolderListRequest and fills the
 * folders and the adapter in the same order, so a tapped row's position indexes its folder. A tap
 * finishes with RESULT_OK and the folder's id under the extra folderId.
 */
package cn.telvobex.feep.collection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.android.protocol.entity.FavoriteFolderListRequest;
import cn.telvobex.android.protocol.entity.FavoriteFolderListResponse;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

/** The user's favorites folders to keep an item in: a tap answers with the folder (extra folderId). */
public class CollectionFolderActivity extends BaseActivity {

    /**
     * Kept in step with the adapter rows; the list shown holds names only, so this list supplies
     * the id for a tapped position.
     */
    private final List<FavoriteFolderListResponse.Folder> folders = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_folder);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.collection_choose_folder);
    }

    @Override
    public void bindView() {
        ListView listView = findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position is valid here only because folders and the adapter rows were filled in the
            // same order.
            setResult(RESULT_OK, new Intent().putExtra("folderId", folders.get(position).id));
            finish();
        });
    }

    @Override
    public void bindData() {
        AppEnvironment.getInstance().request(new FavoriteFolderListRequest(), new ResponseCallback<FavoriteFolderListResponse>(this) {
            @Override
            public void onCompleted(FavoriteFolderListResponse response) {
                // A failed answer or a missing folder list shows the server message and leaves the
                // list empty.
                if (!"0".equals(response.getErrorCode()) || response.getFolders() == null) {
                    ToastUtils2.show(response.getErrorMessage());
                    return;
                }
                folders.addAll(response.getFolders());
                // Names go in the order of the folders list, which keeps row positions matching
                // folder indexes.
                for (FavoriteFolderListResponse.Folder folder : folders) adapter.add(folder.name);
            }
        });
    }
}
