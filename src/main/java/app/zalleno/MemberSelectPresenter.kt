/*
 * Loads the members a selection screen can pick from and stores them in the base presenter's
 * member list, member map and approved ids before updating the view. applyConfig chooses the path
 * from bundle flags. A new screen subscribes to the member-room loader when going to chat, or else
 * to the create-group loader; both run buildMemberList, which filters accounts into loadedMembers
 * with the current user first. Any other screen copies the members carried in the
 * SearchScreenParam off the main thread, and in add-account mode moves admins and mediators into
 * mediators. searchMembers later filters the stored list by text and by department subtree.
 */
package app.zalleno

import android.os.Bundle
import app.chat.MemberUseCase
import app.group.MemberListLoader
import app.group.contents.MemberSelectionPresenter
import app.message.AuthorityLevel
import app.util.AppEnvironment
import app.view.contract.ProgressView
import app.content.change.Quad
import app.content.change.SearchScreenParam
import jp.syvemex.app.common.extension.RxExtensions
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.domain.model.Member
import kotlin.jvm.internal.Ref
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Stack

class MemberSelectPresenter : MemberSelectionPresenter<ProgressView, Department>() {

    /**
     * Set from outside through setDepartment and handed to the base presenter by createModel; it
     * may stay null.
     */
    private var department: Department? = null
    private var newFlag: Boolean = false
    lateinit var getPrepareCreateInsideGroupUseCase: MemberListLoader

    lateinit var getPrepareMemberRoomUseCase: MemberUseCase
    private var goToChat: Boolean = false
    private var modeAddAccount: Boolean = false
    /**
     * Filled by buildMemberList with the self member at index 0 and the kept members at positions
     * 1, 2, 3 and so on; both loader subscribers copy it and drop index 0.
     */
    private val loadedMembers = ArrayList<Member>()
    /**
     * Upper bound for isOverLimit; the check is strict, so 200 selected members pass and 201 do
     * not.
     */
    private val maxMembers = 200
    /**
     * Filled only by fetchMembersData in add-account mode, with admin or mediator members that are
     * then kept out of the selectable list; getMembers exposes it.
     */
    private val mediators = ArrayList<Member>()

    override fun applyConfig(param: SearchScreenParam?, bundle: Bundle?) {
        super.applyConfig(param, bundle)

        val list = ArrayList<Member>()
        val map = mutableMapOf<String, Member>()
        val approvedMemberIds = ArrayList<String>()
        val countRef = Ref.IntRef()

        // A missing bundle or key leaves both flags false, which sends control to the
        // param-copying branch below.
        this.newFlag = bundle?.getBoolean("FLAG_NEW") ?: false
        this.goToChat = bundle?.getBoolean("GO_TO_CHAT") ?: false
        // Add-account mode is on unless a bundle exists and MODE_ADD_ACCOUNT is exactly -1; a null
        // bundle or a missing key, which getInt reads as 0, turns it on.
        this.modeAddAccount = !(bundle != null && bundle.getInt("MODE_ADD_ACCOUNT") == -1)


        if (newFlag) {
            if(goToChat){
                loadMembersForMemberRoom(list, map, approvedMemberIds, 0)
            }else {
                loadMembersForCreate(list, map, approvedMemberIds, 0)
            }
        } else {
            // The param is read on the io scheduler and the result is delivered on the main
            // scheduler, with a progress dialog shown for the whole subscription.
            val subscription = Single.fromCallable { fetchMembersData(param, countRef, list, map, approvedMemberIds, this) }
                    .subscribeOn(AppEnvironment.instance.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgressOnSubscribe(this, it) }
                    .doFinally { hideProgressOnTerminate(this) }
                    .subscribe(
                            { onMembersLoaded(this, it) },
                            { onLoadError(this, it) }
                    )

            // Puts the subscription into the base presenter's disposables, as each load path here
            // does.
            RxExtensions.addTo(subscription, getDisposables())
        }
    }

    fun isOverLimit(): Boolean {
        return getSelectedCount() > maxMembers
    }

