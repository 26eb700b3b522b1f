/*
 * Shares a fixed array of six numeric error codes as one interface constant.
 */
package cn.telvobex.feep.account.contract;

public interface ErrorCodes {

    int[] ERROR_CODES = {701, 703, 704, 705, 706, 707};
}
