/*
 * Lists the two member filters, each carrying an integer param: ALL is 1 and NEARBY is 2.
 */
package com.if1001.shuixibao.feature.home.group.member

enum class MemberType(val param: Int) {
    ALL(1),
    NEARBY(2)
}
