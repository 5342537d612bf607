/*
 * Holds one chat stamp's id, image paths, title, order, availability and update time, built from a
 * ContentItemDraft by convert.
 */
package jp.syvemex.app.domain.model.chat

import app.attachment.ContentItemDraft

class Stamp {
    var stampId: String? = null
    var large_path: String? = null
    var small_path: String? = null
    var title: String? = null
    var order: Int? = null
    var available: Boolean?= null
    var time: Long? = null
    /**
     * Equality uses stampId alone, so two stamps with null ids are equal; hashCode is
     * derived from stampId to match.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Stamp) && this.stampId == other.stampId
    }

    override fun hashCode(): Int {
        return stampId?.hashCode() ?: 0
    }

    companion object {
        /**
         * Maps the draft's fields across: name becomes stampId, flagged becomes available, note
         * becomes large_path, summary becomes small_path, position becomes order and updatedAt
         * becomes time.
         */
        fun convert(entity: ContentItemDraft) : Stamp{
            val stamp = Stamp()
            stamp.stampId = entity.getName()
            stamp.available = entity.getFlagged()
            stamp.large_path = entity.getNote()
            stamp.small_path = entity.getSummary()
            stamp.title = entity.getTitle()
            stamp.order = entity.getPosition()
            stamp.time = entity.getUpdatedAt()
            return stamp
        }
    }
}
