/*
 * Groups Google and Outlook account entries with an optional string pair, urlP. Equality and
 * hashing use only the two account lists, so urlP never affects them.
 */
package jp.syvemex.app.domain.model

import app.constants.BundleKeys
import app.content.change.Tagged

class OuterAccounts {
    var urlP: Pair<String, String>? = null
    var googleAccounts = arrayListOf<Tagged>()
    var outlookAccounts = arrayListOf<Tagged>()

    /**
     * Two instances are equal when both lists hold equal elements in the same order. urlP is
     * ignored, and any other type falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other is OuterAccounts) {
            if (this.googleAccounts != other.googleAccounts) return false
            if (this.outlookAccounts != other.outlookAccounts) return false
            return true
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = googleAccounts.hashCode()
        result = BundleKeys.hashMultiplier() * result + outlookAccounts.hashCode()
        return result
    }

    companion object {
        /**
         * The new instance holds the same list objects as destOuter, not copies, so changing
         * either one's lists shows in the other. Only urlP is newly set.
         */
        fun create(destOuter:OuterAccounts,destUrlP:Pair<String,String>): OuterAccounts {
            val outerAccounts = OuterAccounts()
            return outerAccounts.also {
                it.googleAccounts = destOuter.googleAccounts
                it.outlookAccounts = destOuter.outlookAccounts
                it.urlP = destUrlP
            }
        }
    }
}
