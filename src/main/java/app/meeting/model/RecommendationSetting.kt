package app.meeting.model

/**
 *  おすすめ面談リクエストの設定.
 *
 *  @property value 面談リクエスト設定値
 */
enum class RecommendationSetting(val value: String) {
    /** 設定なし */
    NO_SETTING("NO_SETTING"),
    /** 訪問を推奨 */
    RECOMMEND_VISIT("RECOMMEND_VISIT"),
    /** Web会議を推奨 */
    RECOMMEND_WEB_MEETING("RECOMMEND_WEB_MEETING");
}
