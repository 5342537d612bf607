/*
 * Orders items by their accountLock value after casting each to Member, so any non-Member item
 * throws ClassCastException.
 */
package jp.syvemex.app.presentation.fragment.group

import jp.syvemex.app.domain.model.Member

class AccountLockComparator<T> : Comparator<T> {

    override fun compare(t1: T, t2: T): Int {
        val m1 = t1 as Member
        val m2 = t2 as Member
        return compareValues(m1.accountLock, m2.accountLock)
    }
}
