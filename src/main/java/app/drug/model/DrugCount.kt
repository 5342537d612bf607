/*
 * Mutable holder of total, original and non-original drug counts, filled from a DrugCountStats
 * entity.
 */
package app.drug.model

import app.drug.entity.DrugCountStats

class DrugCount(
    var totalCount: Int = 0,
    var originalCount: Int = 0,
    var nonOriginalCount: Int = 0
){
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: DrugCountStats): DrugCount {
            // Arguments are positional, so their order must match the constructor.
            return DrugCount(entity.totalCount, entity.originalCount, entity.nonOriginalCount)
        }
    }
}
