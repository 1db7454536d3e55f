package com.if1001.shuixibao.entity.LoginEntity;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.entity.ResponseRegister;

/** Whole response of verify/memberLogin: the envelope with the signed-in member as content. */
public class LoginEntity extends BaseEntity<ResponseRegister> {
}