    private fun loadMembersForMemberRoom(list: ArrayList<Member>, map: MutableMap<String, Member>, approvedMemberIds: ArrayList<String>, countNewMember: Int) {
        // buildMemberList runs in doOnNext with allowInvalid false, so locked accounts are
        // dropped; its returned list is ignored and the subscriber reads loadedMembers instead.
        val rom = getPrepareMemberRoomUseCase.loadMembers()
        val subscription = rom
                .doOnNext { buildMemberList(it, false) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { getView()?.showLoading(true) }
                .doFinally { getView()?.showLoading(false) }
                .subscribe(
                        { _ ->
                            list.addAll(loadedMembers)
                            list.removeAt(0) // drop the self member, which buildMemberList put first
                            getView()?.showMembers(list)
                            getView()?.setMemberFlags(getSelectionFlag(), list.isEmpty())
                            // The map and approvedMemberIds come from applyConfig empty on this
                            // path, because only fetchMembersData fills them.
                            getMemberList().addAll(list)
                            getMemberMap().putAll(map)
                            getApprovedMemberIds().addAll(approvedMemberIds)
                            setCountNewMember(countNewMember)
                            getView()?.showMemberError()
                            getView()?.showMemberLoading()
                        },
                        { onLoadError(this, it) })
        RxExtensions.addTo(subscription, getDisposables())
    }

    /**
     * Passes the raw list to setSourceMembers and then keeps members that are not the current
     * user, are temp or valid, are not accountInvalid, and are not locked unless allowInvalid is
     * true. For example, [A, self, B locked] with allowInvalid false and an empty loadedMembers
     * gives [self at 0, A at 1].
     */
    private fun buildMemberList(list:List<Member>,allowInvalid:Boolean): ArrayList<Member> {
        var curUserIndex = -1

        setSourceMembers(list)

        val cloned = ArrayList<Member>()

        list.forEachIndexed { index, curMem ->
            if (curMem.userData.officeUserId == getSelfMember().userData.officeUserId) {
                // The current user is matched by officeUserId and only recorded here; it is added
                // to the front afterwards.
                curUserIndex = index
                return@forEachIndexed
            }

            if (!curMem.userData.accountTemp && !curMem.userData.accountValid) {
                return@forEachIndexed
            }

            if (curMem.userData.accountInvalid) {
                return@forEachIndexed
            }

            if (!allowInvalid && curMem.userData.accountLock) {
                return@forEachIndexed
            }

            // The position is taken before the add, so with loadedMembers empty the first kept
            // member gets 1, which leaves 0 for the self member.
            curMem.position = loadedMembers.size + 1
            loadedMembers.add(curMem)
        }

        val m = list[curUserIndex]

        //set user self is first member
        getSelfMember().position = 0


        // copy the current user's data into the self member
        getSelfMember().userData = m.userData
        // The self member takes the loaded entry's userData but is always given ADMIN authority,
        // whatever the loaded entry had.
        getSelfMember().authority = AuthorityLevel.ADMIN

        // add self member to list
        loadedMembers.add(0, getSelfMember())

        // returned list holds only the self member
        cloned.add(getSelfMember())
        return cloned
    }

    private fun getSelfMember(): Member {
        return selfMember
    }

    /**
     * The getter is renamed because its default JVM name would clash with getSelfMember. The lazy
     * value is built once per presenter, so each buildMemberList run overwrites the same instance.
     */
    @get:JvmName("selfMemberLazy")
    private val selfMember by lazy {
        createCurrentMember()
    }

    fun setDepartment(department: Department?) {
        this.department = department
    }


    fun getDepartment(): Department? {
        return department
    }

    override fun createModel(): Department? {
        return department
    }

    private fun loadMembersForCreate(list: ArrayList<Member>, map: MutableMap<String, Member>, approvedMemberIds: ArrayList<String>, countNewMember: Int) {
        // Here buildMemberList runs inside map with allowInvalid true, so locked accounts stay
        // selectable; the stream is subscribed on the work scheduler.
        val rom = getPrepareCreateInsideGroupUseCase.observeMembers()
        val subscription = rom
                .map {
                    buildMemberList(it,true)
                }
                .subscribeOn(AppEnvironment.instance.workScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { getView()?.showLoading(true) }
                .doFinally { getView()?.showLoading(false) }
                .subscribe(
                        { _ ->
                            list.addAll(loadedMembers)
                            list.removeAt(0) // drop the self member, which buildMemberList put first
                            getView()?.showMembers(list)
                            getView()?.setMemberFlags(getSelectionFlag(), list.isEmpty())
                            getMemberList().addAll(list)
                            getMemberMap().putAll(map)
                            getApprovedMemberIds().addAll(approvedMemberIds)
                            setCountNewMember(countNewMember)
                            getView()?.showMemberError()
                            getView()?.showMemberLoading()
                        },
                        { onLoadError(this, it) })
        RxExtensions.addTo(subscription, getDisposables())
    }

    override fun searchMembers(department: Department?, text: String): List<Member> {
        // A null department also gives a null id, so this branch filters every stored member by
        // text alone.
        return if (department?.id.isNullOrBlank()) {
            val c = ArrayList<Member>()
            getMemberList().forEach { member ->
                if (member.userData.isSearchResult(text)) {
                    c.add(member)
                }
            }
            c
        } else {
            // The department is non-null here, because a null department takes the first branch;
            // members must belong to the department or one of its descendants.
            val departmentIds = collectDepartmentIds(department!!)
            // With blank text, every member in the subtree is returned without a text match.
            if(text.isBlank()){
                val c = ArrayList<Member>()
                getMemberList().forEach { member ->
                    if (departmentIds.contains(
                            member.userData.departmentId
                        )
                    ) {
                        c.add(member)
                    }
                }
                c
            }else {
                val c = ArrayList<Member>()
                getMemberList().forEach { member ->
                    if (departmentIds.contains(
                            member.userData.departmentId
                        ) && member.userData.isSearchResult(text)
                    ) {
                        c.add(member)
                    }
                }
                c
            }
        }
    }

    /**
     * Walks the department tree depth-first with an explicit stack and skips null ids; for root R
     * with children X and Y, and Z under X, it collects R, Y, X, Z.
     */
    private fun collectDepartmentIds(department: Department): ArrayList<String> {
        val c = ArrayList<String>()
        val stack = Stack<Department>()
        stack.push(department)

        while (stack.isNotEmpty()) {
            val p = stack.pop()
            p.id?.let { c.add(it) }
            p.children.forEach { department ->
                stack.push(department)
            }
        }

        return c
    }

    fun isNewFlag(): Boolean {
        return newFlag
    }

    fun isGoToChat(): Boolean {
        return goToChat
    }

    fun getMembers(): ArrayList<Member> {
        // Returns the mediators split off in add-account mode, not the selectable member list.
        return mediators
    }

    fun isAddAccountMode(): Boolean {
        return modeAddAccount
    }

    companion object {
        /**
         * The current user is forced non-null, so this throws NullPointerException if no user is
         * set when selfMember is first read.
         */
        private fun createCurrentMember(): Member {
            return Member(AppEnvironment.instance.application.currentUser!!)
        }

        /**
         * Runs on the io scheduler, fills the collections passed in from applyConfig, and returns
         * them in a Quad with the new-member count, which is also written to countRef.
         */
        private fun fetchMembersData(
            param: SearchScreenParam?,
            countRef: Ref.IntRef,
            list: ArrayList<Member>,
            map: MutableMap<String, Member>,
            approvedMemberIds: ArrayList<String>,
            presenter: MemberSelectPresenter
        ): Quad<ArrayList<Member>, MutableMap<String, Member>, ArrayList<String>, Int> {
            param?.memberListSource?.let { memberList ->
                memberList
                        .asSequence()
                        .forEach {
                            val realMember = it.clone()

                            // An ADMIN in add-account mode goes to mediators rather than list, but
                            // the separate check below still puts it in the map.
                            if(presenter.modeAddAccount && (realMember.authority == AuthorityLevel.ADMIN || realMember.is_mediator)){
                                presenter.mediators.add(realMember)
                            }else{
                                list.add(realMember)
                            }

                            if (realMember.authority == AuthorityLevel.MEMBER || realMember.authority == AuthorityLevel.ADMIN) {
                                val s = realMember
                                        .userData
                                        .officeUserId!!

                                // Only MEMBER or ADMIN entries are keyed, by their forced non-null
                                // officeUserId; a later member with the same id replaces the
                                // earlier one.
                                map[s] = realMember
                            }
                        }
            }

            param?.listApprovedMemberOriginal?.let { ids ->
                approvedMemberIds.addAll(ids)
            }
            // A missing param or count gives 0.
            val count = param?.countNewMember ?: 0
            countRef.element = count

            return Quad(list, map, approvedMemberIds, count)
        }

        private fun showProgressOnSubscribe(presenter: MemberSelectPresenter, disposable: Disposable?) {
            presenter.getView()?.showProgressDialog(true)
        }

        private fun hideProgressOnTerminate(presenter: MemberSelectPresenter) {
            presenter.getView()?.showProgressDialog(false)
        }

        private fun onMembersLoaded(presenter: MemberSelectPresenter, result: Quad<ArrayList<Member>, MutableMap<String, Member>, ArrayList<String>, Int>) {
            // The Quad is taken apart in build order: member list, map, approved ids and then
            // count.
            val (list, map, approvedMemberIds, intValue) = result

            presenter.getMemberList().addAll(list)
            presenter.getMemberMap().putAll(map)
            presenter.getApprovedMemberIds().addAll(approvedMemberIds)
            presenter.setCountNewMember(intValue)

            presenter.getView()?.showMembers(list)

            presenter.getView()?.setMemberFlags(presenter.getSelectionFlag(), list.isEmpty())
            presenter.getView()?.showMemberError()
            presenter.getView()?.showMemberLoading()
        }

        private fun onLoadError(presenter: MemberSelectPresenter, e: Throwable) {
            // Errors from all three load paths end here and go to the view.
            presenter.getView()?.showError(e)
        }
    }

}
