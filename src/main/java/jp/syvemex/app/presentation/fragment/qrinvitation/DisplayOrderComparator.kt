/*
 * Sorts job types ascending by displayOrder, and compareValues places a null displayOrder first.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import app.model.JobType2 as JobType

class DisplayOrderComparator : Comparator<JobType> {

    override fun compare(p1: JobType, p2: JobType): Int = compareValues(p1.displayOrder, p2.displayOrder)
}
