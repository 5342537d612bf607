/*
 * Loads the account with fetchPermissionStatus and syncs it: the mail address and payment feature
 * type are stored in the application, updateLocation is called, and then map-layer settings update
 * three feature flags. userInfoSynced turns errors into an EmptyResult, so subscribers see success
 * even when a step failed. userInfo returns the raw account stream with its errors intact.
 */
package app.usecase2

import app.core.service.LocationService
import app.core.service.MapService
import app.meeting4.UserAccount
import app.response.EmptyResult
import app.util.AppEnvironment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject

class UserInfoUseCase internal constructor() {
    @Inject
    lateinit var repos: LocationService

    @Inject
    lateinit var templateRepos: MapService
    val userInfoSynced: Observable<EmptyResult>
        get() {
            return repos.fetchPermissionStatus()
                .flatMap { saveUserInfo(this, it) }
                .flatMap { refetchStatus(this, it) }
                .onErrorReturn { EmptyResult() }
        }

    private fun saveUserInfo(useCase: UserInfoUseCase, info: UserAccount): ObservableSource<EmptyResult> =
        useCase.run {
            // These updates happen before updateLocation is subscribed, so they stay applied even
            // if that call fails.
            AppEnvironment.instance.application.updateMailAddress(info.mailAddress)
            AppEnvironment.instance.application.updatePaymentFeatureType(info.paymentFeatureType)
            repos!!.updateLocation(info)
        }

    private fun refetchStatus(useCase: UserInfoUseCase, result: EmptyResult): ObservableSource<EmptyResult> =
        useCase.loadTemplateSettings()

    val userInfo: Observable<UserAccount> get() = repos.fetchPermissionStatus()

    /** The same two streams in the call form that most presenters use. */
    @JvmName("userInfoSyncedFn") fun getUserInfoSynced() = userInfoSynced
    @JvmName("userInfoFn") fun getUserInfo() = userInfo
    /**
     * Its own onErrorReturn means a map-layer failure leaves the three flags as they were.
     */
    private fun loadTemplateSettings(): Observable<EmptyResult> {
        return templateRepos.fetchMapLayers()
            .flatMap { holder ->
                val fm = holder.functionMap
                // A missing functionMap or a null flag counts as false, because only true passes
                // the == true check.
                AppEnvironment.instance.application.updateTemplateDynamicInputMgt(fm?.templateDynamicInputMGT == true)
                AppEnvironment.instance.application.updateKeywordMgt(fm?.keywordMGT == true)
                AppEnvironment.instance.application.updateForceCheckKeywordMgt(fm?.forceCheckKeywordMGT == true)
                Observable.just(EmptyResult())
            }
            .onErrorReturn { EmptyResult() }
    }
}
