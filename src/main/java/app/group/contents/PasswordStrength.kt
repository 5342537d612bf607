package app.group.contents

/** The outcome of checking a new password (InputValidator.validatePassword). */
enum class PasswordStrength {
    VALID,
    INVALID_EMPTY,
    INVALID_REGEX,
    INVALID_LENGTH
}
