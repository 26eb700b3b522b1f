/*
 * Wraps the knowledge requests. list and search ask for pages of 20 rows through KnowledgeCall,
 * delete sends comma-joined ids, and upload sends the files together with an UploadRequest. Delete
 * and upload both report through PublishRepository.result, so callers get the same LoadCallback
 * success or failure.
 */
package cn.telvobex.feep.knowledge.repository;

import android.content.Context;

import cn.telvobex.feep.core.http.upload.FileUploadTask;
import cn.telvobex.feep.core.network.callback.ResponseListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.knowledge.contract.LoadCallback;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.PageResponse;
import cn.telvobex.feep.knowledge.model.SearchFile;

import java.util.List;
import java.util.UUID;

/** What a knowledge folder holds (a page at a time), searching a folder type, deleting and uploading. */
public class FileRepository {

    /** Files uploaded into a folder; they go up in one upload with this request. */
    static class UploadRequest extends RequestContent {
        /**
         * These fields are not read in this class; they form the request's content, and method
         * names the call.
         */
        final String method = "upload";
        final String folderId;
        final String attachmentGUID;

        UploadRequest(String folderId, String attachmentGUID) {
            this.folderId = folderId;
            this.attachmentGUID = attachmentGUID;
        }

        @Override
        public String getNameSpace() {
            return "KnowledgeRequest";
        }
    }

    public void list(String folderId, int folderType, int page, ResponseListener<PageResponse<FileAndFolder>> listener) {
        // The page size of 20 is also written into search, so a change has to be made in both.
        KnowledgeCall.send("list", listener, "folderId", folderId, "folderType", folderType, "page", page, "pageSize", 20);
    }

    public void search(String keyword, int folderType, int page, ResponseListener<PageResponse<SearchFile>> listener) {
        KnowledgeCall.send("search", listener, "keyword", keyword, "folderType", folderType, "page", page, "pageSize", 20);
    }

    /** Deletes files and folders (comma separated ids); the result comes as for a publish. */
    public void delete(String fileIds, String folderIds, LoadCallback callback) {
        KnowledgeCall.send("delete", PublishRepository.result(callback), "fileIds", fileIds, "folderIds", folderIds);
    }

    public void upload(Context context, String folderId, List<String> paths, LoadCallback callback) {
        // The same random GUID goes into the file content and into the request, so both halves of
        // one upload carry one shared key.
        String guid = UUID.randomUUID().toString();
        FileRequestContent files = new FileRequestContent();
        files.setAttachmentGUID(guid);
        files.setUpdateType("knowledge");
        files.setFiles(paths);
        FileRequest request = new FileRequest();
        request.setRequestContent(new UploadRequest(folderId, guid));
        request.setFileContent(files);
        FileUploadTask task = new FileUploadTask(context);
        task.setRequest(request);
        task.setResponseCallback(PublishRepository.result(callback));
        // The callback is set before start, so every result of the task has somewhere to go.
        task.start();
    }
}
