/*
 * Shows one image full screen in a zoomable PhotoView, and switches to an avatar view built from
 * the presenter's name when the image cannot be loaded. When the view is created, the presenter is
 * attached, the toolbar is styled, and the presenter is given the host activity's intent so it can
 * read its arguments. showSwitchState picks a loader according to the kind of URL. Each loader's
 * result callback ends in showImageOnly or showAvatarOnly, which swap which of the two views is
 * visible.
 */
package jp.syvemex.app.presentation.fragment.common

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView

import com.github.chrisbanes.photoview.PhotoView

import app.view.contract.SwitchView

import app.di.FragmentNavigator

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isSimpleImageUrl
import jp.syvemex.app.common.extension.loadImageWithCallback
import jp.syvemex.app.common.extension.loadThumbnailWithOriginalOptions
import jp.syvemex.app.common.extension.loadUserThumbnail
import jp.syvemex.app.common.extension.resetView as reset
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.zalleno.ImagePreviewPresenter

import app.util.DimenConverter

class ImagePreviewReadOnlyFragment : BaseFragment(), SwitchView {
    @Inject lateinit var presenter: ImagePreviewPresenter
    /**
     * The bound views are nullable and are always reached with ?., so a load callback that fires
     * after the view is gone changes nothing.
     */
    @JvmField @BindView(R.id.imv_image) var imvImage: PhotoView? = null
    @JvmField @BindView(R.id.ivAvatar) var ivAvatar: AppCompatImageView? = null
    @BindView(R.id.toolbar) lateinit var toolbar: CommonToolbar
    @JvmField @BindView(R.id.vAvatar) var vAvatar: RelativeLayout? = null

    private fun initData() {
        // The !! throws if the fragment has no activity or that activity has no intent, so this
        // may only run while the fragment is attached.
        presenter.readPreviewArguments(activity?.intent!!)
    }

    private fun initView() {
        toolbar.setBackgroundResource(R.color.color_1)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        toolbar.setNavigationOnClickListener { this.onNavigationClick(it) }
        toolbar.colorTitleText = Color.WHITE
        toolbar.setTitleMaxLines(1, TextUtils.TruncateAt.END)
    }

    private fun onNavigationClick(view: View) {
        screenBack()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showImagePreviewReadOnly(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_image_preview_only, false, false)
    }

    /**
     * Detached here rather than in onDestroy, because the presenter's callbacks write to views
     * that are gone after this point; onViewCreated attaches it again for a new view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before initView and initData, so it already holds this view
        // when it reads the preview arguments.
        presenter.attachView(this)
        initView()
        initData()
    }

    /**
     * hiển thị trạng thái switch ảnh thường/ảnh thumbnail
     *
     * @param imageUrl url của ảnh
     * @param isHighQuality hiển thị ảnh chất lượng cao
     */
    override fun showSwitchState(imageUrl: String, isHighQuality: Boolean) {
        // Simple image URLs load with a yes/no callback. Any other URL goes through the thumbnail
        // loader, which is bounded to the screen size and told to skip its cache when
        // isHighQuality is true.
        if (imageUrl.isSimpleImageUrl()) {
            imvImage?.loadImageWithCallback(imageUrl) { onImageLoadResult(it) }
        } else {
            imvImage?.loadThumbnailWithOriginalOptions(
                    imageUrl,
                    imageUrl,
                    R.color.common_default_image_color,
                    onSuccess = { this.onImageLoadSuccess() },
                    onFailed = { this.onImageLoadFailure() },
                    width = DimenConverter.getScreenWidth(),
                    height = DimenConverter.getScreenHeight(),
                    skipCache = isHighQuality)
        }
    }

    private fun onImageLoadResult(hasImage: Boolean) {
        if (!hasImage) {
            showAvatarOnly()
        } else {
            showImageOnly()
        }
    }

    private fun onImageLoadSuccess() {
        showImageOnly()
    }

    private fun onImageLoadFailure() {
        showAvatarOnly()
    }

    /**
     * With a name, the avatar is loaded and shown in place of the image. With no name there is
     * nothing to draw, so the avatar container is reset and hidden, and the image view stays
     * visible even after a failed load.
     */
    private fun showAvatarOnly() {
        presenter.getName()?.let {
            ivAvatar?.loadUserThumbnail(true, it, vAvatar, isFixedSize = true)
            vAvatar?.setVisible(true)
            imvImage?.setVisible(false)
        } ?: run {
            vAvatar?.reset()
            vAvatar?.setVisible(false)
            imvImage?.setVisible(true)
        }
    }

    private fun showImageOnly() {
        // The avatar container is hidden before the avatar is loaded into it, so the image view is
        // the only one showing.
        vAvatar?.setVisible(false)
        ivAvatar?.loadUserThumbnail(false, presenter.getName(), vAvatar)
        imvImage?.setVisible(true)
    }
}
