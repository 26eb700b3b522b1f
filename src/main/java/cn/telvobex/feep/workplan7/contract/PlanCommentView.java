package cn.telvobex.feep.workplan7.contract;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlanCommentView {

    void showComments(@Nullable List<? extends UserInfo2> comments);

    /**
     * Like count and the current user's selection are set together.
     */
    void setLikeState(int likes, boolean hasSelected);

    boolean isAnonymous();

    @NotNull
    String getReceiver();

    @NotNull
    String getComment();

    /**
     * Anonymity is passed as a String here, while isAnonymous returns a boolean.
     */
    void addComment(@NotNull String content, @NotNull String anonymous);
}
