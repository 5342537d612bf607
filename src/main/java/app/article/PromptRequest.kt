/*
 * Bundles prompt text with a request type that defaults to "GR".
 */
package app.article

class PromptRequest(
    val promptText: String = "",
    val requestType: String = "GR"

)
