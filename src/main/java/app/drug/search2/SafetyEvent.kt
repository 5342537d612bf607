/*
 * Gson-mapped analytics event in which every field is nullable and defaults to null, so any subset
 * can be filled. Each property is bound to a snake_case JSON key through SerializedName.
 * AnalyticsBody collects these events under its "analytics" key.
 */
package app.drug.search2

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: effectLayerName is sent as effect_name and
 * device as device_model. Renaming a Kotlin property therefore leaves the payload unchanged, while
 * editing a SerializedName value changes it.
 */
class SafetyEvent(
    @SerializedName("drug_names")
    var drugNames: ArrayList<String>? = null,
    @SerializedName("attachment_document_id")
    var attachmentDocumentId: String? = null,
    @SerializedName("attachment_document_branch")
    var attachmentDocumentBranch: String? = null,
    @SerializedName("yj_codes")
    var yjCodes: ArrayList<String>? = null,
    @SerializedName("identification_code")
    var identificationCode: String? = null,
    @SerializedName("generic_name")
    var genericName: String? = null,
    @SerializedName("effect_name")
    var effectLayerName: String? = null,
    @SerializedName("categories")
    var categories: ArrayList<String>? = null,
    @SerializedName("attachments")
    var attachments: ArrayList<String>? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("document_url")
    var documentUrl: String? = null,
    @SerializedName("form_url")
    var formUrl: String? = null,
    @SerializedName("rmp_url")
    var rmpUrl: String? = null,
    @SerializedName("official_website_url")
    var officialWebsiteUrl: String? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("event_name")
    var eventName: String? = null,
    @SerializedName("device_model")
    var device: String? = null,
    @SerializedName("os_version")
    var osVersion: String? = null)
