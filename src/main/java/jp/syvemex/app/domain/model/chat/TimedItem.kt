/*
 * Item with an id, a display time string and a numeric time that is cloneable and compared by id.
 */
package jp.syvemex.app.domain.model.chat

class TimedItem: Cloneable {
    var id: String? = null
    var timeDisplay: String? = null
    var time: Long = 0

    /**
     * Shallow copy via Object.clone.
     */
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Equality uses only id; an item whose id is null equals nothing, not even itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TimedItem || other.id == null) {
            return false
        }

        return other.id.equals(this.id)
    }
}
