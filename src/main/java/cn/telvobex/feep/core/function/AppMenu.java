/*
 * Holds a menu's id, label, server icon path and bundled image resource as plain public fields.
 */
package cn.telvobex.feep.core.function;

/** A work menu entry: its label, icon (a server path) and the bundled image to fall back on. */
public class AppMenu {

    public String menu;
    public String icon;
    public int imageRes;
    public int menuId;
}
