/*
 * Binds images to ImageViews through Glide, choosing per call between Firebase Storage references,
 * local paths or content URIs, and bundled resources. The display* entry points pick a scale type
 * from the attachment's upload state and kind, then hand off to private loaders for SVGs, raster
 * path pairs, video thumbnails or local files. Loaders return early when isContextAlive reports
 * false, and on a missing path they set or clear the view's image without starting a request. The
 * avatar, group and storage loaders share CacheStore: while online they copy first-seen decoded
 * bitmaps into its imageCache and readFlags, and while offline they read its bitmaps map or
 * imageCache instead of the network.
 */
package jp.syvemex.app.common.extension

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import app.constants.AllowedCodes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.unseen.UnseenCount as CountSignature
import app.imagecache.CacheStore
import app.imagecache.extractKey
import app.imagecache.isRead
import app.imagecache.normalizeId
import app.image.ImagePath as StorageImageModel
import java.io.File
import java.util.concurrent.ExecutionException
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import app.image.glide.SvgDecoder as SvgListeners
import util.AppContext
import app.util.DimenConverter
import app.util.ImageUtils
import app.util.StoragePaths
import app.util.logScreenAction

/**
 * Routes an attachment to a loader by state and type, in the when's order. Anything not yet
 * uploaded goes to loadAttachment whatever its kind, then uploaded images are handled, then
 * uploaded videos. An uploaded attachment that is neither image nor video matches no branch, so
 * the view keeps whatever it showed before. Unlike the Scaled and FitXY variants it does no
 * context check of its own and relies on each loader's guard.
 */
fun ImageView.displayAttachment(
    attachment: Attachment,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_default_image_color,
    fallbackRes: Int = R.color.common_bg_video_load_failure,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    when {
        !attachment.isUploaded -> {
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadAttachment(attachment, placeholderRes, errorRes, fallbackRes, onSuccess, onFailure)
        }

        attachment.isImage -> {
            if (attachment.isSvg) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Passing 0 as the placeholder means no placeholder drawable while the vector
                // loads, and true selects the PictureDrawable path of loadSvgOrImage.
                loadSvgOrImage(attachment.thumbnailPath, attachment.originalPath, 0, errorRes, true, onSuccess, onFailure)
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadSvgOrImage(attachment.thumbnailPath, attachment.originalPath, placeholderRes, errorRes, onSuccess = onSuccess, onFailure = onFailure)
            }
        }

        attachment.isVideo -> {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Videos use fallbackRes as their error drawable, so with the defaults a failed video
            // thumbnail shows the video-failure color rather than errorRes.
            loadVideoThumbnail(attachment, placeholderRes, fallbackRes, onSuccess, onFailure)
        }
    }
}

/**
 * Same routing as displayAttachment, plus an early context check and a centerInside switch that
 * only affects videos. skipCache is forwarded to loadVideoThumbnail as its createThumbnailPath
 * flag and sets no cache option.
 */
fun ImageView.displayAttachmentScaled(
    attachment: Attachment,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_default_image_color,
    fallbackRes: Int = R.color.common_bg_video_load_failure,
    centerInside: Boolean = false,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null,
    skipCache: Boolean = false
) {
    if (!isContextAlive(context)) return
    when {
        !attachment.isUploaded -> {
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadAttachment(attachment, placeholderRes, errorRes, fallbackRes, onSuccess, onFailure)
        }

        attachment.isImage -> {
            if (attachment.isSvg) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                loadSvgOrImage(
                    attachment.thumbnailPath,
                    attachment.originalPath,
                    0,
                    errorRes,
                    true,
                    onSuccess,
                    onFailure
                )
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadSvgOrImage(
                    attachment.thumbnailPath,
                    attachment.originalPath,
                    placeholderRes,
                    errorRes,
                    onSuccess = onSuccess,
                    onFailure = onFailure
                )
            }
        }

        attachment.isVideo -> {
            scaleType = if (centerInside) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP
            // With skipCache true and a blank thumbnailPath, loadVideoThumbnail writes a derived
            // path into the attachment instead of showing fallbackRes.
            loadVideoThumbnail(attachment, placeholderRes, fallbackRes, onSuccess, onFailure, skipCache)
        }
    }
}

/**
 * Has no isUploaded branch, so local attachments are also treated as Storage paths. Images go
 * through loadThumbnailWithOriginal, which shows the thumbnail while the original loads at full
 * size. Videos take placeholderRes and errorRes, whose default here is the video-failure color.
 */
