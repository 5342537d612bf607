package app.calendar.share

import com.google.gson.annotations.SerializedName

/**
 * ユーザー操作の種別(API用)
 *
 * @property id リクエスト時に使う数値
 */
enum class UserActionType(val id: Int?) {
    /** 特別リクエストをクリック */
    @SerializedName("0")
    CLICK_SPECIAL_REQUEST(0),

    /** Web面談を呼び出す */
    @SerializedName("1")
    CALL_WEB_MEETING(1),

    /** one_clickメッセージ */
    @SerializedName("2")
    ONE_CLICK_MESSAGE(2),

    /** ルーム作成 */
    @SerializedName("3")
    CREATE_ROOM(3),

    /** 医薬品閲覧 */
    @SerializedName("4")
    VIEW_DRUG(4),

    /** 会社をクリック */
    @SerializedName("5")
    CLICK_COMPANY(5),

    /** スライド資料クリック */
    @SerializedName("6")
    CLICK_SLIDE(6),

    /** フルスクリーンを押した */
    @SerializedName("7")
    CLICK_FULL_SCREEN(7),

    /** 御挨拶を見た */
    @SerializedName("8")
    READ_GREETING(8),

    /** 電話番号を表示 */
    @SerializedName("9")
    VIEW_PHONE_NO(9),

    /** プロフィールを見た */
    @SerializedName("10")
    VIEW_PROFILE(10),
}
