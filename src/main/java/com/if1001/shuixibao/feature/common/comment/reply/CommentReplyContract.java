package com.if1001.shuixibao.feature.common.comment.reply;

/**
 * The reply screen's contract: the view that reply/C declares.
 */
public class CommentReplyContract {

    public interface View extends C.View {
    }
}
