/*
 * Declares reading an RlmOpeningPageEntity and recording a view with two Int arguments, id and
 * labelName.
 */
package app.core.service

import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity
import app.result.EmptyResult
import io.reactivex.Observable

interface OpeningPageService {
    fun fetchOpeningPage(): Observable<RlmOpeningPageEntity>
    fun saveOpeningPageView(id: Int, labelName: Int): Observable<EmptyResult>
}
