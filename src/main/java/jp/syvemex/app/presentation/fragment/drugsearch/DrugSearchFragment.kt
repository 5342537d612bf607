package jp.syvemex.app.presentation.fragment.drugsearch

import android.graphics.Rect
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.change.DrugDocumentRequest
import jp.syvemex.app.common.extension.setViewActive
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.widget.ClearFocusEditText
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.FragmentNavigator
import app.drug.search.DrugSearchCodePresenter
import app.drug.search.NewDrugPresenter
import app.page.DrugSearchTabTitles
import app.usecase2.OpeningPageUseCase
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment

/** The drug search page of the drug search tabs (SearchPagerAdapter); its injector sets the three fields below. */
class DrugSearchFragment : BaseFragment() {

    @Inject lateinit var openingPageUseCase: OpeningPageUseCase
    @Inject lateinit var presenter: NewDrugPresenter
    @Inject lateinit var presenterCode: DrugSearchCodePresenter

    override fun inject(navigator: FragmentNavigator) {
        navigator.showDrugSearch(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflateView(R.layout.fragment_drug_search, includeToolbar = false)
        lvSuggestSearchDrug = root.requireViewById(R.id.lv_suggest_search_drug)
        return root
    }

    /** The suggestion list that the timer turns back on. */
    lateinit var lvSuggestSearchDrug: android.widget.LinearLayout

    // The views that DrugSearchFragment_ViewBinding sets (the keyword and code search boxes, each with
    // a disabled overlay that a tap reselects, the suggestions, the chips and the new-drug list).
    @JvmField var edtSearchDrug: ClearFocusEditText? = null
    @JvmField var edtSearchDrugCode: ClearFocusEditText? = null
    @JvmField var progressSearchDrug: LinearLayout? = null
    @JvmField var tvNoResultDrug: TextView? = null
    @JvmField var tvMaxChar: TextView? = null
    @JvmField var tvMaxCharCode: TextView? = null
    @JvmField var rcvListSuggestDrug: RecyclerView? = null
    @JvmField var rcvChipDrug: RecyclerView? = null
    @JvmField var rlSearchKeyword: RelativeLayout? = null
    @JvmField var rlSearchKeywordDisabled: RelativeLayout? = null
    @JvmField var rlSearchCode: RelativeLayout? = null
    @JvmField var rlSearchCodeDisabled: RelativeLayout? = null
    @JvmField var ivSearchDrug: ImageView? = null
    @JvmField var ivSearchDrugCode: ImageView? = null
    @JvmField var tvOnMaintenance: TextView? = null
    @JvmField var rvNewDrugs: RecyclerView? = null
    @JvmField var srlSearchDrug: SwipeRefreshLayout? = null
    @JvmField var btnSearchCode: Button? = null

    /** A tap on the keyword box's overlay makes the keyword search the active one. */
    fun onReselectSearchKeyword() = selectSearch(byKeyword = true)

    /** A tap on the code box's overlay makes the identification-code search the active one. */
    fun onReselectSearchCode() = selectSearch(byKeyword = false)

    private fun selectSearch(byKeyword: Boolean) {
        rlSearchKeywordDisabled?.setVisible(!byKeyword)
        rlSearchCodeDisabled?.setVisible(byKeyword)
        (if (byKeyword) edtSearchDrug else edtSearchDrugCode)?.requestFocus()
    }

    /** The keyword box's search icon: the drugs whose names match the typed keyword. */
    fun onSearchByKeywordClicked() {
        val keyword = edtSearchDrug?.text?.toString()?.trim().orEmpty()
        if (keyword.isNotEmpty()) presenter.searchByKeyword(keyword)
    }

    /** The code box's search icon searches as its button does. */
    fun onSearchByCodeClicked() = callSearchCode()

    /** The code search button: the drug with the typed identification code. */
    fun callSearchCode() {
        val code = edtSearchDrugCode?.text?.toString()?.trim().orEmpty()
        if (code.isNotEmpty()) presenterCode.searchByCondition(DrugDocumentRequest().apply { identificationCode = code })
    }

    private val itemDecoration = object : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every list item gets a 4 px gap on each side, so adjacent items sit 8 px apart.
            outRect.set(4, 4, 4, 4)
        }
    }

    private class ShowHideTimer(private val mView: TextView?,
                                private val fragment: DrugSearchFragment) : CountDownTimer(3000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
        }

        /**
         * When time runs out the given view is turned off and the suggestion list turned on.
         */
        override fun onFinish() {
            mView?.also {
                it.setViewActive(false)
            }
            fragment.lvSuggestSearchDrug.setViewActive(true)
        }
    }


    companion object {
        val NAME = DrugSearchFragment::class.java.simpleName

        /** The page for a drug search tab; its arguments are the tab's bundle (as ReactionSearchFragment's). */
        fun createFragment(item: DrugSearchTabTitles): DrugSearchFragment {
            val fragment = DrugSearchFragment()
            fragment.arguments = item.bundle
            return fragment
        }
        /** The row types of the drug list (DrugListAdapter): a drug, a group title, the footer and the fixed rows at the top. */
        enum class ItemViewType(val type: Int) {
            ITEM_VIEW(0), ITEM_GROUP_TITLE(1), ITEM_FOOTER(2), ITEM_CATEGORY(3), ITEM_USER_MANUAL(4), ITEM_SEARCH_BUTTON(5)
        }
    }
}