fun ImageView.displayAttachmentFit(
    attachment: Attachment,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_bg_video_load_failure,
    fallbackRes: Int = R.drawable.ic_image_not_found,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    when {
        attachment.isImage -> {
            if (attachment.isSvg) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Images are passed fallbackRes as their default. The placeholder is not forwarded
                // for images.
                loadThumbnailWithOriginal(attachment.thumbnailPath, attachment.originalPath, fallbackRes, true, onSuccess, onFailure)
            } else {
                scaleType = ImageView.ScaleType.FIT_CENTER
                loadThumbnailWithOriginal(attachment.thumbnailPath, attachment.originalPath, fallbackRes, false, onSuccess, onFailure)
            }
        }

        attachment.isVideo -> {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // FIT_CENTER keeps the whole thumbnail visible inside the bounds instead of cropping
            // it.
            loadVideoThumbnail(attachment, placeholderRes, errorRes, onSuccess, onFailure)
        }
    }
}

/**
 * Stretches raster images and video thumbnails to the view bounds, while SVGs still use
 * CENTER_INSIDE. onSuccess and onFailure are forwarded only on the video branch, because
 * loadSvgImage takes no callbacks.
 */
fun ImageView.displayAttachmentFitXY(
    attachment: Attachment,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_default_image_color,
    fallbackRes: Int = R.color.common_bg_video_load_failure,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    if (!isContextAlive(context)) return
    when {
        attachment.isImage -> {
            if (attachment.isSvg) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                loadSvgImage(attachment.thumbnailPath, attachment.originalPath, 0, errorRes, true)
            } else {
                scaleType = ImageView.ScaleType.FIT_XY
                loadSvgImage(attachment.thumbnailPath, attachment.originalPath, placeholderRes, errorRes)
            }
        }

        attachment.isVideo -> {
            scaleType = ImageView.ScaleType.FIT_XY
            loadVideoThumbnail(attachment, placeholderRes, fallbackRes, onSuccess, onFailure)
        }
    }
}

/**
 * Loads a Storage image with no outcome reporting. Both paths must be non-empty even for SVGs,
 * which only read originalPath. If either is null or empty, the error resource is set directly and
 * no request is made.
 */
private fun ImageView.loadSvgImage(
    thumbPath: String?,
    originalPath: String?,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_default_image_color,
    isSvg: Boolean = false
) {
    if (!isContextAlive(context)) return
    if (thumbPath.isNullOrEmpty() || originalPath.isNullOrEmpty()) {
        setImageResource(errorRes)
        return
    }
    if (isSvg) {
        // SVGs load the original as a PictureDrawable through a listener from SvgListeners. The
        // thumbnail path is not used on this branch.
        val ref = FirebaseStorage.getInstance().getReference(originalPath)
        Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .load(ref)
            .placeholder(placeholderRes)
            .error(errorRes)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(SvgListeners.SvgLayerTypeListener())
            .into(this)
    } else {
        // Raster images hand Glide one model object holding both paths instead of a
        // StorageReference, so Glide's memory and disk cache entries are keyed on that object.
        val model = StorageImageModel(thumbPath, originalPath)
        Glide.with(context)
            .load(model)
            .placeholder(placeholderRes)
            .error(errorRes)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
    }
}

/**
 * Same as loadSvgImage but reports the outcome. The early returns for a dead context or a missing
 * path invoke neither callback, so a caller waiting on onSuccess or onFailure gets no signal in
 * those cases.
 */
private fun ImageView.loadSvgOrImage(
    thumbPath: String?,
    originalPath: String?,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_default_image_color,
    isSvg: Boolean = false,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    if (!isContextAlive(context)) return
    if (thumbPath.isNullOrEmpty() || originalPath.isNullOrEmpty()) {
        setImageResource(errorRes)
        return
    }
    if (isSvg) {
        val ref = FirebaseStorage.getInstance().getReference(originalPath)
        Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .load(ref)
            .placeholder(placeholderRes)
            .error(errorRes)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(SvgListeners.SvgLayerTypeCallbackListener(onSuccess, onFailure))
            .into(this)
    } else {
        val model = StorageImageModel(thumbPath, originalPath)
        Glide.with(context)
            .load(model)
            .placeholder(placeholderRes)
            .error(errorRes)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(object : RequestListener<Drawable> {
                // Returning false from both listener methods lets Glide still put the resource or
                // the error drawable on the view after the callback runs.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false.also { onSuccess?.invoke() }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = false.also { onFailure?.invoke() }
            })
            .into(this)
    }
}

/**
 * Loads a video's thumbnail image from Storage using attachment.thumbnailPath. createThumbnailPath
 * decides what happens when that path is blank: false sets errorRes and stops without a request,
 * and true fills the path in and carries on.
 */
private fun ImageView.loadVideoThumbnail(
    attachment: Attachment,
    placeholderRes: Int,
    errorRes: Int,
    onSuccess: (() -> Unit)?,
    onFailure: (() -> Unit)?,
    createThumbnailPath: Boolean = false
) {
    if (!isContextAlive(context)) return
    if (createThumbnailPath) {
        // Falls back to the conventional thumbnail name derived from the file id
        if (attachment.thumbnailPath.isNullOrBlank()) {
            // Mutates the shared Attachment, so the derived name stays on the object for later
            // binds and other readers; for example, fileId "f9" gives "thumb_f9".
            attachment.thumbnailPath = "thumb_" + attachment.fileId
        }
    } else if (attachment.thumbnailPath.isNullOrBlank()) {
        setImageResource(errorRes)
        return
    }
    // The !! holds because both branches above either leave a non-blank path or return.
    val ref = FirebaseStorage.getInstance().getReference(attachment.thumbnailPath!!)
    Glide.with(context)
        .load(ref)
        .placeholder(placeholderRes)
        .error(errorRes)
        .transition(DrawableTransitionOptions.withCrossFade(500))
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ) = false.also { onSuccess?.invoke() }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ) = false.also { onFailure?.invoke() }
        })
        .into(this)
}

