/*
 * Passes the name service's string list through unchanged; elements may be null.
 */
package app.usecase2

import app.core.service.NameService
import io.reactivex.Observable

class NgWordFetcher {

    lateinit var ngWordRepos: NameService

    fun fetchNgWords(): Observable<List<String?>> =
            ngWordRepos.fetchNames()

}
