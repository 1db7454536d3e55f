package com.if1001.shuixibao.feature.common.comment.reply;

/**
 * The reply screen's presenter: reply/P over reply/M.
 */
public class CommentReplyPresenter extends P {
}
