/*
 * Shows a swipeable pager of drug images with back and next arrows or, when no list is shown, one
 * zoomable image in a second container. onCreate registers this fragment with DrugImagePresenter,
 * and onViewCreated builds the pager before asking the presenter to read the activity's intent
 * extras. The presenter then calls back into showDrugList, showEmptyState or showErrorMessage.
 * Each time an image in the list becomes the current page, a safety event is built from the
 * DrugImageInfo and that image's URL and passed to NewDrugPresenter.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import drugsearch.adapter.DrugImagePagerAdapter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.chrisbanes.photoview.PhotoView
import app.di.FragmentNavigator as AppComponent
import app.drug.model.UserEventType
import app.domain.helpers.CollectionUtils
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadFileImageWithCallbacks
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomTouchViewPager
import app.drug.search2.AnalyticsBody
import app.drug.search2.DrugImageInfo
import app.drug.search2.SafetyEvent
import app.drug.search.DrugImagePresenter
import app.drug.search.NewDrugPresenter
import app.drugsearch.view.DrugListFragmentView
import util.DateUtils2
import app.util.StoragePaths
import app.util.logYjCodeTarget

class DrugImagesFragment : BaseFragment(), DrugListFragmentView {

    /**
     * Set to true in onResume and back to false in onPause.
     */
    private var resumed = false

    @Inject
    lateinit var presenter: DrugImagePresenter

    @Inject
    lateinit var drugSearchPresenter: NewDrugPresenter

    /**
     * Stays null if context was null when initView ran, so showDrugList then skips
     * notifyDataSetChanged.
     */
    private var adapter: DrugImagePagerAdapter? = null

    @BindView(R.id.ivBack)

    lateinit var ivBack: ImageView

    @BindView(R.id.ivImage)

    lateinit var ivImage: PhotoView

    @BindView(R.id.ivNext)

    lateinit var ivNext: ImageView

    @BindView(R.id.rlPreview)

    lateinit var rlPreview: RelativeLayout

    @BindView(R.id.rlPreviewZoomable)

    lateinit var rlPreviewZoomable: RelativeLayout

    @BindView(R.id.vpImages)

    lateinit var vpImages: CustomTouchViewPager

    /**
     * Handed to the adapter in initView, and showDrugList refills it in place before notifying the
     * adapter.
     */
    val imageUrls: MutableList<String> = ArrayList()
    /**
     * Reused buffer that is cleared on every send, so each request carries exactly one event.
     */
    private val analyticsBodyEvents = ArrayList<SafetyEvent>()
    private val analyticsBody = AnalyticsBody()
    private var basicImages = DrugImageInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view here so the presenter can call back as soon as onViewCreated reads
        // the extras.
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflateView(R.layout.fragment_drug_images)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must follow initView, because the callbacks use the adapter and the page listener;
        // activity!! throws if the fragment is detached.
        presenter.readIntentExtras(activity!!)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.showDrugImages(this)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * White title and back arrow on a black bar with no shadow, and the arrow closes the host
     * activity.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setColorTitleText(Color.WHITE)
        headerBar.setBackgroundColor(ContextCompat.getColor(headerBar.context, R.color.ds_black_title))
        headerBar.setElevation(0F)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        headerBar.setNavigationOnClickListener({
            closeScreen()
        })
    }

    override fun showDrugList(position: Int, images: List<String>, drugResultBodyBasicImages: DrugImageInfo) {
        setVisible(rlPreview, true)
        setVisible(rlPreviewZoomable, false)
        imageUrls.clear()
        imageUrls.addAll(images)
        DrugImageInfo()
        basicImages = drugResultBodyBasicImages

        if (adapter != null) adapter!!.notifyDataSetChanged()
        // ViewPager only fires onPageSelected when the item changes. For position 2 of 5, the page
        // goes 0→2 and the listener sends analytics, but for position 0 it stays at 0 and nothing
        // fires.
        vpImages.currentItem = position
        updateNavButtons(position)
        // Covers the case above, so the first image shown at index 0 is still logged.
        if (vpImages.currentItem == 0) sendImageAnalytics()
    }

    override fun showEmptyState() {
        setVisible(rlPreview, false)
        setVisible(rlPreviewZoomable, true)
        // Shows a bundled image in the zoomable view instead of the pager.
        ivImage.setImageResource(R.drawable.img_guide_antibacterial)
    }

    override fun showErrorMessage(image: String) {
        setVisible(rlPreview, false)
        setVisible(rlPreviewZoomable, true)
        // Loads the named file from the drug-search storage folder into the zoomable view.
        ivImage.loadFileImageWithCallbacks(StoragePaths.drugSearchPath(image))
    }

    @OnClick

    fun onBackClickListener() {
        // Does nothing on the first page.
        if (vpImages.currentItem > 0) vpImages.currentItem = vpImages.currentItem - 1
    }

    @OnClick

    fun onNextClickListener() {
        // With an empty list the bound is -1, so no move happens.
        if (vpImages.currentItem < imageUrls.size - 1) vpImages.currentItem = vpImages.currentItem + 1
    }

    fun initView() {
        if (context != null) {
            adapter = DrugImagePagerAdapter(context!!, imageUrls)
            vpImages.adapter = adapter
            // Uses the list size at the moment initView runs, and later refills by showDrugList
            // don't change it.
            vpImages.offscreenPageLimit = imageUrls.size
            vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    ivBack.visibility = View.VISIBLE
                    ivNext.visibility = View.VISIBLE
                    // Arrow visibility is recomputed from the current item, so with one image both
                    // arrows are hidden.
                    if (vpImages.currentItem == 0) ivBack.visibility = View.INVISIBLE
                    if (vpImages.currentItem == imageUrls.size - 1) ivNext.visibility = View.INVISIBLE
                    sendImageAnalytics()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    private fun updateNavButtons(position: Int) {
        ivBack.visibility = View.VISIBLE
        ivNext.visibility = View.VISIBLE
        if (imageUrls.size == 0) {
            ivBack.visibility = View.INVISIBLE
            ivNext.visibility = View.INVISIBLE
        }
        if (position == 0) ivBack.visibility = View.INVISIBLE
        if (position == imageUrls.size - 1) ivNext.visibility = View.INVISIBLE
    }

    private fun closeScreen() {
        activity?.finish()
    }

    // Logs the currently shown image to Firebase and sends it as an analytics event.
    private fun sendImageAnalytics() {
        // No event is logged or sent while yjCode is null.
        if (basicImages.yjCode != null) {
            logImageEvent(basicImages.yjCode.toString())
            analyticsBodyEvents.clear()
            // Positional fields carry the document id and branch, the yjCode as a one-element
            // list, the current image URL, a timestamp, the event name, the device model and
            // "Android" joined to the release with no space, for example "Android13".
            analyticsBodyEvents.add(
                SafetyEvent(
                    null, basicImages.attachmentDocumentId,
                    basicImages.attachmentDocumentBranch,
                    CollectionUtils.toArrayList(basicImages.yjCode.toString()),
                    null, null, null, null, null,
                    imageUrls[vpImages.currentItem],
                    null, null, null, null, DateUtils2.nowString(),
                    UserEventType.DR_USER_IMAGE.eventName, Build.MODEL,
                    "Android" + Build.VERSION.RELEASE
                )
            )
            analyticsBody.analyticsBodyEvents = ArrayList()
            analyticsBody.analyticsBodyEvents = analyticsBodyEvents
            // The body always holds the buffer filled above.
            drugSearchPresenter.sendAnalytics(analyticsBody)
        }

    }

    private fun logImageEvent(yjCode: String?) {
        // A null yjCode is logged as an empty string via orEmpty.
        firebaseAnalytics.logYjCodeTarget(
            UserEventType.DR_USER_IMAGE.eventName,
            yjCode.orEmpty()
        )

    }

    companion object {}
}
