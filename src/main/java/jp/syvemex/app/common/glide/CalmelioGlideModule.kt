/*
 * Sets up Glide for the app. It adds loaders that turn a StorageReference or an ImagePath into an
 * InputStream. It adds an SVG decode chain from InputStream to SVG, then to PictureDrawable. It
 * also sets default decode and disk-cache options and turns off the manifest-declared modules.
 */
package jp.syvemex.app.common.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import app.image.ImagePath
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import com.google.firebase.storage.StorageReference
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import app.image.glide.FirebaseStorageStreamLoader as ImagePathLoader
import app.image.glide.FirebaseStorageRefLoader as StorageImageLoader
import app.image.glide.SvgDecoder
import java.io.InputStream

class CalmelioGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // append adds these after Glide's built-in loaders instead of replacing any of them.
        registry.append(StorageReference::class.java, InputStream::class.java, StorageImageLoader.FirebaseStorageRefLoaderFactory())
        registry.append(ImagePath::class.java, InputStream::class.java, ImagePathLoader.FirebaseStorageStreamLoaderFactory())

        // register returns the Registry, so the chained append also goes on this registry. The
        // decoder makes an SVG from the stream and the transcoder turns it into a PictureDrawable.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDecoder.SvgDrawableTranscoder())
                .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // RGB_565 uses two bytes per pixel instead of four, at the cost of alpha and some colour
        // depth.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))

        // The cache lives in the app's internal cache directory with a cap of 500 MiB, which is
        // 524,288,000 bytes.
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(
                context,
                500L * 1024 * 1024
            )
        )
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    companion object
}
