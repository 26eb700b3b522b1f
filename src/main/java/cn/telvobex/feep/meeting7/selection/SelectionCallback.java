package cn.telvobex.feep.meeting7.selection;

/**
 * Told when the chosen span overlaps time that is already taken.
 */
public interface SelectionCallback {
    void onRangeOverlapsTaken();
}
