/*
 * Retrofit endpoints for CMS template data: dynamic inputs, a single layout by id, saving a public
 * layout, validating a layout, a paged template list and a keyword-function map. Every call
 * returns an Observable of the Retrofit Response, so callers check the status before reading the
 * body. The calls are independent and need no particular order.
 */
package api3

import app.meeting.dto.TemplateEntity
import app.meeting4.EditTemplateEntity
import app.meeting4.FunctionMapHolder
import app.meeting4.TemplateDynamicInput
import app.meeting4.TemplatePublicEntity as TemplateList
import app.meeting4.TemplatePublicRequest
import app.meeting4.TemplateValidateBody
import app.meeting4.TemplateValidateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

interface CmsTemplateApi {
    @GET("cms/dynamic_inputs")
    fun getDynamicInputs(): Observable<Response<TemplateDynamicInput>>

    /**
     * Retrofit URL-encodes the id before placing it in the path segment.
     */
    @GET("cms/template_layouts/{id}")
    fun getTemplateLayout(@Path("id") id: String): Observable<Response<EditTemplateEntity>>

    /**
     * TemplateList is an import alias for TemplatePublicEntity, so the saved layout comes back as
     * that type.
     */
    @POST("cms/template_layouts/public")
    fun savePublicTemplateLayout(@Body body: TemplatePublicRequest): Observable<Response<TemplateList>>

    @POST("cms/template_layout_validate")
    fun validateTemplateLayout(@Body body: TemplateValidateRequest): Observable<Response<TemplateValidateBody>>

    /**
     * Unlike the cms/ calls, this one sits under cm/. All five query values are non-null, so each
     * one is always sent and the caller must supply every one.
     */
    @GET("cm/template")
    fun listTemplates(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("groupId") groupId: String,
        @Query("chatRoomId") chatRoomId: String
    ): Observable<Response<List<TemplateEntity>>>

    @GET("cms/check_keyword_function")
    fun checkKeywordFunction(): Observable<Response<FunctionMapHolder>>
}
