/*
 * Element type of the S1002 group; fileattr is kept as raw text.
 */
package cn.telvobex.feep.retrieval.protocol;

/** One found File as the search answers it. */
public class DRFile {
    public String title;
    public String remark;
    public String id;
    public String userId;
    public String username;
    public String fileattr;
}
