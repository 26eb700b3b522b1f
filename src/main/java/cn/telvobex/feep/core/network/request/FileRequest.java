/*
 * A mutable pair of upload parts set through setters. Neither field has a default, so a part that
 * was never set reads back as null.
 */
package cn.telvobex.feep.core.network.request;

/** An upload: the files (fileContent) and the request sent with them (requestContent); either may be absent. */
public class FileRequest {

    private FileRequestContent fileContent;
    private RequestContent requestContent;

    public FileRequestContent getFileContent() {
        return fileContent;
    }

    public void setFileContent(FileRequestContent fileContent) {
        this.fileContent = fileContent;
    }

    public RequestContent getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(RequestContent requestContent) {
        this.requestContent = requestContent;
    }
}
