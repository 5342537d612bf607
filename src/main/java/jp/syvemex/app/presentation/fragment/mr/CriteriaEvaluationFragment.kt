/*
 * Shows the criteria-evaluation screen, whose video area opens a link taken from a string
 * resource, and closes the screen when it comes back to the foreground without a network
 * connection. CalendarPresenter is attached in onCreate and detached in onDestroy, so it lasts for
 * the fragment's life rather than its view's.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.di.FragmentNavigator
import app.meeting.view.BaseFragmentView
import app.meeting3.CalendarPresenter
import butterknife.BindView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class CriteriaEvaluationFragment : BaseFragment(), BaseFragmentView {
    @Inject
    lateinit var presenter: CalendarPresenter

    /**
     * False until the first onResume, so the network check is skipped the first time the screen
     * shows.
     */
    private var resumed = false

    @BindView
    lateinit var layoutVideo: RelativeLayout

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCriteriaEvaluation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_criteria_evaluation, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // Closes the screen when coming back to it without a network connection
    override fun onResume() {
        super.onResume()
        // Opened offline, the first onResume only sets resumed; if the user leaves and returns
        // still offline, the next onResume finishes the activity. Once set, resumed stays true.
        if (!isNetworkAvailable() && resumed) {
            activity?.finish()
        } else {
            resumed = true
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun initView() {
        // Set here through the nullable headerBar, so the title is skipped when there is no
        // toolbar.
        headerBar?.setTitleText(R.string.AP1025_title_criteriae_evaluation)
        val linkUrl = resources.getString(R.string.AP1025_link_url)
        layoutVideo.setOnClickListener {
            // The link is read once per view creation and opened on each tap.
            openUrlFromFragment(this, linkUrl)
        }
    }


}
