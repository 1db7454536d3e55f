package com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme;

/**
 * What the themed rich-text editor (ThemeNewExperienceFragment and ThemeNewTalentFragment) asks of
 * its presenter: the categories, the upload rules and the publish.
 */
public interface ThemePostPresenter {

    void getBrillianceCategory();

    void getUpload(int categoryId, String content, String title, String masterImg, int isTheme);

    void getUploadData();
}
