package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * シフトスケジューリングのデータレスポンスクラス
 */
class ShiftSchedule
{
    /**
     * 公開済みフラグ
     */
    @SerializedName("published")
    var published: Boolean? = null
    /**
     * 候補一括反映可能フラグ
     */
    @SerializedName("suggestionAvailable")
    var suggestionAvailable: Boolean? = null
    /**
     * スケジューリング表に記載されているスタッフの所属診療科
     */
    @SerializedName("departmentId")
    var departmentId: String? = null
    /**
     * 横軸の公開日付リスト
     */
    @SerializedName("publishedDates")
    var publishedDates: ArrayList<String>? = null
    /**
     * 祝日イベントリスト
     */
    @SerializedName("holidayEvents")
    var holidayEvents: ArrayList<Any>? = null
    /**
     * シフトスケジューリング表オブジェクトリスト
     */
    @SerializedName("shiftRows")
    var shiftRows: ArrayList<ShiftRowItem>? = null
    /**
     * 公開メモ、共有メモリスト
     */
    @SerializedName("memos")
    var memos: ArrayList<ShiftNote>? = null
}
