/*
 * Shows a two-pane organization browser: the left list is a department tree flattened into rows,
 * and the right list shows the chosen department's contacts one page at a time. The tree hangs off
 * rootNode, a sentinel without a value. bindData fills it on an IO thread with the root department
 * and its direct children, then expands the node for the user's top-level department and loads its
 * contacts. Tapping a department expands or collapses it, fetches children from ContactRepository
 * on demand, and reloads the right pane unless that department is already selected. pageIndex,
 * totalPage, loadingMore and contactsDeptId are shared by loadDepartment, loadContacts and the
 * load-more listener; contactDisposables is cleared on each department switch so only the latest
 * department's pages arrive.
 */
package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.telvobex.feep.addressbook.adapter.OrganizationStructureRightAdapter;
import cn.telvobex.feep.addressbook.adapter.DepartmentTreeAdapter;
import cn.telvobex.feep.addressbook.model.ContactQueryVO;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.DepartmentNode;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.addressbook.utils.AddressBookStatusTip;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.watermark.WMAddressDecoration;
import cn.telvobex.feep.core.watermark.WaterMarkManager;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrganizationStructureActivity extends BaseActivity {
    private LoadingDialog loadingDialog;
    private ListView departmentListView;
    private DepartmentTreeAdapter leftAdapter;
    private OrganizationStructureRightAdapter rightAdapter;
    private LoadMoreRecyclerView rightRecyclerView;
    private FrameLayout contentFrame;

    /**
     * Sentinel root with no value; its children are the top rows of the left list. It is final, so
     * it is only grown or trimmed.
     */
    private final DepartmentNode rootNode = new DepartmentNode();
    /**
     * Id of the highlighted department; bindData sets it to the user's top-level department, or
     * null when none is found.
     */
    private String selectedDeptId;
    private DepartmentNode selectedNode;

    /**
     * Zero-based page last requested for contactsDeptId; loadDepartment resets it to 0.
     */
    private int pageIndex;
    /**
     * Page count, taken only from the first page's response for each department.
     */
    private int totalPage;
    /**
     * True while a load-more request is pending; keeps the listener from requesting another page
     * meanwhile.
     */
    private boolean loadingMore = false;
    private String contactsDeptId;

    /**
     * Holds tree-building work; contact page requests go in contactDisposables, which is cleared
     * separately when the department changes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeDisposable contactDisposables = new CompositeDisposable();

    /**
     * Compares by deptId, so a rebuilt node for the same department still counts as selected; a
     * node without a value throws inside the try and counts as not selected.
     */
    private boolean isSelectedDepartment(DepartmentNode department) {
        if (selectedNode == null) return false;

        try {
            return TextUtils.equals(selectedNode.value.deptId, department.value.deptId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Depth-first, pre-order search where the first node whose deptId matches wins; the valueless
     * sentinel never matches, and null comes back when nothing in the subtree matches.
     */
    private DepartmentNode findNode(DepartmentNode root, String deptId) {
        if (root == null) {
            return null;
        } else if (root.value != null && TextUtils.equals(root.value.deptId, deptId)) {
            return root;
        }

        List<DepartmentNode> children = root.getChildren();
        if (CollectionUtils.isEmpty(children)) {
            return null;
        }

        for (DepartmentNode child : children) {
            DepartmentNode result = findNode(child, deptId);
            if (result == null) {
                continue;
            }

            return result;
        }

        return null;
    }

    /**
     * Does nothing when no dialog is held; clearing the reference lets showLoading build a fresh
     * one.
     */
    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Dismisses any dialog still held before creating a new cancellable one, so at most one
     * loading dialog is referenced.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setLoadingLabel(getResources().getString(R.string.app_loading));
        builder.setCancelable(true);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * The tree is flattened when subscribed, not when created, so each subscription reflects the
     * expansions made up to that moment.
     */
    private Observable<List<DepartmentNode>> buildDepartmentList() {
        return Observable.create(emitter -> {
            ArrayList<DepartmentNode> nodes = new ArrayList<>();
            collectNodes(rootNode, nodes);

            emitter.onNext(nodes);
            emitter.onComplete();
        });
    }

    /**
     * Adds rows in pre-order: a node with a value, then its children's rows in order. Example: the
     * sentinel with children A, B, C, where B was expanded with B1 and B2, gives A, B, B1, B2, C.
     * A collapsed node whose children were removed contributes only its own row.
     */
    private void collectNodes(DepartmentNode node, List<DepartmentNode> nodes) {
        if (node == null) {
            return;
        }

        if (node.isLeafNode()) {
            if (node.value != null) {
                nodes.add(node);
            }
            return;
        }

        if (node.value != null) {
            nodes.add(node);
        }
        List<DepartmentNode> children = node.getChildren();
        if (CollectionUtils.isEmpty(children)) {
            return;
        }
        for (DepartmentNode child : children) {
            collectNodes(child, nodes);
        }
    }

    @Override
    protected void toolBar(FEToolbar toolBar) {
        String departmentName = getIntent().getStringExtra("department_name");
        // The department_name extra, when non-empty, replaces the default title.
        String title = TextUtils.isEmpty(departmentName) ? getString(R.string.feep_department_structure) : departmentName;
        toolBar.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user id, server address and contacts status used below all come from this object, so
        // without it the screen closes before its layout is set.
        if (FeepCore.getCircleTransformation() == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_organization_structure);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing both groups stops pending tree and contact callbacks from reaching views after
        // destruction.
        disposables.dispose();
        contactDisposables.dispose();
        WaterMarkManager.getInstance().removeWaterMark(contentFrame);
    }

    @Override
    public void bindView() {
        contentFrame = findViewById(R.id.flayout_Container);
        departmentListView = findViewById(R.id.lv_Deparments);
        leftAdapter = new DepartmentTreeAdapter();
        departmentListView.setAdapter(leftAdapter);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The contacts list gets half the screen width, e.g. 540px on a 1080px-wide screen.
        int itemWidth = screenWidth / 2;

        String serverAddress = FeepCore.getCircleTransformation().getServerAddress();
        rightRecyclerView = findViewById(R.id.rv_Contacts);
        ViewGroup.LayoutParams params = rightRecyclerView.getLayoutParams();
        params.width = itemWidth;
        String deptTitle = WaterMarkManager.getInstance().getWaterMarkText();
        rightRecyclerView.addItemDecoration(new WMAddressDecoration(deptTitle));
        rightRecyclerView.setLayoutParams(params);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        rightRecyclerView.setHasFixedSize(true);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setAdapter(rightAdapter = new OrganizationStructureRightAdapter(this, serverAddress));
        ((SimpleItemAnimator) rightRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void bindData() {
        int status = FeepCore.getCircleTransformation().getContactsStatus();
        // Status 4 shows a tip and stops, leaving both lists empty.
        if (status == 4) {
            AddressBookStatusTip.show(this);
            return;
        }

        showLoading();

        disposables.add(Observable.create(emitter -> {
            // Runs on the IO thread: finds the user's department, then its top parent, whose id
            // becomes selectedDeptId.
            String userId = FeepCore.getCircleTransformation().getUserId();
            Department loginUserDept = ContactRepository.getInstance().getUserDepartment(userId);
            if (loginUserDept != null) {
                Department company = ContactRepository.getInstance().getTopParentDepartment(loginUserDept.deptId);
                selectedDeptId = company == null ? null : company.deptId;
            }

            Department rootDepartment = ContactRepository.getInstance().getRootDepartment();
            // The root department and each of its direct children all go under the sentinel, so
            // they show as sibling rows, not nested ones; the root itself is built as a leaf.
            DepartmentNode rootNode1 = DepartmentNode.build(rootDepartment, true);
            rootNode.addChild(rootNode1);
            List<Department> departments = ContactRepository.getInstance().getChildDepartments(rootDepartment.deptId);
            for (Department department : departments) {
                List<Department> children = ContactRepository.getInstance().getChildDepartments(department.deptId);
                // A department counts as a leaf when the repository returns no child departments
                // for it, which costs one extra query per child.
                boolean isLeaf = CollectionUtils.isEmpty(children);
                DepartmentNode node = DepartmentNode.build(department, isLeaf);
                rootNode.addChild(node);
            }

            // The emitted value only triggers flatMap, which ignores it and flattens the tree.
            emitter.onNext(200);
            emitter.onComplete();
        }).flatMap(integer -> buildDepartmentList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nodes -> {
                    hideLoading();
                    // Back on the main thread, the top-level row matching selectedDeptId is
                    // sought; TextUtils.equals treats two nulls as equal, so a null id matches
                    // only a row whose deptId is null.
                    List<DepartmentNode> children = rootNode.getChildren();
                    DepartmentNode loginUserDeptParent = null;
                    if (CollectionUtils.isNotEmpty(children)) {
                        for (DepartmentNode node : children) {
                            if (node.value != null && TextUtils.equals(node.value.deptId, selectedDeptId)) {
                                loginUserDeptParent = node;
                                break;
                            }
                        }
                    }
                    if (loginUserDeptParent != null) {
                        // The company's children are fetched on the main thread and attached, then
                        // it is marked expanded and selected, so a later tap on it collapses it
                        // without reloading contacts.
                        List<Department> departmentList = ContactRepository.getInstance().getChildDepartments(loginUserDeptParent.value.deptId);
                        for (Department department : departmentList) {
                            boolean isLeaf = CollectionUtils.isEmpty(ContactRepository.getInstance().getChildDepartments(department.deptId));
                            DepartmentNode departmentNode = DepartmentNode.build(department, isLeaf);
                            loginUserDeptParent.addChild(departmentNode);
                        }
                        loginUserDeptParent.isExpand = true;
                        selectedNode = loginUserDeptParent;
                    }
                    leftAdapter.setSelectedDeptId(selectedDeptId);

                    // The tree is flattened again because the company's children were added after
                    // the first flatten.
                    disposables.add(buildDepartmentList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(departmentNodes -> {
                                leftAdapter.setNodes(departmentNodes);
                                WaterMarkManager.getInstance().applyWaterMark(contentFrame, departmentListView);
                            }, Throwable::printStackTrace));
                    // Contacts load only when a company was found.
                    if (!TextUtils.isEmpty(selectedDeptId)) {
                        loadDepartment(selectedDeptId);
                    }
                }, throwable -> {
                    hideLoading();

                    throwable.printStackTrace();
                    ToastUtils2.showToast(getResources().getString(R.string.app_load_error));
                }));
    }

    /**
     * Starts a fresh listing for deptId: clearing contactDisposables drops any request still
     * pending for the previous department, and paging restarts at page 0 with the loading dialog
     * shown.
     */
    private void loadDepartment(String deptId) {
        contactDisposables.clear();
        loadingMore = false;
        contactsDeptId = deptId;
        pageIndex = 0;
        showLoading();
        loadContacts(deptId);
    }

    private void loadContacts(String deptId) {
        // The page is captured so the error handler can roll back to the one before it; the offset
        // is page times PAGE_SIZE, e.g. page 2 starts at 2 * PAGE_SIZE.
        final int page = pageIndex;
        contactDisposables.add(Observable.<ContactQueryVO>create(subscriber -> {
            ContactQueryVO contactQueryVO = ContactRepository.getInstance().queryContacts(deptId, page * ContactRepository.PAGE_SIZE);
            subscriber.onNext(contactQueryVO);
            subscriber.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactQueryVO -> {
                    hideLoading();
                    loadingMore = false;

                    if (pageIndex == 0) {
                        totalPage = contactQueryVO.totalPage;
                    }
                    // Trace with totalPage 3: page 0 replaces the list and adds the loading
                    // footer. Load-more then requests pages 1, 2 and 3 while pageIndex is below 3.
                    // Pages 1 and 2 keep the footer, and page 3 removes it.
                    if (totalPage > 1) {
                        if (pageIndex == 0) {
                            rightAdapter.setContacts(contactQueryVO.contacts);
                            rightAdapter.setFooterView(R.layout.core_refresh_bottom_loading);
                        } else {
                            rightAdapter.addContacts(contactQueryVO.contacts);
                            if (pageIndex == totalPage) {
                                rightAdapter.removeFooterView();
                            } else {
                                rightAdapter.setFooterView(R.layout.core_refresh_bottom_loading);
                            }
                        }
                    } else {
                        // With one page or none, pageIndex jumps to totalPage, so the load-more
                        // listener stops asking for more.
                        pageIndex = totalPage;
                        rightAdapter.removeFooterView();
                        rightAdapter.setContacts(contactQueryVO.contacts);
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    // Only a failed load-more rolls back, so the next scroll to the end retries
                    // the same page; a failed first page leaves pageIndex at 0.
                    if (loadingMore) {
                        loadingMore = false;
                        pageIndex = page - 1;
                    }
                }));
    }

    @Override
    public void bindListener() {
        departmentListView.setOnItemClickListener((parent, view, position, id) -> {
            // The highlight is cleared first, so taps that return early leave no department
            // highlighted.
            leftAdapter.setSelectedDeptId(null);

            DepartmentNode item = (DepartmentNode) leftAdapter.getItem(position);
            // Rows without a node, without a department, or with level 0 are ignored.
            if (item == null) {
                return;
            }
            Department department = item.value;
            if (department == null) {
                return;
            } else if (department.level == 0) {
                return;
            }

            leftAdapter.setSelectedDeptId(department.deptId);

            // A leaf only switches the contact list; tapping the already selected leaf does
            // nothing.
            if (item.isLeafNode()) {
                if (isSelectedDepartment(item)) return;
                loadDepartment(item.value.deptId);
                selectedNode = item;
                leftAdapter.notifyDataSetChanged();
                return;
            }

            // An expanded node loses its children. A collapsed one gets children fetched on the
            // main thread, each marked a leaf when it has no child departments.
            DepartmentNode target = findNode(rootNode, item.value.deptId);
            if (item.isExpand) {
                if (target != null) {
                    target.removeChildren();
                }
            } else {
                List<Department> departmentList = ContactRepository.getInstance().getChildDepartments(item.value.deptId);
                for (Department department1 : departmentList) {
                    boolean isLeaf = CollectionUtils.isEmpty(ContactRepository.getInstance().getChildDepartments(department1.deptId));
                    DepartmentNode departmentNode = DepartmentNode.build(department1, isLeaf);
                    target.addChild(departmentNode);
                }
            }

            // The flag flips from the tapped row's state, so the next tap on it does the opposite.
            target.isExpand = !item.isExpand;

            // The left list is rebuilt from the changed tree.
            disposables.add(buildDepartmentList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(departmentNodes -> {
                        leftAdapter.setNodes(departmentNodes);
                        WaterMarkManager.getInstance().applyWaterMark(contentFrame, departmentListView);
                    }, Throwable::printStackTrace));

            // Contacts reload only when this department is not already selected, so collapsing or
            // expanding the current one keeps its list.
            if (isSelectedDepartment(item)) return;

            loadDepartment(item.value.deptId);
            selectedNode = item;
        });

        rightAdapter.setListener((position, contact) -> {
            // Intent extras pick the action in priority order: big-file JSON, then attachment
            // path, then forwarded message id; with none set, the contact's detail screen opens.
            String forwardMessageId = getIntent().getStringExtra("forward_msg_id");
            String attachmentFilePath = getIntent().getStringExtra("message_file_path");
            String bigFileJson = getIntent().getStringExtra("em_big_file_json");
            if (!TextUtils.isEmpty(bigFileJson)) {
                IMHuanXinHelper.getInstance().startChatActivityByNetworkAttachment(this, contact.userId, contact.name, bigFileJson);
            } else if (!TextUtils.isEmpty(attachmentFilePath)) {
                IMHuanXinHelper.getInstance().startChatActivityByAttachment(this, contact.userId, contact.name, attachmentFilePath);
            } else if (!TextUtils.isEmpty(forwardMessageId)) {
                IMHuanXinHelper.getInstance().forwardMsg2User(this, contact.userId, contact.name, forwardMessageId);
            } else {
                Intent intent = new Intent(OrganizationStructureActivity.this, AddressBookDetailActivity.class);
                intent.putExtra("user_id", contact.userId);
                intent.putExtra("department_id", contact.deptId);
                startActivity(intent);
            }
        });

        rightRecyclerView.setOnLoadMoreListener(() -> {
            // loadingMore blocks a second request while one is pending; once pageIndex reaches
            // totalPage, the footer is removed instead.
            if (!loadingMore && pageIndex < totalPage) {
                loadingMore = true;
                pageIndex = pageIndex + 1;
                // Uses the department whose contacts are currently shown.
                loadContacts(contactsDeptId);
            } else if (pageIndex >= totalPage) {
                rightAdapter.removeFooterView();
            }
        });
    }
}
