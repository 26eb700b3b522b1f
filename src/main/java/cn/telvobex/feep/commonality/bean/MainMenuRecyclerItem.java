/*
 * Describes one menu grid cell through public fields; the constructor leaves userId null, so it is
 * set separately only for entries tied to a person.
 */
package cn.telvobex.feep.commonality.bean;

/** An entry of a pop-up menu grid: its label, icon and the function it opens; userId for a person's entry. */
public class MainMenuRecyclerItem {

    public int menuId;
    public String menuName;
    public int menuIcon;
    /**
     * Null unless set after construction.
     */
    public String userId;

    public MainMenuRecyclerItem(int menuId, String menuName, int menuIcon) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuIcon = menuIcon;
    }
}
