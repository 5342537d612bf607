/*
 * Gson-mapped request body for chat posting. It holds a type string plus nullable slots for
 * message, article, comment, meeting and visit payloads. Unset slots stay null and, with Gson's
 * default settings, are left out of the JSON. MessagePost, ArticlePost and CommentPost each back
 * two slots, an immediate one and a scheduled one, so one class shapes both variants.
 */
package jp.syvemex.app.domain.model.chat.request

import app.article.Choices2
import app.article.ToUser as TargetUser
import app.meeting.model.MeetingDetail
import app.meeting.model.MeetingRecord
import app.meeting.model2.MeetingRequest
import jp.syvemex.app.domain.model.chat.request.GreetingResponse as LocalDocument
import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.mr.PostMeetingRes

class ChatRequestBody {
    /**
     * The JSON key zalveVel differs from the property name. Renaming the property leaves the wire
     * format unchanged, while editing the string changes it.
     */
    @SerializedName("zalveVel")
    var meetingReports: MeetingDetail? = null

    @SerializedName("message")
    var message: MessagePost? = null

    @SerializedName("scheduleMessage")
    var scheduleMessage: MessagePost? = null

    /**
     * The names here do not line up: meetingRequest holds a PostMeetingRes, while meetingFrame
     * below holds a MeetingRequest.
     */
    @SerializedName("meetingRequest")
    var meetingRequest: PostMeetingRes? = null

    @SerializedName("article")
    var article: ArticlePost? = null

    @SerializedName("scheduleArticle")
    var scheduleArticle: ArticlePost? = null

    @SerializedName("comment")
    var comment: CommentPost? = null

    @SerializedName("scheduleComment")
    var scheduleComment: CommentPost? = null

    @SerializedName("meetingFrame")
    var meetingFrame: MeetingRequest? = null

    @SerializedName("visitRequest")
    var visitRequest: MeetingRecord? = null

    /**
     * This top-level type is a string, whereas MessagePost.type is an Int. They are separate keys
     * at different nesting levels.
     */
    @SerializedName("type")
    var type: String? = null

    // "contents" and "text" are serialized under each other's names
    inner class ArticlePost(
            @SerializedName("groupId")
            var groupId: String? = null,
            @SerializedName("text")
            var contents: String? = null,
            @SerializedName("contents")
            var text: String? = null,
            @SerializedName("contentsFormatted")
            var contentsFormatted: String? = null,
            @SerializedName("toUserIds")
            var toUserIds: MutableList<String> = ArrayList(),
            @SerializedName("toUser")
            var toUser: ArrayList<TargetUser> = ArrayList(),
            @SerializedName("attachments")
            var attachments: ArrayList<ChatFile> = ArrayList(),
            @SerializedName("editArticle")
            var editArticle: Boolean = false,
            @SerializedName("postTime")
            var postTime: String? = null,
            @SerializedName("articleId")
            var articleId: String? = null,
    )

    /**
     * The same swap as in ArticlePost applies here: setting contents = "hi" emits "text":"hi", and
     * a "contents" value from JSON lands in text. Both classes are inner, so each needs an outer
     * instance to be built, as body.CommentPost(...), and keeps a reference to it. toUserIds and
     * attachments default to empty lists and editComment to false, so these keys appear in the
     * JSON even when never set.
     */
    inner class CommentPost(
            @SerializedName("articleId")
            var articleId: String? = null,
            @SerializedName("groupId")
            var groupId: String? = null,
            @SerializedName("commentId")
            var commentId: String? = null,
            @SerializedName("text")
            var contents: String? = null,
            @SerializedName("contents")
            var text: String? = null,
            @SerializedName("contentsFormatted")
            var contentsFormatted: String? = null,
            @SerializedName("toUserIds")
            var toUserIds: MutableList<String> = ArrayList(),
            @SerializedName("attachments")
            var attachments: ArrayList<ChatFile> = ArrayList(),
            @SerializedName("editComment")
            var editComment: Boolean = false,
            @SerializedName("postTime")
            var postTime: String? = null
    )

    /**
     * This class is nested, not inner, so it can be built without a ChatRequestBody. created
     * defaults to 0 and is therefore always emitted, while the nullable type is dropped when
     * unset. msgText and text are two separate keys.
     */
    class MessagePost {

        @SerializedName("roomId")
        var roomId: String? = null

        @SerializedName("msgType")
        var msgType: String? = null

        @SerializedName("msgText")
        var msgText: String? = null

        @SerializedName("postTime")
        var postTime: String? = null

        @SerializedName("created")
        var created: Long = 0

        @SerializedName("parentMessageId")
        var parentMessageId: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("type")
        var type: Int? = null

        @SerializedName("attachment")
        var attachment: SendMessageRequest.Attachment2? = null

    }

    class DrInfo2 {

        @SerializedName("drUserName")
        var drUserName: String? = null

        @SerializedName("drJobTypeName")
        var drJobTypeName: String? = null

        @SerializedName("drOfficeName")
        var drOfficeName: String? = null

        @SerializedName("startTime")
        var startTime: String? = null

        @SerializedName("endTime")
        var endTime: String? = null

        @SerializedName("topicName")
        var topicName: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("comment")
        var comment: String? = null

    }

    class TopicItem {
        @SerializedName("category")
        var category: String? = null

        @SerializedName("topicName")
        var topicName: String? = null

        @SerializedName("subCategoryName")
        var subCategoryName: String? = null

        @SerializedName("content")
        var content: String? = null
    }

    /**
     * All five fields are plain strings, and nothing here parses or checks them, so an end before
     * its start passes through as given.
     */
    class RepeatedRule {

        @SerializedName("startDate")
        var startDate: String? = null

        @SerializedName("endDate")
        var endDate: String? = null

        @SerializedName("startTime")
        var startTime: String? = null

        @SerializedName("endTime")
        var endTime: String? = null

        @SerializedName("dayOfWeek")
        var dayOfWeek: String? = null
    }

    /**
     * questions is nullable but starts as an empty list, while attachments cannot be null.
     * Assigning null to questions drops that key under Gson's default settings.
     */
    class ScheduleBody {
        @SerializedName("contents")
        var contents: String? = null

        @SerializedName("repeatedRule")
        var repeatedRule: RepeatedRule? = null

        @SerializedName("questions")
        var questions: ArrayList<Choices2>? = ArrayList()

        @SerializedName("groupId")
        var groupId: String? = null

        @SerializedName("attachments")
        var attachments: ArrayList<ChatFile> = ArrayList()

    }

    /**
     * specialRequest is typed through the LocalDocument alias, that is, GreetingResponse.
     */
    class SpecialRequestInfo {
        @SerializedName("endTime")
        var endTime: String? = null

        @SerializedName("specialRequest")
        var specialRequest: LocalDocument? = null
    }
}
