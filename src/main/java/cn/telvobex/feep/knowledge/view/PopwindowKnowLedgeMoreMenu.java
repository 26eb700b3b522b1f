/*
 * A dialog fragment that shows a menu anchored to the bottom of the screen, with move, rename and
 * cancel entries. The chainable setters record which rows to show and the action listener before
 * the menu is shown. onCreateView inflates the layout and wires the clicks, onActivityCreated
 * applies the visibility flags, and onStart pins the window to the bottom at full width. Move and
 * rename pass the tapped TextView to the listener and leave the menu open. Cancel only dismisses
 * it.
 */
package cn.telvobex.feep.knowledge.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.knowledge.R;

@SuppressLint("ValidFragment")
public class PopwindowKnowLedgeMoreMenu extends DialogFragment {

    private TextView moveView;
    private TextView renameView;
    private TextView cancelView;

    /**
     * Both default to false, so a row stays hidden unless its setter is called with true.
     */
    private boolean moveVisible;
    private boolean renameVisible;

    /**
     * Must be set before move or rename is tapped, because the click lambdas call it directly.
     */
    private KnowledgeMenuListeners.OnMenuActionListener listener;

    /**
     * The framework recreates a fragment through this constructor. The flags and listener are
     * plain fields, so a recreated instance starts with both rows hidden and no listener.
     */
    public PopwindowKnowLedgeMoreMenu() {

    }

    private void initView(View view) {
        moveView = view.findViewById(R.id.layout_knowledge_moremenu_tv_move);
        renameView = view.findViewById(R.id.layout_knowledge_moremenu_tv_rename);
        cancelView = view.findViewById(R.id.layout_knowledge_moremenu_tv_cancel);

        bindClickListeners();
    }

    private void bindClickListeners() {
        // The listener receives the tapped TextView itself rather than an action code.
        moveView.setOnClickListener(v -> listener.onMenuAction(moveView));

        renameView.setOnClickListener(v -> listener.onMenuAction(renameView));

        cancelView.setOnClickListener(v -> dismiss());
    }

    public PopwindowKnowLedgeMoreMenu setMoveVisible(boolean moveVisible) {
        this.moveVisible = moveVisible;
        return this;
    }

    public PopwindowKnowLedgeMoreMenu setRenameVisible(boolean renameVisible) {
        this.renameVisible = renameVisible;
        return this;
    }

    public PopwindowKnowLedgeMoreMenu setOnMenuActionListener(KnowledgeMenuListeners.OnMenuActionListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views exist here. Flags changed through the setters
        // after this point do not reach the menu already shown.
        renameView.setVisibility(renameVisible ? View.VISIBLE : View.GONE);
        moveView.setVisibility(moveVisible ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog bottomSheetDialog = new Dialog(getActivity(), R.style.BottomDialog2);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the menu cancels it, as does the cancel row.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_knowledge_moremenu, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog is available here because onCreateDialog has already run. These attributes
        // override the window's default centred, wrap-width placement.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
