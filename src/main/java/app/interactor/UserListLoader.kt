/*
 * Fetches catalog entities from the injected CatalogApi and emits, for each, a new User passed
 * into User.CREATOR.convertFromEntity; the list keeps that User and ignores the converter's return
 * value.
 */
package app.interactor

import javax.inject.Inject
import jp.syvemex.app.domain.model.User
import app.data.source2.CatalogApi
import io.reactivex.Observable

class UserListLoader @Inject constructor() {

    @Inject
    lateinit var repos: CatalogApi

    fun loadUsers(): Observable<List<User>> =
            repos.getCatalog().map{ entities -> entities.map { entityItem ->
                    User().apply { User.CREATOR.convertFromEntity(entityItem,this) }
                 }
            }
}
