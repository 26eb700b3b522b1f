/*
 * Shows a single-choice list of positions for a department inside the base filter panel and
 * broadcasts the user's pick over EventBus. newInstance and refreshPositions take the deepest
 * non-null of three department levels, query that department's positions from ContactRepository
 * and put an "all positions" entry in front. createContentView binds that list and the current
 * selection to a PositionAdapter. A click posts a PositionEvent, flagged with whether the choice
 * differs from the previous one, followed by a DismissEvent. Positions and selection are plain
 * fields, so they must be loaded before the view is created.
 */
package cn.telvobex.feep.addressbook.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.adapter.PositionAdapter;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.DismissEvent;
import cn.telvobex.feep.addressbook.model.Position;
import cn.telvobex.feep.addressbook.model.PositionEvent;
import cn.telvobex.feep.addressbook.network.ContactRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PositionFilterFragment extends BaseFilterFragment {

    /**
     * Shared entry placed at index 0 of every loaded list to stand for all positions. Its id is a
     * fixed string.
     */
    public final static Position ALL_POSITIONS = new Position("-10086", "全部岗位");

    private ListView listView;
    private List<Position> positions;
    private PositionAdapter adapter;
    private Position selectedPosition;

    private void addAllPositionItem() {
        if (positions == null)
            positions = new ArrayList<>();

        // Inserting at 0 keeps this entry first. If queryPositions returned null, a fresh list is
        // made, so this entry is then the only item.
        positions.add(0, ALL_POSITIONS);
    }

    private void loadPositions(Department level1Dept, Department level2Dept, Department level3Dept,
                               Position position) {
        // The deepest level wins. With level1 and level2 set and level3 null, deptId is level2's
        // id. With all three null, null is passed to queryPositions.
        String deptId = null;
        if (level3Dept != null)
            deptId = level3Dept.deptId;
        else if (level2Dept != null)
            deptId = level2Dept.deptId;
        else if (level1Dept != null)
            deptId = level1Dept.deptId;

        this.selectedPosition = position;
        this.positions = ContactRepository.getInstance().queryPositions(deptId);
        addAllPositionItem();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ab_filter_base, container, false);
        listView = view.findViewById(R.id.listView);
        applyContainerHeight(listView);

        setupListView();
        return view;
    }

    private void setupListView() {
        // The adapter survives view re-creation, so the selection and items are reapplied on every
        // call.
        if (adapter == null)
            adapter = new PositionAdapter();

        adapter.setSelected(selectedPosition);
        adapter.setItems(positions);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Position newPosition = (Position) adapter.getItem(position);
            // The pick counts as changed when nothing was selected before or when the position
            // strings differ. Example: with 'A' selected, tapping 'A' again posts isChanged false.
            boolean isChanged = selectedPosition == null
                    || !TextUtils.equals(selectedPosition.position, newPosition.position);

            selectedPosition = newPosition;
            // The PositionEvent is posted before the DismissEvent.
            EventBus.getDefault().post(new PositionEvent(newPosition, isChanged));
            EventBus.getDefault().post(new DismissEvent());
        });
    }

    public static PositionFilterFragment newInstance(Department level1Dept, Department level2Dept, Department level3Dept,
                                                     Position position) {
        PositionFilterFragment fragment = new PositionFilterFragment();
        fragment.loadPositions(level1Dept, level2Dept, level3Dept, position);
        return fragment;
    }

    /**
     * Repeats the department choice in loadPositions and also updates an adapter that already
     * exists. Before the view exists, only the fields change, and setupListView applies them
     * later.
     */
    public void refreshPositions(Department level1Dept, Department level2Dept, Department level3Dept, Position position) {
        String deptId = null;
        if (level3Dept != null)
            deptId = level3Dept.deptId;
        else if (level2Dept != null)
            deptId = level2Dept.deptId;
        else if (level1Dept != null)
            deptId = level1Dept.deptId;

        this.positions = ContactRepository.getInstance().queryPositions(deptId);
        addAllPositionItem();

        this.selectedPosition = position;

        if (adapter != null) {
            adapter.setSelected(selectedPosition);
            adapter.setItems(positions);
            adapter.notifyDataSetChanged();
        }
    }

}
