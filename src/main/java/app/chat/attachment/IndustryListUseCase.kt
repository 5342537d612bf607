/*
 * Fetches industry types from NameApi and flattens them into one SelectModel list for selection.
 */
package app.chat.attachment

import app.remote.NameApi
import app.search2.IndustryType
import javax.inject.Inject
import jp.syvemex.app.domain.model.common.Industry
import jp.syvemex.app.presentation.model.SelectModel
import io.reactivex.Observable

class IndustryListUseCase {

    @Inject
    lateinit var repos: NameApi

    fun fetchIndustries(): Observable<List<SelectModel>> {
        return repos.fetchNames()
            .map(::mapIndustries)
    }

    private fun mapIndustries(it: List<IndustryType>): List<SelectModel> {
        return it.toIndustries()
    }

    /**
     * Each industry is followed by one entry per job type, so two industries, the first with three
     * job types and the second with null jobTypes, give five entries in that order.
     */
    private fun List<IndustryType>.toIndustries(): MutableList<SelectModel> {
        val temp: MutableList<SelectModel> = mutableListOf()
        this.forEach {
            temp.add(Industry.fromEntity(it))
            it.jobTypes?.forEach { job ->
                temp.add(Industry.fromEntity(it, job))
            }
        }
        return temp
    }

}
