package app.group.contents

/**
 * The outcome of one field check in PasswordChangePresenter (written from its callers): the
 * password maps PasswordStrength onto EMPTY, REGEX, LENGTH or VALID, the confirmation gives EMPTY,
 * NOT_MATCH or VALID; DUPLICATE is a password that was used before. value tells them apart.
 */
enum class ValidationResult(val value: Int) {
    VALID(0),
    EMPTY(1),
    REGEX(2),
    LENGTH(3),
    NOT_MATCH(4),
    DUPLICATE(5)
}
