/*
 * Holds a list of demands plus free-text remarks, and converts them to and from DemandsAndRemarks.
 * Equality is by value and covers both fields, and hashCode is built from the same two fields.
 * copy merges another instance into this one rather than replacing it.
 */
package app.meeting.model

import app.constants.HashHelper
import app.meeting.dto.DemandsAndRemarks

/**
 * 要望の情報.
 *
 * @property demands 要望一覧
 * @property remarks 備考
 */
class MeetingDemandSettings {
    var demands = arrayListOf<Demand>()
    var remarks: String? = null

    /**
     * 要望をコピーして追加する.
     *
     * @param meetingDemandSettings 要望の情報
     */
    fun copy(meetingDemandSettings: MeetingDemandSettings) {
        // Appends to the current list without clearing it, so calling copy on a non-empty instance
        // keeps the old demands. Each demand is a new Demand made by the data class copy.
        meetingDemandSettings.demands.forEach { demand ->
            demands.add(demand.copy())
        }
        remarks = meetingDemandSettings.remarks
    }

    override fun equals(other: Any?): Boolean {
        // The list comparison is element by element through Demand's data class equals, so the
        // order of demands matters. A null remarks equals only a null remarks.
        if (other !is MeetingDemandSettings) return false
        // 要望一覧と備考（大文字小文字を区別）を比較
        return demands == other.demands && remarks.equals(other.remarks)
    }

    override fun hashCode(): Int {
        var result = demands.hashCode()
        // Uses the same two fields as equals, with null remarks counted as 0, so equal instances
        // hash equally.
        result = HashHelper.hashMultiplier() * result + (remarks?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * 要望と備考エンティティ→要望と備考データクラス.
         *
         * @param entity 要望と備考エンティティ
         * @return 要望と備考データクラス
         */
        fun convertFromEntity(entity: DemandsAndRemarks): MeetingDemandSettings {
            return MeetingDemandSettings().let {
                val entityDemands = entity.demands
                // When the entity demands are null or empty, the model keeps its initial empty
                // list.
                if (entityDemands != null && entityDemands.isNotEmpty()) {
                    it.demands = arrayListOf()
                    entityDemands.forEach { demand ->
                        it.demands.add(
                            Demand.convertFromEntity(entity = demand)
                        )
                    }
                }
                it.remarks = entity.remarks
                it
            }
        }

        /**
         * 要望と備考データクラス→要望と備考エンティティ.
         *
         * @param model 要望と備考データクラス
         * @return 要望と備考エンティティ
         */
        fun convertToEntity(model: MeetingDemandSettings): DemandsAndRemarks {
            return DemandsAndRemarks().let {
                // When the model has no demands, it.demands stays as DemandsAndRemarks() created
                // it and is not set to an empty list.
                if (model.demands.isNotEmpty()) {
                    it.demands = arrayListOf()
                    model.demands.forEach { demand ->
                        it.demands!!.add(Demand.convertToEntity(demand))
                    }
                }
                it.remarks = model.remarks
                it
            }
        }
    }
}
