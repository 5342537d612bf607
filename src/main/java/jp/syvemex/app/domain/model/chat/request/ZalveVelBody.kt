/*
 * Holds meeting report data built from an EventDetailRequest. convertFromResponseEntity copies the
 * times and detail, converts each question and attachment through their CREATOR converters, and
 * adds the doctor profiles as they are. getInfoDisplay then joins those profiles into one
 * localized string.
 */
package jp.syvemex.app.domain.model.chat.request

import app.article.EventDetailRequest
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.meeting.DrQuestion

class ZalveVelBody {
    var startTime: String? = null
    var endTime: String? = null
    /**
     * These lists start empty rather than null, so the converter's add calls take effect. If a
     * list is later set to null, the ?. calls skip it silently.
     */
    var drQuestions: ArrayList<DrQuestion>? = ArrayList()
    var attachments: ArrayList<Attachment>? = ArrayList()
    var drInfos: ArrayList<UserProfile>? = ArrayList()
    var detail: String? = null

    // The first receiver uses the receive format, the others the visit format
    fun getInfoDisplay(): String {
        val builder = StringBuilder()
        // A null or empty drInfos yields an empty string. Entries are appended with no separator,
        // so two profiles give the receive text followed directly by the visit text, and any
        // spacing must come from the templates.
        drInfos?.forEachIndexed { index, userProfile ->
            if (index == 0) {
                // The arguments go in the order job type, user name, office name, and both string
                // resources must consume them in that order.
                builder.append(String.format(AppEnvironment.instance.getString2(R.string.AP8101_INFO_USER_RECEIVE), userProfile.jobTypeName, userProfile.userName, userProfile.officeName))
            } else {
                builder.append(String.format(AppEnvironment.instance.getString2(R.string.AP8101_INFO_USER_RECEIVE_VISIT), userProfile.jobTypeName, userProfile.userName, userProfile.officeName))
            }
        }
        return builder.toString()
    }

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: EventDetailRequest): ZalveVelBody {
            val body = ZalveVelBody()
            body.startTime = entity.startTime
            body.endTime = entity.endTime
            // A null source list leaves the matching body list empty, not null.
            entity.drQuestions?.forEach {
                body.drQuestions?.add(DrQuestion.CREATOR.convertFromEntity(it))
            }
            entity.attachments?.forEach {
                body.attachments?.add(Attachment.CREATOR.convertFromApproveAttachmentEntity(it))
            }
            entity.drInfos?.forEach {
                // The same objects are added, not copies, so later edits to a profile show through
                // both the entity and the body.
                body.drInfos?.add(it)
            }
            body.detail = entity.detail
            return body
        }
    }
}
