/*
 * Maps each authority level to an integer code, with NO_AUTHORITY as zero.
 */
package app.message

enum class AuthorityLevel(val value: Int) {
    MEMBER(1), ADMIN(2), NO_AUTHORITY(0)
}
