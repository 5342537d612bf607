package app.util

import com.google.firebase.analytics.FirebaseAnalytics
import app.constants.ObjectIdList
import app.domain.helpers.ArrayUtils
import java.util.Locale

/**
 * Firebase Analytics extension functions for tracking user interactions and screen views
 */

// Collection is enabled only for a signed-in user whose office is not in the excluded id list.
fun FirebaseAnalytics.updateCollectionEnabled() {
    // The null check comes first, so a signed-out user turns collection off before the office id
    // is looked up.
    if (AppEnvironment.application.currentUser() != null && !ArrayUtils.contains(
            ObjectIdList.ids, AppEnvironment.application.currentUser()?.officeId
        )
    ) {
        setAnalyticsCollectionEnabled(true)
    } else {
        // Any failed condition turns collection off, so call this again after sign-in, sign-out or
        // an office change.
        setAnalyticsCollectionEnabled(false)
    }
}

fun FirebaseAnalytics.logScreenView(screenName: String, screenClass: String) {
    val deepLinkInfo = DeepLinkInfo()
        .setScreenInfo(screenClass, screenName)
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, deepLinkInfo.bundle)
}

fun FirebaseAnalytics.logArticleInformationSeen(articleId: String) {
    val deepLinkInfo = DeepLinkInfo()
        .setArticleId(articleId)
    logEvent("fa_group_article_information_seen", deepLinkInfo.bundle)
}

fun FirebaseAnalytics.logScreenTracker(screenId: String, gaTrackerName: String) {
    // Lowercasing with Locale.ROOT keeps the event name the same on every device locale. Under a
    // Turkish locale, a default-locale lowercase would turn "I" into a dotless "ı".
    val screenLowerCase = screenId.lowercase(Locale.ROOT)
    // A fresh DeepLinkInfo only builds the name; the bundle comes from a second instance. Both get
    // the same lowercased screen id, so the name and the bundle agree.
    val eventName = DeepLinkInfo().buildEventName(screenLowerCase, gaTrackerName)
    val deepLinkInfo = DeepLinkInfo()
        .setScreen(screenLowerCase, gaTrackerName)
    logEvent(eventName, deepLinkInfo.bundle)
}

fun FirebaseAnalytics.logNamedEvent(eventName: String) {
    val deepLinkInfo = DeepLinkInfo()
        .putOfficeUserInfo()
    logEvent(eventName, deepLinkInfo.bundle)
}

fun FirebaseAnalytics.logModalPr(gaTrackerName: String) {
    // The tracker name is appended as given, with no lowercasing. "Banner" therefore gives
    // "fa_modal_pr_Banner", a different event from "fa_modal_pr_banner".
    val eventName = "fa_modal_pr_" + gaTrackerName
    // Routed through logSimpleEvent, so the office and user info is attached the same way as in
    // logNamedEvent.
    logSimpleEvent(eventName)
}
fun FirebaseAnalytics.logModalImpression(gaTrackerName: String) {
    val eventName = "fa_impression_modal_pr_" + gaTrackerName
    logSimpleEvent(eventName)
}

fun FirebaseAnalytics.logMessageSeen(messageId: String) {
    val deepLinkInfo = DeepLinkInfo()
        .setMessageId(messageId)
    logEvent("fa_ch_message_seen", deepLinkInfo.bundle)
}

fun FirebaseAnalytics.logScreenAction(screenId: String, gaTrackerName: String) {
    val screenLowerCase = screenId.lowercase(Locale.ROOT)
    // Uses the same inputs as logScreenTracker but builds the impression form of the event name.
    val eventName = DeepLinkInfo().buildImpressionEventName(screenLowerCase, gaTrackerName)
    val deepLinkInfo = DeepLinkInfo()
        .setScreen(screenLowerCase, gaTrackerName)
    logEvent(eventName, deepLinkInfo.bundle)
}

/**
 * With putOffice false the office info is left out and only params are sent; null params adds no
 * extra keys.
 */
fun FirebaseAnalytics.logEventWithParams(eventNam: String, putOffice: Boolean = true, params: HashMap<String, String>? = null) {
    val deepLinkInfo = DeepLinkInfo()
        .putExtras(putOffice, params)
    logEvent(eventNam, deepLinkInfo.bundle)
}

