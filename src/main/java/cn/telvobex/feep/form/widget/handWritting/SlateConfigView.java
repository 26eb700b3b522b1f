/*
 * Builds a small RelativeLayout that waits for its first layout pass, then resizes itself to 60 by
 * 35 dp and adds a delete button pinned to its bottom. Tapping that button calls deleteWord on the
 * FESlate given through setSlate. The button is created inside a one-shot global layout listener,
 * so deleteButton stays null until layout has happened. setSlate has to be called before the first
 * tap.
 */
package cn.telvobex.feep.form.widget.handWritting;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.core.common.util.DensityUtils;

public class SlateConfigView extends RelativeLayout {
    private Button deleteButton;

    private int buttonId = 0x12345670;
    private final Context context;
    private FESlate slate;

    private float[] tintMatrix = new float[]{
            2.0f, 0.0f, 0.0f, 0.0f, 2.0f,
            0.0f, 2.0f, 0.0f, 0.0f, 2.0f,
            0.0f, 0.0f, 2.0f, 0.0f, 2.0f,
            0.0f, 0.0f, 0.0f, 1.0f, -0.3f
    };
    private float[] identityMatrix = new float[]{
            1.0f, 0.0f, 0, 0.0f, 0.0f,
            0, 1.0f, 0, 0.0f, 0.0f,
            0, 0, 1.0f, 0, 0.0f,
            0, 0, 0, 1.0f, 0.0f
    };

    public SlateConfigView(Context context) {
        super(context);
        this.context = context;

        setupDeleteButton();
        // Only the code-only constructor sets this background colour and zero padding; the
        // AttributeSet constructor below does not set either.
        setBackgroundColor(Color.rgb(255, 0, 255));
        setPadding(0, 0, 0, 0);
    }

    public SlateConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setupDeleteButton();
    }

    // Sizes this view and adds the delete button once the first layout pass is done
    private void setupDeleteButton() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run once. Otherwise every later
                // layout pass would resize the view again and add another button.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The cast needs this view's parent to supply RelativeLayout.LayoutParams; any
                // other LayoutParams type throws ClassCastException here.
                LayoutParams createLayoutParams = (LayoutParams) getLayoutParams();
                createLayoutParams.height = DensityUtils.dip2px(35.0f);
                createLayoutParams.width = DensityUtils.dip2px(60.0f);
                setLayoutParams(createLayoutParams);
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(25.0f));
                // Worked layout: in the 35 dp tall view, a 25 dp button with a 6 dp bottom margin
                // spans from 4 dp to 29 dp measured from the top, across the full 60 dp width.
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                        RelativeLayout.TRUE);
                params.bottomMargin = DensityUtils.dip2px(6.0f);
                deleteButton = new Button(context);
                deleteButton.setPadding(0, 0, 0, 0);
                deleteButton.setBackgroundResource(R.drawable.workplan_time_btn);
                deleteButton.setId(buttonId);
                deleteButton.setText(getContext().getResources().getString(R.string.handwrite_deleteword));
                deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,13.0f);
                deleteButton.setTextColor(context.getResources().getColor(R.color.userinfo_detail_title));
                deleteButton.setGravity(Gravity.CENTER);
                deleteButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // slate is only assigned by setSlate, so it must have been set before a
                        // tap reaches this line.
                        slate.deleteWord();
                    }
                });

                addView(deleteButton, params);
            }
        });
    }

    public void setSlate(FESlate slate) {
        this.slate = slate;
    }
}
