/*
 * Describes a group with office links, member approvals and posted articles, typed by one of four
 * companion constants.
 */
package app.community

/**
 * グループ情報
 */
class MedicalGroup {
    companion object {
        const val OFFICIAL: Int = 0
        const val INSIDE: Int = 1
        const val OUTSIDE: Int = 2
        const val HANDLING: Int = 3
    }

    var id: String? = null
    var pharmacyOfficeId: String? =null
    var medicalOfficeName: String? =null
    var pharmacyOfficeName: String? =null
    var name: String? = null
    var nameKana: String? = null
    var description: String? = null
    var officeId: String? = null
    /**
     * Meant to hold OFFICIAL (0), INSIDE (1), OUTSIDE (2) or HANDLING (3); nothing here checks the
     * value.
     */
    var type: Int? = null
    /**
     * Keyed by String with a Boolean per entry; null until assigned, not an empty map.
     */
    var approvedMembers: MutableMap<String,Boolean>? = null
    var deptGroupFlag: Boolean? =null
    var articles: MutableMap<String,Boolean>? =null // 投稿された記事一覧を保存する
    var updatedAt: Long? = null
    /**
     * Unlike the other nullable flags, this one starts as false rather than null.
     */
    var joinURLFlg: Boolean? = false  // URL招待を利用する場合、true。利用しない場合false

}
