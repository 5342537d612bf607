package app.model.base

/**
 * Five schedule types, each carrying a fixed string label in value.
 */
enum class ScheduleType(val value: String) {
    OFF_WORK("希望休"),
    NIGHT_SHIFT_NG("夜勤NG"),
    NIGHT_SHIFT("夜勤希望"),
    WORK_PLAN("外勤予定"),
    OTHER_PLAN("その他の予定");
}
