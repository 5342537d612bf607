package app.meeting4

/*テンプレート情報*/
class TemplateContent : BaseModel() {

    /*テンプレート本文*/
    var body: String? = null

    /*テンプレートのタイトル*/
    var title: String? = null

    /*バージョン*/
    var version: Int? = null
}