/**
 * Loads an attachment that is still local, reading from attachment.url. Images use errorRes as
 * their error drawable and anything else uses fallbackRes. A null url returns without touching the
 * view, leaving its previous image in place.
 */
private fun ImageView.loadAttachment(
    attachment: Attachment,
    placeholderRes: Int,
    errorRes: Int,
    fallbackRes: Int,
    onSuccess: (() -> Unit)?,
    onFailure: (() -> Unit)?
) {
    if (!isContextAlive(context)) return
    val finalErrorRes = if (attachment.isImage) errorRes else fallbackRes
    val path = attachment.url ?: return
    // Strings that contain the app's package name, start with "content", or contain the Downloads
    // directory name go to Glide unchanged. Any other path is first resolved through ImageUtils.
    if (path.contains("jp.syvemex.app") || path.startsWith("content") || path.contains(
            Environment.DIRECTORY_DOWNLOADS
        )
    ) {
        try {
            Glide.with(this)
                .load(attachment.url)
                .placeholder(placeholderRes)
                .error(finalErrorRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false.also { onSuccess?.invoke() }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) = false.also { onFailure?.invoke() }
                }).into(this)
        } catch (e: ExecutionException) {
            // Lookup order: findMediaUriForPath with the full path first, then findGalleryUri with
            // only the file name when isNull reports the first result empty. For example,
            // "/storage/emulated/0/DCIM/a.jpg" falls back to a lookup by "a.jpg".
            val uri = ImageUtils.findMediaUriForPath(context, File(path).path)
            val loadUri = if (isNull(uri)) {
                ImageUtils.findGalleryUri(File(path).name)
            } else uri
            Glide.with(this)
                .load(loadUri)
                .placeholder(placeholderRes)
                .error(finalErrorRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false.also { onSuccess?.invoke() }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) = false.also { onFailure?.invoke() }
                }).into(this)
        }
    } else {
        // Same two-step lookup as the catch block. Whatever it yields, a null result included,
        // goes straight to Glide, which shows the error drawable for a null model.
        val uri = ImageUtils.findMediaUriForPath(context, File(path).path)
        val loadUri = if (isNull(uri)) {
            ImageUtils.findGalleryUri(File(path).name)
        } else uri
        Glide.with(this)
            .load(loadUri)
            .placeholder(placeholderRes)
            .error(finalErrorRes)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false.also { onSuccess?.invoke() }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = false.also { onFailure?.invoke() }
            }).into(this)
    }
}

/**
 * Loads a path or URI string without callbacks. A null source does nothing and leaves the current
 * image in place. Strings containing the app package name or "video", or starting with "content",
 * go to Glide directly; everything else goes through the same path-then-file-name lookup used by
 * loadAttachment.
 */
fun ImageView.loadImageSource(
    source: String?,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_default_image_color
) {
    if (!isContextAlive(context)) return
    if (source != null) {
        if (source.contains("jp.syvemex.app") || source.contains("video") || source.startsWith("content")) {
            Glide.with(context)
                .load(source)
                .placeholder(placeholderRes)
                .error(errorRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(this)
        } else {
            val uri = ImageUtils.findMediaUriForPath(context, File(source).path)
            val loadUri = if (isNull(uri)) {
                ImageUtils.findGalleryUri(File(source).name)
            } else uri
            Glide.with(context)
                .load(loadUri)
                .placeholder(placeholderRes)
                .error(errorRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(this)
        }
    }
}

/**
 * Like loadImageSource but reports the outcome as a Boolean, and it also sends SVG paths (per
 * isSvg) straight to Glide. A null path or a dead context invokes no callback.
 */
fun ImageView.loadImageWithCallback(
    path: String?,
    placeholderRes: Int = R.color.common_default_image_color,
    errorRes: Int = R.color.common_default_image_color,
    callback: (success: Boolean) -> Unit
) {
    if (!isContextAlive(context)) return
    if (path != null) {
        // Despite its name, skipCache here only selects the direct-load branch and sets no Glide
        // cache option.
        val skipCache = path.contains("video") || path.startsWith("content") || path.isSvg()
        if (path.contains("jp.syvemex.app") || skipCache) {
            Glide.with(context)
                .load(path)
                .placeholder(placeholderRes)
                .error(errorRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false.also { callback(true) }

                    // Failure returns true, which tells Glide the listener handled it, so the
                    // error drawable is not applied and the placeholder stays on the view. Success
                    // returns false, so the image is still set.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) = true.also { callback(false) }
                })
                .into(this)
        } else {
            val uri = ImageUtils.findMediaUriForPath(context, File(path).path)
            val loadUri = if (isNull(uri)) {
                ImageUtils.findGalleryUri(File(path).name)
            } else uri
            Glide.with(context)
                .load(loadUri)
                .placeholder(placeholderRes)
                .error(errorRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false.also { callback(true) }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) = true.also { callback(false) }
                })
                .into(this)
        }
    }
}

