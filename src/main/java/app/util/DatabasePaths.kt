/*
 * Builds slash-separated database key paths by filling identifiers into fixed templates with
 * String.format. Each function stands alone and keeps no state, and none adds a leading or
 * trailing slash.
 */
package app.util

/**
 * データベースのパス生成をまとめたユーティリティ
 */
object DatabasePaths {
    /**
     * Confirmations sit under the group and then the article, e.g. (g1, a1, k1) gives
     * article/g1/a1/confirmed/k1.
     */
    fun confirmedArticlePath(groupId: String, articleId: String, keyFirebase: String): String {
        return "article/%s/%s/confirmed/%s".format(groupId, articleId, keyFirebase)
    }

    fun unansweredEmergencyPath(articleId: String, officeUserId: String): String {
        return "unansweredEmergency/%s/%s".format(articleId, officeUserId)
    }

    fun unansweredPath(articleId: String, officeUserId: String): String {
        return "unanswered/%s/%s".format(articleId, officeUserId)
    }

    /**
     * Records a user's answer to a choice placed directly under the survey, while the next
     * function nests the choice under a question.
     */
    fun surveyChoiceAnsweredPath(articleId: String, choiceId: String, officeUserId: String): String {
        return "surveys/%s/choices/%s/answered/%s".format(articleId, choiceId, officeUserId)
    }

    fun surveyQuestionChoiceAnsweredPath(
        articleId: String,
        questionId: String,
        choiceId: String,
        officeUserId: String
    ): String {
        return "surveys/%s/questions/%s/choices/%s/answered/%s".format(
            articleId,
            questionId,
            choiceId,
            officeUserId
        )
    }

    fun favoritePath(officeUserId: String, contentId: String): String {
        return "user/%s/favorite/%s".format(officeUserId, contentId)
    }

    fun webMeetingRoomKeyPath(officeUserId: String, key: String): String {
        return "webMeeting/%s/room/%s".format(officeUserId, key)
    }

    /**
     * Parent of the keys made by webMeetingRoomKeyPath, and a sibling of webMeetingStatusPath
     * under the same user.
     */
    fun webMeetingRoomPath(officeUserId: String): String {
        return "webMeeting/%s/room".format(officeUserId)
    }


    fun webMeetingStatusPath(officeUserId: String): String {
        return "webMeeting/%s/status".format(officeUserId)
    }
}
