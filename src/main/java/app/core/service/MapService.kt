/*
 * Declares map operations that trade in template types: two argument-free config fetches, a detail
 * lookup by infoId, a save and an update driven by request bodies, and a paged point query.
 */
package app.core.service

import app.meeting.dto.TemplateEntity
import app.meeting4.EditTemplateEntity
import app.meeting4.FunctionMapHolder
import app.meeting4.TemplateDynamicInput
import app.meeting4.TemplatePublicEntity as TemplateList
import app.meeting4.TemplatePublicRequest
import app.meeting4.TemplateValidateBody
import app.meeting4.TemplateValidateRequest
import io.reactivex.Observable

interface MapService {
    fun fetchMapConfig(): Observable<TemplateDynamicInput>
    fun fetchMapDetail(infoId: String): Observable<EditTemplateEntity>
    /**
     * TemplateList is an import alias for TemplatePublicEntity.
     */
    fun saveMapRoute(body: TemplatePublicRequest): Observable<TemplateList>
    fun updateMapRoute(body: TemplateValidateRequest): Observable<TemplateValidateBody>
    /**
     * Besides page and pageSize, the query takes an Int score and two Strings, source and
     * itemName, in that order.
     */
    fun fetchMapPoints(page: Int, pageSize: Int, score: Int, source: String, itemName: String): Observable<List<TemplateEntity>>
    fun fetchMapLayers(): Observable<FunctionMapHolder>
}
