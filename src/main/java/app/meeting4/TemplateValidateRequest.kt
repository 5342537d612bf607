package app.meeting4

import com.google.gson.annotations.SerializedName

/*テンプレートのバリデーション処理に必要なデータ*/
data class TemplateValidateRequest(
    /*テンプレートID*/
    @SerializedName("id")
    var id: String? = null,

    /*テンプレート本文*/
    @SerializedName("content")
    var content: String? = null,

    /*更新日時*/
    @SerializedName("updatedDate")
    var updatedDate: String? = null,

    /*サービスコード*/
    @SerializedName("service")
    var service: String? = null
)
