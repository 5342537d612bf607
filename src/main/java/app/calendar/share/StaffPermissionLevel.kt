package app.calendar.share

/**
 * カレンダ共有時の権限
 *
 * @property id API通信時に使う数値
 */
enum class StaffPermissionLevel(val id: Int?) {
    /** 時間のみ */
    READ_TIME_ONLY(0),

    /** 内容等参照のみ */
    READ(1),

    /** 書き込み可能 */
    READ_WRITE(2)
}
