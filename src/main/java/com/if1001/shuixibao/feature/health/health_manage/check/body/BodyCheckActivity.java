package com.if1001.shuixibao.feature.health.health_manage.check.body;

import com.if1001.shuixibao.feature.health.health_manage.check.body.userinfo.BodyTestUserInfoActivity;

/**
 * 身体检测: the check starts with the profile form, then the questionnaire; the shop's
 * "开始检测" opens it under this name.
 */
public class BodyCheckActivity extends BodyTestUserInfoActivity {
}
