/*
 * Read-only cell. Both values are null until filled, and the value is text whatever the column
 * holds.
 */
package cn.telvobex.android.protocol.entity;

/** One cell of a list row: the column name and its value as text. */
public class ListDataItem {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
