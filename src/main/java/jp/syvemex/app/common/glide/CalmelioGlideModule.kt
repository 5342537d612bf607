package jp.syvemex.app.common.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import app.image.ImagePath
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import com.google.firebase.storage.StorageReference
import glidecache.SizedDiskCacheFactory
import glidedecode.DecodeFormat
import glidemodule.AppGlideModule
import glideoptions.RequestOptions
import imageloader.ImagePathLoader
import imageloader.StorageImageLoader
import imageloader.SvgDecoder
import java.io.InputStream

class CalmelioGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        registry.d(StorageReference::class.java, InputStream::class.java, StorageImageLoader.Factory())
        registry.d(ImagePath::class.java, InputStream::class.java, ImagePathLoader.Factory())

        registry.p(SVG::class.java, PictureDrawable::class.java, SvgDecoder.DrawableTranscoder())
                .c(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // RGB_565 uses 2 bytes per pixel instead of 4, which halves decoded image memory but drops
        // alpha.
        builder.b(RequestOptions().format(DecodeFormat.PREFER_RGB_565))

        // The disk cache limit is 500 * 1024 * 1024 = 524,288,000 bytes.
        builder.d(
            SizedDiskCacheFactory(
                context,
                500L * 1024 * 1024
            )
        )
    }

    /**
     * Disabling this skips Glide's legacy manifest scanning for modules.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    companion object
}
