package app.repository

import app.comment.SurveyCache

/**
 * The local copies of the group surveys (SurveyRepository); missing from the first commit, written
 * from its callers over the Realm helpers of [BaseRealmDao].
 */
class SurveyDao : BaseRealmDao<SurveyCache>() {

    fun save(survey: SurveyCache) {
        saveObject(survey)
    }

    /** A detached copy of the stored survey, or null when there is none. */
    fun findById(id: String): SurveyCache? {
        val realm = getRealm()
        try {
            val stored = realm.where(SurveyCache::class.java).equalTo("id", id).findFirst()
            return stored?.let { realm.copyFromRealm(it) }
        } finally {
            closeRealm(realm)
        }
    }
}
