/*
 * Gson-mapped invitation payload with short serialized keys. It is valid only with a non-blank
 * nonce id and token and a known source, and invitationType returns source as a number.
 */
package jp.syvemex.app.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InvitationInfo: Serializable {
    @SerializedName("oid")
    var officeId = ""

    @SerializedName("ouid")
    var officeUserId = ""

    @SerializedName("nid")
    var nonceId = ""

    @SerializedName("ntk")
    var nonceToken = ""

    @SerializedName("in")
    var inviterName = ""

    @SerializedName("hn")
    var hospitalName = ""

    @SerializedName("dn")
    var departmentName = ""

    @SerializedName("tn")
    var titleName = ""

    @SerializedName("fn")
    var firstName = ""

    @SerializedName("ln")
    var lastName = ""

    @SerializedName("fnk")
    var firstNameKana = ""

    @SerializedName("lnk")
    var lastNameKana = ""

    /**
     * Defaults to "0", so a payload without this key passes the source check and gives
     * invitationType 0.
     */
    @SerializedName("sou")
    var source: String = "0"

    @SerializedName("iah")
    var iah: Boolean = true


    /**
     * Blank means empty or whitespace only, so a nonceId of " " makes the invitation invalid.
     */
    val isValidInvitationQr: Boolean
        get() = !nonceId.isBlank() && !nonceToken.isBlank() && isFromValidSource

    // 招待を送ってきたソース元が正しいものであるか
    // 自分が知っているもの以外であれば false とする
    private val isFromValidSource: Boolean
        get() = arrayOf("0", "1", "2").contains(source)

    // source の数字の text 表現を int 型に変換して返す (変換できない場合は 0)
    val invitationType: Int
        get() {
            var type = 0

            // A source such as "x" leaves type at 0, so this value cannot tell it apart from
            // source "0".
            try {
                type = Integer.parseInt(source)
            } catch (ignore: NumberFormatException) {
            }

            return type
        }
}
