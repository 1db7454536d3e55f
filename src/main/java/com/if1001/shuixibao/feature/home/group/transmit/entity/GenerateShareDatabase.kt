/*
 * Builds the ChatNormalDialog.ContentTransEntity used to share a group item. generate picks a
 * filler by Transmit type and casts the untyped item to the class that type expects. Each filler
 * sets the id, the "分享给" prompt, the transmit type, the group id, some text and a preview url; the
 * record and question fillers also put a comma-joined media list in extra. Style and punch share
 * one filler and differ only in the transmitType it writes. A new entity is made on each call, so
 * calls share no state.
 */
package com.if1001.shuixibao.feature.home.group.transmit.entity

import android.text.TextUtils

import com.google.android.gms.common.util.CollectionUtils
import com.if1001.shuixibao.entity.ForumBean
import com.if1001.shuixibao.entity.GroupAnswerEntity
import com.if1001.shuixibao.entity.RecordEntity
import com.if1001.shuixibao.entity.ResponseThemeDetail
import com.if1001.shuixibao.utils.RichTextShowUtils
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog

class GenerateShareDatabase<T> {
    companion object {
        /**
         * t must match type: THEME needs ResponseThemeDetail, STYLE and PUNCH need RecordEntity,
         * FORUM needs ForumBean and QUESTION needs GroupAnswerEntity. A mismatch fails the cast
         * with ClassCastException, and NORMAL, TALENT, EXPERIENCE or any other value throws
         * RuntimeException.
         */
        fun <T> generate(groupId: Int, type: Int, t: T): ChatNormalDialog.ContentTransEntity {
            val entity = ChatNormalDialog.ContentTransEntity()
            when (type) {
                Transmit.THEME -> {
                    val t = t as ResponseThemeDetail
                    themeData(groupId, entity, t)
                }
                Transmit.STYLE -> {
                    val t = t as RecordEntity
                    punchData(groupId, Transmit.STYLE, entity, t)
                }
                Transmit.PUNCH -> {
                    val t = t as RecordEntity
                    punchData(groupId, Transmit.PUNCH, entity, t)
                }
                Transmit.FORUM -> {
                    val t = t as ForumBean
                    forumData(groupId, entity, t)
                }
                Transmit.QUESTION -> {
                    val t = t as GroupAnswerEntity
                    questionData(groupId, entity, t)
                }
                else -> {
                    throw RuntimeException("传入参数错误！")
                }
            }
            return entity
        }

        // 集市问答
        private fun questionData(groupId: Int, entity: ChatNormalDialog.ContentTransEntity, item: GroupAnswerEntity) {
            entity.id = item.id
            entity.aid = item.aid
            entity.tipMsg = "分享给"
            entity.content = item.question
            entity.content2 = item.content
            // Questions are the only share written with type 1; the other fillers write 0.
            entity.type = 1
            entity.transmitType = Transmit.QUESTION
            entity.groupId = groupId
            var image_file_url = item.image_file_url
            var video_file_url = item.video_file_url
            // The preview url prefers the video, then the first comma-separated image, and is
            // otherwise ""; image "a.jpg,b.jpg" with no video gives "a.jpg".
            if (!TextUtils.isEmpty(video_file_url)) {
                entity.url = video_file_url
            } else if (!TextUtils.isEmpty(image_file_url)) {
                try {
                    val images = image_file_url.split(",".toRegex()).toTypedArray()
                    entity.url = images[0]
                } catch (e: Exception) {
                    entity.url = ""
                }
            } else {
                entity.url = ""
            }


            // Set to "" so that extra becomes "" rather than null when both media fields are
            // empty.
            if (TextUtils.isEmpty(video_file_url)) {
                video_file_url = ""
            }

            // extra lists the video first: video "v.mp4" with image "a.jpg" gives "v.mp4,a.jpg";
            // image alone keeps the whole image list, and video alone gives "v.mp4".
            if (!TextUtils.isEmpty(image_file_url)) {
                if (!TextUtils.isEmpty(video_file_url)) {
                    image_file_url = "$video_file_url,$image_file_url"
                }
            } else {
                image_file_url = video_file_url
            }
            entity.extra = image_file_url
        }

        //主题详情
        private fun themeData(groupId: Int, entity: ChatNormalDialog.ContentTransEntity, item: ResponseThemeDetail) {
            entity.id = item.id
            entity.tipMsg = "分享给"
            entity.type = 0
            // Only the first text segment that RichTextShowUtils extracts from the rich content is
            // shared, or "" when there is none; the cover is master_img.
            entity.content = if (CollectionUtils.isEmpty(RichTextShowUtils.getTextList(item.content))) "" else RichTextShowUtils.getTextList(item.content)[0]
            entity.transmitType = Transmit.THEME
            entity.groupId = groupId
            entity.url = item.master_img
            entity.title = item.title
        }

        //集市
        private fun forumData(groupId: Int, entity: ChatNormalDialog.ContentTransEntity, item: ForumBean) {
            entity.id = item.id
            entity.tipMsg = "分享给"
            entity.content = if (CollectionUtils.isEmpty(RichTextShowUtils.getTextList(item.content))) "" else RichTextShowUtils.getTextList(item.content)[0]
            entity.type = 0
            entity.transmitType = Transmit.FORUM
            entity.title = item.title
            entity.groupId = groupId
            // The preview url is the first video in the content, else its first image, else "";
            // forum shares set no extra.
            if (CollectionUtils.isEmpty(RichTextShowUtils.getVideoList(item.content))) {
                if (CollectionUtils.isEmpty(RichTextShowUtils.getImageList(item.content))) {
                    entity.url = ""
                } else {
                    entity.url = RichTextShowUtils.getImageList(item.content)[0]
                }
            } else {
                entity.url = RichTextShowUtils.getVideoList(item.content)[0]
            }
        }

        //风格 打卡
        private fun punchData(groupId: Int, type: Int, entity: ChatNormalDialog.ContentTransEntity, item: RecordEntity) {
            entity.id = item.id

            entity.tipMsg = "分享给"
            entity.content = item.content
            entity.type = 0
            // transmitType comes from the caller, so STYLE and PUNCH records differ only in this
            // field; title carries uname rather than a post title.
            entity.transmitType = type
            entity.title = item.uname
            entity.groupId = groupId
            var image_file_url = item.image_file_url
            var video_file_url = item.video_file_url

            // Uses the same url and extra rules as questionData, applied to the record's media
            // fields.
            if (!TextUtils.isEmpty(video_file_url)) {
                entity.url = video_file_url
            } else if (!TextUtils.isEmpty(image_file_url)) {
                try {
                    val images = image_file_url.split(",".toRegex()).toTypedArray()
                    entity.url = images[0]
                } catch (e: Exception) {
                    entity.url = ""
                }
            } else {
                entity.url = ""
            }

            if (TextUtils.isEmpty(video_file_url)) {
                video_file_url = ""
            }

            if (!TextUtils.isEmpty(image_file_url)) {
                if (!TextUtils.isEmpty(video_file_url)) {
                    image_file_url = "$video_file_url,$image_file_url"
                }

            } else {
                image_file_url = video_file_url
            }
            entity.extra = image_file_url
        }
    }

}
