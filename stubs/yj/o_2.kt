// Stand-in: the made-up name yj.o_2 for the Kotlin stdlib's kotlin.text.StringsKt (served), called in the
// forms that carry default-argument masks; each member hands on to the stdlib function named beside it.
package yj

object o_2 {
    /** startsWith */
    fun v(s: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        s.startsWith(prefix, ignoreCase)

    /** substringAfterLast; the missing-delimiter value defaults to the string itself */
    fun i0(s: String, delimiter: String, missingDelimiterValue: String?, mask: Int, marker: Any?): String =
        s.substringAfterLast(delimiter, missingDelimiterValue ?: s)
}
