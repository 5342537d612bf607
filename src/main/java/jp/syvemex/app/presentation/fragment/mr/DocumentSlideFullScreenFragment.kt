/*
 * Shows a list of document pages full screen in a swipeable pager, with back and next arrows and a
 * close control. The pages and the starting index come from the hosting activity's intent extras
 * and are handed to the adapter, and the first selection is posted about 100 ms later. Every
 * selection, whether by swipe or by arrow, updates the arrow visibility and loads the image into
 * the pager child whose tag matches that page's file path.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import app.adapter.meeting.DocumentPreviewAdapter
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadFileImage
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.data.repository.api.entity.meeting.DocumentPage
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager

class DocumentSlideFullScreenFragment : BaseFragment() {

    companion object {}


    @BindView(R.id.view_pager)
    lateinit var viewPager: HackyProblematicViewPager

    @BindView(R.id.imv_next)
    lateinit var imbNext: AppCompatImageView

    @BindView(R.id.imv_back)
    lateinit var imbBack: AppCompatImageView

    /**
     * Stays null until initData reads the intent extras; loadPagePreview and updateNavArrows index
     * into it by pager position.
     */
    private var documentPages: ArrayList<DocumentPage>? = null

    private lateinit var documentPreviewAdapter: DocumentPreviewAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(R.layout.fragment_document_slide_full_screen, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun setupTvNotification(view: TextView?) {
        // Hides the notification view passed in, if there is one.
        view?.setVisible(false)
    }

    private fun initView() {
        // Starts with an empty list so the pager has an adapter before initData supplies the
        // documents.
        documentPreviewAdapter = DocumentPreviewAdapter(context, 1, arrayListOf())
        viewPager.adapter = documentPreviewAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Runs for swipes and arrow taps; selectPage calls the same two steps directly for the
            // first page.
            override fun onPageSelected(position: Int) {
                updateNavArrows(position)
                loadPagePreview(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initData() {
        documentPages = activity?.intent?.extras?.getParcelableArrayList<DocumentPage>("DATA_IMAGES_CONTENT")
        // Falls back to 0 when there are no extras; getInt also returns 0 for a missing key.
        val position = activity?.intent?.extras?.getInt("DATA_POSITION_SELECTED") ?: 0
        documentPages?.let { documentPreviewAdapter.setDocuments(it) }
        val isImageFile = (documentPages?.size ?: 0) > 0
        if (isImageFile) {
            // Deferred so the pager's children exist before loadPagePreview searches them; with an
            // empty or missing list no page is selected and the arrows keep their layout state.
            viewPager.postDelayed({selectPage(position)}, 100)
        }
    }

    private fun selectPage(position: Int) {
        viewPager.currentItem = position
        updateNavArrows(position)
        loadPagePreview(position)
    }

    private fun loadPagePreview(position: Int) {
        val path = documentPages?.get(position)?.filePath
        var view: View? = null
        val pages = viewPager.childCount
        // Only pages the pager has already created are children, so a page is found only if some
        // child carries its file path as the ap7002_tag tag.
        for (i in 0 until pages) {
            val child = viewPager.getChildAt(i)
            val tag = child?.getTag(R.string.ap7002_tag)
            if (tag == path) {
                view = viewPager.getChildAt(i)
                break
            }
        }
        // When no child matches, the image is not loaded.
        if (view == null) return
        val imvPreview = view.findViewById<ImageView>(R.id.imv_image)
        imvPreview?.loadFileImage(path)
    }

    private fun updateNavArrows(position: Int) {
        when {
            // Counts attached children, not pages, so a single child hides both arrows.
            viewPager.childCount == 1 -> {
                imbNext.setVisible(false)
                imbBack.setVisible(false)
            }
            position == 0 -> {
                imbBack.setVisible(false)
                imbNext.setVisible(true)
            }
            // With 5 pages, position 4 shows only the back arrow; positions 1 to 3 show both.
            position == documentPages?.lastIndex -> {
                imbBack.setVisible(true)
                imbNext.setVisible(false)
            }
            else -> {
                imbBack.setVisible(true)
                imbNext.setVisible(true)
            }
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDocumentSlideFullScreen(this)
    }

    @OnClick(R.id.rl_close_full_screen, R.id.imv_back, R.id.imv_next)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.rl_close_full_screen -> screenBack()
            // Moves one page with a smooth scroll; the resulting onPageSelected then refreshes the
            // arrows and the preview.
            R.id.imv_back -> viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            R.id.imv_next -> viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
    }
}
