package app.core.service

import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity
import app.result.EmptyResult
import w7.q_2

/**
 * Saving a view takes two integers, an id and a label value.
 */
interface OpeningPageService {
    fun fetchOpeningPage(): q_2<RlmOpeningPageEntity>
    fun saveOpeningPageView(id: Int, labelName: Int): q_2<EmptyResult>
}
