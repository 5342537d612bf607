package jp.syvemex.app.domain.usecase

import app.core.service.MapService
import app.meeting.dto.TemplateEntity
import app.meeting4.EditTemplateEntity
import app.meeting4.FunctionMapHolder
import app.meeting4.TemplateDynamicInput
import app.meeting4.TemplatePublicEntity
import app.meeting4.TemplatePublicRequest
import app.meeting4.TemplateValidateBody
import app.meeting4.TemplateValidateRequest
import io.reactivex.Observable
import io.reactivex.functions.Function3

/**
 * The template calls of the template screens (TemplatePresenter), over the template service
 * (MapService, served by ApiRepository).
 */
class TemplateUseCase {
    lateinit var templateRepos: MapService

    /** One template layout with its items. */
    fun fetchDetail(templateId: String): Observable<EditTemplateEntity> = templateRepos.fetchMapDetail(templateId)

    /** The dynamic inputs that a template's items may hold. */
    fun identity(): Observable<TemplateDynamicInput> = templateRepos.fetchMapConfig()

    /** The function flags (dynamic input, keyword check, forced keyword check). */
    fun getFunctionMap(): Observable<FunctionMapHolder> = templateRepos.fetchMapLayers()

    fun validate(request: TemplateValidateRequest): Observable<TemplateValidateBody> = templateRepos.updateMapRoute(request)

    /** One page of the plain templates of a group (from) or chat room (to). */
    fun fetchTemplatesPaged(page: Int, pageSize: Int, type: Int, from: String?, to: String?): Observable<List<TemplateEntity>> =
        templateRepos.fetchMapPoints(page, pageSize, type, from.orEmpty(), to.orEmpty())

    /** The function flags, the plain templates and the service's public layouts, together. */
    fun fetchTemplatesByService(
        page: Int, pageSize: Int, type: Int, from: String?, to: String?, serviceId: String
    ): Observable<Triple<FunctionMapHolder, List<TemplateEntity>, TemplatePublicEntity>> =
        Observable.zip(
            getFunctionMap(),
            fetchTemplatesPaged(page, pageSize, type, from, to),
            templateRepos.saveMapRoute(TemplatePublicRequest(serviceId)),
            Function3 { flags, templates, layouts -> Triple(flags, templates, layouts) }
        )
}
