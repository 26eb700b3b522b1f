/*
 * Mutable holder of one public boolean flag, false by Java default.
 */
package cn.telvobex.feep.selection;

public class SelectionFlagH {
    public boolean flag;
}
