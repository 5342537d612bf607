/*
 * Holds one topic copied field by field from a ChatRequestBody.TopicItem and maps its raw category
 * string to a display value taken from RoomCategory.
 */
package app.article

import app.model3.RoomCategory
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody

class CategorizedTopic {

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: ChatRequestBody.TopicItem): CategorizedTopic {
            val topic = CategorizedTopic()

            topic.topicName = entity.topicName
            topic.content = entity.content
            topic.category = entity.category
            topic.subCategoryName = entity.subCategoryName

            return topic
        }
    }

    var topicName: String? = null
    var content: String? = null
    var category: String? = null
    var subCategoryName: String? = null

    /**
     * Compares category with the toString() form of two RoomCategory entries and returns that
     * entry's value; a null, unmatched or differently cased category falls through to
     * OTHERS.value, so the result is never null.
     */
    fun getCategoryName(): String {
        return if (category == RoomCategory.DRUGS_TYPE.toString()) {
            RoomCategory.DRUGS_TYPE.value
        } else if (category == RoomCategory.MEDICAL_EQUIPMENT.toString()) {
            RoomCategory.MEDICAL_EQUIPMENT.value
        } else {
            RoomCategory.OTHERS.value
        }
    }
}
