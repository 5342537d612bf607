package app.search2

import com.google.gson.annotations.SerializedName

/**
 * result response in contents search
 */
data class ContentResults(
	@SerializedName("officeId")
	val officeId: String,
	@SerializedName("officeName")
	val officeName: String,
	@SerializedName("userId")
	val userId: String,
	@SerializedName("officeUserId")
	val officeUserId: String,
	@SerializedName("officeUserName")
	val officeUserName: String,
	@SerializedName("officeUserLastName")
	val officeUserLastName: String,
	@SerializedName("contentsId")
	val contentsId: String,
	@SerializedName("contentsSubId")
	val contentsSubId: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("body")
	val body: String,
	@SerializedName("updateTime")
	val updateTime: Long,
	@SerializedName("targetType")
	val targetType: String,
	@SerializedName("contentsType")
	val contentsType: String,
	@SerializedName("indexType")
	val indexType: String,
	@SerializedName("contentsParentId")
	val contentsParentId: String,
	@SerializedName("attachmentFileNames")
	val attachmentFileNames: List<String>
)
