/*
 * Immutable holder for HTML content, plain content and an error code, each nullable.
 */
package app.article

class ContentResult(val htmlContent: String?, val content: String?, val errorCode: String?)
