/*
 * Holds a related news item's id, title and send time.
 */
package cn.telvobex.feep.news.bean;

/** A news item listed under another as related. */
public class RelatedNews {

    public String id;
    public String title;
    public String sendTime;
}
