/*
 * Lets the user pick drugs from up to two pages of SelectDrugInChargeFragment, one for in-charge
 * drugs and one for the rest. The DRUG_IN_CHARGE and NOT_DRUG_IN_CHARGE boolean extras on the host
 * activity's intent decide which pages exist. DrugSelectionPresenter loads from the intent extras
 * and holds the selection. The lists come in through updateDrugInCharges and showDrugInCharges,
 * which pass them to the matching page and register this fragment as that page presenter's
 * listener. Page taps return through onDrugSelectionChanged, which toggles the selection and
 * refreshes the count. The back arrow calls confirmSelection, and showDrugs returns the chosen
 * drugs as an activity result.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import adapter.FragmentListPagerAdapter
import app.di.FragmentNavigator
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.DrugInCharge
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.ItemTabBar
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.meeting3.DrugSelectionPresenter
import app.meeting3.DrugSelectionPresenter2
import app.meeting.view.DrugInChargeView

class CMSelectDrugFragment : BaseFragment(), DrugInChargeView, DrugSelectionPresenter2.SelectionListener {

    companion object {}

    @BindView
    lateinit var layoutIndicator: View

    @BindView
    lateinit var pager: ViewPager

    @BindView
    lateinit var tabLayout: TabLayout

    @BindView
    lateinit var tvNumberSelection: TextView

    @Inject
    lateinit var presenter: DrugSelectionPresenter

    /**
     * Read from the DRUG_IN_CHARGE extra in initView; it decides whether inChargeFragment becomes
     * a page and receives data.
     */
    private var drugInChargeEnabled2: Boolean = false
    /**
     * Read from NOT_DRUG_IN_CHARGE in initView; it does the same for drugFragment.
     */
    private var notDrugInChargeEnabled: Boolean = false

    /**
     * Both pages are created in initView even when disabled, but only the enabled ones are added
     * to fragments, fed data or updated.
     */
    private var drugFragment: SelectDrugInChargeFragment? = null
    private var inChargeFragment: SelectDrugInChargeFragment? = null

    /**
     * Pages for the pager, in-charge first and then drug; initView clears it before refilling it,
     * so a recreated view does not double the pages.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_cm_select_drug, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1123 薬剤選択")
        presenter.attachView(this)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    private fun setupTabs(
        isDrugInChargeEnabled: Boolean,
        isNotDrugInChargeEnabled: Boolean
    ) {
        // setupWithViewPager makes one tab per page, so the tabs exist before setTabCustomViews
        // looks them up by position.
        tabLayout.setupWithViewPager(pager)
        setTabCustomViews(isDrugInChargeEnabled, tabLayout)
        setTabCustomViews(isNotDrugInChargeEnabled, tabLayout)

        // With one list off, the title names the list that is shown; with both off the second
        // check runs last and the in-charge title remains.
        if (!isDrugInChargeEnabled) {
            headerBar?.setTitleText(R.string.AP1023_TAB_TITLE_DRUG)
        }
        if (!isNotDrugInChargeEnabled) {
            headerBar?.setTitleText(R.string.AP1023_TAB_TITLE_IN_CHARGE)
        }
    }

    // Shows the selected count and passes it on to the visible drug lists
    private fun updateSelectionCount() {
        val selectedDrugs = presenter.selectedDrugs
        tvNumberSelection.text = selectedDrugs.size.toString()

        // With three drugs selected the counter reads 3, and each enabled page's presenter gets
        // maxSelection 3.
        if (notDrugInChargeEnabled) {
            drugFragment?.presenter?.maxSelection = selectedDrugs.size
        }
        if (drugInChargeEnabled2) {
            inChargeFragment?.presenter?.maxSelection = selectedDrugs.size
        }
    }

    private fun setTabCustomViews(
        isEnabled: Boolean,
        tabLayout: TabLayout
    ) {
        // Any call with true sets tab 0 to the in-charge title and tab 1 to the drug title; a tab
        // that does not exist (only one page) is skipped by the null-safe getTabAt.
        if (isEnabled) {
            val position = 0
            tabLayout.getTabAt(position)?.let { tabAt ->
                val tab = ItemTabBar(tabLayout.context, R.layout.item_tab_bar_no_divider)
                tab.setData(getString(R.string.AP1023_TAB_TITLE_IN_CHARGE), false)
                tabAt.customView = tab
            }
        }

        if (isEnabled) {
            val position = if (isEnabled) 1 else 0
            tabLayout.getTabAt(position)?.let { tabAt ->
                val tab = ItemTabBar(tabLayout.context, R.layout.item_tab_bar_no_divider)
                tab.setData(getString(R.string.AP1023_TAB_TITLE_DRUG), false)
                tabAt.customView = tab
            }
        }
    }

    private fun initView() {
        // Missing extras, or no activity, count as false.
        drugInChargeEnabled2 = activity?.intent?.getBooleanExtra("DRUG_IN_CHARGE", false) ?: false
        notDrugInChargeEnabled = activity?.intent?.getBooleanExtra("NOT_DRUG_IN_CHARGE", false) ?: false
        drugFragment = SelectDrugInChargeFragment.create()
        inChargeFragment = SelectDrugInChargeFragment.create()
        fragments.clear()
        if (drugInChargeEnabled2) {
            // The in-charge page is added first, so with both enabled it is tab 0, matching the
            // titles in setTabCustomViews.
            fragments.add(inChargeFragment!!)
        }
        if (notDrugInChargeEnabled) {
            fragments.add(drugFragment!!)
        }
        pager.adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        // Keeps every page alive, so both pages stay created while data and deselections are
        // pushed into them.
        pager.offscreenPageLimit = fragments.size
        setupTabs(drugInChargeEnabled2, notDrugInChargeEnabled)
        // The tabs and the indicator show only when both lists are enabled.
        if (!drugInChargeEnabled2 || !notDrugInChargeEnabled) {
            layoutIndicator.setVisible(false)
            tabLayout.setVisible(false)
        }
    }

    private fun initData() {
        // A null intent or null extras is passed on as null. Posted, so the pager has made its pages
        // (and they have their presenters) before the lists are handed to them.
        pager.post { presenter.loadDrugs(activity?.intent?.extras) }
    }

    override fun onDrugSelectionChanged(drugInCharge: DrugInCharge?) {
        // A null item is ignored and the count is left as it is.
        val selectedDrugs = drugInCharge ?: return
        presenter.toggleDrugSelection(selectedDrugs)
        updateSelectionCount()
    }

    override fun updateDrugInCharges(listDrugInCharge: ArrayList<DrugInCharge>) {
        if (drugInChargeEnabled2) {
            // Data goes only to an enabled page, together with the activity intent, and the
            // listener is set after each load.
            inChargeFragment?.loadData(listDrugInCharge, activity?.intent)
            inChargeFragment?.presenter?.listener = this
        }
    }

    override fun showDrugInCharges(listDrug: ArrayList<DrugInCharge>) {
        if (notDrugInChargeEnabled) {
            drugFragment?.loadData(listDrug, activity?.intent)
            drugFragment?.presenter?.listener = this
        }
    }

    override fun showDrugs(listSelectedDrugs: ArrayList<Drug>) {
        val bundle = Intent()
        // The result carries the list under DRUG_SELECTED_DATA with RESULT_OK, and then the
        // activity closes.
        bundle.putParcelableArrayListExtra("DRUG_SELECTED_DATA", listSelectedDrugs)
        activity?.run {
            setResult(Activity.RESULT_OK, bundle)
            finish()
        }
    }

    override fun showDrugInChargeDetail(drugInCharge: DrugInCharge) {
        // The deselection is sent to each enabled page rather than to one chosen page.
        if (notDrugInChargeEnabled) {
            drugFragment?.presenter?.deselectDrug(drugInCharge)
        }
        if (drugInChargeEnabled2) {
            inChargeFragment?.presenter?.deselectDrug(drugInCharge)
        }
    }

    override fun showDrugDetail() {
        // Refreshes the counter and the pages' maxSelection from the presenter's current
        // selection.
        updateSelectionCount()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCMSelectDrug(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1023_LBL_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back arrow does not finish the screen directly; confirmSelection is called instead.
        headerBar.setNavigationOnClickListener { presenter.confirmSelection() }
    }

    // Lists the selected drugs; tapping one removes it, the dialog closes once none are left
    @OnClick
    fun showDialogListDrug() {
        // Does nothing when nothing is selected.
        if (presenter.selectedDrugs.isNotEmpty()) {
            // The names keep the order of selectedDrugs, so a dialog position is the index passed
            // to removeSelectedDrug; a drug with no name shows as an empty entry.
            val drugNames = presenter.selectedDrugs.map { it.drugName ?: "" }
            context?.let {
                SelectionCommonDialog.Builder(it)
                    .setShowCancel(false)
                    .setOptions(drugNames)
                    .setShowButtons(false)
                    .setLimitRows(true)
                    .setMaxRows(5)
                    .setOnDeleteListener { dialog, position ->
                        presenter.removeSelectedDrug(position)
                        updateSelectionCount()
                        if (presenter.selectedDrugs.size == 0) {
                            dialog.dismiss()
                        }
                    }
                    .build()
                    .show()
            }
        }
    }
}
