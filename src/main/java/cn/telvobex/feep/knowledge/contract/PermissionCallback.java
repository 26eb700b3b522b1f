/*
 * Delivers two permission flags, picturesOnly and canAdd, in that order.
 */
package cn.telvobex.feep.knowledge.contract;

public interface PermissionCallback {

    void onPermission(boolean picturesOnly, boolean canAdd);

}
