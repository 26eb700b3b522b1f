/*
 * A plain holder of a work tab's id, icon resource and title, all set by its constructor.
 */
package cn.telvobex.feep.core.function;

public class FunctionTab {

    public int id;
    public int iconRes;
    public String title;

    public FunctionTab(int id, int iconRes, String title) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
    }
}
