/*
 * Runs a searchable, paged list of chat members that can be filtered by prefecture and by a set of
 * offices, and opens a chat room with the member the user confirms. The starting filter is read
 * from the hosting activity's intent in onCreate. The query text, prefecture and office ids are
 * then passed to the presenter, which answers through showSearchResult, showLoadMore and openRoom.
 * The prefecture and company pickers are separate activities started for a result, and
 * onActivityResult folds their answers into searchCondition and starts a new first-page search.
 * The presenter is attached in onCreate, before the first search, and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.chat

import app.chat.adapter2.MessageAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import chat2.MrSearchPresenter
import app.constants.SearchConstants
import views.MrSearchView
import app.di.FragmentNavigator
import event.CreatedOuterRoomEvent
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.ChatMember
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.activity.PrefectureActivity
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.SelectCompanyActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.SearchMrCondition
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import org.greenrobot.eventbus.EventBus

/**
 * [EditMrMessageFragment] is a [BaseFragment]
 * subclass for Mr search screen.
 */
class EditMrMessageFragment : BaseFragment(), MrSearchView,
        MessageAdapter.MessageListener {

    @BindView(R.id.searchView)
    internal lateinit var searchView: CustomSearchView

    @BindView(R.id.rcvListMr)
    internal lateinit var rcvListMr: RecyclerView

    @JvmField
    @BindView(R.id.tvNoResult)
    internal var tvNoResult: TextView? = null

    private lateinit var mrListAdapter: MessageAdapter

    @JvmField
    @BindView(R.id.btnSelectPrefecture)
    internal var btnSelectPrefecture: TextView? = null

    @BindView(R.id.btnChoseCompany)
    internal lateinit var btnChoseCompany: TextView

    @Inject
    lateinit var presenter: MrSearchPresenter

    private lateinit var onScroll: EndlessScrollListener

    /**
     * Text currently in the search box, updated on every keystroke; filter changes search with it,
     * but paging does not.
     */
    private var queryText = ""

    /**
     * Query of the last submitted or filter-triggered search, used by the endless scroll for later
     * pages. Example: the user submits "abc", then types "abcd" without submitting; scrolling
     * still loads more results for "abc".
     */
    private var pagedQuery = ""

    /**
     * Office ids handed to the company picker as its current selection and refilled from its
     * result; they are the same ids that searchCondition.officeId holds joined by commas.
     */
    private var selectedOfficeIds = ArrayList<String>()

    /**
     * Active filter with the prefecture, its name, comma-joined office ids and office names; it
     * starts empty and may be replaced from the intent in onCreate.
     */
    private var searchCondition: SearchMrCondition = SearchMrCondition()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve search conditions from the intent
        if(activity?.intent?.extras != null && activity?.intent?.extras?.containsKey("SEARCH_MR_CONDITION") == true){
            // If getParcelable yields null, the empty condition is used instead.
            searchCondition = activity?.intent?.extras!!.getParcelable("SEARCH_MR_CONDITION") ?: SearchMrCondition()
        }
        presenter.attachView(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_edit_mr_message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP2105 \u53d6\u5f15\u5148\u30e1\u30c3\u30bb\u30fc\u30b8\u4f5c\u6210")
        // initView binds the views and creates onScroll and mrListAdapter, so it must run before
        // the first search whose results use them.
        initView()
        //Search adviser
        presenter.search(queryText, true, searchCondition.prefecture)
    }

    private fun initView() {
        // Binding comes first because every lateinit view used below is set here.
        bindViews(this)

        // Keystrokes only record queryText, and returning false keeps the default handling;
        // submitting is handled by setupActionSearch below.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                queryText = newText
                return false
            }
        })
        // A submitted query becomes the paging query and restarts from the first page (the true
        // flag) with both the prefecture and the office filter.
        searchView.setupActionSearch { query ->
            searchView.clearFocus()
            pagedQuery = query
            presenter.search(query, true, searchCondition.prefecture, searchCondition.officeId)
        }
        // The close button is looked up by id and may be absent, hence the safe call; the query is
        // cleared with submit set to false, so the list keeps its last results until the next
        // search.
        searchView.findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
            searchView.setQuery("", false)
            searchView.editText.requestFocus()
            searchView.editText.hideKeyboard()
        }

        // Handle list scrolling to load next page of advisers
        onScroll = rcvListMr.attachEndlessScroll({ presenter.search(pagedQuery, false, searchCondition.prefecture, searchCondition.officeId) })

        // The fragment is the adapter's listener, so taps on a member arrive at onItemSelected.
        mrListAdapter = MessageAdapter(context, this)
        rcvListMr.adapter = mrListAdapter

        // The prefecture button is optional in the layout; when present it opens the picker whose
        // answer returns with request code 2108.
        btnSelectPrefecture?.setOnClickListener {
            startPrefectureSearch()
        }

    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP2005_TITLE_2)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Back finishes the whole hosting activity.
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.edit_mr_message)
        // Menu taps are consumed and do nothing else.
        headerBar.setOnMenuItemClickListener { true }
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showLoadMore(value: Boolean) {
        // The flag is passed straight on to the endless-scroll listener.
        onScroll.setLoadingFinished(value)
    }

    override fun showSearchResult(listMr: List<ChatMember>, hasMore: Boolean) {
        // The empty label shows only when the returned list has no members; loading is then marked
        // finished and hasMore goes to the adapter with the list.
        tvNoResult?.setVisible(listMr.isEmpty())
        onScroll.setLoadingFinished(true)
        mrListAdapter.setMessages(listMr, hasMore)
    }

    override fun openRoom(room: Room) {
        // A room with a null or empty id is ignored and the screen stays open. Otherwise the chat
        // screen starts, CreatedOuterRoomEvent is posted only when something subscribes to it, and
        // this activity finishes, so back does not return here.
        if (!room.id.isNullOrEmpty()) {
            startActivity(MessageActivity.createIntent(context, room))
            val event = CreatedOuterRoomEvent(isFromAP4000 = false)
            if (EventBus.getDefault().hasSubscriberForEvent(CreatedOuterRoomEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
            activity?.finish()
        }
    }

    @OnClick(R.id.btnChoseCompany)
    fun selectCompany() {
        // Ids are rebuilt from the current condition each time the picker is opened.
        selectedOfficeIds.clear()
        // An empty officeId means no office filter; skipping split here keeps a single empty id
        // out of the list. Example: "12,34" becomes ["12", "34"].
        if (searchCondition.officeId.isNotEmpty()){
            val officeArray = searchCondition.officeId.split(",")
            selectedOfficeIds.addAll(officeArray)
        }
        val intent = SelectCompanyActivity.createIntent(context, selectedOfficeIds, searchCondition.prefecture)
        // 58 is the request code onActivityResult matches for the company picker's answer.
        startActivityForResult(intent, 58)
    }

    /**
     * Start prefecture search
     *
     * @see PrefectureActivity
     */
    private fun startPrefectureSearch() {
        // The whole current condition goes to the prefecture picker; its answer returns with
        // request code 2108.
        startActivityForResult(PrefectureActivity.newTab(context, searchCondition, false),
                2108)
    }

    /**
     * Inject view component
     */
    override fun inject(appComponent: FragmentNavigator) {
        // Hands this fragment to the injector so the @Inject presenter is set.
        appComponent.showEditMrMessage(this)
    }

    override fun onItemSelected(position: Int) {
        // Without a context the tap does nothing; otherwise a confirm dialog naming the tapped
        // member is built.
        val dialog = CommonAlertDialog(context = context ?: return, widthType = 2)
        val msg = context?.resources?.getString(R.string.AP2005_LBL_3_3)
        val member = mrListAdapter.getMessage(position)
        val name = member.userData.name
        // The localized template gets the member's name as its only format argument.
        val addAdviserMessage = String.format(msg!!, name)
        dialog.setContentText(addAdviserMessage)
                .setCancelListener({
                    dialog.dismiss()
                })
                .setYesListener({
                    // The item captured when the dialog opened is the one named in the dialog.
                    presenter.openChatRoom(member)
                    dialog.dismiss()
                })
                .show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored, and results other than RESULT_OK change nothing.
        if(data == null) {
            return
        }else if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 2108) {
                // Remove company filter
                val bundle = data.getBundleExtra(SearchConstants.extraSearchBundleKey)
                // A missing bundle or condition counts as an empty condition, which clears the
                // prefecture below.
                val searchCrit: SearchMrCondition = bundle?.getParcelable(SearchConstants.extraSearchDataKey) ?: SearchMrCondition()
                // Changing prefecture resets the company button label and the office filter.
                btnChoseCompany.text = getString(R.string.AP2005_LBL_1)
                searchCondition.officeId = ""
                searchCondition.officeName = ""
                // An empty prefecture means none is chosen, so the button goes back to its default
                // label.
                if (searchCrit.prefecture.isEmpty()) {
                    searchCondition.prefecture = ""
                    btnSelectPrefecture?.text = getString(R.string.AP2005_LBL_6)

                } else {
                    searchCondition.prefecture = searchCrit.prefecture
                    searchCondition.prefectureName = searchCrit.prefectureName
                    btnSelectPrefecture?.text = searchCrit.prefectureName
                }
                // The typed text becomes the paging query so later pages match this new first
                // page; the office filter was cleared above, so only the prefecture is passed.
                pagedQuery = queryText
                presenter.search(queryText, true, searchCondition.prefecture)
            } else if(requestCode == 58){
                // A SelectAllModel extra means every office was chosen, which is handled like no
                // office filter; otherwise the chosen offices arrive as a list.
                val selectAll = data.getParcelableExtra<SelectAllModel>("KEY_RETURN_OBJECT")
                if (selectAll == null) {
                    val officeList = data.getParcelableArrayListExtra<Office>("KEY_RETURN_LIST_OBJECT")
                    selectedOfficeIds.clear()
                    var officeIds = ""
                    var officeNames = ""
                    if (officeList != null && officeList.isNotEmpty()) {
                        val listSize = officeList.size
                        // Ids are joined with "," and names with "、 ", with no separator after the
                        // last item. Example: offices (1, A) and (2, B) give officeIds "1,2" and
                        // officeNames "A、 B".
                        for (i in 0..<listSize) {
                            officeIds += officeList[i].id
                            officeNames += officeList[i].name
                            if (i != officeList.size - 1) {
                                officeIds += ","
                                officeNames += "、 "
                            }
                            // Null ids are left out of selectedOfficeIds.
                            officeList[i].id?.let { selectedOfficeIds.add(it) }
                        }
                    } else {
                        searchCondition.officeId = ""
                        searchCondition.officeName = ""
                    }
                    searchCondition.officeId = officeIds
                    searchCondition.officeName = officeNames
                    // With no names, the button shows the default label.
                    if(officeNames == ""){
                        btnChoseCompany.text =  getString(R.string.AP2005_LBL_1)
                    }else{
                        btnChoseCompany.text = officeNames
                    }
                } else {
                    // Xử lý sự kiện khi chứa all offices
                    searchCondition.officeId = ""
                    searchCondition.officeName = ""
                    btnChoseCompany.text = getString(R.string.AP2005_LBL_1)
                }
                // Both queries are taken from the box's current text, and the search restarts from
                // the first page with the prefecture and office filters.
                queryText  = searchView.query.toString()
                pagedQuery = queryText
                presenter.search(queryText, true, searchCondition.prefecture, searchCondition.officeId)
            }
        }
    }
}
