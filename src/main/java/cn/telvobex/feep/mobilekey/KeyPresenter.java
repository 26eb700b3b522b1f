/*
 * Operations the key screens ask the business layer to perform.
 */
package cn.telvobex.feep.mobilekey;

public interface KeyPresenter { // 业务表示层
    void activate(String password);

    void activateExisting(String password);

    void modifyPassword();

    void resetKey(String newPassword);

}
