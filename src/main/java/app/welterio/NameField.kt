/*
 * Names the name field, or both fields, that a validation error applies to.
 */
package app.welterio

enum class NameField {
    BOTH,
    FIRST,
    LAST,
}
