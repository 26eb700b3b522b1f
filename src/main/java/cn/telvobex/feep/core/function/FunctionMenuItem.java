/*
 * Holds a bottom tab's key, name, and icon resources for its normal and selected states.
 */
package cn.telvobex.feep.core.function;

/** A tab of the home screen's bottom menu. */
public class FunctionMenuItem {

    public String key;
    public String name;
    public int icon;
    public int selectedIcon;
}
