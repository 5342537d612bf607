/*
 * Tags an item with an email type, 0 by default, beside GOOGLE and OUTLOOK codes.
 */
package app.content.change

class EmailProvider(val typeEmail: Int = 0) : Tagged {
    companion object {
        const val GOOGLE = 1
        const val OUTLOOK = 2
    }
}
