/*
 * Shows a list of attachments in a swipeable pager, where images, videos and other files each get
 * their own page binding, and lets the user save the current item through the system download
 * service. The fragment is the view side of a presenter. onCreate attaches it. onViewCreated
 * builds the toolbar and pager from presenter.getAttachments() and then has the presenter load
 * from the activity intent. The presenter calls back through the PhotoPickerView methods to move
 * pages, set the title, toggle controls and rebind a page once its load state is known. A download
 * starts at the download button, passes through a storage permission request, and is completed by
 * a receiver that is only registered while the fragment is resumed.
 */
package jp.syvemex.app.presentation.fragment.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.content.AttachmentIcons
import app.zalleno.AttachmentPreviewPresenter
import app.notification.AttachmentPagerAdapter as GenericFlag
import app.util.CameraFileHelper
import app.view.contract.PhotoPickerView
import app.di.FragmentNavigator
import com.bumptech.glide.Glide

import butterknife.BindView

import com.github.chrisbanes.photoview.PhotoView

import permission.PermissionRequester

import java.io.File

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.displayAttachmentFit
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.AttachmentView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager

class ImagePreviewFragment : BaseFragment(), PhotoPickerView {
    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showImagePreview(this)
    }

    @Inject
    lateinit var presenter: AttachmentPreviewPresenter
    /**
     * Built in initView from the presenter's attachment list. Later, showPhotoAttachments replaces
     * its list and showPhotos appends to it.
     */
    private lateinit var adapter: GenericFlag
    private lateinit var rxPermission: PermissionRequester
    private lateinit var downloadManager: DownloadManager

    @BindView(R.id.imb_back)
    lateinit var imbBack: AppCompatImageView

    @BindView(R.id.imb_next)
    lateinit var imbNext: AppCompatImageView

    @BindView(R.id.imv_download)
    lateinit var imvDownload: AppCompatImageView

    @BindView(R.id.layout_download)
    lateinit var layoutDownload: FrameLayout
    /**
     * Non-null only between onResume and onPause. registerDownloadReceiver treats null as "not
     * registered", and isPhotoSelected reports this state.
     */
    private var downloadReceiver: BroadcastReceiver? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: CommonToolbar

    @BindView(R.id.view_pager)
    lateinit var viewPager: HackyProblematicViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment has no activity here, because a null result cannot be
        // cast to the non-null DownloadManager type.
        downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The return value of super is discarded, and the layout is inflated through the base
        // class helper instead.
        return inflateView(R.layout.fragment_image_preview, false, false)
    }

    override fun onDestroyView() {
        // The presenter is released before super, while this fragment's views still exist.
        presenter.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The field is cleared after unregistering so the null check in registerDownloadReceiver
        // creates and registers a fresh receiver on the next onResume.
        downloadReceiver?.let { activity?.unregisterReceiver(it) }
        downloadReceiver = null
    }

    override fun onResume() {
        super.onResume()
        registerDownloadReceiver()
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermission = PermissionRequester(activity)
        // initView must run before initData because it creates the adapter and pager listeners
        // that the presenter's callbacks rely on.
        initView()
        initData()
    }

    /**
     * Has two modes. With the existence check on, isLoaded decides the outcome up front. Otherwise
     * the image is displayed and the outcome is decided in the load callbacks. On success the view
     * becomes zoomable up to 10x and a tap opens the attachment. On failure zoom is turned off and
     * a centred not-found drawable is shown.
     */
    private fun bindPhotoView(holderView: View, attachment: Attachment, isLoaded: Boolean, position: Int) {
        val photoView = holderView as PhotoView
        if (presenter.isExistenceCheckEnabled()) {
            if (isLoaded) {
                with(photoView) {
                    setZoomable(true)
                    maximumScale = 10f
                }
                (holderView as ImageView).displayAttachmentFit(attachment)
                photoView.setOnClickListener {
                    presenter.openAttachment(attachment)
                }
            } else {
                with(photoView) {
                    setZoomable(false)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                Glide.with(holderView).load(R.drawable.ic_image_not_found).into(holderView as ImageView)
            }
            // Returning here keeps the callback-based path below from running a second display of
            // the same attachment.
            return
        }
        (holderView as ImageView).displayAttachmentFit(attachment, onSuccess = {
            with(photoView) {
                setZoomable(true)
                maximumScale = 10f
            }
            photoView.setOnClickListener {
                presenter.openAttachment(attachment)
            }
        }, onFailure = {
            with(photoView) {
                setZoomable(false)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            showLoadFailure(position)
            holderView.post {
                Glide.with(holderView).load(R.drawable.ic_image_not_found).into(holderView as ImageView)
            }
        })
    }

    /**
     * A page that is not loaded is left as it is, with no icon and no click listener. If the
     * layout has no iv_attachment child, the icon step is skipped without error.
     */
    private fun bindFileView(holderView: View, attachment: Attachment, isLoaded: Boolean) {
        val layoutAttachment = holderView as RelativeLayout
        if (isLoaded) {
            layoutAttachment.findViewById<AppCompatImageView>(R.id.iv_attachment)?.setImageResource(
                AttachmentIcons.getIconRes(attachment))
            layoutAttachment.setOnClickListener {
                presenter.openAttachment(attachment)
            }
        }
    }

    /**
     * The video icon is shown in both branches. A loaded video gets a thumbnail and a tap handler.
     * A failed thumbnail is centred and raises the failure dialog. An unloaded video only gets the
     * failure background colour and stays unclickable.
     */
    private fun bindVideoView(holderView: View, attachment: Attachment, isLoaded: Boolean, position: Int) {
        val widget = holderView as AttachmentView
        if (isLoaded) {
            widget.videoIconVisible = true

            (holderView as ImageView).displayAttachmentFit(
                attachment = attachment,
                onFailure = {
                    widget.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    showLoadFailure(position)
                }
            )

            holderView.setOnClickListener {
                presenter.openAttachment(attachment)
            }
        } else {
            widget.videoIconVisible = true
            holderView.setBackgroundColor(ContextCompat.getColor(widget.context, R.color.common_bg_video_load_failure))
        }
    }

    private fun initData() {
        // The !! requires the fragment to be attached to an activity whose intent is non-null.
        presenter.loadFromIntent(activity?.intent!!)
    }

    private fun initView() {
        toolbar.setBackgroundResource(R.color.color_1)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        toolbar.setNavigationOnClickListener {
            screenBack()
        }
        toolbar.setColorTitleText(Color.WHITE)
        toolbar.setTitleEllipsize(1, TextUtils.TruncateAt.END)
        context?.let {
            adapter = GenericFlag(it, presenter.getAttachments())
        }
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Any scroll state change makes the toolbar and download bar visible again, undoing an
            // earlier hide from hidePhotoPicker.
            override fun onPageScrollStateChanged(p0: Int) {
                toolbar.visibility = View.VISIBLE
                layoutDownload.visibility = View.VISIBLE
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Each selected page index goes to the presenter three times, in this order: control
            // update, selection event, then the group load.
            override fun onPageSelected(p0: Int) {
                presenter.updateControls(p0)
                presenter.emitSelection(p0, false)
                presenter.loadGroupAttachments(p0)
            }

        })
        imbBack.setOnClickListener {
            // Moves one page with animation. The resulting onPageSelected call then updates the
            // controls through the presenter.
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
        imbNext.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
        imvDownload.setOnClickListener {
            requestDownloadPermission()
        }
    }

    /**
     * Both storage permissions are requested together. The download runs only when the result's
     * first value is true, and !! throws if it is null. The attachment is taken at
     * viewPager.currentItem when the result arrives, not when the button was tapped.
     */
    private fun requestDownloadPermission() {
        rxPermission
            .requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it.first!!) {
                    presenter
                        .download(presenter.getAttachments()[viewPager.currentItem])
                }
            }
    }

    @SuppressLint("InlinedApi")
    private fun registerDownloadReceiver() {
        // The guard prevents a second registration of the same receiver.
        if (downloadReceiver == null) {
            downloadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A broadcast without a download id yields the default -1 and is ignored.
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    if (downloadId == -1L) {
                        return
                    }
                    // Only ids held in the presenter's list are handled, so completed downloads
                    // started elsewhere are skipped. Removing the id means a repeated broadcast
                    // for the same download does nothing. The progress dialog is hidden even if
                    // the download failed.
                    if (presenter.getDownloadIds().contains(downloadId)) {
                        showProgressDialog(false)
                        presenter.getDownloadIds().remove(downloadId)
                        val query = DownloadManager.Query().setFilterById(downloadId)
                        // use closes the cursor on every path. Only a row whose status is
                        // STATUS_SUCCESSFUL leads to showPhotoFile, using the file path from the
                        // local URI.
                        downloadManager.query(query).use { cursor ->
                        if (cursor.moveToFirst()) {
                            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                == DownloadManager.STATUS_SUCCESSFUL) {
                                val contentUri =
                                    Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))
                                contentUri.path?.let { showPhotoFile(File(it)) }
                            }
                        }
                        }
                    }
                }
            }
            val filter = IntentFilter()
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // Android 14+ needs an explicit export flag; the download broadcast comes from another process
            if (Build.VERSION.SDK_INT >= 34) {
                activity?.registerReceiver(
                    downloadReceiver, filter, ContextCompat.RECEIVER_EXPORTED
                )
            } else {
                // Below API 34, registration takes no export flag.
                activity?.registerReceiver(downloadReceiver, filter)
            }
        }
    }

    /**
     * Jumps straight to the page without animation.
     */
    override fun showPhotoCount(position: Int) {
        viewPager.setCurrentItem(position, false)
    }

    override fun showPhotoFile(file: File) {
        // The saved file goes to CameraFileHelper first, then a saved toast is shown.
        CameraFileHelper.handleSavedFile(context, file)
        showToastMessage(getString(R.string.COMMON_SAVED))
    }

    override fun getPhotoContext(): Context {
        return requireContext()
    }

    /**
     * Returns true exactly while the download receiver is registered, between onResume and
     * onPause.
     */
    override fun isPhotoSelected(): Boolean {
        return downloadReceiver != null
    }

    /**
     * True shows the next button and false hides it. setPhotoFlags also writes the same button's
     * visibility.
     */
    override fun setPhotoBusy(isBusy: Boolean) {
        when {
            isBusy -> imbNext.visibility = View.VISIBLE
            else -> imbNext.visibility = View.GONE
        }
    }

    /**
     * Toggles the toolbar and download bar together based on the toolbar's current visibility.
     * Tapping twice shows them again.
     */
    override fun hidePhotoPicker() {
        when {
            toolbar.visibility == View.VISIBLE -> {
                toolbar.visibility = View.GONE
                layoutDownload.visibility = View.GONE
            }
            else -> {
                toolbar.visibility = View.VISIBLE
                layoutDownload.visibility = View.VISIBLE
            }
        }
    }

    override fun setPhotoFlags(isBackVisible: Boolean, isNextVisible: Boolean) {
        when {
            isBackVisible -> imbBack.visibility = View.VISIBLE
            else -> imbBack.visibility = View.GONE
        }
        when {
            isNextVisible -> imbNext.visibility = View.VISIBLE
            else -> imbNext.visibility = View.GONE
        }
    }

    /**
     * Replaces the adapter's whole list.
     */
    override fun showPhotoAttachments(listAttachment: ArrayList<Attachment>, positionSelect: Int) {
        adapter.setAttachments(listAttachment)
    }

    override fun setPhotoPermission(isVisible: Boolean) {
        when {
            isVisible -> imvDownload.visibility = View.VISIBLE
            else -> imvDownload.visibility = View.GONE
        }
    }

    override fun showPhotoName(title: String) {
        toolbar.showTitle(title)
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. Any exception, such as no matching
     * activity, is printed and dropped, so the user sees nothing.
     */
    override fun showPhotoError(urlAttachment: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(urlAttachment)
            )
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends to the adapter's existing list instead of replacing it.
     */
    override fun showPhotos(listFileNotError: List<Attachment>) {
        adapter.addAttachments(listFileNotError)
    }

    /**
     * Finds the pager child whose ap7002_tag equals the attachment's fileId. Only pages the pager
     * currently holds as children can match, so an attachment without a live page returns early
     * and nothing is bound. Image is checked before video, so an attachment flagged as both binds
     * as an image.
     */
    override fun showPhotoItem(attachment: Attachment, position: Int, isLoaded: Boolean) {
        var view: View? = null
        for (j in 0 until viewPager.childCount) {
            if (viewPager.getChildAt(j)?.getTag(R.string.ap7002_tag) == attachment.fileId) {
                view = viewPager.getChildAt(j)
                break
            }
        }
        view ?: return

        when {
            attachment.isImage -> bindPhotoView(view, attachment, isLoaded, position)
            attachment.isVideo -> {
                bindVideoView(view, attachment, isLoaded, position)
            }
            else -> bindFileView(view, attachment, isLoaded)
        }
    }

    /**
     * The dialog's only listener dismisses it and then leaves the screen through screenBack, so a
     * load failure ends the preview.
     */
    fun showLoadFailure(position: Int) {
        context?.let { context ->
            CommonAlertDialog(context, 1)
                .setContentText(getString(R.string.AP7024_LOAD_FAILURE))
                .setYesListener {
                    it.dismiss()
                    screenBack()
                }
                .show()
        }
    }
}
