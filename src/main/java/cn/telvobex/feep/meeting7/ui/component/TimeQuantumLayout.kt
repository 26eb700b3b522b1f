/*
 * Lays a room's free stretches out side by side, one view per Quantum, and passes the tapped one
 * to the listener.
 */
package cn.telvobex.feep.meeting7.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.telvobex.feep.meeting7.ui.bean.Quantum

/** A row of a room's free stretches; tapping one reports it. */
class TimeQuantumLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var clickListener: ((Quantum) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnTimeQuantumClickListener(listener: (Quantum) -> Unit) {
        clickListener = listener
    }

    /**
     * Rebuilds the row from scratch; null or an empty list leaves it empty.
     */
    fun setQuantums(quantums: List<Quantum>?) {
        removeAllViews()
        quantums?.forEach { quantum ->
            val view = TimeQuantumView(context)
            view.bindQuantum(quantum)
            // The listener is read at tap time, so one set after setQuantums still takes effect;
            // with none set, a tap does nothing.
            view.setOnClickListener { clickListener?.invoke(quantum) }
            addView(view)
        }
    }
}