/**
 * Loads a Storage object by its path, with disk caching of both source and result. The path itself
 * is the signature, so the cache identity follows the path alone. Failure always shows
 * bg_fail_image because the listener returns false, and with hideOnFail it also hides the view
 * through setVisible.
 */
fun ImageView.loadReferencedImage(modalId: String, hideOnFail: Boolean = false) {
    if (!isContextAlive(context)) return
    val ref = FirebaseStorage.getInstance().getReference(modalId)
    Glide.with(context)
        .load(ref)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .signature(ObjectKey(modalId))
        .error(R.drawable.bg_fail_image)
        .transition(DrawableTransitionOptions.withCrossFade(300))
        .addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, firstResource: Boolean
            ) = false

            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean = false.also {
                if (hideOnFail) setVisible(this@loadReferencedImage, false)
            }
        }).into(this)
}

/**
 * Loads a square stamp icon whose size comes from one of two dimension resources, chosen by
 * isLarge. override(size) makes Glide decode at size by size pixels whatever the view's layout.
 */
fun ImageView.loadStampImage(
    iconPath: String?,
    defaultImage: Int = R.color.common_default_image_color,
    isLarge: Boolean = false
) {
    if (!isContextAlive(context)) return
    if (!iconPath.isNullOrEmpty()) {
        val size = context.resources.getDimensionPixelSize(if (isLarge) R.dimen.ap2004_size_stamp_large else R.dimen.ap2004_size_stamp)
        val ref = FirebaseStorage.getInstance().getReference(iconPath)
        Glide.with(context)
            .load(ref)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(defaultImage)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .override(size)
            .into(this)
    } else {
        // Clearing before setting the default cancels any request still in flight for this view.
        // This stops a late stamp from an earlier bind, such as in a recycled list row, from
        // overwriting the default image.
        Glide.with(this).clear(this)
        setImageResource(defaultImage)
    }
}

/**
 * Same as loadStampImage, with callbacks that fire only for real loads; the empty-path branch
 * calls neither.
 */
fun ImageView.loadStampImageWithCallbacks(
    iconPath: String?,
    defaultImage: Int = R.color.common_default_image_color,
    isLarge: Boolean = false,
    onLoadSuccess: (() -> Unit)? = null,
    onLoadFailed: (() -> Unit)? = null
) {
    if (!isContextAlive(context)) return
    if (!iconPath.isNullOrEmpty()) {
        val size = if (isLarge) context.resources.getDimensionPixelSize(R.dimen.ap2004_size_stamp_large) else
            context.resources.getDimensionPixelSize(R.dimen.ap2004_size_stamp)
        val ref = FirebaseStorage.getInstance().getReference(iconPath)
        Glide.with(context)
            .load(ref)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(defaultImage)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .override(size)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false.also { onLoadSuccess?.invoke() }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) = false.also { onLoadFailed?.invoke() }
                }
            )
            .into(this)
    } else {
        Glide.with(this).clear(this)
        setImageResource(defaultImage)
    }
}

/**
 * Shows a Storage image at its original resolution, with the thumbnail on the view while the
 * original arrives. The SVG branch ignores thumbPath, yet both paths must still be non-empty or
 * defaultImage is set with no callback.
 */
fun ImageView.loadThumbnailWithOriginal(
    thumbPath: String?,
    originalPath: String?,
    defaultImage: Int,
    isSVG: Boolean = false,
    onSuccess: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    if (!isContextAlive(context)) return
    if (thumbPath.isNullOrEmpty() || originalPath.isNullOrEmpty()) {
        setImageResource(defaultImage)
        return
    }
    if (isSVG) {
        val ref = FirebaseStorage.getInstance().getReference(originalPath)
        Glide.with(this.context)
            .`as`(PictureDrawable::class.java)
            .load(ref)
            .error(defaultImage)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(SvgListeners.SvgLayerTypeCallbackListener(onSuccess, onFailed))
            .into(this)
    } else {
        // The thumbnail request is built first because it is both attached as the thumbnail and
        // reused, through thumbRef, in the error request below.
        val originalRef = FirebaseStorage.getInstance().getReference(originalPath)
        val thumbRef = FirebaseStorage.getInstance().getReference(thumbPath)
        val thumbRequest = Glide.with(context)
            .asDrawable()
            .load(thumbRef)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .sizeMultiplier(0.5f)
        // The original decodes at SIZE_ORIGINAL, its own pixel dimensions, so memory use grows
        // with the source size. If the original fails, Glide runs the error request for the
        // thumbnail alone, and if that fails too, defaultImage is shown.
        Glide.with(context)
            .load(originalRef)
            .thumbnail(thumbRequest)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .error(Glide.with(context).load(thumbRef).placeholder(defaultImage).error(defaultImage))
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .listener(
                object: RequestListener<Drawable> {
                    // The listener sits on the original's request, so onFailed reports the
                    // original failing; the thumbnail error request has no listener, and its
                    // outcome is not reported.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        onFailed?.invoke()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        onSuccess?.invoke()
                        return false
                    }
                }
            )
            .into(this)
    }
}

