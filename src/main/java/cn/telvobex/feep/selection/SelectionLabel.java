/*
 * Holds one public String label, null until a caller assigns it.
 */
package cn.telvobex.feep.selection;

public class SelectionLabel {
    public String label;
}
