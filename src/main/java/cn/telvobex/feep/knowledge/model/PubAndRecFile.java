/*
 * A row for both published lists. publishid is what removal sends, and fileid is what opens the
 * file.
 */
package cn.telvobex.feep.knowledge.model;

/** A published file: as its publisher lists it, or as a receiver lists it. */
public class PubAndRecFile {

    public String publishid;
    public String fileid;
    public String title;
    public String publisher;
    public String receivers;
    public String publishtime;
    public String endtime;
    public boolean isChoice;
}