/**
 * Variant of loadThumbnailWithOriginal that decodes the original at width by height instead of its
 * full size, and that can bypass both caches.
 */
fun ImageView.loadThumbnailWithOriginalOptions(
    thumbPath: String?,
    originalPath: String?,
    defaultImage: Int,
    isSVG: Boolean = false,
    onSuccess: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    width: Int,
    height: Int,
    skipCache: Boolean = false
) {
    if (!isContextAlive(context)) return
    if (thumbPath.isNullOrEmpty() || originalPath.isNullOrEmpty()) {
        setImageResource(defaultImage)
        return
    }
    if (isSVG) {
        val ref = FirebaseStorage.getInstance().getReference(originalPath)
        Glide.with(this.context)
            .`as`(PictureDrawable::class.java)
            .load(ref)
            .error(defaultImage)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(SvgListeners.SvgLayerTypeCallbackListener(onSuccess, onFailed))
            .into(this)
    } else {
        val originalRef = FirebaseStorage.getInstance().getReference(originalPath)
        val thumbRef = FirebaseStorage.getInstance().getReference(thumbPath)
        val thumbRequest = Glide.with(context)
            .asDrawable()
            .load(thumbRef)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .sizeMultiplier(0.1f)
        // Glide request builders are configured in place, so the optional thumbnail step and the
        // options chained below all apply to this same request.
        val request = Glide.with(context).load(originalRef)
        // With skipCache true there is no thumbnail, no memory cache and no disk cache, so every
        // bind fetches the original from Storage. Otherwise the 0.1-scale thumbnail shows first
        // and results are cached on disk.
        if (!skipCache) {
            request.thumbnail(thumbRequest)
        }
        request.skipMemoryCache(skipCache)
            .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)
            .override(width, height)
            .error(Glide.with(context).load(thumbRef).placeholder(defaultImage).error(defaultImage))
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .listener(
                object: RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        onFailed?.invoke()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        onSuccess?.invoke()
                        return false
                    }
                }
            )
            .into(this)
    }
}

/**
 * Loads a Storage image as a 240x240 bitmap keyed in CacheStore. reference supplies the data when
 * online, while path only feeds the signature and the cache key. A blank path clears any pending
 * request and shows file_type_image.
 */
fun ImageView.loadStorageImage(reference: StorageReference, path: String?) {
    if (!isContextAlive(context)) return
    if (path.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageResource(R.drawable.file_type_image)
        return
    }
    // The getGroupCount result becomes the Glide signature via applyCacheKey. When it changes, the
    // request gets a new cache identity, and when it is null no signature is added.
    val signature = CacheStore.getGroupCount(path)
    val cacheKey = path.normalizeId()
    // RGB_565 takes 2 bytes per pixel instead of ARGB_8888's 4, so a 240x240 decode uses 115,200
    // bytes instead of 230,400. Glide keeps no disk copy, so reuse beyond its memory cache depends
    // on CacheStore.
    val options = RequestOptions()
        .format(DecodeFormat.PREFER_RGB_565)
        .override(240, 240)
        .placeholder(R.drawable.file_type_image)
        .error(R.drawable.file_type_image)
        .diskCacheStrategy(DiskCacheStrategy.NONE)

    // While online, the bitmap is fetched and, the first time cacheKey is seen as unread, copied
    // into CacheStore.imageCache with its read flag set. Later loads of the same key skip the put.
    if (isNetworkConnected(context)) {
        Glide.with(this.context).asBitmap().load(reference)
            .apply(options)
            .applyCacheKey(signature)
            .listener(
                object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean) = false
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (!cacheKey.isRead()) {
                            CacheStore.imageCache.put(cacheKey, resource)
                            CacheStore.readFlags.put(cacheKey, true)
                        }
                        return false
                    }
                }
            )
            .into(this)
    } else {
        // While offline, CacheStore.bitmaps is checked before imageCache. If both miss, Glide
        // receives a null model and shows the error drawable, file_type_image.
        val bitmap = CacheStore.bitmaps[cacheKey] ?: CacheStore.imageCache.get(cacheKey)
        Glide.with(context).load(bitmap)
            .apply(options)
            .applyCacheKey(signature)
            .into(this)
    }
}

