/*
 * Reads and writes fields under user/<officeUserId>/userInfo in Firebase Realtime Database, and
 * loads or saves RealmUser records through the injected OfficeUserDao. Each Firebase read is
 * delivered on the app's main scheduler and converted by its own private reader. Local reads are
 * wrapped in fromCallable, so the DAO runs only on subscription. Two methods write single fields:
 * one sets mobileShowPopup to true, the other sets officeNameRejected to an empty string.
 */
package app.group2

import app.attachment.RealmUser
import app.common.repository.ConnectionObserver
import app.community.OfficeUserProfile
import app.remote.api.UserDetailApi
import app.repository.OfficeUserDao
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import javax.inject.Inject
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.mapValues
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.observeValue
import jp.syvemex.app.common.extension.setValueCompletable
import jp.syvemex.app.domain.model.FieldNumberCase
import io.reactivex.Completable
import io.reactivex.Observable

class UserRepository : ConnectionObserver(), UserDetailApi {

    @Inject
    lateinit var userDao: OfficeUserDao

    /**
     * Built lazily from the user path, so the database instance is first obtained when a query or
     * write runs.
     */
    private val userRootRef: DatabaseReference by lazy { createUserRef() }

    // Falls back to status 8 when no account status is stored.
    private fun readAccountStatus(dataSnapshot: DataSnapshot): Int =
        dataSnapshot.getValue(Int::class.java) ?: 8

    /**
     * Never returns null: a key with no stored row yields a newly constructed RealmUser.
     */
    private fun fetchEntity(userDao: OfficeUserDao, tblFrom: String, officeUserId: String): RealmUser =
        userDao.findByKey(tblFrom, officeUserId) ?: RealmUser()

    /**
     * isPtB only chooses the DAO lookup, findEachByKey when true and findByKeys otherwise; both
     * receive the same table name and key array.
     */
    private fun queryEntities(isPtB: Boolean, tblFrom: String, array: Array<out String>): List<RealmUser> =
        if (isPtB) userDao.findEachByKey(tblFrom, array) else userDao.findByKeys(tblFrom, array)

    // Also strips a leading slash from the stored image path.
    private fun readOfficeUser(officeUserId: String, dataSnapshot: DataSnapshot): OfficeUserProfile? {
        // officeUserId is taken from the argument and not from the snapshot's contents. For
        // example, /img/a.png becomes img/a.png, img/a.png is left as is, and //a loses only one
        // slash. Returns null when the snapshot holds no value.
        val u = dataSnapshot.getValue(OfficeUserProfile::class.java)
        u?.officeUserId = officeUserId
        u?.imageUrl?.let {
            if (it.startsWith("/")) {
                u.imageUrl = it.substring(1)
            }
        }
        return u
    }

    private fun readOfficeNameRejected(data: DataSnapshot): String? = data.value as? String

    /**
     * An absent node becomes an empty string, so map always has a non-null value to emit, since
     * RxJava 2 rejects nulls returned from map.
     */
    private fun readPaymentUpdated(dataSnapshot: DataSnapshot): Any? =
        (if (!dataSnapshot.exists()) "" else dataSnapshot.value)

    private fun readBoolean(dataSnapshot: DataSnapshot): Boolean = dataSnapshot.value as Boolean

    /**
     * Unlike readOfficeUser, this leaves imageUrl exactly as stored, including any leading slash.
     */
    private fun readUserInfo(officeUserId: String, dataSnapshot: DataSnapshot): OfficeUserProfile? {
        val u = dataSnapshot.getValue(OfficeUserProfile::class.java)
        u?.officeUserId = officeUserId
        return u
    }

    private fun readRaw(dataSnapshot: DataSnapshot): Any? = dataSnapshot.value

    private fun readOptionalBoolean(data: DataSnapshot): Boolean? = data.value as? Boolean

    /**
     * A value that is not an ArrayList, such as a map or a string, gives null.
     */
    private fun readRoles(dataSnapshot: DataSnapshot): ArrayList<String>? =
            dataSnapshot.value as? ArrayList<String>

    private fun createUserRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference("user")

    /**
     * Writes true to the same mobileShowPopup node that isUserBlocked reads.
     */
    override fun deleteUser(officeUserId: String): Completable =
            userRootRef.child(officeUserId)
                    .child("userInfo")
                    .child("visitationCardRenewal")
                    .child("mobileShowPopup")
                    .setValueCompletable(true)

