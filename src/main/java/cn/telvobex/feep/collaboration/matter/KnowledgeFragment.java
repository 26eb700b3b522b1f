/*
 * Hosts a knowledge browser made of a vertical directory list, a horizontal breadcrumb row of
 * directory nodes, and a child MatterListFragment that shows matters. onCreateView wires the
 * views, creates the adapters and a KnowledgePresenter, then sends adapter clicks to the
 * presenter. The presenter drives the screen back through the KnowledgeView methods, which feed
 * node lists to the two adapters and page data to the child list. The public matter methods
 * delegate to that child, and setMatterList must be called before the view is created if it is to
 * seed the child.
 */
package cn.telvobex.feep.collaboration.matter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.adpater.DirectoryAdapter;
import cn.telvobex.feep.collaboration.matter.adpater.DirectoryTextAdapter;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;
import cn.telvobex.feep.collaboration.matter.mvp.KnowledgePresenter;
import cn.telvobex.feep.collaboration.matter.mvp.KnowledgeView;

import java.util.List;

public class KnowledgeFragment extends Fragment implements KnowledgeView {

    private RecyclerView directoryView;
    private RecyclerView directoryTextView;
    private DirectoryAdapter directoryAdapter;
    private DirectoryTextAdapter directoryTextAdapter;

    private KnowledgePresenter presenter;
    private MatterListFragment matterListFragment;

    private List<Matter> matterList;

    public static KnowledgeFragment newInstance() {
        return new KnowledgeFragment();
    }

    private void initData() {
        //目录
        directoryAdapter = new DirectoryAdapter();
        // Adapters are created before the presenter, so view callbacks made during loadData
        // already find both adapters attached.
        directoryView.setAdapter(directoryAdapter);
        directoryTextAdapter = new DirectoryTextAdapter();
        directoryTextView.setAdapter(directoryTextAdapter);

        presenter = new KnowledgePresenter(this);
        presenter.loadData();
    }

    private void initView(View view) {

        //目录
        directoryView = view.findViewById(R.id.lv_directory);
        directoryView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //目录
        directoryTextView = view.findViewById(R.id.lv_directorytext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        directoryTextView.setLayoutManager(linearLayoutManager);

        // The child list is added once and reused when the view is recreated. Callers of bindMatterData,
        // reloadMatterList, removeMatter and showMatter must wait until onCreateView has run, or
        // the field is still null.
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(R.id.fl_file);
        // When the view is recreated, the child manager may still hold the earlier list in
        // R.id.fl_file. Reusing it avoids adding a second one, and its matters are left as they
        // are.
        if (existing instanceof MatterListFragment) {
            matterListFragment = (MatterListFragment) existing;
        } else {
            matterListFragment = MatterListFragment.newInstance(3);
            // Seeds the new child with whatever setMatterList stored; if it was never called, this
            // passes null.
            matterListFragment.setMatters(matterList);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_file, matterListFragment);
            transaction.commit();
        }

    }

    private void bindListeners() {
        // Items are cast to DirectoryNode, so each adapter must only hold such nodes.
        directoryAdapter.setOnItemClickListener((view, item) -> presenter.onDirectoryClick((DirectoryNode) item));
        directoryAdapter.setOnHeadClickListener(view -> presenter.onHeadClick());
        directoryTextAdapter.setOnItemClickListener((view, item) -> presenter.onDirectoryTextClick((DirectoryNode) item));
    }

    @Override
    public void showDirectoryText(List<DirectoryNode> directoryTextList) {
        directoryTextAdapter.setNodes(directoryTextList);
        // With exactly one node no scroll happens; otherwise the row scrolls to position size(),
        // e.g. to 3 for three nodes, toward its far end.
        if(directoryTextList.size() != 1)
        directoryTextView.smoothScrollToPosition(directoryTextList.size());
    }

    @Override
    public void showDirectory(List<DirectoryNode> directoryList) {
        directoryAdapter.setNodes(directoryList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matter_knowledge, container, false);
        // Order matters: initView finds the RecyclerViews that initData attaches adapters to, and
        // bindListeners needs those adapters and the presenter.
        initView(view);
        initData();
        bindListeners();
        return view;
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        if (visible) {
            // Showing adds the directory head layout, whose clicks reach presenter.onHeadClick;
            // hiding removes it again.
            directoryAdapter.setHeaderView(R.layout.item_matter_directory_head);
        }
        else {
            directoryAdapter.removeHeaderView();
        }
    }

    @Override
    public void bindMatterData(DirectoryNode directoryNode, MatterPageInfo matterPageInfo) {
        matterListFragment.bindData(directoryNode, matterPageInfo);
    }

    public void reloadMatterList() {
        matterListFragment.refreshList();
    }

    /**
     * Reads the presenter's selected node; the presenter only exists once onCreateView has run.
     */
    public DirectoryNode getCurrentNode() {
        return presenter.getCurrentNode();
    }

    /**
     * Removes the matter from the child list.
     */
    public void removeMatter(Matter matter){
        matterListFragment.removeMatter(matter);
    }

    public void showMatter(Matter matter) {
        matterListFragment.addMatter(matter);
    }

    public void setMatterList(List<Matter> matterList) {
        // Only read when initView creates a new child list; later changes to this field do not
        // reach a child that already exists.
        this.matterList = matterList;
    }
}
