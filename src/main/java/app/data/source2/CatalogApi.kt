package app.data.source2

import app.meeting4.UserData
import result.EmptyResult
import w7.q_2

/**
 * Catalog calls; getCatalogItems returns only completion.
 */
interface CatalogApi {
    fun getCatalogItems(my: String, targetId: String): q_2<EmptyResult>

    fun getCatalog(): q_2<List<UserData>>

}
