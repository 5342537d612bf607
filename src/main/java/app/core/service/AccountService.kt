/*
 * Declares reading a GroupHierarchy and writing one back, each as an RxJava Observable, with the
 * write emitting EmptyResult.
 */
package app.core.service

import app.meeting4.GroupHierarchy
import app.result.EmptyResult
import io.reactivex.Observable

interface AccountService {
    fun fetchAccountInfo(): Observable<GroupHierarchy>
    fun updateAccountInfo(data: GroupHierarchy): Observable<EmptyResult>
}
