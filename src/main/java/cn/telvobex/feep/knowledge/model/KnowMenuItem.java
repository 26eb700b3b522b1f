/*
 * A plain menu entry. set fills all three fields at once, and the menu adapter marks entries by
 * name.
 */
package cn.telvobex.feep.knowledge.model;

/** One entry of the knowledge quick menu. */
public class KnowMenuItem {

    public int id;
    public String name;
    public int iconRes;

    public void set(int id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }
}
