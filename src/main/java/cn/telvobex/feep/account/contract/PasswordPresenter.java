/*
 * Single presenter action that changes a password, given the old value and the new value.
 */
package cn.telvobex.feep.account.contract;

public interface PasswordPresenter
{
	void changePassword(String oldPassword, String newPassword);
}
