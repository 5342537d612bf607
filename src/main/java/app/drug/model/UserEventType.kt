/*
 * Lists the user event types, each with a fixed eventName string.
 */
package app.drug.model

/**
 * ユーザーイベントタイプ / User event type
 */
enum class UserEventType (var eventName: String) {
    /**
     * Each eventName is its constant's name in lowercase. The DS_, DSC_ and DR_ prefixes group the
     * events.
     */
    DS_USER_DRUG("ds_user_drug"),
    DS_USER_GENERIC("ds_user_generic"),
    DS_USER_EFFECT("ds_user_effect"),
    DS_USER_CATEGORY("ds_user_category"),
    DS_USER_ATTACHMENT("ds_user_attachment"),
    DS_ALL_EVENT_USER("ds_all_event_user"),
    DSC_USER_IDENTIFICATION_CODE("dsc_user_identification_code"),
    DR_USER_IMAGE("dr_user_image"),
    DR_USER_OPEN_DRUG("dr_user_open_drug"),
    DR_USER_OFFICIAL_WEBSITE_LINK("dr_user_official_website_link"),
    DR_USER_INSTRUCTIONS_LINK("dr_user_instructions_link"),
    DR_USER_RMP_LINK("dr_user_rmp_link"),
    DR_USER_INTERVIEW_LINK("dr_user_interview_link")
}
