package app.core.service

import app.meeting.dto.TemplateEntity
import app.meeting4.EditTemplateEntity
import app.meeting4.FunctionMapHolder
import app.meeting4.TemplateDynamicInput
import app.meeting4.TemplatePublicEntity as TemplateList
import app.meeting4.TemplatePublicRequest
import app.meeting4.TemplateValidateBody
import app.meeting4.TemplateValidateRequest
import w7.q_2

/**
 * Points are paged and filtered by score, source and item name.
 */
interface MapService {
    fun fetchMapConfig(): q_2<TemplateDynamicInput>
    fun fetchMapDetail(infoId: String): q_2<EditTemplateEntity>
    /**
     * Saving and updating routes take different request types and return different results.
     */
    fun saveMapRoute(body: TemplatePublicRequest): q_2<TemplateList>
    fun updateMapRoute(body: TemplateValidateRequest): q_2<TemplateValidateBody>
    fun fetchMapPoints(page: Int, pageSize: Int, score: Int, source: String, itemName: String): q_2<List<TemplateEntity>>
    fun fetchMapLayers(): q_2<FunctionMapHolder>
}
