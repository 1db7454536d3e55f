package com.if1001.shuixibao.feature.home.person.addTalent.fragment.theme;

import com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme.ThemeNewExperienceFragment;

/**
 * The themed tab of AddTalentActivity: the rich-text editor of ThemeNewExperienceFragment (title,
 * head image, category, text/image/video/audio blocks), published as a talent by
 * ThemeNewTalentPresenter.
 */
public class ThemeNewTalentFragment extends ThemeNewExperienceFragment<ThemeNewTalentPresenter> implements ThemeNewTalentContract.View {

    public static ThemeNewTalentFragment newInstance() {
        return new ThemeNewTalentFragment();
    }

    @Override
    protected ThemeNewTalentPresenter initPresenter() {
        return new ThemeNewTalentPresenter();
    }

    @Override
    protected String noKindTip() {
        return "你还没有选择才华分类哦";
    }
}