/**
 * Plain Storage loader with placeholder, error and crossfade. A blank path clears pending work and
 * shows errRes.
 */
fun ImageView.loadFileImage(
    path: String?,
    placeholderRes: Int = R.color.common_default_image_color,
    errRes: Int = R.color.common_default_image_color
) {
    if (!isContextAlive(context)) return
    if (path.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageResource(errRes)
        return
    }
    val ref = FirebaseStorage.getInstance().getReference(path)
    Glide.with(context)
        .load(ref)
        .placeholder(placeholderRes)
        .error(errRes)
        .transition(DrawableTransitionOptions.withCrossFade(500))
        .into(this)
}

/**
 * Storage loader with callbacks, full disk caching and no transition. Its signature comes from
 * AppContext.application.cacheKey(), so every image loaded this way changes cache identity
 * together when that value changes. skipCache bypasses only the memory cache; the disk cache is
 * still used.
 */
fun ImageView.loadFileImageWithCallbacks(
    path: String?,
    placeholderRes: Int = R.color.common_default_image_color,
    errRes: Int = R.color.common_default_image_color,
    skipCache: Boolean = false,
    onLoadSuccess: (() -> Unit)? = null,
    onLoadFailed: (() -> Unit)? = null
) {
    if (!isContextAlive(context)) return
    if (path.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageResource(errRes)
        return
    }
    val ref = FirebaseStorage.getInstance().getReference(path)
    Glide.with(context)
        .load(ref)
        .placeholder(placeholderRes)
        .skipMemoryCache(skipCache)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .signature(ObjectKey(AppContext.application.cacheKey()))
        .error(errRes)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess?.invoke()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed?.invoke()
                return false
            }
        })
        .into(this)
}

/**
 * Same as loadFileImageWithCallbacks but with a 500 ms crossfade and no explicit disk strategy, so
 * Glide's default disk strategy applies.
 */
fun ImageView.loadFileImageWithTransition(
    path: String?,
    placeholderRes: Int = R.color.common_default_image_color,
    errRes: Int = R.color.common_default_image_color,
    skipCache: Boolean = false,
    onLoadSuccess: (() -> Unit)? = null,
    onLoadFailed: (() -> Unit)? = null
) {
    if (!isContextAlive(context)) return
    if (path.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageResource(errRes)
        return
    }
    val ref = FirebaseStorage.getInstance().getReference(path)
    Glide.with(context)
        .load(ref)
        .placeholder(placeholderRes)
        .skipMemoryCache(skipCache)
        .signature(ObjectKey(AppContext.application.cacheKey()))
        .error(errRes)
        .transition(DrawableTransitionOptions.withCrossFade(500))
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess?.invoke()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed?.invoke()
                return false
            }
        })
        .into(this)
}

/**
 * Decodes a resource id as a Bitmap into the view and hands that same Bitmap to onLoaded. On
 * failure onLoaded is not called, so from here it never receives null despite its nullable type.
 */
fun ImageView.loadResourceBitmap(resId: Int, onLoaded: ((Bitmap?) -> Unit)?) {
    if (!isContextAlive(context)) return
    Glide.with(this)
        .asBitmap()
        .load(resId)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ) = false

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoaded?.invoke(resource)
                return false
            }
        })
        .into(this)
}

/**
 * Loads a banner from its Storage path at original resolution. The signature is bannerId and time
 * joined by an underscore, so a new time forces a fresh fetch while the same pair hits the cache;
 * for example, "b1" and 42 give "b1_42". The cast requires the view's context to be an Activity,
 * and any other context throws ClassCastException.
 */
fun ImageView.loadBannerImage(bannerId: String, time: Long, screenId: String) {
    if (!isContextAlive(context)) return
    val storagePath = StoragePaths.bannerPath(bannerId)
    val storageRef = FirebaseStorage.getInstance().getReference(storagePath)
    val cacheKey = "${bannerId}_${time}"
    val dm = DisplayMetrics()
    (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
    // Caps the layout width at 1440 px on wider displays. A 2160 px screen sets the width to 1440,
    // and a 1080 px screen leaves layoutParams unchanged.
    if (dm.widthPixels > 1440) {
        layoutParams.width = 1440
    }

    Glide.with(context)
        .load(storageRef)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .signature(ObjectKey(cacheKey))
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .transition(DrawableTransitionOptions.withCrossFade(300))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            // Every successful load, cache hits included, logs a screen action when
            // AppContext.application knows the banner and screenId is in AllowedCodes.codes. A
            // null gaTrackerName is sent as an empty string, and failures log nothing.
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                val banner = AppContext.application.findBanner(bannerId)
                banner?.let {
                    if (AllowedCodes.codes.contains(screenId)) {
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                        mFirebaseAnalytics.logScreenAction(screenId, banner.gaTrackerName ?: "")
                    }
                }
                return false
            }
        })
        .into(this)
}

