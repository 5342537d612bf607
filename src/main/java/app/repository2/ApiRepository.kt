/*
 * Implements MapService by sending each call to the injected CmsTemplateApi and mapping every
 * response to its body. Because the api field is field-injected, it must be set before any method
 * is called.
 */
package app.repository2

import api3.CmsTemplateApi
import app.core.service.MapService
import app.meeting4.TemplatePublicRequest
import app.meeting4.TemplateValidateRequest
import javax.inject.Inject

class ApiRepository @Inject constructor() : MapService {
    @Inject
    lateinit var api: CmsTemplateApi

    /**
     * Each call maps the response to its body; a response that carries no body ends the stream
     * with an error.
     */
    override fun fetchMapConfig() =
            api.getDynamicInputs().map { it.body()!! }

    override fun fetchMapDetail(id: String) =
            api.getTemplateLayout(id).map { it.body()!! }

    /**
     * Overwrites the request's size with 300 before sending it, so the caller's own object is
     * changed too.
     */
    override fun saveMapRoute(body: TemplatePublicRequest) =
            body.apply { size = 300 }.run { api.savePublicTemplateLayout(this).map { it.body()!! } }

    override fun updateMapRoute(body: TemplateValidateRequest) =
            api.validateTemplateLayout(body).map { it.body()!! }

    /**
     * Passes all five arguments through in the same order.
     */
    override fun fetchMapPoints(intA: Int, intB: Int, intC: Int, strA: String, strB: String) =
            api.listTemplates(
                    intA, intB, intC, strA, strB
            ).map { it.body()!! }

    override fun fetchMapLayers() =
            api.checkKeywordFunction().map { it.body()!! }
}
