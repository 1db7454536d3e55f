package com.if1001.shuixibao.feature.find.child;

/**
 * Contract names used by P: C.View and C.Presenter are FunnyFindContract's own interfaces.
 */
public class C extends FunnyFindContract {
}
