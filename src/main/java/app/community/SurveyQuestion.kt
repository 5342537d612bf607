/*
 * Holds one survey question with its choices keyed by string; singleChoiceFlag defaults to false.
 */
package app.community

class SurveyQuestion {
    var questionId: String? = null
    var contents: String? = null
    var singleChoiceFlag: Boolean = false
    var choices: Map<String, SurveyAnswer>? = null
}
