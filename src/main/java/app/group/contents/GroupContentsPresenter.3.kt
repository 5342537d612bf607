package app.group.contents

import app.group.adapter.GroupContentAdapter

import android.net.Uri

import callback.GroupContentView

import data.ArticleRepository
import app.group.AttachmentRepository
import data.UploadFilesUseCase

import app.scan.DownloadedFile

import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.DataResponse
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Confirmed
import jp.syvemex.app.domain.model.group.Contents

import result.ActionResult

import scheduler.AppSchedulers

import service.ArticleService

import usecase.AnswerService
import usecase.ApiService
import usecase.ArticleReadUseCase
import usecase.AttachmentUseCase
import usecase.ChoiceUseCase
import usecase.ConfigProvider
import usecase.ConfirmContentUseCase
import usecase.ConfirmedContentsUseCase
import usecase.SelectOptionUseCase.MultiChoicePackage
import usecase.SelectOptionUseCase.MultiChoiceResult
import usecase.SelectOptionUseCase.SingleChoicePackage
import usecase.SelectOptionUseCase.SingleChoiceResult
import usecase.UserUseCase

abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Listener {

    lateinit var articleRepository: ArticleRepository
    private var view: T? = null
    private lateinit var multiChoiceSubject: v8.b_2<MultiChoicePackage>
    lateinit var attachmentUseCase: AttachmentUseCase
    lateinit var contributorApi: UserUseCase
    lateinit var firUserInfoUseCase: UserUseCase
    lateinit var currentMember: Member
    lateinit var choiceUseCase: ChoiceUseCase
    lateinit var confirmContentUseCase: ConfirmContentUseCase
    lateinit var answerService: AnswerService
    lateinit var confirmedContentsUseCase: ConfirmedContentsUseCase
    lateinit var articleReadUseCase: ArticleReadUseCase
    lateinit var configProvider: ConfigProvider
    lateinit var apiService: ApiService
    lateinit var userUseCase: UserUseCase
    lateinit var articleService: ArticleService
    lateinit var uploadFilesUseCase: UploadFilesUseCase
    lateinit var attachmentRepository: AttachmentRepository

    private val contentsDisposables = z7.b_2()
    private val contributorDisposables = z7.b_2()
    private val actionDisposables = z7.b_2()
    private val commentDisposables = z7.b_2()
    private val contentsList = ArrayList<Contents>()
    private val multiOptions = ArrayList<MultiChoicePackage>()

    companion object

    private fun logLoadError(e: Throwable) {
        mm.a_2.c(e)
    }

    private fun isConfirmedResponseOk(response: DataResponse<User>): Boolean {
        return !response.isError
    }

    private fun onSingleChoicePackagesUpdated(result: SingleChoiceResult) {
        if (!result.isEmpty) {
            applyChoiceSelections(result.packages)
        }
    }

    private fun onRefreshError(e: Throwable) {
        view?.stopRefreshing()
        view?.showError(e)
    }

    private fun combineChoicePackages(
        singleChoicePackages: SingleChoiceResult,
        multiChoicePackages: MultiChoiceResult
    ): Pair<SingleChoiceResult, MultiChoiceResult> {
        return Pair(singleChoicePackages, multiChoicePackages)
    }

    private fun onRequestError(e: Throwable) {
        view?.showError(e)
    }

    private fun onContributorSubscribe(userId: String) {
        contributorApi.startObserving(userId)
    }

    private fun onGroupUsersSubscribe() {
        view?.showProgressDialog(true)
    }

    private fun onToUsersLoaded(article: Article) {
        // The match skips items whose isError flag is set, so an errored copy of an article never
        // receives the recipient data.
        val index = contentsList.indexOfFirst { it.id == article.id && !it.isError }
        if (index != -1) {
            // The recipient fields are copied onto the existing list item instead of replacing it,
            // and only that row is redrawn, using the "KEY_GET_TO_USER" payload.
            val contents = contentsList[index] as? Article
            contents?.toUsersDisplay = article.toUsersDisplay
            contents?.toUserCount = article.toUserCount
            contents?.isUserInListTo = article.isUserInListTo
            if (contents != null) {
                view?.updateContent(contents, index, listOf("KEY_GET_TO_USER"))
            }
        }
    }

    private fun onChoicePackagesFinished() {
        view?.hideLoading()
    }

    private fun isSameConfirmedUser(t1: DataResponse<User>, t2: DataResponse<User>): Boolean {
        val data = t1.data
        // A response with no data never counts as the same user, so a null first value always lets
        // the next one through.
        return data != null && data.equalsFirebase(t2.data)
    }

    private fun onSingleChoiceError(e: Throwable) {
        view?.showError(e)
    }

    // Keeps the last package of each group whose first and last entries share the same version.
    private fun syncMultiChoicePackages(list: ArrayList<MultiChoicePackage>): w7.q_2<MultiChoiceResult> {
        val latestPackages = ArrayList<MultiChoicePackage>()
        // Entries are grouped by group, content and package id together. groupBy keeps the order
        // of the input within each group, so first() and last() follow the order of the incoming
        // list.
        val groups = list.groupBy { Triple(it.groupId, it.contentId, it.packageId) }
        // Only groups whose first and last entries carry the same version are kept, and for those
        // the last entry is sent on. A group of one always qualifies, because its first and last
        // entries are the same object.
        for (packages in groups.values) {
            if (packages.first().version == packages.last().version) {
                latestPackages.add(packages.last())
            }
        }
        return selectOptionUseCase.updateMultiChoicePackages(latestPackages)
    }

    private fun onChoicePackagesLoaded(packages: Pair<SingleChoiceResult, MultiChoiceResult>) {
        val (singleChoicePackages, multiChoicePackages) = packages
        if (!singleChoicePackages.isEmpty) {
            applyChoiceSelections(singleChoicePackages.packages)
        }
        if (!multiChoicePackages.isEmpty) {
            applyAnswerChanges(multiChoicePackages.packages)
        }
    }

    private fun loadArticleUsers(listType: String, group: Group) {
        val contents: Contents? = getCurrentArticle()
        // This needs a current article. If there is none, the !! throws before any request is
        // sent.
        listToUserUseCase.getOfficeUserIds(contents?.id!!, listType)
            .W { listOfficeUserId -> firUserInfoUseCase.getUsers("RLM_GROUP", listOfficeUserId) }
            .n0(y7.b_2.c())
            .N { view?.showProgressDialog(true) }
            .G { view?.showProgressDialog(false) }
            .E0({ list -> view?.showArticleUsers(list, group.type) }, { e -> reportError2(this, e) })
            .addTo(actionDisposables)
    }

    private fun onGroupUsersFinished() {
        view?.showProgressDialog(false)
    }

    // Copies the chosen option of the first package onto the last one of its group when they differ.
    private fun syncSingleChoicePackages(list: ArrayList<SingleChoicePackage>): w7.q_2<SingleChoiceResult> {
        val changedPackages = ArrayList<SingleChoicePackage>()
        // Single-choice entries are grouped by group and content only, so every entry for one
        // content item falls into one bucket whatever its package.
        val groups = list.groupBy { Pair(it.groupId, it.contentId) }
        for (packages in groups.values) {
            val first = packages.first()
            val last = packages.last()
            // The last entry takes the option of the first entry only when it differs from its
            // saved option. For a group of one this compares an entry's option with its own saved
            // option.
            if (first.option != last.savedOption) {
                // The last entry is changed in place before it is sent for update, so the caller's
                // list also sees the new saved option.
                last.updateSavedOption(first.option)
                changedPackages.add(last)
            }
        }
        return selectOptionUseCase.updateSingleChoicePackages(changedPackages)
    }

    private fun logToUsersError(e: Throwable) {
        mm.a_2.c(e)
    }

    private fun logChoicePackagesError(e: Throwable) {
        mm.a_2.c(e)
    }

    private fun onFirstConfirmedLoaded(position: Int, contentId: String, response: DataResponse<User>) {
        val (_, user) = response
        val index = findContentIndex(position, contentId)
        if (index != -1) {
            val confirmed = Confirmed()
            // The response must carry a user. A null user throws here once a matching index is
            // found.
            confirmed.copy(user!!)
            val contents = contentsList[index]
            contents.firstConfirmed = confirmed
            // textConfirmed is worked out after firstConfirmed is set, because the calculation
            // reads from the same contents object.
            contents.textConfirmed = Contents.calculateTextConfirmed(contents)
            view?.updateConfirmed(index)
        }
    }

    private fun onContributorFinished(userId: String) {
        contributorApi.stopObserving(userId)
    }

    private fun isContributorResponseOk(response: DataResponse<User>): Boolean {
        return !response.isError
    }

    private fun resetMultiChoicePackages(listPackage: List<MultiChoicePackage>): w7.t_2<MultiChoiceResult> {
        // The cached multi-choice packages are cleared before the sync runs, so an error during
        // the sync still leaves the cache empty.
        multiOptions.clear()
        return syncMultiChoicePackages(listPackage.toArrayList())
    }

    private fun onGroupUsersLoaded(users: ArrayList<User>, position: Int, loadedUsers: List<User>) {
        // The caller's list is emptied and refilled in place, so every holder of that list sees
        // the loaded users.
        users.clear()
        users.addAll(loadedUsers)
        val type = getGroup(position)?.type
        // Users are shown only when the group at this position still exists and has a type.
        if (type != null) {
            view?.showUsers(users, type)
        }
    }

    private fun innerTxt(index: Int) {
        val id = contentsList[index].id
        // The marking set stops a second markAsRead for the same id while one is still in flight.
        // The mark is removed on success and on error, so a failed request can be retried.
        if (id != null && !confirmContentUseCase.isMarking(id)) {
            confirmContentUseCase.addMarking(id)
            confirmContentUseCase.markAsRead(id)
                .I0(AppSchedulers.io())
                .n0(y7.b_2.c())
                .E0({
                    // The confirmed state is toggled by index only after the server call succeeds.
                    // If the list changed in between, the index may now point at a different item.
                    toggleConfirmed(index)
                    confirmContentUseCase.removeMarking(id)
                }, { e ->
                    mm.a_2.c(e)
                    confirmContentUseCase.removeMarking(id)
                })
                .addTo(actionDisposables)
        }
    }

    private fun logFirstConfirmedError(e: Throwable) {
        mm.a_2.c(e)
    }

    private fun onMultiChoicePackagesUpdated(result: MultiChoiceResult) {
        if (!result.isEmpty) {
            applyAnswerChanges(result.packages)
        }
    }

    private fun onGroupUsersError(e: Throwable) {
        view?.showError(e)
    }

    private fun ignoreActionResult(result: ActionResult) {
    }

    private fun isSameContributor(t1: DataResponse<User>, t2: DataResponse<User>): Boolean {
        val data = t1.data
        return data != null && data.equalsFirebase(t2.data)
    }

    private fun handleError(e: Throwable) {
        view?.showError(e)
    }

    private fun onMultiChoiceError(e: Throwable) {
        view?.showError(e)
    }

    private fun onActionResultError(e: Throwable) {
        view?.showError(e)
    }

    private fun loadAttachments(list: List<Attachment>, groupId: String): w7.q_2<List<Attachment>> {
        // Each attachment is fetched separately. The combined stream in Y0 emits only after every
        // fetch has produced a value, and any error that is not recovered here fails the whole
        // list.
        val observables = list.map { attachment ->
            attachmentUseCase.getAttachment(groupId, attachment.fileId).p0 { error: Throwable ->
                // A file removed from storage is shown as an errored attachment instead of failing the list.
                if (error.message == "Object does not exist at location.") {
                    // The flag is set on the caller's Attachment object, so it is still visible
                    // after this stream ends.
                    attachment.isError = true
                    w7.q_2.h0(attachment)
                } else {
                    w7.q_2.R(error)
                }
            }
        }
        // The zip result is sorted once all fetches are done, so the order does not depend on
        // which request finished first.
        return w7.q_2.Y0(observables) { array -> sortedAttachments(array) }
    }

    private fun showMessageOrRefresh(showMessage: Boolean, message: String) {
        // When a message is shown, the comments are not refreshed. The two outcomes never both
        // happen.
        if (showMessage) {
            view?.showMessage(message)
        } else {
            refreshComments(true)
        }
    }

    private fun onContributorLoaded(position: Int, contentId: String, response: DataResponse<User>) {
        val (_, user) = response
        val index = findContentIndex(position, contentId)
        if (index != -1) {
            val contributorUser = contentsList[index].contributorUser
            // The row is redrawn only when the contributor is new or differs by equalsFirebase,
            // which avoids repeated redraws for the same user.
            if (contributorUser == null || !contributorUser.equalsFirebase(user)) {
                contentsList[index].contributorUser = user
                view?.updateContributor(index)
            }
        }
    }

    private fun downloadAttachments(contents: Contents, groupId: String): w7.q_2<List<DownloadedFile>> {
        val downloads = contents.attachments.map { attachment ->
            val uploadFiles = uploadFilesUseCase
            val uri = Uri.parse(attachment.url)
            uploadFiles.download(uri, getOfficeUserId5(), groupId)
                .M { file -> fillAttachment(attachment, file) }
                .n0(AppSchedulers.download())
        }
        return w7.q_2.n(downloads).U0().o()
    }
}
