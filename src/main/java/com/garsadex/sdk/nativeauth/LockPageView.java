/*
 * Builds its whole layout in code as a vertical LinearLayout: a title in record mode only, the tip
 * line, the dot grid filling the leftover height, then the button. The inner PatternView turns
 * touches into a list of dot indexes and passes the finished pattern to onPatternDrawn. That
 * method either submits it at once in verify mode or runs the two-draw recording check first.
 * Owners wire the two listeners and drive the tips, input state and reset from outside. The grid's
 * error flag is written both by setDisplayMode and by touch handling.
 */
package com.garsadex.sdk.nativeauth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.sandbox.common.Values;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture lock page: a tip line, a 3 x 3 grid of dots to draw a pattern on, and a text
 * button at the bottom. A pattern is the dots in the order drawn, as digits 0 to 8 ("0125").
 * In verify mode (0) a drawn pattern is submitted at once and the button asks for more
 * operations. In record mode (1) the pattern must join at least 4 dots and be drawn twice the
 * same; the button starts the recording again.
 */
@SuppressLint("ViewConstructor")
public class LockPageView extends LinearLayout {
    /**
     * Any mode other than 1 behaves as verify mode, since the code compares only against this
     * value.
     */
    private static final int MODE_RECORD = 1;
    /**
     * Shortest pattern recording accepts: "0124" passes, while "012" shows the draw error.
     */
    private static final int MIN_RECORD_DOTS = 4;

    public interface OnSubmitListener {
        void onSubmit(String password);
    }

    public interface OnMoreOperateListener {
        void onMoreOperate();
    }

    private final int mMode;
    private final TextView mTipsView;
    private final TextView mButtonView;
    private final PatternView mPatternView;
    private OnSubmitListener mOnSubmitListener;
    private OnMoreOperateListener mOnMoreOperateListener;
    /**
     * First drawing of a recording, kept until a second draw matches or differs; null means the
     * next valid draw counts as the first.
     */
    private String mFirstRecord;

    /**
     * fromSettings matters only in verify mode, where it hides the button.
     */
    public LockPageView(Context context, int mode, boolean verifyOld, boolean fromSettings) {
        super(context);
        mMode = mode;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Values.colors.PATTERN_LOCK_TITLEBAR);
        int pad = dp(24);
        setPadding(pad, pad, pad, pad);

