/*
 * Plain holder of a folder's id, type and display name, built by KnowledgePresenter. It has no
 * equals of its own, so path lookups compare object identity.
 */
package cn.telvobex.feep.collaboration.matter.model;

/** A folder of the knowledge base; attr tells the server which kind of folder it is. */
public class DirectoryNode {

    public String id;
    public String attr;
    public String name;
}
