/*
 * Sends a filled-in form to one node of its flow. After the flow is fetched, nodes keeps only the
 * non-logic nodes, and checkedNode picks the entry that is shown, filtered, chosen for and sent
 * to. People are picked in FormPersonChooseActivity, and the result is stored on each sub-node's
 * need-add state, where false means chosen. send builds the id list from that state and posts the
 * file name, subject, node GUID and the ids joined by commas.
 */
package cn.telvobex.feep.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.android.protocol.entity.FormFlowRequest;
import cn.telvobex.android.protocol.entity.FormFlowResponse;
import cn.telvobex.android.protocol.entity.FormSendRequest;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.form.adapter.FormNodeAdapter;
import cn.telvobex.feep.form.adapter.FormSubNodeAdapter;
import cn.telvobex.feep.form.been.FormNodeToSubNode;
import cn.telvobex.feep.form.been.FormSendParams;
import cn.telvobex.feep.form.been.FormSubNodeInfo;

/**
 * Sends a filled-in form on: the user picks a node of its flow (logic nodes are not offered) and
 * the people there (at most maxCount; a union or orion node goes to all of its own). The subject
 * may be changed while the form is a draft.
 */
public class FormSendToDisposeActivity extends BaseActivity {

    /** A person row of the current node was tapped. */
    public interface OnSubNodeClickListener {
        void onSubNodeClick(int position);
    }

    private static final String EXTRA_PARAMS = "form_send_params";
    private static final int REQUEST_PERSONS = 1;

    private FormSendParams params;
    private final List<FormNodeToSubNode> nodes = new ArrayList<>();
    private int checkedNode;
    private EditText subjectEdit;
    private EditText filterEdit;
    private FormNodeAdapter nodeAdapter;
    private FormSubNodeAdapter personAdapter;
    /**
     * Row taps and the adapter's callback both end up here. The position is not used, because
     * choosing always covers the whole current node.
     */
    private final OnSubNodeClickListener personClick = position -> choosePersons();

