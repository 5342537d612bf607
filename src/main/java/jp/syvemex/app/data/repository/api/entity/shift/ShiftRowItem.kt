/*
 * Models one row of the shift scheduling table as Gson reads it. Each row has a user name,
 * optional member and team info, and a list of ShiftRowDay entries, one per date. Each day holds
 * up to three ShiftRowShiftItem slots: morning, afternoon and night. Any slot is null when its key
 * is absent. The nested classes are declared inner, so each instance belongs to an outer
 * ShiftRowItem. memberDisplayOrder and teamDisplayOrder are strings, so a plain string comparison
 * puts "10" before "9".
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * シフトスケジューリング表クラス
 */
class ShiftRowItem
{
    /**
     * ユーザ名
     */
    @SerializedName("userName")
    var userName: String? = null

    /**
     * 法人メンバーを示す識別子（Null の場合は非法人メンバー）
     */
    @SerializedName("memberInfo")
    var memberInfo: ShiftRowMember? = null

    /**
     * 所属チームを示す識別子（Null の場合はチーム未所属）
     */
    @SerializedName("teamInfo")
    var teamInfo: ShiftRowTeam? = null

    /**
     * 非法人グループの法人メンバーを示す識別子(非法人で所属チーム：guestDepartmentIdが存在する場合のみ)
     */
    @SerializedName("guestDepartmentName")
    var guestDepartmentName: String? = null

    /**
     *法人メンバーの並び順(Nullの場合は非法人メンバー)
     */
    @SerializedName("memberDisplayOrder")
    var memberDisplayOrder: String? = null

    /**
     * チームの並び順（Nullの場合はいずれのチームにも属していない）
     */
    @SerializedName("teamDisplayOrder")
    var teamDisplayOrder: String? = null

    /**
     * 非法人グループの法人メンバーを示す識別子(非法人で所属チーム：guestDepartmentIdが存在しない場合のみ)
     */
    @SerializedName("officeUserId")
    var officeUserId: String? = null

    /**
     * シフト項目リスト
     */
    @SerializedName("shiftDateData")
    var shiftList:ArrayList<ShiftRowDay>? = null

    /**
     * 法人メンバークラス
     */
    inner class ShiftRowMember
    {
        /** 法人メンバーID */
        @SerializedName("memberId")
        var memberId: String?  = null

        /** 法人メンバー名 */
        @SerializedName("memberName")
        var memberName: String? = null
    }

    /**
     * チームクラス
     */
    inner class ShiftRowTeam
    {
        /** チームID */
        @SerializedName("id")
        var teamId: String?  = null

        /** チーム名 */
        @SerializedName("name")
        var teamName: String? = null

        /** チーム略称 */
        @SerializedName("shortName")
        var teamShortName: String?  = null

        /** チーム用背景カラー */
        @SerializedName("color")
        var teamColor:String? = null
    }

    /**
     * 日付ごとに各勤務帯の項目
     */
     inner class ShiftRowDay
    {
        /** 日付ごとの勤務項目*/
        @SerializedName("date")
        var shiftDate: String?  = null

        /** 朝帯の勤務項目 */
        @SerializedName("morning")
        var morning: ShiftRowShiftItem? = null

        /** 昼帯の勤務項目 */
        @SerializedName("afternoon")
        var afternoon: ShiftRowShiftItem?  = null

        /** 夜帯の勤務項目 */
        @SerializedName("night")
        var night: ShiftRowShiftItem?  = null
    }

    /**
     * シフト項目クラス
     */
    inner class ShiftRowShiftItem
    {
        // Identifies this shift item. Its name and shortName are kept as they arrive.
        @SerializedName("id")
        var id: String?  = null

        @SerializedName("name")
        var name: String?  = null

        @SerializedName("shortName")
        var shortName: String?  = null

        // Kept as the raw JSON string. It is not parsed into a colour value here.
        @SerializedName("color")
        var color: String?  = null

        @SerializedName("departmentId")
        var departmentId: String?  = null

        // startTime and endTime are plain strings. Nothing here checks their format or that start
        // comes before end.
        @SerializedName("startTime")
        var startTime: String?  = null

        @SerializedName("endTime")
        var endTime: String? = null

        // Unlike the other keys, this JSON key starts with an uppercase letter. Gson matches names
        // case-sensitively, so the payload must use exactly this spelling for category to be
        // filled.
        @SerializedName("ShiftItemCategory")
        var category: String? = null

        // A nullable Boolean, so a missing key gives null rather than false. A test such as
        // editable == true treats null as not editable.
        @SerializedName("editable")
        var editable: Boolean?  = null
    }

}