        if (mode == MODE_RECORD) {
            TextView title = new TextView(context);
            title.setText(Values.strings.PATTERN_LOCK_RECORD_TITLE);
            title.setTextColor(Values.colors.PATTERN_LOCK_TEXT_NORMAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        mTipsView = new TextView(context);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Values.dimens.PATTERN_LOCK_TIPS_TEXT_SIZE);
        mTipsView.setTextColor(Values.colors.PATTERN_LOCK_TIPS_NORMAL);
        LayoutParams tipsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipsParams.topMargin = dp(Values.dimens.PATTERN_LOCK_KEYHOLE_TOP);
        addView(mTipsView, tipsParams);

        mPatternView = new PatternView(context);
        // Height 0 with weight 1 lets the grid take all the vertical space left after the tips and
        // the button.
        addView(mPatternView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mButtonView = new TextView(context);
        mButtonView.setGravity(Gravity.CENTER);
        mButtonView.setPadding(pad, dp(12), pad, dp(12));
        mButtonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Values.dimens.PATTERN_LOCK_BUTTON_TEXT_SIZE);
        mButtonView.setTextColor(Values.colors.PATTERN_LOCK_TEXT_NORMAL);
        if (mode == MODE_RECORD) {
            mButtonView.setText(Values.strings.PATTERN_LOCK_RECORD_ACTION_RESET);
            mButtonView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropping the first drawing makes the next valid draw start the recording
                    // over.
                    mFirstRecord = null;
                    reset();
                    setDisplayMode(1, Values.strings.PATTERN_LOCK_RECORD_DRAW);
                }
            });
        } else {
            mButtonView.setText(Values.strings.PATTERN_LOCK_FORGOT_PWD);
            mButtonView.setVisibility(fromSettings ? GONE : VISIBLE);
            mButtonView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMoreOperateListener != null) {
                        mOnMoreOperateListener.onMoreOperate();
                    }
                }
            });
        }
        addView(mButtonView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * displayMode 0 shows the text as a warning (red), 1 as a normal tip.
     */
    public void setDisplayMode(int displayMode, String text) {
        mTipsView.setText(text);
        mTipsView.setTextColor(displayMode == 0 ? Values.colors.PATTERN_LOCK_TIPS_ERROR
                : Values.colors.PATTERN_LOCK_TIPS_NORMAL);
        // The grid colour follows the tip: a warning turns the drawn lines and dots to the error
        // colour until the next touch down clears it.
        mPatternView.mError = displayMode == 0;
        mPatternView.invalidate();
    }

    public void setLockInputEnabled(boolean enabled) {
        // With input disabled, onTouchEvent returns false, so touches pass to the parents and the
        // drawn path stays as it is.
        mPatternView.mInputEnabled = enabled;
    }

    /**
     * Clears the drawn pattern.
     */
    public void reset() {
        // Clears only the path and the error flag; the tip text stays until setDisplayMode changes
        // it.
        mPatternView.mPath.clear();
        mPatternView.mError = false;
        mPatternView.invalidate();
    }

    /**
     * The user is being logged out: no more input, and no button to ask for more.
     */
    public void updateLogoutView() {
        setLockInputEnabled(false);
        mButtonView.setVisibility(GONE);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        mOnSubmitListener = listener;
    }

    public void setOnMoreOperateListener(OnMoreOperateListener listener) {
        mOnMoreOperateListener = listener;
    }

    private void onPatternDrawn(String pattern) {
        // Verify mode submits a pattern of any length, even a single dot; the length check applies
        // only to recording.
        if (mMode != MODE_RECORD) {
            submit(pattern);
            return;
        }
        // A too-short draw keeps an earlier first drawing: after "0125" then "01", drawing "0125"
        // again still completes the recording.
        if (pattern.length() < MIN_RECORD_DOTS) {
            setDisplayMode(0, Values.strings.PATTERN_LOCK_RECORD_DRAW_ERROR);
        } else if (mFirstRecord == null) {
            mFirstRecord = pattern;
            // The first drawing is wiped from the grid so the confirmation is drawn on an empty
            // grid.
            reset();
            setDisplayMode(1, Values.strings.PATTERN_LOCK_RECORD_DRAW_NEXT);
        } else if (mFirstRecord.equals(pattern)) {
            setDisplayMode(1, Values.strings.PATTERN_LOCK_RECORD_DRAW_DONE);
            // The path stays visible in the success colour while the listener handles the pattern.
            submit(pattern);
        } else {
            mFirstRecord = null;
            // On a mismatch the wrong path stays drawn in the error colour, and the next valid
            // draw counts as a new first drawing. So "0125", then "0126", then "0126" again ends
            // with "0126" stored as the first drawing.
            setDisplayMode(0, Values.strings.PATTERN_LOCK_RECORD_DRAW_MISMATCH);
        }
    }

    private void submit(String pattern) {
        // With no listener set, the pattern is dropped without notice.
        if (mOnSubmitListener != null) {
            mOnSubmitListener.onSubmit(pattern);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels at the screen density and truncates, e.g. 7 dp at density 1.5 is
        // 10.5, which gives 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The dot grid, centred in a square of the view's smaller side.
     */
    private final class PatternView extends View {
        private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Dot indexes in drawing order, each at most once; the row is index / 3 and the column is
         * index % 3.
         */
        private final List<Integer> mPath = new ArrayList<>();
        private boolean mInputEnabled = true;
        private boolean mError;
        /**
         * Finger position for the trailing line; -1 in mTouchX means no finger is down, so no
         * trailing line is drawn.
         */
        private float mTouchX = -1;
        private float mTouchY = -1;

        PatternView(Context context) {
            super(context);
            mDotPaint.setColor(Values.colors.PATTERN_LOCK_REGULAR);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(dp(Values.dimens.PATTERN_LOCK_LINE_WIDTH));
        }

        private float cell() {
            // Each cell is a third of the smaller side, so the grid stays square: a 900 x 1200
            // view gets 300 px cells.
            return Math.min(getWidth(), getHeight()) / 3f;
        }

        private float centerX(int dot) {
            // The left margin centres the square horizontally, then the column selects the cell
            // centre; in a 900 x 1200 view, dot 4 is at x = 0 + 1.5 * 300 = 450.
            return (getWidth() - 3 * cell()) / 2 + (dot % 3 + 0.5f) * cell();
        }

        private float centerY(int dot) {
            // Rows work the same way with the vertical margin; in a 900 x 1200 view, dot 4 is at y
            // = (1200 - 900) / 2 + 1.5 * 300 = 600.
            return (getHeight() - 3 * cell()) / 2 + (dot / 3 + 0.5f) * cell();
        }

        private int dotAt(float x, float y) {
            // The hit box reaches the full activated dot size on each side of a centre, so it
            // spans twice that size; dots are tried in index order and the first hit wins.
            float hit = dp(Values.dimens.PATTERN_LOCK_DOT_SIZE_ACTIVATED);
            for (int dot = 0; dot < 9; dot++) {
                if (Math.abs(x - centerX(dot)) <= hit && Math.abs(y - centerY(dot)) <= hit) {
                    return dot;
                }
            }
            return -1;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int color = mError ? Values.colors.PATTERN_LOCK_ERROR : Values.colors.PATTERN_LOCK_SUCCESS;
            mLinePaint.setColor(color);
            // Segments join consecutive dots of the path, so a path of n dots draws n - 1 lines.
            for (int i = 1; i < mPath.size(); i++) {
                canvas.drawLine(centerX(mPath.get(i - 1)), centerY(mPath.get(i - 1)),
                        centerX(mPath.get(i)), centerY(mPath.get(i)), mLinePaint);
            }
            // A trailing line follows the finger only while it is down and at least one dot has
            // been taken.
            if (!mPath.isEmpty() && mTouchX >= 0) {
                int last = mPath.get(mPath.size() - 1);
                canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mLinePaint);
            }
            // Dots are drawn after the lines so that they cover the line ends.
            for (int dot = 0; dot < 9; dot++) {
                boolean on = mPath.contains(dot);
                mDotPaint.setColor(on ? color : Values.colors.PATTERN_LOCK_REGULAR);
                float size = on ? Values.dimens.PATTERN_LOCK_DOT_SIZE_ACTIVATED : Values.dimens.PATTERN_LOCK_DOT_SIZE;
                canvas.drawCircle(centerX(dot), centerY(dot), dp(size) / 2f, mDotPaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false ignores the whole gesture, including later moves, because the down
            // event was not consumed.
            if (!mInputEnabled) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Every new touch starts a fresh path and clears a shown error, even one set
                    // through setDisplayMode.
                    mPath.clear();
                    mError = false;
                    if (mMode == MODE_RECORD) {
                        // In record mode the tip switches to the drawing hint; verify mode keeps
                        // whatever tip it shows.
                        setDisplayMode(1, Values.strings.PATTERN_LOCK_RECORD_DRAWING);
                    }
                    // fall through: the first dot may be under the finger
                case MotionEvent.ACTION_MOVE:
                    int dot = dotAt(event.getX(), event.getY());
                    // A dot already in the path is skipped, so crossing it again adds nothing.
                    if (dot >= 0 && !mPath.contains(dot)) {
                        mPath.add(dot);
                    }
                    mTouchX = event.getX();
                    mTouchY = event.getY();
                    // Redraws on every move so the trailing line tracks the finger.
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    mTouchX = -1;
                    invalidate();
                    // A release with no dot taken submits nothing and leaves the tip unchanged.
                    if (!mPath.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        // Each index is one digit, so the path 0, 1, 2, 5 becomes "0125".
                        for (int d : mPath) {
                            sb.append(d);
                        }
                        onPatternDrawn(sb.toString());
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    mTouchX = -1;
                    // A cancelled gesture discards the path without calling onPatternDrawn.
                    mPath.clear();
                    invalidate();
                    return true;
                default:
                    return false;
            }
        }
    }
}
