/*
 * Extends the inherited ShiftBase flags with the other-plan items read from the otherPlanItems
 * key.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * シフト機能　他サービス予定一覧レスポンスクラス
 */
class ShiftOtherPlanResponse: ShiftBase()
{
    @SerializedName("otherPlanItems")
    var otherPlanItems: ArrayList<ShiftOtherPlanItem>? = null

}
