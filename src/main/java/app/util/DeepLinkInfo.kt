package app.util

import app.util.AppEnvironment as AppContext

import android.annotation.SuppressLint
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

/**
 * Tạo Bundle tham số cho sự kiện
 */
class DeepLinkInfo constructor(private val bundle: Bundle = Bundle()) {
    /**
     * Trả về các thông tin
     * @return [Bundle] bản sao của bundle
     */
    fun getBundle(): Bundle = Bundle(bundle)

    /**
     * Lấy thời gian hiện tại
     * @return [String] 現時間
     */
    @SuppressLint("SimpleDateFormat")
    fun currentTimestamp(): String {
        // Uses the device's default time zone and locale; the Z pattern yields an offset such as
        // +0900, without a colon.
        val currentTime = Calendar.getInstance().time
        // A new formatter is built on every call, so concurrent callers never share a
        // SimpleDateFormat instance.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(currentTime)
    }

    /**
     * Xác định tên sự kiện
     * @param screenId: [String] id màn hình
     * @param gaTrackerName: [String] tên tracker
     * @return [String] tên event
     */
    fun buildEventName(screenId: String, gaTrackerName: String): String {
        // Build the event tag
        val event = StringBuilder()
        // Append the screen's code, or "banner" if there is none
        event.append(CodeTable.codeMap[screenId] ?: "banner")

        // An empty tracker name adds no suffix, so the name ends with the screen code or "banner"
        // and has no trailing underscore.
        if (gaTrackerName.isNotEmpty()) {
            event.append("_" + gaTrackerName)
        }

        // Prefix with the screen id
        return "fa_" + screenId + "_" + event
    }

    /**
     * Xác định tên sự kiện展示
     * @param screenId: [String] id màn hình
     * @param gaTrackerName: [String] tên tracker
     * @return [String] tên event
     */
    fun buildImpressionEventName(screenId: String, gaTrackerName: String): String {
        // Build the event tag
        val event = StringBuilder()
        // Append the screen's code, or "banner" if there is none
        event.append(CodeTable.codeMap[screenId] ?: "banner")

        // Same suffix rule as buildEventName; only the prefix and the length cap differ.
        if (gaTrackerName.isNotEmpty()) {
            event.append("_" + gaTrackerName)
        }

        // Prefix with the screen id
        val eventName = "fa_impression_" + screenId + "_" + event

        // Names longer than 40 characters are cut to 39
        return if (eventName.length > 40) eventName.substring(0, 39) else eventName
    }

    /**
     * Trạng thái kèm id văn bản
     * @param articleId: [String] id văn bản
     * @return [DeepLinkInfo]
     */
    fun setArticleId(articleId: String): DeepLinkInfo {
        // Office fields are written first, so every article event carries office_user_id and
        // office_id in the jobType-officeUserId form.
        putOfficeUserInfo()
        bundle.putString("article_id", articleId)
        return this
    }

    /**
     * Trạng thái có màn hình và tên tracker
     * @param screenId: [String] id màn hình
     * @param gaTrackerName: [String] tên tracker
     * @return [DeepLinkInfo]
     */
    fun setScreen(screenId: String, gaTrackerName: String): DeepLinkInfo {
        // Tracker name is stored as given, even when empty; only the event name skips an empty
        // suffix.
        putOfficeUserInfo()
        bundle.putString("screen_id", screenId)
        bundle.putString("banner_tracker_name", gaTrackerName)
        return this
    }

    /**
     * Lưu thông tin jobType-officeUserId và officeId
     * @return [DeepLinkInfo]
     */
    fun putOfficeUserInfo(): DeepLinkInfo {
        // String concatenation turns a missing user or field into the text "null", giving
        // "null-null" with no current user, unlike office_id, which falls back to an empty string.
        bundle.putString("office_user_id", AppContext.application.getCurrentUser()?.jobType + "-" + AppContext.application.getCurrentUser()?.officeUserId)
        bundle.putString("office_id", AppContext.application.getCurrentUser()?.officeId ?: "")
        return this
    }

    /**
     * Lưu một dữ liệu chung
     * @param save: [Boolean] Có lưu kèm officeUserId và officeId hay không
     * @param extrasMap: [HashMap] key muốn lưu và dữ liệu giá trị
     * @return [DeepLinkInfo]
     */
    fun putExtras(save: Boolean, extrasMap: HashMap<String, String>?): DeepLinkInfo {
        // When save is true, office_user_id holds the bare officeUserId, not the jobType-prefixed
        // form from putOfficeUserInfo.
        if (save) {
            putOfficeInfo()
        }
        // Extras are written after the office fields, so a map key such as "office_id" overwrites
        // the value just stored.
        extrasMap?.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        return this
    }

