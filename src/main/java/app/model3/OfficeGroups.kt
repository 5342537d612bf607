/*
 * Gson-mapped model grouping handling offices, outside pharmacies and office users. Each list
 * starts empty because the class has a no-argument constructor, so a key missing from the JSON
 * leaves an empty list rather than null.
 */
package app.model3

import app.meeting4.UserData
import app.search2.OfficeRecord as OfficeEntity
import com.google.gson.annotations.SerializedName

class OfficeGroups {
    @SerializedName("handlingOffices")
    var handlingOffices = ArrayList<OfficeEntity>()

    @SerializedName("outsidePharmacies")
    var outsidePharmacies = ArrayList<OfficeEntity>()

    @SerializedName("officeUsers")
    var officeUsers = ArrayList<UserData>()

}
