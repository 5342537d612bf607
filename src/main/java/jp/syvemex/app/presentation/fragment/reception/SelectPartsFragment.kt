/*
 * Shows the sections the presenter loads from the launching intent's extras and returns one chosen
 * section to the caller. A click only forwards the row index to the presenter. The activity
 * finishes with a result only inside showSection, which puts the section under KEY_SELECT_PART.
 * The back arrow finishes without setting any result.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import reception.SectionPresenter
import app.di.FragmentNavigator
import app.reception.view.SelectPartsView
import app.adapter.PartsListAdapter

class SelectPartsFragment : BaseFragment(), SelectPartsView {
    @BindView
    lateinit var rcvListParts: RecyclerView

    /**
     * Must be set before onCreate, because attachView is called on it there.
     */
    lateinit var presenter: SectionPresenter

    private lateinit var listPartsAdapter: PartsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1135_VISIT_AFFILIATION)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Finishing here sets no result, so the caller receives Android's default RESULT_CANCELED.
        headerBar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View) {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_parts, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        listPartsAdapter = PartsListAdapter(onItemClick = { onClickItem(it) })
        rcvListParts.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listPartsAdapter
        }
    }

    override fun showSections(listParts: ArrayList<Section>) {
        listPartsAdapter.replaceSections(listParts)
    }
    private fun initData() {
        // The whole extras bundle goes to the presenter. With no activity or no extras,
        // loadSections is never called and the list stays empty.
        activity?.intent?.extras?.let { presenter.loadSections(it) }
    }

    fun onClickItem(index: Int) {
        // The fragment does not look up the section or finish here. That happens only when
        // showSection is invoked.
        presenter.stripParentPrefix(index)
    }

    override fun showSection(part: Section) {
        val intent = Intent().apply {
            putExtra("KEY_SELECT_PART",
                part
            )
        }
        // RESULT_OK is set before finish so the caller receives the section.
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectParts(this)
    }
}
