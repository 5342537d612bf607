/*
 * Serves surveys from the surveys node of Firebase Realtime Database and caches them locally
 * through surveyDao, which must be assigned before saveUserLocal or getUserInfo runs. getUser
 * reads through observeValue and getUserDetail through observeOnce. Both convert snapshots on the
 * main scheduler and set the node key as the survey id.
 */
package app.group2

import app.comment.SurveyCache
import app.common.repository.ConnectionObserver
import app.community.Survey
import app.remote.api.UserApi
import app.repository.SurveyDao
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.observeValue
import io.reactivex.Observable

class SurveyRepository : ConnectionObserver(), UserApi {

    private val surveyReference by lazy { FirebaseDatabase.getInstance().getReference("surveys") }
    lateinit var surveyDao: SurveyDao

    override fun getUser(articleId: String): Observable<Survey> {
        return surveyReference.child(articleId)
                .observeValue()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .filterMap { it.toSurvey() }
    }

    override fun getUserDetail(id: String): Observable<Survey> {
        return surveyReference.child(id)
                .observeOnce()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .filterMap { it.toSurveyById() }
    }

    override fun saveUserLocal(rlmSurveyEntity: SurveyCache) {
        surveyDao.save(rlmSurveyEntity)
    }

    override fun getUserInfo(id: String): Observable<SurveyCache> {
        // The DAO lookup runs on subscription, and a miss yields an empty SurveyCache() instead of
        // null.
        return Observable.fromCallable {
            surveyDao.findById(id) ?: SurveyCache()
        }
    }

    private fun DataSnapshot.toSurvey(): Survey? {
        return getValue(Survey::class.java)?.apply {
            id = key
        }
    }

    /**
     * Same conversion as toSurvey: getValue returns null for a node with no data, which gives null
     * here; otherwise id is taken from the key.
     */
    private fun DataSnapshot.toSurveyById(): Survey? {
        return getValue(Survey::class.java)?.apply {
            id = key
        }
    }
}
