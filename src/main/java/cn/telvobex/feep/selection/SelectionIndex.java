/*
 * Holds one public int index, set in the constructor and reassignable afterwards.
 */
package cn.telvobex.feep.selection;

public class SelectionIndex {
    public int index;

    public SelectionIndex(int index) {
        this.index = index;
    }
}
