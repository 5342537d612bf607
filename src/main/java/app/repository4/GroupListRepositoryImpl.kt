package app.repository4

import api2.IndustryApi
import app.remote.NameApi
import app.search2.IndustryType
import w7.q_2

/**
 * The api property must be assigned before fetchNames, or the lateinit access throws.
 */
class GroupListRepositoryImpl : NameApi {
    override fun fetchNames(): q_2<List<IndustryType>> {
        return api.getIndustries().map { response ->
            response.body()
        }
    }

    lateinit var api: IndustryApi
}
