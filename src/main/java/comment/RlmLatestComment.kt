/*
 * Holds one latest comment: its id, the article and contributor it belongs to, the comment text
 * and a medical-staff flag. Each value sits in a field that a getter and setter pair from the
 * proxy interface reads or writes directly. Only id is public; every other field is private and is
 * reached through those accessors.
 */
package comment

import io.realm.LatestCommentRealmProxyInterface
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm model of the "RlmLatestComment" table, written from its proxy (LatestCommentRealmProxy):
 * the properties carry the table's column names, the proxy accessors read and write them.
 */
open class RlmLatestComment : RealmObject(), LatestCommentRealmProxyInterface {
    /**
     * Realm requires id to be unique within the table.
     */
    @PrimaryKey
    var id: String? = null
    private var articleId: String? = null
    private var contributorId: String? = null
    private var contributorOfficeId: String? = null
    private var contributorName: String? = null
    /**
     * Nullable, so a status that was never set stays null rather than zero.
     */
    private var contributorStatus: Int? = null
    private var contributorImageUrl: String? = null
    private var text: String? = null
    /**
     * Unlike the other columns this one is not nullable, so a new object starts as not sent to
     * medical staff.
     */
    private var sendToMedicalStaff: Boolean = false

    /**
     * The id accessors use the realmGet$ and realmSet$ names, while the other columns use plain
     * get and set names. Both kinds simply return or assign the backing field.
     */
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun getArticleId(): String? = articleId
    override fun setArticleId(value: String?) { articleId = value }
    override fun getContributorId(): String? = contributorId
    override fun setContributorId(value: String?) { contributorId = value }
    override fun getContributorOfficeId(): String? = contributorOfficeId
    override fun setContributorOfficeId(value: String?) { contributorOfficeId = value }
    override fun getContributorName(): String? = contributorName
    override fun setContributorName(value: String?) { contributorName = value }
    override fun getContributorStatus(): Int? = contributorStatus
    override fun setContributorStatus(value: Int?) { contributorStatus = value }
    override fun getContributorImageUrl(): String? = contributorImageUrl
    override fun setContributorImageUrl(value: String?) { contributorImageUrl = value }
    override fun getText(): String? = text
    override fun setText(value: String?) { text = value }
    override fun getSendToMedicalStaff(): Boolean = sendToMedicalStaff
    override fun setSendToMedicalStaff(value: Boolean) { sendToMedicalStaff = value }
}