fun FirebaseAnalytics.logAttachmentEvents(eventName: String, attachment: List<String>) {
    // The timestamp is read once before the loop, so every event from one call carries the same
    // time. For example, three attachments give three events with one shared timestamp.
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    for (attachmentName in attachment) {
        val deepLinkInfo = DeepLinkInfo()
            .setAttachment(attachmentName, currentTimestamp)
        logEvent(eventName, deepLinkInfo.bundle)
        // Sets the user property after every logged event, so an empty list logs nothing and never
        // sets it. A missing user sets it to an empty string instead of leaving it unchanged.
        setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
    }
}

fun FirebaseAnalytics.logCategoryEvents(eventName: String, category: List<String>) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    for (categoryName in category) {
        val deepLinkInfo = DeepLinkInfo()
            .setCategory(categoryName, currentTimestamp)
        logEvent(eventName, deepLinkInfo.bundle)
        setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
    }
}

fun FirebaseAnalytics.logDrugEvents(eventName: String, listDrug: ArrayList<String>) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    for (drugName in listDrug) {
        val deepLinkInfo = DeepLinkInfo()
            .setDrugEvent(drugName, currentTimestamp)
        logEvent(eventName, deepLinkInfo.bundle)
        setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
    }
}

fun FirebaseAnalytics.logGenericEvents(eventName: String, listGeneric: ArrayList<String>) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    for (genericName in listGeneric) {
        val deepLinkInfo = DeepLinkInfo()
            .setGenericName(genericName, currentTimestamp)
        logEvent(eventName, deepLinkInfo.bundle)
        setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
    }
}

fun FirebaseAnalytics.logEffectEvent(eventName: String, listEffect: String) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    val deepLinkInfo = DeepLinkInfo()
        .setEffectLayer(listEffect, currentTimestamp)
    logEvent(eventName, deepLinkInfo.bundle)
    setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
}

fun FirebaseAnalytics.logYjCodeSummary(eventName: String, yjCode: String) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    val deepLinkInfo = DeepLinkInfo()
        .setRmpLink(yjCode, currentTimestamp)
    logEvent(eventName, deepLinkInfo.bundle)
    setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
}

fun FirebaseAnalytics.logYjCodeTarget(eventName: String, yjCode: String) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    val deepLinkInfo = DeepLinkInfo()
        .setImage(yjCode, currentTimestamp)
    logEvent(eventName, deepLinkInfo.bundle)
    setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
}

fun FirebaseAnalytics.logYjCodeDetail(eventName: String, yjCode: String) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    val deepLinkInfo = DeepLinkInfo()
        .setInstructionsLink(yjCode, currentTimestamp)
    logEvent(eventName, deepLinkInfo.bundle)
    setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
}

fun FirebaseAnalytics.logYjCodeAction(eventName: String, yjCode: String) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    val deepLinkInfo = DeepLinkInfo()
        .setOfficialWebsiteLink(yjCode, currentTimestamp)
    logEvent(eventName, deepLinkInfo.bundle)
    setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
}

fun FirebaseAnalytics.logYjCodeEvent(eventName: String, yjCode: String) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    val deepLinkInfo = DeepLinkInfo()
        .setInterviewLink(yjCode, currentTimestamp)
    logEvent(eventName, deepLinkInfo.bundle)
    setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
}

/**
 * Category and attachment may be null, but the YJ code is always required.
 */
fun FirebaseAnalytics.logMultiFieldEvent(eventName: String, category: String?, attachment: String?, yjCode: String) {
    val currentTimestamp = DeepLinkInfo().currentTimestamp()
    val deepLinkInfo = DeepLinkInfo()
        .setCategoryAttachment(category, attachment, currentTimestamp, yjCode)
    logEvent(eventName, deepLinkInfo.bundle)
    setUserProperty("user_id", AppEnvironment.application.currentUser()?.officeUserId ?: "")
}

fun FirebaseAnalytics.logSimpleEvent(string: String) {
    val deepLinkInfo = DeepLinkInfo()
        .putOfficeUserInfo()
    logEvent(string, deepLinkInfo.bundle)
}

fun FirebaseAnalytics.logEventWithMrId(eventName: String, mrId: String) {
    val deepLinkInfo = DeepLinkInfo()
        .setMrId(mrId)
    logEvent(eventName, deepLinkInfo.bundle)
}

/**
 * A null office user id leaves any previously set user id in place and does not clear it.
 */
fun FirebaseAnalytics.setUserId() {
    val userId = AppEnvironment.application.currentUser()?.officeUserId
    if (userId != null)
        setUserId(userId)
}
