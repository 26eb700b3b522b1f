/*
 * Holds the selection mementos for date sliding: one origin state, one current state and an
 * ordered history list, each set through its own setter. reset always clears current and history,
 * and clears origin only when asked.
 */
package cn.telvobex.feep.meeting7.selection.memento

/**
 * 日期滑动选中状态备忘录
 * */

class MementoCaretaker {

    private var origin: SelectionMemento? = null

    private var current: SelectionMemento? = null

    private val history = mutableListOf<SelectionMemento>()

    fun getOrigin(): SelectionMemento? {
        return this.origin
    }

    /**
     * Returns the backing list itself, so any change a caller makes to it changes the stored
     * history.
     */
    fun getHistory(): MutableList<SelectionMemento> {
        return this.history
    }

    fun getCurrent(): SelectionMemento? {
        return this.current
    }

    /**
     * 设置当前状态
     * */
    fun setCurrent(memento: SelectionMemento) {
        this.current = memento
    }

    /**
     * 保存当前历史状态
     * */
    fun addHistory(memento: SelectionMemento) {
        this.history.add(memento)
    }

    /**
     * 保存初始状态
     * */
    fun setOrigin(memento: SelectionMemento) {
        this.origin = memento
    }


    /**
     * 清空记录
     *
     * @param clearOrigin 是否清空初始
     * */
    fun reset(clearOrigin: Boolean) {
        if (clearOrigin) this.origin = null
        this.current = null
        this.history.clear()
    }

}
