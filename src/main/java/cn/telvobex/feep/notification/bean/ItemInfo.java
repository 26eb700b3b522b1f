/*
 * A plain holder for one switch's notification id and its resolved title and message texts, built
 * by the settings screen.
 */
package cn.telvobex.feep.notification.bean;

/** One switch of the notification settings: the kind of notification and its texts. */
public class ItemInfo {

    public String notificationId;
    public String title;
    public String message;

    public ItemInfo(String notificationId, String title, String message) {
        this.notificationId = notificationId;
        this.title = title;
        this.message = message;
    }
}
