/*
 * Loads request items for a pair of office user ids through the injected DrugRepository. Each
 * PageFile is converted into a FileItem, and the converted list is emitted.
 */
package app.office.repo

import app.drug.repository.DrugRepository
import app.drug.request.PageFile
import javax.inject.Inject
import jp.syvemex.app.domain.model.webmeeting.FileItem
import io.reactivex.Observable

class MemberListFetcher {

    @Inject
    lateinit var repos: DrugRepository

    fun fetchMembers(
        officeUserId: String?,
        myOfficeUserId: String?
    ): Observable<List<FileItem>> {
        return repos.loadRequestItems(
            officeUserId,
            myOfficeUserId
        ).map(::toMemberModels)
    }

    /**
     * Keeps the input order, and an empty input gives an empty result.
     */
    private fun toMemberModels(items: List<PageFile>): List<FileItem> {
        val result = mutableListOf<FileItem>()
        items.forEach { result.add(FileItem.convertFromEntity(it)) }
        return result
    }
}
