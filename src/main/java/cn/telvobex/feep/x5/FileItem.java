/*
 * Holds a file name and its type code in public mutable fields.
 */
package cn.telvobex.feep.x5;

public class FileItem {
    public String fileName;
    public int fileType;
}
