package app.drug.search2

import com.google.gson.annotations.SerializedName as c_2

/**
 * One analytics event; each field serializes under its annotated snake_case key, and null fields
 * default when not set.
 */
class SafetyEvent(
    @c_2("drug_names")
    var drugNames: ArrayList<String>? = null,
    @c_2("attachment_document_id")
    var attachmentDocumentId: String? = null,
    @c_2("attachment_document_branch")
    var attachmentDocumentBranch: String? = null,
    @c_2("yj_codes")
    var yjCodes: ArrayList<String>? = null,
    @c_2("identification_code")
    var identificationCode: String? = null,
    @c_2("generic_name")
    var genericName: String? = null,
    @c_2("effect_name")
    var effectLayerName: String? = null,
    @c_2("categories")
    var categories: ArrayList<String>? = null,
    @c_2("attachments")
    var attachments: ArrayList<String>? = null,
    @c_2("image_url")
    var imageUrl: String? = null,
    @c_2("document_url")
    var documentUrl: String? = null,
    @c_2("form_url")
    var formUrl: String? = null,
    @c_2("rmp_url")
    var rmpUrl: String? = null,
    @c_2("official_website_url")
    var officialWebsiteUrl: String? = null,
    @c_2("start_time")
    var startTime: String? = null,
    @c_2("event_name")
    var eventName: String? = null,
    @c_2("device_model")
    var device: String? = null,
    @c_2("os_version")
    var osVersion: String? = null)
