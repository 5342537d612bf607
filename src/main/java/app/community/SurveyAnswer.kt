/*
 * Holds a choice id, its text and an optional answered map.
 */
package app.community

class SurveyAnswer {
    var choicesId: String? = null
    var contents: String? = null
    var answered: Map<String, Any>? = null
}
