/*
 * Maps each template input kind to its placeholder text, looked up by constant name.
 */
package app.meeting4

enum class TemplateInputType constructor(data: String) {
    NAME("{事業所・氏名}"),
    TIME("{時間}    "),
    DATE("{日付}    "),
    TEXT("{一行テキスト}"),
    URL("{url}   "),
    INPUT("{一行テキスト}"),
    TEXT_AREA("{複数行テキスト} ");
    val data: String
    companion object {
        /**
         * Returns the placeholder of the constant whose name matches exactly, e.g. "DATE" gives
         * "{日付}    " with its trailing spaces; an unknown name gives null.
         */
        fun fromName(name: String): String? {
            for (value in values()) {
                if (value.name == name) {
                    return value.data
                }
            }
            return null
        }
    }

    init {
        this.data = data
    }
}
