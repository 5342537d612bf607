package app.group

import app.remote.api.GroupInfoApi
import okhttp3.ResponseBody
import io.reactivex.Flowable
import io.reactivex.Observable

class ContentHtmlUseCase {
    lateinit var repos: GroupInfoApi
    
    /**
     * Fetches the HTML code for a content.
     * @param contentId The id of the content whose HTML code is fetchable.
     */
    fun getContentHtml(contentId: String): Observable<String> {
        // An empty history yields an empty string rather than an error; otherwise only the first
        // entry's HTML is used.
        return repos.getGroupInfoHistory(contentId)
                .map { if (it.isEmpty()) "" else it[0].contentsHtml }
    }
    
    /**
     * Returns the stream as is, with no scheduler applied here.
     */
    fun sendPrompt(promptText: String): Flowable<ResponseBody> {
        return repos.observeGroupInfo(promptText)
    }
}
