/*
 * Lists the attachments of one item in a RecyclerView, showing a placeholder image when the list
 * is empty. In onCreate the presenter is attached and given the host intent; in onViewCreated the
 * adapter is built on the presenter's attachments list and its typeGroupOrMessage, which also
 * picks the load path. Mode 2 loads pages, listens for new attachments and adds an endless scroll
 * that asks for the next page, while mode 1 loads everything in one call. The remaining methods
 * are presenter callbacks that change the adapter, so they must not arrive before onViewCreated.
 * Tapping a downloadable entry asks for storage permissions and then for download confirmation.
 */
package jp.syvemex.app.presentation.fragment.common

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bumptech.glide.Glide
import app.di.FragmentNavigator
import app.zalleno.AttachmentPresenter
import app.notification.AttachedFilesAdapter
import app.view.contract.AttachedFilesView
import app.widget.decoration.DividerDecoration
import permission.PermissionRequester
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScroll
import jp.syvemex.app.common.extension.confirmDownload
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener

/**
 * リスト：添付ファイル一覧
 */
class AttachedFilesFragment : BaseFragment(), AttachedFilesView {

    @field:Inject
    lateinit var presenter: AttachmentPresenter
    /**
     * Created in onViewCreated; a presenter callback that reaches the adapter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AttachedFilesAdapter
    private lateinit var rxPermission: PermissionRequester

    @JvmField
    @BindView(R.id.rvAttachFile)
    var rvAttachFile: RecyclerView? = null

    @BindView(R.id.imvNoAttachment)
    lateinit var imvNoAttachment: AppCompatImageView

    @BindView(R.id.llNoItem)
    lateinit var llNoItem: LinearLayout

    /**
     * Only set in mode 2; in other modes it stays null and hideAttachmentPicker does nothing.
     */
    private var refreshHelper: EndlessScrollListener? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showAttachedFiles(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rxPermission = PermissionRequester(activity)
        presenter.attachView(this)
        // The intent is handed over here, before onViewCreated reads presenter.typeGroupOrMessage
        // and presenter.attachments.
        presenter.handleIntent(activity?.intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_attached_files)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AttachedFilesAdapter(context, presenter.attachments, presenter.typeGroupOrMessage, presenter)
        rvAttachFile?.adapter = adapter
        rvAttachFile?.setHasFixedSize(true)
        rvAttachFile?.addItemDecoration(
                DividerDecoration(DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                            context?.let { ContextCompat.getDrawable(it, R.drawable.divider_common_padding_12) }
                    )
                }
        )
        // Any value other than 1 or 2 loads nothing and adds no scroll listener.
        when (presenter.typeGroupOrMessage) {
            2 -> {
                presenter.loadPage(true)
                // The number is passed to the presenter as a Long.
                presenter.listenForAttachments(3333.toLong())
                // Scrolling to the end calls loadPage(false), which comes back through
                // showAttachments as an append.
                refreshHelper = rvAttachFile?.addEndlessScroll(
                        endlessListener = { presenter.loadPage(false) }
                )
            }

            1 -> presenter.loadAttachments()
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7001_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.attached_files)
        headerBar.setOnMenuItemClickListener { true }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun updateAttachment(position: Int, attachment: Attachment) {
        adapter.insertItem(position, attachment)
        // Scrolls to the top whatever position the item was inserted at.
        rvAttachFile?.scrollToPosition(0)
    }

    @SuppressLint("CheckResult")
    override fun removeAttachment(attachment: Attachment) {
        // Entries with no url, or flagged as errors, are ignored.
        if (attachment.url.isNullOrEmpty() || attachment.isError) return
        rxPermission.requestPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    // The download confirmation opens only when the first value of the permission
                    // result is true; otherwise the tap has no effect.
                    if (it.first) {
                        activity?.let { activity -> confirmDownload(activity, attachment.name, attachment.url) }
                    }
                }
    }

    override fun showAttachmentPicker(
            contentId: String,
            listAttachmentLoaded: ArrayList<Attachment>,
            chosenAttachment: Attachment,
            containerType: ContainerType
    ) {
        startActivity(
                ImagePreviewActivity.createIntent(
                        context, contentId, listAttachmentLoaded, chosenAttachment,
                        containerType, true
                )
        )
    }

    override fun showAttachmentError(error: Throwable) {
        // Hides the empty placeholder so it does not show together with the error.
        llNoItem.visibility = View.GONE
        showError(error)
    }

    override fun setAttachmentBusy(busy: Boolean) {
        // Posted to the RecyclerView's queue, so the loading row changes after the current call
        // has returned rather than during it.
        rvAttachFile?.post { adapter.setLoadingVisible(busy) }
    }

    override fun showAttachmentCount(count: Int) {
        // The count is passed straight to the adapter's removeItem.
        adapter.removeItem(count)
    }

    override fun showAttachments(listFileAttached: List<Attachment>, loadMore: Boolean) {
        // True replaces the whole list and updates the empty state, for example an empty list
        // loads the placeholder image and hides the RecyclerView. False appends a page and leaves
        // the visibility as it is.
        if (loadMore) {
            if (listFileAttached.isNotEmpty()) {
                llNoItem.visibility = View.GONE
                rvAttachFile?.visibility = View.VISIBLE
            } else {
                Glide.with(this).load(R.drawable.bg_attach_file_no_item).into(imvNoAttachment)
                llNoItem.visibility = View.VISIBLE
                rvAttachFile?.visibility = View.GONE
            }
            adapter.replaceItems(listFileAttached)
        } else {
            adapter.appendItems(listFileAttached)
        }
    }

    override fun hideAttachmentPicker() {
        // Lets the endless-scroll listener load again; nothing happens when no listener was added.
        refreshHelper?.resetLoading()
    }

    override fun backToPreviousScreen() {
        activity?.finish()
    }
}
