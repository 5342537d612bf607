/*
 * Lets the user crop an image to a circle inside a square and returns the saved result to the
 * activity that started this screen. The presenter is attached in onCreate and, once the layout is
 * inflated, asked to load the image from the activity. showImage draws a source URI into the crop
 * view through Glide, while showImageEmpty closes the activity. Tapping the complete action crops
 * asynchronously using the presenter's imageUri. The crop callback then saves a JPEG, writes its
 * URI and file name into the activity's intent, and finishes with RESULT_OK. Load and crop
 * failures are logged and lead back.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.isseiaoki.simplecropview.callback.CropCallback

import com.bumptech.glide.load.engine.GlideException
import com.isseiaoki.simplecropview.CropImageView

import app.view.contract.ImageUriView

import app.di.FragmentNavigator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar


import logging.Logger

import app.zalleno.ImageTrimmingPresenter

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target

import app.util.AttachmentUtils
import app.util.ImageUtils

class ImageTrimmingFragment : BaseFragment(), ImageUriView {
    @Inject lateinit var presenter: ImageTrimmingPresenter
    @BindView(R.id.crop_view) lateinit var cropView: CropImageView

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showImageTrimming(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached in onCreate and detached in onDestroy, so it outlives any
        // single view of this fragment.
        presenter.attachView(this)
    }

    public override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflateView(R.layout.fragment_image_trimming)
        // Loading starts only after the layout is inflated, because showImage writes straight into
        // cropView.
        presenter.loadImageFromIntent(activity)
        return view
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7022_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { this.onBackClick(it) }
        headerBar.inflateMenu(R.menu.image_trimming)

        headerBar.setMenuActionLayout(0, R.layout.view_menu_btn_complete)

        // Menu item 0 is the one given the complete layout above. Its button may be missing, so
        // tvSeen can be null and onCompleteClick checks for that.
        val menuItem = headerBar.menu.getItem(0)
        val tvSeen = menuItem.actionView?.findViewById<AppCompatTextView>(R.id.btn_complete)

        headerBar.setMenuActionClickListener(0) { this.onCompleteClick(tvSeen, it) }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onCompleteClick(seenButton: AppCompatTextView?, view: View) {
        // The button is disabled so a second tap cannot start another crop while this one is
        // running.
        if (seenButton != null) seenButton.isEnabled = false

        showProgress()

        cropView.cropAsync(presenter.imageUri, cropCallback)
    }

    private val cropCallback = object : CropCallback {
        override fun onSuccess(cropped: Bitmap?) {
            val imageName = ImageUtils.buildFileName()
            val format = Bitmap.CompressFormat.JPEG
            // This saves the crop view's own croppedBitmap rather than the cropped argument.
            // context!! throws if the fragment is already detached when the crop finishes.
            val result = AttachmentUtils.saveBitmap(cropView.croppedBitmap, imageName, context!!, true, format)

            dismissProgress()

            val intent = activity?.intent
            // The activity's launching intent is reused as the result, so the caller gets its own
            // extras back with data replaced by the saved file's URI.
            intent?.data = result

            // The stored name is imageName, a dot, and the extension ImageUtils gives for the JPEG
            // format used above.
            intent?.putExtra("CROP_IMAGE_FILE_NAME", "$imageName.${ImageUtils.extensionOf(format)}")
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

        override fun onError(e: Throwable?) {
            dismissProgress()
            // The message may be null when the crop fails without a throwable or message; progress
            // is dismissed first so the dialog does not outlive the screen.
            Logger.error(e?.message)
            screenBack()
        }
    }

    override fun showImage(sourceUri: Uri) {
        // kiểu crop là tròn trong hình vuông
        cropView.setDebug(false)
        cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE)
        Glide.with(this)
                .asBitmap()
                .load(sourceUri)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false leaves the failure unhandled, so Glide still notifies the
                    // target as usual before this screen goes back.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        Logger.error(e?.message)
                        screenBack()
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide deliver the bitmap into cropView as normal.
                        return false
                    }
                })
                .into(cropView)
    }

    override fun showImageEmpty() {
        activity?.finish()
    }
}
