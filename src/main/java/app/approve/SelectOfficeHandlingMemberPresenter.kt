/*
 * Keeps the attached LoadableView and, on first access, wraps the application's current user in a
 * Member. Creating that Member throws if the application's currentUser is null.
 */
package app.approve

import app.util.AppEnvironment
import app.view.group.LoadableView
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.domain.model.Member

class SelectOfficeHandlingMemberPresenter {

    private var view: LoadableView? = null
    private val currentMember by lazy { createCurrentMember() }
    private val disposables = CompositeDisposable()

    private fun createCurrentMember(): Member {
        return Member(AppEnvironment.instance.application.currentUser!!)
    }

    fun attachView(view: LoadableView) {
        this.view = view
    }

}
