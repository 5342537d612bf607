/*
 * Names the error kinds a template operation can report.
 */
package app.group.contents

enum class TemplateError {
    ERROR_MAX_LENGTH,
    ERROR_DELETED_TEMPLATE,
    ERROR_UPDATED_TEMPLATE,
    ERROR_KEYWORD
}
