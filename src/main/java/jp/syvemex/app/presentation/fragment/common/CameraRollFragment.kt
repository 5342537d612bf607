/*
 * Shows device images in a three-column grid and returns the chosen ones to the calling activity.
 * The presenter holds the image list and the selection, and the adapter is built from both, with
 * the presenter passed in as well. The presenter calls back through GalleryView: showGalleryPage
 * opens CameraRollPreviewActivity with request code 1001, and an OK result for that code goes back
 * into the presenter. showGallerySelection and showGalleryCount redraw the grid. The toolbar's
 * complete button runs showGalleryEmpty, which sets RESULT_OK with the selected images as URIs and
 * finishes.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageUtils
import app.util.DimenConverter
import butterknife.BindView
import app.zalleno.GalleryPickerPresenter
import app.notification.CameraRollContract
import app.view.contract.GalleryView
import app.widget.decoration.GridSpacingDecoration
import jp.syvemex.app.domain.model.CustomGallery
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addMenuButton
import jp.syvemex.app.presentation.activity.common.CameraRollPreviewActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import java.io.File

class CameraRollFragment : BaseFragment(), GalleryView {

    @Inject lateinit var presenter: GalleryPickerPresenter
    @BindView lateinit var rvCameraRoll: RecyclerView

    /**
     * Read in onCreateView from the host intent via the presenter; forwarded to the preview
     * screen.
     */
    private var imageLimit: Int = 0
    /**
     * Picks the URI form in the result: false gives file URIs from sdCardPath, true gives media
     * URIs built from each id.
     */
    private var fromChatScreen: Boolean = false
    /**
     * Built in onViewCreated, and only when a context is present.
     */
    private lateinit var adapterGallery: CameraRollContract

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCameraRoll(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both values are read before the view is inflated, so they are set before any preview
        // launch or result.
        imageLimit = presenter.readImageLimit(activity?.intent)
        fromChatScreen = activity?.intent?.getBooleanExtra("FROM_CHAT_SCREEN", false) ?: false
        return inflateView(R.layout.fragment_camera_roll)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Images are loaded before the count is read; the subtitle shows that count as text.
        val getAllImages = presenter.loadImages(requireContext())
        val countImg = presenter.getImageCount().toString()
        headerBar?.setTitleText(R.string.AP7021_TITLE)
        headerBar?.setSubTitleText(countImg)

        //init Recycler View
        rvCameraRoll.layoutManager = GridLayoutManager(context, 3)
        // The converted spacing is truncated to whole pixels, e.g. 5.25 becomes 5.
        val spacing = DimenConverter.toPx(2f).toInt()
        rvCameraRoll.addItemDecoration(
            GridSpacingDecoration(
                3,
                spacing,
                false,
                0
            )
        )

        //init Adapter
        context?.let {
            // The adapter receives the loaded images, the presenter's selected images and the
            // presenter itself.
            adapterGallery =
                CameraRollContract(it, getAllImages, presenter.getSelectedImages(), presenter)
        }
        rvCameraRoll.adapter = adapterGallery
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setVisibilitySubtitle(View.VISIBLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.camera_roll)
        // Complete Button
        headerBar.addMenuButton(0, R.layout.view_menu_btn_complete)
        headerBar.onMenuButtonClick(0) { showGalleryEmpty() }

        updateHeaderBarIfNeeded(headerBar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only the OK result for request 1001, started by showGalleryPage, is handled; a cancel
        // keeps the current selection.
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.restoreFromIntent(intent)
                }
            }
        }
    }

    override fun showGalleryPage(
        i: Int,
        listImgChose: ArrayList<CustomGallery>,
        listImgAll: ArrayList<CustomGallery>
    ) {
        // These extra keys must match what the preview side reads; CameraRollPreviewFragment reads
        // POSITION_IMAGE_CHOSE directly and the rest through its presenter.
        val intent = Intent(context, CameraRollPreviewActivity::class.java).apply {
            putExtra("POSITION_IMAGE_CHOSE", i)
            putParcelableArrayListExtra("LIST_ALL_IMAGE", listImgAll)
            putParcelableArrayListExtra("LIST_IMAGE_CHOSE", listImgChose)
            putExtra("LIMIT IMAGE", imageLimit)
        }
        startActivityForResult(intent, 1001)
    }

    override fun showGallerySelection(
        listImgChose: ArrayList<CustomGallery>,
        listImgAll: ArrayList<CustomGallery>
    ) {
        // Replaces both lists and redraws every cell.
        adapterGallery.setItems(listImgAll)
        adapterGallery.setSelectedItems(listImgChose)
        adapterGallery.notifyDataSetChanged()
    }

    override fun showGalleryCount(position: Int, listPositionNotify: ArrayList<Int>) {
        // The "KEY_SELECTED" payload lets RecyclerView pass it to the adapter for a partial rebind
        // of the touched cell and of each listed position.
        adapterGallery.notifyItemChanged(position, "KEY_SELECTED")
        for (i in listPositionNotify) {
            adapterGallery.notifyItemChanged(i, "KEY_SELECTED")
        }
    }

    override fun showGalleryEmpty() {
        // An empty selection still finishes with RESULT_OK and an empty list.
        val imgSelectedPathList = ArrayList<Uri>()
        presenter.getSelectedImages().let {
            if (it.size > 0) {
                it.forEach { ite ->
                    if (!fromChatScreen)
                        imgSelectedPathList.add(Uri.fromFile(File(ite.sdCardPath)))
                    else
                        imgSelectedPathList.add(ImageUtils.buildMediaUri(ite.id))
                }
            }
        }

        val resultIntent = Intent()
        // Uses the same key as the selected list sent to the preview screen.
        resultIntent.putParcelableArrayListExtra("LIST_IMAGE_CHOSE", imgSelectedPathList)
        activity?.apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun showGalleryDone() {
        // The message is chosen by the presenter's check of the host intent.
        val mes = if (presenter.isFormEditEvent(activity?.intent)) {
            getString(R.string.AP7021_VALIDATION_2)
        } else {
            getString(R.string.AP7021_VALIDATION_1)
        }
        context?.let { CommonAlertDialog(it, 1).setContentText(mes).show() }
    }

    companion object
}
