/*
 * Shows a list of attachments in a vertical RecyclerView and lets AttachmentPickerPresenter decide
 * what a tap does. The presenter is attached in onCreate. After the view exists, the adapter is
 * built over presenter.attachments, with the presenter as its handler, and only then is the
 * activity intent handed to presenter.readIntent. The presenter answers through three callbacks:
 * open the attachment URL in an outside app, open ImagePreviewActivity on the chosen item, or
 * replace the adapter's list.
 */
package jp.syvemex.app.presentation.fragment.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.di.FragmentNavigator
import app.zalleno.AttachmentPickerPresenter
import app.notification.ListVerticalPreviewAdapter
import app.util.DimenConverter
import app.view.contract.AttachmentActionView
import app.widget.decoration.SpaceDecoration

import butterknife.BindView

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class ListVerticalPreviewFragment : BaseFragment(), AttachmentActionView {
    @Inject
    lateinit var presenter: AttachmentPickerPresenter
    private lateinit var adapter: ListVerticalPreviewAdapter
    @BindView(R.id.rv_attachments)
    lateinit var rvAttachments: RecyclerView
    override fun inject(appComponent: FragmentNavigator) { appComponent.showListVerticalPreview(this) }
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); presenter.attachView(this) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_list_vertical_preview, true, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState); initView(); initData() }
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // The toolbar title is cleared to an empty string; only the orange back arrow is shown.
        headerBar.setTitleText("")
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { screenBack() }
    }
    private fun initView() {
        // The adapter shares the presenter's attachments list and uses the presenter as its click
        // handler, so taps on items go straight to the presenter.
        context?.let { adapter = ListVerticalPreviewAdapter(it, presenter.attachments, presenter) }
        rvAttachments.setAdapter(adapter)
        rvAttachments.addItemDecoration(SpaceDecoration(1, DimenConverter.Dp(8F), false))
    }
    private fun initData() {
        // This runs after initView because the presenter's callbacks, such as showAttachmentCopy,
        // use the adapter, which initView must have assigned first.
        activity?.intent?.let { presenter.readIntent(it) }
    }
    override fun showAttachmentAction(attachmentChose: Attachment) {
        val intentWeb = Intent(Intent.ACTION_VIEW)
        intentWeb.data = Uri.parse(attachmentChose.url)
        // The resolveActivity check starts the view intent only when some installed app can handle
        // the URL; startActivity would otherwise throw ActivityNotFoundException.
        if (intentWeb.resolveActivity(activity?.packageManager!!) != null) startActivity(intentWeb)
    }
    override fun showAttachmentMove(listAttachment: ArrayList<Attachment>, chosenAttachment: Attachment, mTitle: String) {
        // The preview opens only for a non-empty title. IS_FROM_SCHEDULE is read from this
        // activity's intent and defaults to false when the extra or the activity is missing.
        if(!mTitle.isNullOrEmpty()) {
            startActivity(ImagePreviewActivity.createIntent(context, mTitle, listAttachment, chosenAttachment, ContainerType.Article(), isFromSchedule = activity?.intent?.getBooleanExtra("IS_FROM_SCHEDULE", false) ?: false))
        }
    }
    /**
     * The attachment argument is not used; the adapter simply takes the whole new list.
     */
    override fun showAttachmentCopy(attachment: Attachment?, listAttachment: ArrayList<Attachment>) { adapter.setAttachments(listAttachment) }
}
