package app.article

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped profile of one recipient: plain and kana names, image path, department, office and a
 * numeric status. As a data class, its equality and hashing compare all nine fields.
 */
data class ToUserInfo (

    @SerializedName("officeUserId")
    var officeUserId: String?,

    @SerializedName("firstName")
    var firstName: String?,

    @SerializedName("lastName")
    var lastName: String?,

    @SerializedName("firstNameKana")
    var firstNameKana: String?,

    @SerializedName("lastNameKana")
    var lastNameKana: String?,

    @SerializedName("pathImage")
    var pathImage: String?,

    @SerializedName("departmentName")
    var departmentName: String?,

    @SerializedName("officeName")
    var officeName: String?,

    @SerializedName("status")
    var status: Int?

) {
    /**
     * Replaces the generated text so the object prints as ToUserInfoEntity, with fields in
     * declaration order.
     */
    override fun toString(): String {
        return "ToUserInfoEntity(officeUserId=$officeUserId, firstName=$firstName, lastName=$lastName, firstNameKana=$firstNameKana, lastNameKana=$lastNameKana, pathImage=$pathImage, departmentName=$departmentName, officeName=$officeName, status=$status)"
    }
}
