package app.core.service

import app.meeting4.OrgTreeNode
import w7.q_2

/**
 * All three fetches return mutable lists of org tree nodes.
 */
interface ListFetchService {
    fun fetchLatestItems(): q_2<ArrayList<OrgTreeNode>>
    fun fetchPopularItems(): q_2<ArrayList<OrgTreeNode>>
    fun fetchFavoriteItems(): q_2<ArrayList<OrgTreeNode>>
}
