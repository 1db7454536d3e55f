/*
 * Decides group membership from a cid value alone.
 */
package com.if1001.shuixibao.feature.common.comment.group

class GroupUtils{
    companion object {

        /**
         * cid 不为 0 时属于某个群
         */
        fun isBelongGroup(cid:Int):Boolean{
            // Any non-zero value counts, so 5 and -1 both return true and only 0 returns false.
            return 0!=cid
        }
    }
}
