/*
 * Streams AI content generation over POST and returns the raw response body as a Flowable.
 */
package api3

import app.article.PromptRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import io.reactivex.Flowable

interface GeminiApi {
    @POST("dr/ai/content-generation/stream")
    @Streaming
    fun geminiContentGenerate(
        @Body body: PromptRequest,
        @Query("inputType") inputType: Int = 0
    ): Flowable<ResponseBody>
}
