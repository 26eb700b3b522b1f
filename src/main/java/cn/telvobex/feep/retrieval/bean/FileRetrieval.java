/*
 * File result row, carrying the icon resource the adapter shows for it.
 */
package cn.telvobex.feep.retrieval.bean;

public class FileRetrieval extends Retrieval {
    public String url;
    public String filename;
    public int iconRes;
}
