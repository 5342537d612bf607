/*
 * Fetches an org tree with fetchPopularItems and flattens it one level into a list of Department
 * models.
 */
package app.chat.attachment

import app.core.service.ListFetchService
import app.meeting4.OrgTreeNode
import javax.inject.Inject
import jp.syvemex.app.domain.model.Department
import io.reactivex.Observable

class DepartmentInteractor {
    @Inject
    lateinit var repos: ListFetchService

    fun getDepartments(): Observable<List<Department>> {
        return repos.fetchPopularItems().map {departmentEntity ->
            buildDepartmentList(departmentEntity)
        }
    }

    /**
     * Only the first node is read. Its children are copied out and then cleared on the input node,
     * and the node itself goes first: a root with children A and B gives [root, A, B]. An empty
     * input makes first() throw, so the stream errors.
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
