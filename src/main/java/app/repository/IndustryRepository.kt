/*
 * Stores IndustryProfile records looked up by the pair of industry type and doctor flag, with one
 * lookup, one save and one delete for that pair.
 */
package app.repository

import logging.Logger
import app.model.IndustryProfile

class IndustryRepository : BaseRealmDao<IndustryProfile>() {

    fun findByIndustryAndDoctorFlag(industryType: String?, doctorFlag: Boolean): IndustryProfile? {
        // use closes the realm after the query; a match comes back as a detached copy and no match
        // as null.
        return getRealm().use { realm ->
            realm.where(IndustryProfile::class.java)
                .equalTo("industryType", industryType)
                .equalTo("doctorFlag", doctorFlag)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    fun save(data: IndustryProfile) {
        saveObject(data)
    }

    fun deleteByIndustryAndDoctorFlag(industryType: String?, doctorFlag: Boolean) {
        val realm = getRealm()
        try {
            // Every profile matching both values is removed in one transaction; an error is logged
            // and the realm is still closed.
            realm.beginTransaction()
            realm.where(IndustryProfile::class.java)
                ?.equalTo("industryType", industryType)
                ?.equalTo("doctorFlag", doctorFlag)
                ?.findAll()
                ?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    companion object
}
