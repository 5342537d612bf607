/*
 * Emits the opening-page setting stored through PasscodeDao, or a new OpeningPageSetting wrapping
 * a fresh entity when none is stored, and then completes.
 */
package app.repository2

import app.attachment.OpeningPageSetting
import app.core.service.ProfileService
import app.repository.PasscodeDao
import javax.inject.Inject
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity
import io.reactivex.Observable

class OpeningPageRepository : ProfileService {
   @Inject
   lateinit var dao: PasscodeDao

   override fun fetchProfile(): Observable<OpeningPageSetting> {
    return Observable.create {
        try {
            val entity = dao.getPasscodeEntity()
            if (entity != null) {
                it.onNext(entity)
            } else {
                // No stored setting yet: emit one backed by a fresh entity
                val newEntity = RlmOpeningPageEntity()
                val newModel = OpeningPageSetting().also { model ->
                    model.setPage(newEntity)
                }
                it.onNext(newModel)
            }
            // Completion follows exactly one emission, and any exception thrown by the DAO or the
            // model setup goes to onError instead of escaping create.
            it.onComplete()
        } catch (e: Exception) {
            it.onError(e)
        }
    }
}
}