    /**
     * Reads userInfo through observeOnce, whereas getUserProfileLocal reads the same node with
     * observeValue and keeps the image path unchanged.
     */
    override fun getUserProfile(officeUserId: String): Observable<OfficeUserProfile> =
            userRootRef.child(officeUserId)
                    .child("userInfo")
                    .observeOnce()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .filterMap { readOfficeUser(officeUserId, it) }

    override fun getUserIdList(officeUserId: String): Observable<ArrayList<String>> =
            userRootRef.child(officeUserId)
                    .child("userInfo")
                    .child("roles")
                    .observeValue()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .filterMap(::readRoles)

    override fun getPaymentUpdated(officeUserId: String): Observable<Any> =
            userRootRef.child(officeUserId)
                    .child("userInfo")
                    .child("payment")
                    .child("updated")
                    .observeValue()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .map(::readPaymentUpdated)

    /**
     * Calls the DAO as soon as this method is called, not deferred to a subscription like the
     * local reads.
     */
    override fun saveUsersLocal(listEntity: List<RealmUser>) =
            userDao.saveAll4(listEntity)

    override fun getUserName(officeUserId: String): Observable<String> =
            userRootRef
                    .child(officeUserId)
                    .child("userInfo")
                    .child("officeNameRejected")
                    .observeValue()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .filterMap(::readOfficeNameRejected)

    override fun saveUserEntity(entity: RealmUser) =
            userDao.save(entity)

    /**
     * A missing or non-boolean value gives null from readOptionalBoolean.
     */
    override fun isUserBlocked(officeUserId: String): Observable<Boolean> =
            userRootRef.child(officeUserId)
                    .child("userInfo")
                    .child("visitationCardRenewal")
                    .child("mobileShowPopup")
                    .observeValue()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .filterMap(::readOptionalBoolean)

    override fun getUserCount(officeUserId: String): Observable<Int> =
            userRootRef.child(officeUserId)
                    .child("userInfo")
                    .child("accountStatus")
                    .observeOnce()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .mapValues(::readAccountStatus)

    /**
     * fromCallable runs the DAO query on the subscribing thread, once for each subscription.
     */
    override fun getUsersByIds(
        tblFrom: String,
        arrayOfficeUserId: Array<out String>,
        isPtB: Boolean
    ): Observable<List<RealmUser>> =
        Observable.fromCallable { queryEntities(isPtB, tblFrom, arrayOfficeUserId) }

    /**
     * The child key is the ordinal of FP_1_FIELD_NUMBER written as text, so reordering the
     * FieldNumberCase constants changes which authorities entry is read.
     */
    override fun isUserActive(officeUserId: String): Observable<Boolean> =
            userRootRef.child(officeUserId)
                    .child("userInfo")
                    .child("authorities")
                    .child(FieldNumberCase.FP_1_FIELD_NUMBER.ordinal.toString())
                    .observeValue()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .filterMap(::readBoolean)

    /**
     * Writes an empty string to officeNameRejected; readOfficeNameRejected still returns that as a
     * String rather than null.
     */
    override fun logoutUser(officeUserId: String): Completable =
            userRootRef
                    .child(officeUserId)
                    .child("userInfo")
                    .child("officeNameRejected")
                    .setValueCompletable("")

    /**
     * Deferred until subscription; emits an empty RealmUser when no row matches.
     */
    override fun getUserEntity(tblFrom: String, officeUserId: String): Observable<RealmUser> =
        Observable.fromCallable { fetchEntity(userDao, tblFrom, officeUserId) }

    override fun getUserProfileLocal(officeUserId: String): Observable<OfficeUserProfile> =
            userRootRef
                    .child(officeUserId)
                    .child("userInfo")
                    .observeValue()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .filterMap { readUserInfo(officeUserId, it) }

    /**
     * Passes identifyStatus through in whatever type Firebase decoded, such as Long, String or
     * Map.
     */
    override fun getUserExtra(officeUserId: String): Observable<Any> =
            userRootRef
                    .child(officeUserId)
                    .child("userInfo")
                    .child("identifyStatus")
                    .observeValue()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .filterMap(::readRaw)
}
