/*
 * Holds one app entry by class name, title and drawable id; equality and hashing use only the
 * class name, and toString shows the title.
 */
package app.content.change

import androidx.annotation.DrawableRes

class AppEntry(val className: String, val title: String, @DrawableRes val iconResId: Int) {
    val simpleName: String
        get() {
            // Keeps the text after the last dot, so "a.b.Main" gives "Main"; a name with no dot is
            // returned whole.
            val start = className.lastIndexOf('.')
            return if (start != -1) {
                className.substring(start + 1)
            } else {
                className
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AppEntry
        return className == other.className
    }

    override fun hashCode(): Int {
        return className.hashCode()
    }

    override fun toString(): String {
        return title
    }
}
