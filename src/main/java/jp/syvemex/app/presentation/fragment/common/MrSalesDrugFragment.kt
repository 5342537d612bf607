/*
 * Shows a list of drugs under a row of hiragana filter buttons. Tapping a filter button passes its
 * position to the presenter's `filterDrugs`, and `showCountItems` puts a list of products into the
 * drug adapter. `loadDrugs` hands the full product list to the presenter. The presenter is
 * attached in `onViewCreated` and detached in `onDestroyView`, so it is bound only while a view
 * exists.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.zalleno.DrugFilterPresenter
import app.notification.DrugAdapter as FilterDrugAdapter
import app.view.contract.CountLabelView
import app.widget.decoration.SeparatorDecoration
import butterknife.BindView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.ProductModel
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.HiraganaFilterView

class MrSalesDrugFragment : BaseFragment(), CountLabelView {

  @BindView
  lateinit var hiraganaFilter: HiraganaFilterView

  @BindView
  lateinit var rvDrugs: RecyclerView

  lateinit var presenter: DrugFilterPresenter

  private var selectable = false

  private var filterDrugAdapter: FilterDrugAdapter? = null

  private fun initView() {
    // A new adapter is created each time the view is created, so a recreated view starts with an
    // empty list until `showCountItems` is called again.
    rvDrugs.addItemDecoration(SeparatorDecoration().apply { enableExtendToEdge() })
    filterDrugAdapter = FilterDrugAdapter()
    rvDrugs.adapter = filterDrugAdapter
  }

  private fun setupListeners() {
    // Only the tapped position is forwarded to the presenter; the other two callback arguments are
    // ignored.
    hiraganaFilter.setOnItemClickListener { position, _, _ -> onDrugItemClick(this, position) }
  }

  fun loadDrugs(items: List<ProductModel>) {
    presenter.setDrugs(items)
  }

  fun setSelectable(selectable: Boolean) {
    this.selectable = selectable
  }

  fun updateSelectable(selectable: Boolean) {
    this.selectable = selectable
  }

  override fun getCountLabel(pos: Int): String {
    // The label for a position is read straight from the hiragana filter, so label positions match
    // the filter's positions.
    return hiraganaFilter.getHiragana(pos)
  }

  override fun getCount(): Int {
    // The `!!` throws if the filter has no adapter yet, so this needs the view to be set up; for
    // example, 11 filter items give a count of 10.
    return hiraganaFilter.adapter!!.itemCount - 1
  }

  override fun showCountItems(items: List<ProductModel>) {
    // The safe call means that items arriving before `initView` has created the adapter are
    // dropped.
    filterDrugAdapter?.setDrugs(items)
  }

  override fun inject(appComponent: FragmentNavigator) {
    appComponent.showMrSalesDrug(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflateView(R.layout.fragment_mr_sales_drug, false)
  }

  override fun onDestroyView() {
    this.presenter.detachView()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attached with each view and detached in onDestroyView, so a recreated view gets it again.
    this.presenter.attachView(this)
    initView()
    setupListeners()
  }

  companion object {

    private fun onDrugItemClick(
      fragment: MrSalesDrugFragment,
      position: Int
    ) {
      fragment.presenter.filterDrugs(position)
    }

    fun newInstance(selectable: Boolean) =
      MrSalesDrugFragment().apply {
        setSelectable(selectable)
        // `selectable` is set as a field and is not put into the arguments bundle, which stays
        // empty.
        arguments = Bundle()
      }
  }
}
