/*
 * Immutable pair of optional thumbnail and original paths, compared by value.
 */
package app.image

class ImagePath(val thumbnail: String?, val original: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePath) return false

        if (thumbnail != other.thumbnail) return false
        if (original != other.original) return false

        return true
    }

    /**
     * Combines both hashes with 31 as the multiplier and treats null as 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = thumbnail?.hashCode() ?: 0
        result = 31 * result + (original?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImagePath(thumbnail=$thumbnail, original=$original)"
    }
}
