/*
 * Holds a survey whose questions and choices are keyed by string. anonymousCreatorFlag defaults to
 * true and version defaults to 1. Every other field starts null.
 */
package app.community

class Survey {
    var id: String? = null
    var closeDate: Long? = null
    var seenUserFlag: Boolean? = null
    var contributorId: String? = null
    var anonymousCreatorFlag: Boolean = true
    var singleChoiceFlag: Boolean? = null
    var questions: Map<String, SurveyQuestion>? = null
    var choices: Map<String, SurveyAnswer>? = null
    var version: Int = 1
    var viewSummaryFlag: Boolean? = null
    var surveyPermissionType: Int? = null
    var emergencyNotificationFlag: Boolean? = null
}
