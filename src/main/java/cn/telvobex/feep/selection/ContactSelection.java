package cn.telvobex.feep.selection;

import java.util.List;

/**
 * Mutable pair of a name and a list of strings; the setters keep the given references and the
 * getters return them, null until set.
 */
public class ContactSelection {
    private String name;
    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }
}
