/*
 * Fetches an org tree with fetchFavoriteItems and flattens it one level into a list of Department
 * models.
 */
package app.chat.attachment

import app.core.service.ListFetchService
import app.meeting4.OrgTreeNode
import javax.inject.Inject
import jp.syvemex.app.domain.model.Department
import io.reactivex.Observable

class DepartmentTreeInteractor {
    @Inject
    lateinit var repos: ListFetchService

    fun getDepartmentTree(): Observable<List<Department>> {
        return repos.fetchFavoriteItems().map {departmentEntity ->
            buildDepartmentList(departmentEntity)
        }
    }

    /**
     * Only the first node is used. If its children are null, the result holds only that node.
     * Otherwise the children follow it and are cleared on the input node, so root→[A, B] gives
     * [root, A, B]. An empty input throws and errors the stream.
     */
    private fun buildDepartmentList(departmentEntity: ArrayList<OrgTreeNode>): List<Department> {
        val departmentWithAllEntityList = arrayListOf<OrgTreeNode>()
        departmentEntity.first().let {
            it.children?.let {
                departmentWithAllEntityList.addAll(it)
                departmentEntity.first().children?.clear()
            }
            departmentWithAllEntityList.add(0, it)
        }
        return departmentWithAllEntityList.map(Department.CREATOR::createFromEntity)
    }
}
