/*
 * Pages through the images passed in the host intent, starting at POSITION_IMAGE_CHOSE, with a
 * "current/total" title and back/next arrows that hide at either end. The presenter is tied to the
 * view's lifetime: it reads the limit, the full image list and the selected images from the
 * intent, and builds the result intent. The adapter receives those lists and the presenter, and
 * hideTask redraws it. The toolbar's back icon and complete button both end through
 * finishWithResult, which sets RESULT_OK and passes only a different saved flag.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import app.zalleno.ImagePickerPresenter
import app.notification.CameraRollPreviewAdapter
import app.view.contract.LoadingTaskView
import app.constants.HashHelper
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addMenuButton
import jp.syvemex.app.common.extension.applyPadding
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager
import jp.syvemex.app.presentation.widget.CommonAlertDialog

class CameraRollPreviewFragment : BaseFragment(), LoadingTaskView {

    @Inject lateinit var presenter: ImagePickerPresenter
    @BindView lateinit var viewPage: HackyProblematicViewPager
    @BindView lateinit var imbBack: AppCompatImageView
    @BindView lateinit var imbNext: AppCompatImageView

    /**
     * Publicly readable but set only in initView; onPageSelected compares positions against it to
     * find the last page.
     */
    var imageCount: Int = 0
        private set
    private lateinit var adapterGallery: CameraRollPreviewAdapter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCameraRollPreview(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateView(R.layout.fragment_camera_roll_preview)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here and detached in onDestroyView, so the presenter follows the view's
        // lifetime.
        presenter.attachView(this)
        // The limit is read before initView builds the adapter that receives the presenter.
        initData()
        initView()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    @OnClick fun onClickBack() {
        // The page listener hides this arrow on the first page, and hides the next arrow on the
        // last page.
        viewPage.setCurrentItem(viewPage.currentItem - 1, true)
    }

    @OnClick fun onClickNext() {
        viewPage.setCurrentItem(viewPage.currentItem + 1, true)
    }

    fun initData() {
        presenter.readImageLimit(activity?.intent)
    }

    fun initView() {
        imbBack.applyPadding(
            HashHelper.defaultPadding(),
            HashHelper.defaultPadding(),
            HashHelper.defaultPadding(),
            HashHelper.defaultPadding()
        )
        imbNext.applyPadding(
            HashHelper.defaultPadding(),
            HashHelper.defaultPadding(),
            HashHelper.defaultPadding(),
            HashHelper.defaultPadding()
        )
        val intent = activity?.intent
        // Defaults to 0 without the extra; the title is 1-based, e.g. position 4 gives "5/N".
        val position = intent?.getIntExtra("POSITION_IMAGE_CHOSE", 0) ?: 0
        val currentPage = position + 1

        val mGalleryModels = presenter.readAllImages(activity?.intent)

        // Dynamic Toolbar Title
        imageCount = mGalleryModels.size
        headerBar?.setPageTitle("$currentPage/$imageCount")

        adapterGallery = CameraRollPreviewAdapter(
            context,
            mGalleryModels,
            presenter.readSelectedImages(activity?.intent),
            presenter
        )
        viewPage.adapter = adapterGallery
        viewPage.setCurrentItem(position, true)

        // The initial arrow state is set here because the page listener is added after
        // setCurrentItem and gets no callback for the starting page.
        when (viewPage.currentItem) {
            0 -> {
                imbBack.visibility = View.GONE
            }
            adapterGallery.count - 1 -> {
                imbNext.visibility = View.GONE
            }
        }

        viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // E.g. position 2 of 10 images gives "3/10".
                headerBar?.setPageTitle("${position + 1}/$imageCount")
                // At an end one arrow is hidden and the other is shown.
                when (position) {
                    0 -> {
                        imbBack.visibility = View.GONE
                        imbNext.visibility = View.VISIBLE
                        return
                    }
                    imageCount - 1 -> {
                        imbNext.visibility = View.GONE
                        imbBack.visibility = View.VISIBLE
                        return
                    }
                    else -> {
                        imbBack.visibility = View.VISIBLE
                        imbNext.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun hideTask() {
        // Redraws every page once the presenter's task ends.
        adapterGallery.notifyDataSetChanged()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            // Leaving by the back icon still returns RESULT_OK, with saved set to false.
            finishWithResult(false)
            activity?.finish()
        }
        headerBar.inflateMenu(R.menu.camera_roll)
        headerBar.addMenuButton(0, R.layout.view_menu_btn_complete)
        // The complete button passes saved as true.
        headerBar.onMenuButtonClick(0) { finishWithResult(true) }

        updateHeaderBarIfNeeded(headerBar)
    }

    override fun showTaskDone() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(getString(R.string.AP7021_VALIDATION_1))
                .show()
        }
    }

    /**
     * The result code is always RESULT_OK, so callers tell the two exits apart only by the intent
     * that buildResultIntent builds from the saved flag.
     */
    fun finishWithResult(saved: Boolean) {
        activity?.apply {
            val resultIntent = presenter.buildResultIntent(saved)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    companion object
}