    /**
     * start stores params under EXTRA_PARAMS, and onCreate reads them back as a Serializable.
     */
    public static void start(Context context, FormSendParams params) {
        context.startActivity(new Intent(context, FormSendToDisposeActivity.class).putExtra(EXTRA_PARAMS, params));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so params is ready for bindView, which reads subject, isDraft
        // and isEditable from it.
        params = (FormSendParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_send_dispose);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.form_dispose_sendtodo);
        toolbar.setRightText(R.string.submit);
        toolbar.setRightTextClickListener(v -> send());
    }

    @Override
    public void bindView() {
        subjectEdit = findViewById(R.id.etSubject);
        subjectEdit.setText(params.subject);
        // The subject can be edited only for a draft or an editable form. Otherwise params.subject
        // is shown read-only.
        subjectEdit.setEnabled(params.isDraft || params.isEditable);
        filterEdit = findViewById(R.id.etFilter);
        nodeAdapter = new FormNodeAdapter(this);
        ((ListView) findViewById(R.id.lvNodes)).setAdapter(nodeAdapter);
        personAdapter = new FormSubNodeAdapter(this, personClick);
        ((ListView) findViewById(R.id.lvPersons)).setAdapter(personAdapter);
    }

    @Override
    public void bindListener() {
        ((ListView) findViewById(R.id.lvNodes)).setOnItemClickListener((parent, view, position, id) -> showNode(position));
        ((ListView) findViewById(R.id.lvPersons)).setOnItemClickListener((parent, view, position, id) -> personClick.onSubNodeClick(position));
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the current node's sub-nodes by the trimmed text. Before the flow loads,
                // nodes is empty and the text is ignored.
                if (!nodes.isEmpty()) personAdapter.filterSubNodes(nodes.get(checkedNode).getSubNodes(), s.toString().trim());
            }
        });
    }

    @Override
    public void bindData() {
        AppEnvironment.getInstance().request(new FormFlowRequest(params.fileName), new ResponseCallback<FormFlowResponse>(this) {
            @Override
            public void onCompleted(FormFlowResponse response) {
                // Any code other than "0" shows the server's message and leaves nodes empty, so
                // send then does nothing.
                if (!"0".equals(response.getErrorCode())) {
                    ToastUtils2.show(response.getErrorMessage());
                    return;
                }
                // The form's name fills the subject only when params gave no subject, so a subject
                // that was passed in is kept.
                if (TextUtils.isEmpty(subjectEdit.getText())) subjectEdit.setText(response.getFormName());
                ArrayList<FormNodeToSubNode> all = new ArrayList<>();
                for (FormNodeItem item : response.getNodes()) {
                    FormNodeToSubNode node = new FormNodeToSubNode(item);
                    all.add(node);
                    // Logic nodes are left out of nodes, so they are never shown for choosing and
                    // never sent to.
                    if (item.getType() != FormNodeItem.FromNodeType.FromNodeTypeLogic) nodes.add(node);
                }
                nodeAdapter.setNodes(all);
                // The first eligible node is shown right away. If there is none, nothing is
                // selected.
                if (!nodes.isEmpty()) showNode(0);
            }
        });
    }

    private void showNode(int position) {
        checkedNode = position;
        nodeAdapter.setCheckedPosition(position);
        // Clearing the filter fires the text watcher. The next line then shows the node's full
        // list with a null filter.
        filterEdit.setText("");
        personAdapter.filterSubNodes(nodes.get(position).getSubNodes(), null);
    }

    private boolean isFixed(FormNodeToSubNode node) {
        FormNodeItem.FromNodeType type = node.getFormNodeItem().getType();
        // Union and orion nodes are fixed: their people cannot be picked, and all of them receive
        // the form.
        return type == FormNodeItem.FromNodeType.FromNodeTypeUnion || type == FormNodeItem.FromNodeType.FromNodeTypeOrion;
    }

    /** The people of a node that is not fixed are chosen in FormPersonChooseActivity. */
    private void choosePersons() {
        FormNodeToSubNode node = nodes.get(checkedNode);
        // Tapping a person of a fixed node does nothing.
        if (isFixed(node)) return;
        ArrayList<AddressBookItem> persons = new ArrayList<>();
        ArrayList<String> chosen = new ArrayList<>();
        for (FormSubNodeInfo info : node.getSubNodes()) {
            ReferenceItem reference = info.getReferenceItem();
            // A sub-node without a key has no person id, so it is neither offered in the chooser
            // nor sent to.
            if (reference.getKey() == null) continue;
            AddressBookItem person = new AddressBookItem();
            person.setId(reference.getKey());
            person.setName(reference.getValue());
            person.setType("1");
            persons.add(person);
            // A need-add state of false means the person is chosen, so the chooser opens with the
            // current choice already checked.
            if (!info.isNeedAddState()) chosen.add(reference.getKey());
        }
        startActivityForResult(new Intent(this, FormPersonChooseActivity.class)
                .putExtra(FormPersonChooseActivity.EXTRA_PERSONS, persons)
                .putExtra(FormPersonChooseActivity.EXTRA_SELECTED, chosen)
                .putExtra(FormPersonChooseActivity.EXTRA_MAX_COUNT, params.maxCount), REQUEST_PERSONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or any other request code, keeps the previous choice.
        if (requestCode != REQUEST_PERSONS || resultCode != RESULT_OK) return;
        List<String> ids = data.getStringArrayListExtra(FormPersonChooseActivity.EXTRA_SELECTED);
        FormNodeToSubNode node = nodes.get(checkedNode);
        List<String> names = new ArrayList<>();
        for (FormSubNodeInfo info : node.getSubNodes()) {
            // The result replaces the old choice rather than adding to it. For example, ids [a, c]
            // over sub-nodes a, b and c marks b as need-add and gives names "A,C".
            boolean in = info.getReferenceItem().getKey() != null && ids.contains(info.getReferenceItem().getKey());
            info.setNeedAddState(!in);
            if (in) names.add(info.getReferenceItem().getValue());
        }
        personAdapter.notifyDataSetChanged();
        // The node row shows the chosen names joined by commas, or an empty string when nobody is
        // chosen.
        nodeAdapter.updateSubNodeText(TextUtils.join(",", names), checkedNode);
    }

    /** The people of the node the form goes to: all of a fixed node's, else those chosen. */
    private List<FormSubNodeInfo> chosen(FormNodeToSubNode node) {
        List<FormSubNodeInfo> chosen = new ArrayList<>();
        for (FormSubNodeInfo info : node.getSubNodes()) {
            // For a fixed node every sub-node is taken, whatever its need-add state.
            if (isFixed(node) || !info.isNeedAddState()) chosen.add(info);
        }
        return chosen;
    }

    private void send() {
        // Nothing is sent before the flow loads, or when the flow has no eligible node.
        if (nodes.isEmpty()) return;
        FormNodeToSubNode node = nodes.get(checkedNode);
        List<String> ids = new ArrayList<>();
        for (FormSubNodeInfo info : chosen(node)) {
            if (info.getReferenceItem().getKey() != null) ids.add(info.getReferenceItem().getKey());
        }
        // An empty id list stops sending only for a node that is not fixed. A fixed node with no
        // keyed people is still sent, with an empty id string.
        if (ids.isEmpty() && !isFixed(node)) {
            ToastUtils2.show(getString(R.string.form_dispose_select_person));
            return;
        }
        // The subject is trimmed, and the ids go as one comma-joined string, e.g. "a,c".
        FormSendRequest request = new FormSendRequest(params.fileName, subjectEdit.getText().toString().trim(),
                node.getFormNodeItem().getGUID(), TextUtils.join(",", ids));
        AppEnvironment.getInstance().request(request, new ResponseCallback<ResponseContent>(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                // On success the screen closes. On a server error it stays open and shows the
                // message, so the user can send again.
                if ("0".equals(response.getErrorCode())) {
                    ToastUtils2.show(getString(R.string.form_dispose_send_success));
                    finish();
                } else {
                    ToastUtils2.show(response.getErrorMessage());
                }
            }
        });
    }
}
