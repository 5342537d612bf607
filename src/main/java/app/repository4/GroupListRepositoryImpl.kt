/*
 * Fetches the industry type list from api.getIndustries and emits each response's body. api must
 * be assigned first.
 */
package app.repository4

import api2.IndustryApi
import app.remote.NameApi
import app.search2.IndustryType
import io.reactivex.Observable

class GroupListRepositoryImpl : NameApi {
    override fun fetchNames(): Observable<List<IndustryType>> {
        return api.getIndustries().map { response ->
            response.body()
        }
    }

    lateinit var api: IndustryApi
}
