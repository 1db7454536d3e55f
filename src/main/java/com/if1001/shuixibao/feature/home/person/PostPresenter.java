package com.if1001.shuixibao.feature.home.person;

/**
 * What the normal talent/experience composers (NormalPostFragment, NewPostActivity) ask of their
 * presenters: the upload rules and the post.
 */
public interface PostPresenter {

    void getUpload(int categoryId, String content, String contentExtra, String imageUrl, String videoUrl, String audioUrl);

    void getUploadData();

    /** The fragments' presenters also load the user's categories. */
    interface WithKinds extends PostPresenter {
        void getBrillianceCategory();
    }
}
