/*
 * Holds the user's cached common words as a string array, read and replaced whole.
 */
package cn.telvobex.feep.core.services;

/** The cache of the user's common words (canned replies). */
public interface Tracker {

    String[] getCommonWords();

    void setCommonWords(String[] words);
}
