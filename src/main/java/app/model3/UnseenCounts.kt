/*
 * Mutable tally of unseen items split into outside, customer and new counters, each adjusted by
 * signed deltas or, for new, set directly.
 */
package app.model3

class UnseenCounts(
        var outside: Int,
        var customer: Int,
        private var isNew: Int) {


            /**
             * totalUnseen and totalUnseenOutside both sum all three counters. For example, outside
             * 2, customer 3 and new 1 give 6.
             */
            val totalUnseen get() = totalUnseenOutside

            val totalUnseenOutside get() = outside + customer + isNew

            fun changeOutside(diff: Int) {
                outside += diff
            }

            fun changeCustomer(diff: Int) {
                customer += diff
            }

            /**
             * Deltas may be negative, and nothing keeps any counter at or above zero.
             */
            fun changeNew(diff: Int) {
                isNew += diff
            }

            fun isNew() =  isNew

            fun setNew(value: Int) {
                isNew = value
            }

            /**
             * Formats the three counters comma-separated in constructor order, for example
             * "2,3,1".
             */
            override fun toString() = "$outside,$customer,$isNew"
}
