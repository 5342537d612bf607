/*
 * Declares three argument-free fetches with the same ArrayList of OrgTreeNode result, differing
 * only by method.
 */
package app.core.service

import app.meeting4.OrgTreeNode
import io.reactivex.Observable

interface ListFetchService {
    fun fetchLatestItems(): Observable<ArrayList<OrgTreeNode>>
    fun fetchPopularItems(): Observable<ArrayList<OrgTreeNode>>
    fun fetchFavoriteItems(): Observable<ArrayList<OrgTreeNode>>
}
