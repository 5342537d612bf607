package app.usecase2

import app.core.service.NameService
import w7.q_2

class NgWordFetcher {

    lateinit var ngWordRepos: NameService

    /**
     * Passes the service's name list through unchanged.
     */
    fun fetchNgWords(): q_2<List<String?>> =
            ngWordRepos.fetchNames()

}
