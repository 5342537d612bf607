package jp.syvemex.app.domain.model

import q3.c_2
import java.io.Serializable

/**
 * Keys are the short serialized names; renaming a key breaks parsing of existing invitation data.
 */
class InvitationInfo: Serializable {
    @c_2("oid")
    var officeId = ""

    @c_2("ouid")
    var officeUserId = ""

    @c_2("nid")
    var nonceId = ""

    @c_2("ntk")
    var nonceToken = ""

    @c_2("in")
    var inviterName = ""

    @c_2("hn")
    var hospitalName = ""

    @c_2("dn")
    var departmentName = ""

    @c_2("tn")
    var titleName = ""

    @c_2("fn")
    var firstName = ""

    @c_2("ln")
    var lastName = ""

    @c_2("fnk")
    var firstNameKana = ""

    @c_2("lnk")
    var lastNameKana = ""

    @c_2("sou")
    var source: String = "0"

    @c_2("iah")
    var iah: Boolean = true


    /**
     * A QR is accepted only when both nonce values have non-whitespace text and source is one of
     * the known codes.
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
            // Defaults to 0, so unparsable text such as "x" gives the same result as "0".
            var type = 0

            try {
                type = Integer.parseInt(source)
            } catch (ignore: NumberFormatException) {
            }

            return type
        }
}
