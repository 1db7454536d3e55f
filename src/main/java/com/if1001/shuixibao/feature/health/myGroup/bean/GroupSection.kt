/*
 * Wraps a Group as a list row, or makes a header row carrying only a title.
 */
package com.if1001.shuixibao.feature.health.myGroup.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.if1001.shuixibao.entity.Group

class GroupSection : SectionEntity<Group> {
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header) {}
    constructor(group: Group) : super(group) {}
}
