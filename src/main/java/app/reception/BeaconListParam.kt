/*
 * Wraps a list of beacon scan records, empty by default.
 */
package app.reception

class BeaconListParam(
    val historyList : ArrayList<BeaconRecord> = ArrayList()
)