/**
 * time selects between two modes. With 0, only what CacheStore.imageCache already holds for the
 * normalized id is shown, with no network and no cb call, and a miss hides the view. Any other
 * time loads like loadBannerImage without analytics and calls cb after each successful load.
 */
fun ImageView.loadBannerImageCached(bannerId: String, time: Long, cb: (() -> Unit)?) {
    if (!isContextAlive(context)) return
    if (time == 0L) {
        val cache = CacheStore.imageCache.get(bannerId.normalizeId())
        if (cache != null) {
            visibility = View.VISIBLE
            setImageBitmap(cache)
        } else {
            visibility = View.GONE
        }
    } else {
        visibility = View.VISIBLE
        val storagePath = StoragePaths.bannerPath(bannerId)
        val storageRef = FirebaseStorage.getInstance().getReference(storagePath)
        val cacheKey = "${bannerId}_${time}"
        val dm = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
        if (dm.widthPixels > 1440) {
            layoutParams.width = 1440
        }

        val key = bannerId.normalizeId()
        Glide.with(context)
            .load(storageRef)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(cacheKey))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Only BitmapDrawable results are copied into CacheStore, keyed by the
                    // normalized id without the time. Other drawable types still display but are
                    // not stored for the time-0 mode.
                    if (resource is BitmapDrawable) {
                        val bitmap = resource.bitmap
                        if (!key.isRead()) {
                            CacheStore.imageCache.put(key, bitmap)
                            CacheStore.readFlags.put(key, true)
                        }
                    }
                    cb?.invoke()
                    return false
                }
            })
            .into(this)
    }
}

/**
 * Loads a Uri with an optional Boolean callback, built once and shared by all three request
 * branches. A null Uri returns before any request or callback.
 */
fun ImageView.loadUriImage(
    uri: Uri?, placeholderRes: Int = R.color.common_default_image_color, errRes: Int = R.color.common_default_image_color, cb: ((success: Boolean) -> Unit)? = null
) {
    if (!isContextAlive(context)) return
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ) = false.also { cb?.invoke(false) }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
        ) = false.also { cb?.invoke(true) }
    }
    if (uri == null) return
    // Same routing as loadAttachment, except that a content Uri is recognised by its scheme rather
    // than by a string prefix.
    if (uri.toString().contains("jp.syvemex.app") || uri.scheme == "content" || uri.toString().contains(
            Environment.DIRECTORY_DOWNLOADS
        )
    ) {
        try {
            Glide.with(context)
                .load(uri)
                .placeholder(placeholderRes)
                .error(errRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .listener(listener)
                .into(this)
        } catch (e: ExecutionException) {
            val file = ImageUtils.findMediaUriForPath(context, File(uri.toString()).path)
            val loadUri = if (isNull(file)) {
                ImageUtils.findGalleryUri(File(uri.toString()).name)
            } else file
            Glide.with(context)
                .load(loadUri)
                .placeholder(placeholderRes)
                .error(errRes)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .listener(listener)
                .into(this)
        }
    } else {
        val file = ImageUtils.findMediaUriForPath(context, File(uri.toString()).path)
        val loadUri = if (isNull(file)) {
            ImageUtils.findGalleryUri(File(uri.toString()).name)
        } else file
        Glide.with(context)
            .load(loadUri)
            .placeholder(placeholderRes)
            .error(errRes)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(listener)
            .into(this)
    }
}

/**
 * Avatar loader whose steps run in a fixed order. cb(false) fires first, then the avatar text is
 * drawn through loadUserThumbnail with isFirst true, and both happen before the context check,
 * even when the context is gone. The image is a 240x240 RGB_565 bitmap, from Storage when online
 * or from CacheStore when offline. Success calls cb(true) and then redraws the text with isFirst
 * false.
 */