    /**
     * Trạng thái có id tin nhắn
     * @param messageId: [String] id tin nhắn
     * @return [DeepLinkInfo]
     */
    fun setMessageId(messageId: String): DeepLinkInfo {
        // Adds the jobType-prefixed office_user_id alongside message_id, the same as setArticleId.
        putOfficeUserInfo()
        bundle.putString("message_id", messageId)
        return this
    }

    /**
     * Adds the jobType-prefixed office_user_id alongside mr_id, the same as setMessageId.
     */
    fun setMrId(mrId: String): DeepLinkInfo {
        putOfficeUserInfo()
        bundle.putString("mr_id", mrId)
        return this
    }

    /**
     * Lưu officeUserId và officeId
     * @return [DeepLinkInfo]
     */
    fun putOfficeInfo(): DeepLinkInfo {
        // With no current user, office_user_id is stored as null, while office_id falls back to an
        // empty string.
        bundle.putString("office_user_id", AppContext.application.getCurrentUser()?.officeUserId)
        bundle.putString("office_id", AppContext.application.getCurrentUser()?.officeId ?: "")
        return this
    }

    /**
     * Lưu thông tin màn hình
     * @param screenClass: [String] tên lớp UI màn hình
     * @param screenName: [String] tên màn hình
     * @return [DeepLinkInfo]
     */
    fun setScreenInfo(screenClass: String, screenName: String): DeepLinkInfo {
        // Screen events take the bare officeUserId with an empty-string fallback, not the
        // jobType-prefixed value.
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenClass)
        bundle.putString("office_user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("office_id", AppContext.application.getCurrentUser()?.officeId ?: "")
        return this
    }

    /**
     * Lưu sự kiện thuốc
     * @param drug: [String] mã yj của thuốc
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setDrugEvent(drug: String, dateTime: String): DeepLinkInfo {
        // Item events store the id under "user_id", not "office_user_id", and add no office_id.
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("yj_code", drug)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện effect layer
     * @param effect: [String] tên effect layer
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setEffectLayer(effect: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("effect_layer_name", effect)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện link phỏng vấn
     * @param yjCode: [String] mã yj
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setInterviewLink(yjCode: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("interview_link", yjCode)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện tên chung
     * @param generic: [String] tên chung
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setGenericName(generic: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("generic_name", generic)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện link tờ hướng dẫn
     * @param yjCode: [String] mã yj
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setInstructionsLink(yjCode: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("instructions_link", yjCode)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện link web chính thức
     * @param yjCode: [String] mã yj
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setOfficialWebsiteLink(yjCode: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("official_website_link", yjCode)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện phân loại và tệp đính kèm
     * @param category: [String] phân loại
     * @param attachment: [String] tệp đính kèm
     * @param dateTime: [String] thời gian
     * @param yjCode: [String] mã yj
     * @return [DeepLinkInfo]
     */
    fun setCategoryAttachment(category: String?, attachment: String?, dateTime: String, yjCode: String): DeepLinkInfo {
        // A null category or attachment leaves that key unset, so an earlier value in the same
        // bundle survives.
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        category?.let { bundle.putString("category", it) }
        attachment?.let { bundle.putString("attachment", attachment) }
        bundle.putString("yj_code", yjCode)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện image
     * @param yjCode: [String] mã yj
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setImage(yjCode: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("image", yjCode)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện link rmp
     * @param yjCode: [String] mã yj
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setRmpLink(yjCode: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("rmp_link", yjCode)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện attachment
     * @param attachment: [String] attachment
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setAttachment(attachment: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("attachment", attachment)
        bundle.putString("date_time", dateTime)
        return this
    }

    /**
     * Lưu sự kiện phân loại
     * @param category: [String] phân loại
     * @param dateTime: [String] thời gian
     * @return [DeepLinkInfo]
     */
    fun setCategory(category: String, dateTime: String): DeepLinkInfo {
        bundle.putString("user_id", AppContext.application.getCurrentUser()?.officeUserId ?: "")
        bundle.putString("category", category)
        bundle.putString("date_time", dateTime)
        return this
    }
}
