/*
 * Two integer codes that tell an edit apart from an update.
 */
package com.if1001.shuixibao.entity.type;

public interface EditType {
    int EDIT=1;
    int UPDATE=2;
}
