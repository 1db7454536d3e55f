/*
 * Integer codes for the kind of upload a witness submission is sent as.
 */
package com.if1001.shuixibao.feature.home.group.witnessUpload;

public interface UploadType {
    /**
     * 发布自己的见证
     */
    int WITNESS = 1;

    /**
     * 回答讨论区的连接
     */
    int ANSWER = 2;

    /**
     * 回答并新增新的问题
     */
    int ANSWERANDQUESTION = 3;
}
