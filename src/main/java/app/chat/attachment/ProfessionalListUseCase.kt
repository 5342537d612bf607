/*
 * Builds a fixed three-item SelectModel list with ids "1" to "3" and labels taken from string
 * resources, without any network access.
 */
package app.chat.attachment

import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Professional
import jp.syvemex.app.presentation.model.SelectModel
import io.reactivex.Observable

class ProfessionalListUseCase {

    fun fetchProfessionals(): Observable<List<SelectModel>> {
        val temp: MutableList<SelectModel> = mutableListOf()
        val application = AppEnvironment.instance
        temp.add(Professional("1", application.getString2(R.string.doctor)))
        temp.add(Professional("2", application.getString2(R.string.pharmacist)))
        temp.add(Professional("3", application.getString2(R.string.other)))
        // fromArray receives the whole list as its only element, so subscribers get one emission
        // holding all three entries.
        return Observable.fromArray(temp)
    }

}
