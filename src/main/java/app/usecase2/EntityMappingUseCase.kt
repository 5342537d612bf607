/*
 * Exposes fetchReviewSummary from the injected ReviewService as a stream of Notice, converting
 * each emitted TemplateContent through Notice.convertFromEntity; each read of entities builds a
 * new stream.
 */
package app.usecase2

import app.core.service.ReviewService
import jp.syvemex.app.domain.model.Notice
import app.meeting4.TemplateContent
import io.reactivex.Observable
import javax.inject.Inject

class EntityMappingUseCase internal constructor() {
    @Inject
    lateinit var repository: ReviewService

    val entities: Observable<Notice>
        get() {
            return repository.fetchReviewSummary()
                .map(::convertEntity)
        }

    private fun convertEntity(it: TemplateContent): Notice {
        return Notice.convertFromEntity(it)
    }

}
