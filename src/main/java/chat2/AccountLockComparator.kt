/*
 * Orders members by their account-lock flag; with Boolean ordering, unlocked members sort before
 * locked ones.
 */
package chat2

import java.util.Comparator
import jp.syvemex.app.domain.model.Member

class AccountLockComparator : Comparator<Member> {
    override fun compare(o1: Member, o2: Member): Int {
        return compareValues(o1.userData.accountLock, o2.userData.accountLock)
    }
}
