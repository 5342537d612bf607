package app.util

import app.group.contents.PasswordStrength
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule that decides whether a new password is taken (password change): 8 to 24 characters, at least three
 * of upper case, lower case, digits and symbols, and nothing else. */
class InputValidatorTest {

    @Test
    fun passwordRule() {
        assertEquals(PasswordStrength.VALID, "Abcdefg1".validatePassword())
        assertEquals(PasswordStrength.VALID, "abcdef1!".validatePassword())
        // two classes only
        assertEquals(PasswordStrength.INVALID_REGEX, "abcdefg1".validatePassword())
        // too short, too long
        assertEquals(PasswordStrength.INVALID_REGEX, "Abcde1!".validatePassword())
        assertEquals(PasswordStrength.INVALID_REGEX, ("Abc1!".repeat(5)).validatePassword())
        // a blank or a character outside the allowed set
        assertEquals(PasswordStrength.INVALID_REGEX, "Abcd efg1".validatePassword())
        assertEquals(PasswordStrength.INVALID_REGEX, "Abcdefg1あ".validatePassword())
    }
}