fun ImageView.loadCachedImage(
    userID: String?,
    path: String?,
    defaultImage: Int = R.drawable.thumb_user,
    skipCache: Boolean = false,
    name: String? = null,
    group: RelativeLayout? = null,
    fontColor: Int? = null,
    cb: ((isSuccess: Boolean) -> Unit)? = null
) {
    cb?.invoke(false)
    name?.let { loadUserThumbnail(true, it, group, fontColor) }
    if (!isContextAlive(context)) return

    if (!path.isNullOrBlank()) {
        val ref = FirebaseStorage.getInstance().getReference(path)
        // The signature is applied only on the offline branch; the online request carries none.
        val signature = CacheStore.getOwnUnseenCount(userID)
        // The cache key comes from extractKey on the path, unlike the storage and group loaders,
        // which use normalizeId.
        val cacheKey = path.extractKey()
        val options = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .override(240, 240)
            .placeholder(defaultImage)
            .error(defaultImage)
            .skipMemoryCache(skipCache)
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        if (isNetworkConnected(context)) {
            Glide.with(context).asBitmap().load(ref)
                .apply(options)
                .listener(
                    object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean) = false
                        override fun onResourceReady(
                            resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            if (!cacheKey.isRead()) {
                                CacheStore.imageCache.put(cacheKey, resource)
                                CacheStore.readFlags.put(cacheKey, true)
                            }
                            cb?.invoke(true)
                            // The listener runs before Glide puts the bitmap on the view and
                            // returns false. So if loadUserThumbnail sets thumb_user_gray here
                            // because the name is null or empty, the loaded bitmap still replaces
                            // it.
                            loadUserThumbnail(false, name, group, fontColor)
                            return false
                        }
                    }
                )
                .into(this)
        } else {
            // A miss in both CacheStore maps yields a null model, so Glide shows defaultImage as
            // the error drawable and cb gets no call beyond the initial false.
            val bitmap = CacheStore.bitmaps[cacheKey] ?: CacheStore.imageCache.get(cacheKey)
            Glide.with(context).asBitmap().load(bitmap)
                .apply(options)
                .applyCacheKey(signature)
                .listener(
                    object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                        ) = false

                        override fun onResourceReady(
                            resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            cb?.invoke(true)
                            loadUserThumbnail(false, name, group, fontColor)
                            return false
                        }
                    }
                ).into(this)
        }
    } else {
        // A blank path clears pending requests and shows defaultImage, while any avatar text drawn
        // above stays.
        Glide.with(this).clear(this)
        setImageResource(defaultImage)
    }
}

/**
 * Mirrors loadStorageImage, but resolves the Storage path through StoragePaths.groupIconPath and
 * uses ic_thumb_group as placeholder, as error drawable and for the blank case.
 */
fun ImageView.loadGroupThumbnail(path: String?) {
    if (!isContextAlive(context)) return
    if (path.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageResource(R.drawable.ic_thumb_group)
        return
    }
    val ref = FirebaseStorage.getInstance().getReference(StoragePaths.groupIconPath(path))
    val signature = CacheStore.getGroupCount(path)
    val cacheKey = path.normalizeId()
    val options = RequestOptions()
        .format(DecodeFormat.PREFER_RGB_565)
        .override(240, 240)
        .placeholder(R.drawable.ic_thumb_group)
        .error(R.drawable.ic_thumb_group)
        .diskCacheStrategy(DiskCacheStrategy.NONE)

    if (isNetworkConnected(context)) {
        Glide.with(context).asBitmap().load(ref)
            .apply(options)
            .applyCacheKey(signature)
            .listener(
                object : RequestListener<Bitmap> {
                    // Returning true on failure keeps Glide from applying the error drawable, so
                    // the placeholder, the same group icon, stays on the view.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean) = true
                    override fun onResourceReady(
                        resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        if (!cacheKey.isRead()) {
                            CacheStore.imageCache.put(cacheKey, resource)
                            CacheStore.readFlags.put(cacheKey, true)
                        }
                        return false
                    }
                }
            )
            .into(this)
    } else {
        val bitmap = CacheStore.bitmaps[cacheKey] ?: CacheStore.imageCache.get(cacheKey)
        Glide.with(context).load(bitmap)
            .apply(options)
            .applyCacheKey(signature)
            .into(this)
    }
}

/**
 * Sets or clears the avatar text on group, sized from the first positive width found. The order is
 * layoutParams.width, width, measuredWidth, then the screen width when isFixedSize, else
 * DimenConverter.dpToPx(40f). MATCH_PARENT and WRAP_CONTENT are negative and are skipped, so
 * WRAP_CONTENT before layout, with isFixedSize false, reaches the 40f value. A null or empty name
 * clears the text and shows thumb_user_gray on this view even when group is null.
 */
fun ImageView.loadUserThumbnail(
    isFirst: Boolean,
    name: String?,
    group: RelativeLayout?,
    fontColor: Int? = null,
    isFixedSize: Boolean = false
) {
    if (!name.isNullOrEmpty()) {
        val displaySize = when {
            layoutParams.width > 0 -> layoutParams.width
            width > 0 -> width
            measuredWidth > 0 -> measuredWidth
            isFixedSize -> DimenConverter.screenWidth()
            else -> DimenConverter.dpToPx(40f).toInt()
        }
        group?.setupAvatarText(isFirst, name.trim(), DimenConverter.fromPx(displaySize), fontColor)
    } else {
        group?.clearAvatarText()
        setImageResource(R.drawable.thumb_user_gray)
    }
}

/**
 * Adds the count object as the request signature when it is present. A null leaves the builder
 * unchanged, so the request keeps its default cache identity.
 */
fun <TranscodeType> RequestBuilder<TranscodeType>.applyCacheKey(cacheKey: CountSignature?): RequestBuilder<TranscodeType> {
    return if (cacheKey != null) signature(cacheKey) else this
}

/**
 * Returns the drawable's padding as a new Rect. The Boolean result of getPadding is dropped, so a
 * drawable without padding yields all zeros.
 */
fun Drawable.getDrawablePadding(): Rect {
    val rect = Rect()
    getPadding(rect)
    return rect
}
