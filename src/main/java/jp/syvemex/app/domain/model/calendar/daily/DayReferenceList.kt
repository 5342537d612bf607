/*
 * Wraps a list of DayReference converted one by one from BeaconInfo entities.
 */
package jp.syvemex.app.domain.model.calendar.daily

import entity.BeaconInfo
import entity.DayReferenceListEntity

class DayReferenceList {
    var items: List<DayReference>? = null

    companion object {
        fun convertFromEntity(entity: List<BeaconInfo>?): DayReferenceList {
            return DayReferenceList().also {
                // A null or empty source list leaves items null rather than empty.
                it.items = entity?.takeIf { it.isNotEmpty() }?.map {
                    DayReference.convertFromEntity(it)
                }
            }
        }

        fun convertFromEntity(entity: DayReferenceListEntity?): DayReferenceList {
            return DayReferenceList().also {
                // A null entity, a null items list and an empty list all leave items null.
                it.items = entity?.items?.takeIf { it.isNotEmpty() }?.map {
                    DayReference.convertFromEntity(it)
                }
            }
        }
    }
}
