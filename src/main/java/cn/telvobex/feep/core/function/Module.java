/*
 * FeatureSwitch reads these fields back from stored JSON; the id is private and can only be read.
 */
package cn.telvobex.feep.core.function;

import java.util.List;

/** A module the server has enabled for the user: its name, web address and sub-lists. */
public class Module {

    public String name;
    public String url;
    public List<FunctionItem> items;
    /**
     * Private with no setter; Gson fills private fields by reflection.
     */
    private int moduleId;

    public int getModuleId() {
        return moduleId;
    }
}
