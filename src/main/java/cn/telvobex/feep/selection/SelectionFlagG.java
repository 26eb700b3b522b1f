/*
 * Mutable holder of one public boolean flag, initialised to false.
 */
package cn.telvobex.feep.selection;

public class SelectionFlagG {
    public boolean flag = false;
}
