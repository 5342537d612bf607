/*
 * Loads the medical purposes offered to the current user and shows them as groups on an attached
 * SelectPurposeView. loadUserZalleNo fetches the user's office profile, loads purposes for its
 * industry type and saves that type in preferences. When the profile load or the industry load
 * fails, or the type is missing, purposes are loaded by the saved type instead. The bundle
 * supplies the mode, which decides whether groups are kept or collapsed, and the group and purpose
 * indices to pre-check. The lateinit use case fields must be set before loading.
 */
package reception

import app.reception.view.SelectPurposeView
import android.content.Context
import android.os.Bundle
import app.di.factory.MeetingCreateUseCase
import app.chat.attachment.MrOfficeInteractor
import app.util.AppEnvironment
import app.util.getStringPref
import app.util.setStringPref
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.reception.Group
import jp.syvemex.app.domain.model.reception.MedicalPurpose
import jp.syvemex.app.domain.model.reception.Purposes

class IndustryPurposePresenter {

    /**
     * CompositeDisposable
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /***
     * Mr Profile Case
     */
    lateinit var getZalleNo: MrOfficeInteractor

    /**
     * groups
     */
    private val groups: ArrayList<Group> = ArrayList()

    /**
     * Returns the live list that addGroups appends to.
     */
    fun getGroups(): ArrayList<Group> {
        return groups
    }

    private var view: SelectPurposeView? = null

    /**
     * Attach view
     */
    fun attachView(view: SelectPurposeView) {
        this.view = view
    }

    /**
     * Create Meeting User Case
     */
    lateinit var createMeetingsUserCase: MeetingCreateUseCase

    /**
     * Load mr profile
     */
    fun loadUserZalleNo(bundle: Bundle, context: Context) {
        // Without a current user, nothing is loaded and no progress dialog is shown.
        var currentUser: User = AppEnvironment.instance.application.getCurrentUser() ?: return
        // The progress dialog shown on subscribe is hidden only by the doFinally of whichever
        // purpose load follows, including the preference fallback taken on error.
        var disposable = getZalleNo.getMrOffice(currentUser.id ?: "", currentUser.officeId ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .subscribe({ r: MrUserPermission -> run {
                    loadPurposesByIndustry(r, bundle, context)
                    // The industry type is saved per office user after the purpose load has
                    // started. A preference fallback taken synchronously inside
                    // loadPurposesByIndustry therefore still reads the value saved earlier.
                    var key = "INDUSTRY_TYPE" + EslConnector.getCurrentOfficeUserId()
                    context.setStringPref(key, r.mrData?.industryType);
                } }, {

                    loadPurposesFromPreferences(bundle, context) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Load purposes
     */
    private fun loadPurposesByIndustry(
        r: MrUserPermission?,
        bundle: Bundle,
        context: Context
    ) {
        // KEY_MODE defaults to 0 when absent. KEY_INDEX must hold a HashMap of group index to
        // purpose index, or the cast throws.
        var mode: Int = bundle.getInt("KEY_MODE")
        var positions: HashMap<Int, Int> = bundle.get("KEY_INDEX") as HashMap<Int, Int>;
        // With no industry type the purposes are loaded from the industry type saved earlier.
        if (r?.mrData?.industryType == null) {
            loadPurposesFromPreferences(bundle, context)
            return
        }
        r?.mrData?.industryType?.let {
            val w = createMeetingsUserCase.loadMedicalPurposes(2, it, mode == 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ c ->run{
                    addGroups(c,mode)
                    checkPurposes(positions)
                    view?.showGroups(groups)
                } }, { e ->
                    run {
                        loadPurposesFromPreferences(bundle, context)
                    }
                })
            w.addTo(compositeDisposable)
        }

    }

    /**
     * load from preference
     */

    private fun loadPurposesFromPreferences(
        bundle: Bundle,
        context: Context
    ) {
        var mode: Int = bundle.getInt("KEY_MODE")
        var positions: HashMap<Int, Int> = bundle.get("KEY_INDEX") as HashMap<Int, Int>;
        // A missing saved type is sent as an empty string. Errors here are only logged, so the
        // progress dialog closes with no groups shown.
        var type = getStringPref(context, "INDUSTRY_TYPE" + EslConnector.getCurrentOfficeUserId())
        val w = createMeetingsUserCase.loadMedicalPurposesByType(type
                ?: "", mode == 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ c ->run{
                    addGroups(c,mode)
                    checkPurposes(positions)
                    view?.showGroups(groups)
                } }, { e ->
                    run {
                       timber.log.Timber.e(e)
                    }
                })
                    w.addTo(compositeDisposable)

    }

    /**
     * Add group
     */
    private fun addGroups(c: MedicalPurpose,mode :Int) {
        // Any mode other than 0 collapses the groups into one Group holding the first purpose of
        // each; for example, groups [p1, p2] and [p3] give one group [p1, p3]. Groups with null
        // purposes are skipped, and an empty purposes list makes get(0) throw.
        if (mode != 0) {
            var defaultPurposes = RealmList<Purposes>()
            c.groups?.forEach {
                it.purposes?.get(0)?.let { it1 -> defaultPurposes.add(it1) }
            }
            groups.add(Group(purposes = defaultPurposes))
        } else {
            // Mode 0 keeps the groups as loaded. Both branches append to groups without clearing
            // it.
            c.groups?.forEach {
                groups.add(it)
            }
        }
    }

    /**
     * check purposes
     */
    private fun checkPurposes(positions: HashMap<Int, Int>) {
        // Each entry checks the purpose at index value in the group at index key; for example,
        // {0=1} checks the second purpose of the first group. An index outside groups throws.
        positions.forEach {
            groups[it.key].purposes?.get(it.value)?.isChecked = true

        }
    }

}
