package app.meeting4

import com.google.gson.annotations.SerializedName

/*テンプレートのバリデーション処理のレスポンスデータ*/
data class TemplateValidateBody(
    /*無効となったキーワードの配列*/
    @SerializedName("invalidKeywords")
    var invalidKeywords: ArrayList<String> = arrayListOf()
)
