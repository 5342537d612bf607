/*
 * Provides shared Realm helpers for the typed DAOs below. Each write helper that opens its own
 * instance runs one transaction, logs any Throwable with Timber instead of rethrowing, and closes
 * the instance in finally. The helpers that take a Realm parameter (createObject2,
 * createObjectWithKey, findFirst, nextId) leave opening, transactions and closing to the caller,
 * and the objects they return stay tied to that instance.
 */
package app.repository

import io.realm.Realm
import io.realm.RealmObject
import timber.log.Timber

open class BaseRealmDao<T : RealmObject> {

    private val tag = "BaseRealmDao"

    /**
     * Each call hands out a reference-counted instance, so every getRealm needs its own matching
     * close.
     */
    protected fun getRealm(): Realm {
        return Realm.getDefaultInstance()
    }

    /**
     * Close failures are logged and swallowed, so a finally block never replaces the outcome of
     * the work before it.
     */
    protected fun closeRealm(realm: Realm) {
        try {
            realm.close()
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }

    protected fun saveObject(realmObject: RealmObject) {
        val realm = getRealm()
        try {
            // If copyToRealmOrUpdate throws, the open transaction is cancelled before close and
            // the error is only logged.
            realm.beginTransaction()
            val copy = realm.copyToRealmOrUpdate(realmObject)
            realm.commitTransaction()
            if (copy == null) {
                Timber.tag(tag).e("#copyToRealmOrUpdate() FAILED!!! %s", realmObject.toString())
            }
        } catch (ex: Throwable) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    protected fun saveAll(realmObjects: List<RealmObject>) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            val rv = realm.copyToRealmOrUpdate(realmObjects)
            realm.commitTransaction()
            if (rv == null) {
                Timber.tag(tag).e("#copyToRealmOrUpdate() FAILED!!! %s", realmObjects.toString())
            }
        } catch (th: Throwable) {
            Timber.e(th)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Must run inside a write transaction on realm, as Realm requires for createObject, and nextId
     * reads the same instance.
     */
    protected fun createObject2(realm: Realm, clazz: Class<T>): T {
        return createObjectWithKey(realm, clazz, nextId(realm, clazz))
    }

    protected fun createObjectWithKey(realm: Realm, clazz: Class<T>, key: Long): T {
        return realm.createObject(clazz, key)
    }

    protected fun clearTable(clazz: Class<T>) {
        val realm = getRealm()
        try {
            realm.beginTransaction()
            realm.where(clazz)?.findAll()?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    protected fun findFirst(realm: Realm, clazz: Class<T>): T? {
        return realm.where(clazz)?.findFirst()
    }

    /**
     * Takes the largest id and adds one, so stored ids 3 and 7 give 8. On an empty table max
     * returns null and the result is 1.
     */
    fun nextId(realm: Realm, clazz: Class<T>): Long {
        val number = realm.where(clazz)?.max("id")
        return if (number != null) number.toLong() + 1 else 1
    }
}
