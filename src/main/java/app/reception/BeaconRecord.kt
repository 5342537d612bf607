/*
 * Holds one beacon scan: office, MAC, scan time, user, UUID, major, minor.
 */
package app.reception

class BeaconRecord(
    val id:Long,
    val drOfficeId:String?,
    val mac: String?,
    val scanTime: String?,
    val userId: String? = null,
    val uuid: String?,
    val major: String?,
    val minor: String?
)
