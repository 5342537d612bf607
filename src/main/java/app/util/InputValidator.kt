/*
 * Checks password text: validatePassword runs the empty, input and length checks before the
 * character-mix test in isStrongPassword, and maps every failure to INVALID_REGEX.
 */
package app.util

import app.group.contents.PasswordStrength
import textutil.StringUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

fun String.isStrongPassword(): Boolean {
    // Matches any character outside ASCII letters, digits and the listed symbols, so a single such
    // character rejects the password.
    val pt: Pattern =
        Pattern.compile("[^a-zA-Z0-9`~!@#\$%^&*()\\-_=+\\\\|\\[{\\]};:'\\\",<.>/?]")
    val m: Matcher = pt.matcher(this)
    m.reset()
    if (m.find()) {
        return false
    } else {
        // 文字種のうち3種類以上を含んでいるかを数える
        var count = 0
        for (rep in UploadSettings.characterSets) {
            // Each entry becomes the body of a character class, so it counts once however many of
            // its characters appear.
            val pt2: Pattern = Pattern.compile("[$rep]")
            val m2: Matcher = pt2.matcher(this)
            m2.reset()
            if (m2.find()) {
                count++
            }
        }
        return count >= 3

    }
}

fun String.validatePassword(): PasswordStrength {
    return when {
        isEmpty() -> {
            PasswordStrength.INVALID_REGEX
        }

        StringUtils.isInvalidInput(this) -> {
            PasswordStrength.INVALID_REGEX
        }

        // Length is counted in UTF-16 chars, so e.g. 7 or 25 chars fails here.
        count() !in 8..24 -> {
            PasswordStrength.INVALID_REGEX
        }

        isStrongPassword() -> {
            PasswordStrength.VALID
        }

        else -> {
            PasswordStrength.INVALID_REGEX
        }
    }
}
