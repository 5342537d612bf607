/*
 * Lets the user pick one image, preview it and hand it to the presenter for upload, while acting
 * as the presenter's view for description text, loading state and the saved dialog. The presenter
 * is attached in onCreate and detached in onDestroy. onViewCreated asks it for user info and
 * registers a single-photo picker. That picker callback and onActivityResult both feed
 * handleSelectedImage, which is the only place selectedUri is set. uploadFile sends that URI, and
 * after the saved dialog onSaved clears two application flags and finishes the host activity.
 */
package jp.syvemex.app.presentation.fragment.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import app.zalleno.OfficeUploadPresenter
import app.util.AppEnvironment
import app.util.CameraFileHelper
import app.di.FragmentNavigator
import app.view.contract.ChatInputView
import jp.syvemex.app.domain.model.User
import permission.PermissionRequester
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getDisplayName
import jp.syvemex.app.common.extension.setVisibleOrGone
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.unwrapGooglePhotosUri
import jp.syvemex.app.presentation.fragment.BaseFragment

class BusinessCardRejectedFragment : BaseFragment(), ChatInputView {

    @Inject
    lateinit var presenter: OfficeUploadPresenter
    private lateinit var permissionRequester: PermissionRequester

    /**
     * Nullable, unlike the other bound views, so every write to it uses a safe call.
     */
    @BindView @JvmField var tvDescription: TextView? = null
    @BindView lateinit var ivSelected: ImageView
    @BindView lateinit var tvImageName: TextView
    @BindView lateinit var layoutNoSelected: LinearLayout
    @BindView lateinit var layoutSelected: RelativeLayout

    /**
     * Stays null until handleSelectedImage accepts an image; uploadFile passes whatever is here,
     * including null.
     */
    private var selectedUri: Uri? = null

    /**
     * Lazy with !!, so the first read throws if the application has no current user; onViewCreated
     * is the first reader.
     */
    val user: User by lazy {
        AppEnvironment.getApplication().getCurrentUser()!!
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showBusinessCardRejected(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_business_card_rejected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionRequester = PermissionRequester(activity)
        val officeId = user.officeUserId
        // Info is requested only when the user has an officeUserId; otherwise no load is started.
        if (officeId != null) {
            presenter.loadUserInfo(officeId)
        }
        // Only the first picked URI is used; an empty list yields null, which handleSelectedImage
        // ignores.
        initSinglePhotoPicker { uris ->
            handleSelectedImage(uris.firstOrNull())
        }
    }

    @OnClick
    fun selectImage() {
        openImagePicker()
    }

    @OnClick
    fun uploadFile() {
        presenter.uploadFile(selectedUri)
    }

    /**
     * The value returned by pickImage is not used, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private fun openImagePicker() {
        CameraFileHelper.pickImage(this, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Reset on every result and set back to true only for an OK result with data under request
        // code 1011.
        AppEnvironment.getApplication().setImageSelected(false)
        when (requestCode) {
            1011 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (intent?.data != null) {
                        AppEnvironment.getApplication().setImageSelected(true)
                        // Takes the first extracted URI; a null extraction passes null and changes
                        // nothing.
                        handleSelectedImage(
                            CameraFileHelper.extractUris(intent, requireContext())?.firstOrNull()
                        )
                    }
                }
            }
        }
    }

    private fun handleSelectedImage(fileUri: Uri?) {
        // Unwrapped first so the readability check, display name and image load all use the same
        // URI.
        val photoUri = fileUri?.unwrapGooglePhotosUri()
        // Only a URI that points to a readable image is taken
        if (photoUri != null && CameraFileHelper.isImageReadable(context, photoUri)) {
            // A rejected image leaves the previous selection and all views as they were.
            selectedUri = photoUri
            tvDescription?.text = getString(R.string.RE0032_DESCRIPTION_SELECTED)
            tvImageName.text = photoUri.getDisplayName(requireContext())
            layoutNoSelected.setVisibleOrGone(false)
            layoutSelected.setVisibleOrGone(true)

            // The same gray color serves as placeholder and error image, so a failed load shows a
            // plain gray box.
            Glide
                .with(requireContext())
                .load(photoUri)
                .placeholder(R.color.ap7021_bg_gray_image)
                .error(R.color.ap7021_bg_gray_image)
                .into(ivSelected)
        }
    }

    override fun showChatText(office: String) {
        // The office name replaces the description only while the application reports no
        // registered office.
        if (!AppEnvironment.getApplication().isOfficeRegistered()) {
            tvDescription?.text = getString(R.string.RE0032_DESCRIPTION_1, office)
        }
    }

    override fun clearChatInput() {
        // The dialog's callback runs onSaved.
        showOptionDialog(R.string.COMMON_SAVED) { onSaved() }
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) showProgress() else dismissProgress()
    }

    /**
     * Clears the image-selected and submit-pending flags before finishing the host activity.
     */
    fun onSaved() {
        with(AppEnvironment) {
            getApplication().setImageSelected(false)
            getApplication().setSubmitPending(false)
            activity?.finish()
        }
    }
}
