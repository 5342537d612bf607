/*
 * Builds a flat list of Department models from one of two injected sources, chosen by
 * useCurrentlySelected. Both paths treat the first fetched node as the root, copy its direct
 * children into a new list, empty the root's own child list, and insert the root at index 0. For
 * example, root R with children [A, B] yields Departments for [R, A, B], and R's child list is
 * left empty.
 */
package app.domain.usecase

import app.calendar.model.StaffNode
import javax.inject.Inject
import jp.syvemex.app.domain.model.Department
import app.meeting4.OrgTreeNode
import app.data.source3.MemberListSource
import app.core.service.ListFetchService
import io.reactivex.Observable

class DepartmentUseCase {
    @Inject
    lateinit var repos: ListFetchService

    @Inject
    lateinit var shiftRepos: MemberListSource

    fun loadDepartments(useCurrentlySelected: Boolean): Observable<List<Department>> {
        // The two branches need separate converters because the node types differ: repos emits
        // OrgTreeNode lists and shiftRepos emits StaffNode lists.
        if (useCurrentlySelected) {
            return repos.fetchLatestItems()
                .map { entities -> toDepartmentList(entities) }
        }
        return shiftRepos.fetchMemberList()
            .map { entities -> toDepartmentListFromRlm(entities) }
    }

    private fun toDepartmentList(entities: ArrayList<OrgTreeNode>): List<Department> {
        val flat = ArrayList<OrgTreeNode>()
        // On an empty list, first() throws NoSuchElementException inside map, so subscribers
        // receive it through onError. If children is null, nothing is copied and the result holds
        // only the root.
        entities.first().children?.let {
            flat.addAll(it)
            // The clear runs after addAll, so flat keeps its copied references while the root node
            // returned by the source is left with an empty child list.
            entities.first().children?.clear()
        }
        flat.add(0, entities.first())

        return ArrayList<Department>(flat.size).also { list ->
            for (node in flat) {
                list.add(Department.CREATOR.createFromEntity(node))
            }
        }
    }

    private fun toDepartmentListFromRlm(entities: List<StaffNode>): List<Department> {
        val flat = ArrayList<StaffNode>()

        val root = entities.first()
        root.items?.let {
            flat.addAll(it)
            // copy the children for later in order to be able to
            // return the root parent in the first position.
            root.items?.clear()
        }

        // re adding the root in order to return the parent.
        flat.add(0, root)

        val result = ArrayList<Department>(flat.size)

        for (node in flat) {
            result.add(Department.CREATOR.createFromRlmEntity(node))
        }

        return result
    }
}
