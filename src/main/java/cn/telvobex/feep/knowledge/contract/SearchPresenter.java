package cn.telvobex.feep.knowledge.contract;

/**
 * Receives the outcome of a create or rename request for a folder or file.
 */
public interface SearchPresenter {

    void onRenamed();

    void onCreated();

    void onCreateFailed();

    void onServerMessage(String message);

    void onRenameFailed();

    void onNameExists();
}
