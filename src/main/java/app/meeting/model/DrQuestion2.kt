/*
 * Holds one question, its answer and an answerLater integer, defaulting to empty strings and zero.
 */
package app.meeting.model

class DrQuestion2 {
    var question: String= ""
    var answer: String= ""
    var answerLater: Int = 0
}
