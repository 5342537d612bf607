/*
 * A Contents subtype for scheduled comments that adds postTime and createTime. convertFromEntity
 * turns a ScheduleCommentsEntity into a list holding one ScheduleComment per scheduled entry, in
 * source order; a null entry list gives an empty list.
 */
package jp.syvemex.app.domain.model.group

import app.article.ScheduleCommentsEntity as ScheduleComments
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment

class ScheduleComment : Contents {
    constructor(): super()
    constructor(id: String): super(id)

    companion object {
        fun convertFromEntity(entity: ScheduleComments): ArrayList<ScheduleComment> {
            return arrayListOf<ScheduleComment>().also { list ->
                entity.scheduledCommentEntities?.forEach {
                    // Inside this block this@run is the source entry and plain this is the new
                    // ScheduleComment.
                    it.run {
                        ScheduleComment().apply {
                            this.id = this@run.id
                            // Missing content or formatted content becomes empty text, and a
                            // missing sendToMedicalStaff becomes false.
                            this.text = this@run.content?: ""
                            this.textFormatted = this@run.contentsFormatted?: ""
                            // Each toUsers entry is wrapped in a User, and each attachment info
                            // becomes an Attachment carrying only its fileId.
                            this@run.toUsers?.forEach { this.toUsersDisplay.add(User(it)) }
                            this@run.attachmentInfos?.forEach { this.attachments.add(Attachment().apply { fileId = it.fileId }) }
                            postTime = this@run.postTime
                            createTime = this@run.createTime
                            sendToMedicalStaff = this@run.sendToMedicalStaff?: false
                        }.run {
                            list.add(this)
                        }

                    }
                }
            }
        }

    }

    var postTime: String? = null
    var createTime: String? = null
}
