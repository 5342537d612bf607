/*
 * Maps one stored attachment row onto plain properties and implements the proxy interface p2_2 by
 * reading and writing them. Each interface method forwards to one field: getters return it and
 * setters replace it. A column renamed here must also change in its accessor pair.
 */
package app.attachment

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.p2_2

/**
 * Realm model of the "RlmAttachmentEntity" table, written from its proxy (o2_2): the properties carry
 * the table's column names, the proxy accessors read and write them.
 */
open class AttachmentRecord : RealmObject(), p2_2 {
    /**
     * fileId is the Realm primary key, so Realm keeps it unique in the table; isPlayable relies on
     * it being set.
     */
    @PrimaryKey
    var fileId: String? = null
    var id: String? = null
    var name: String? = null
    var created: Long? = null
    var url: String? = null
    /**
     * Not nullable, unlike the other numbers, so a record never given a size reads 0.
     */
    var size: Long = 0
    var mimeType: String? = null
    var width: Int? = null
    var height: Int? = null
    var containerId: String? = null
    var originalPath: String? = null
    var thumbnailPath: String? = null
    var isShowMedicalStaff: Boolean = false
    var officeId: String? = null
    var sendToMedicalStaff: Boolean = false
    var localPath: String? = null
    var duration: Int? = null

    /** A stored file has a file id; the empty record that stands for a missing one has none. */
    fun isPlayable(): Boolean = !fileId.isNullOrEmpty()

    /**
     * The short-named overrides come in getter and setter pairs over one field each, for example
     * M1 and E1 over fileId, and F and S0 over height.
     */
    override fun M1(): String? = fileId
    override fun S(value: String?) { mimeType = value }
    override fun S2(): String? = thumbnailPath
    override fun qb(value: String?) { thumbnailPath = value }
    override fun Q0(): String? = mimeType
    override fun E1(value: String?) { fileId = value }
    override fun F(): Int? = height
    override fun S0(value: Int?) { height = value }
    override fun k(): Long? = created
    override fun G(value: Long?) { created = value }
    override fun V2(): Long = size
    override fun L8(value: Long) { size = value }
    override fun T4(): String? = originalPath
    override fun D2(value: String?) { originalPath = value }
    override fun i1(): Int? = duration
    override fun n1(value: Int?) { duration = value }
    override fun n7(): String? = url
    override fun e5(value: String?) { url = value }
    override fun w1(): Int? = width
    override fun o1(value: Int?) { width = value }
    override fun oa(): String? = localPath
    override fun p9(value: String?) { localPath = value }
    override fun u9(): Boolean = isShowMedicalStaff
    override fun a6(value: Boolean) { isShowMedicalStaff = value }
    override fun wa(): String? = containerId
    override fun X8(value: String?) { containerId = value }
    override fun a(): Boolean = sendToMedicalStaff
    override fun b(value: Boolean) { sendToMedicalStaff = value }
    /**
     * These realmGet$/realmSet$ pairs cover id, name and officeId.
     */
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$name`(): String? = name
    override fun `realmSet$name`(value: String?) { name = value }
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
}
