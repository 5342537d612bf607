/*
 * Adds SVG support to Glide. The decoder parses a stream into an SVG, the transcoder renders that
 * SVG into a PictureDrawable, and the listeners switch the target ImageView's layer type when each
 * load ends. On success the view goes to a software layer, and on failure back to no layer. The
 * callback variant also runs optional caller hooks afterwards. Both listeners assume the target is
 * a ViewTarget wrapping an ImageView.
 */
package app.image.glide

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.io.IOException
import java.io.InputStream

/**
 * [ResourceDecoder] that reads SVG from an [InputStream] and provides an [SVG] for the stream.
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * A parse error is rethrown as an IOException carrying it as the cause, so Glide treats it as
     * a failed decode.
     */
    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }

    /**
     * Claims every stream without peeking at it, so a non-SVG stream reaches decode and fails
     * there.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    /**
     * A simple {[ResourceTranscoder] that converts [SVG] objects into Drawable objects and wraps them in
     * [Resource] objects.
     */
    class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

        /**
         * Renders with no size arguments, so the width and height Glide requested play no part in
         * the picture.
         */
        override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
            val picture = toTranscode.get().renderToPicture()
            val drawable = PictureDrawable(picture)
            return SimpleResource(drawable)
        }

    }

    /**
     * A [RequestListener] for detecting when to disable software layer type for a View.
     */
    class SvgLayerTypeListener : RequestListener<PictureDrawable> {

        /**
         * The cast throws ClassCastException if the target is not a ViewTarget around an
         * ImageView; returning false lets Glide continue with its normal failure handling.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {

            val view: View = (target as ViewTarget<*, *>).view
            (view as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
            return false
        }

        /**
         * Puts the view on a software layer; returning false leaves setting the drawable to
         * Glide's target.
         */
        override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

            val view: View = (target as ViewTarget<*, *>).view
            (view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            return false
        }
    }

    /**
     * A [RequestListener] for detecting when to disable software layer type for a View.
     */
    class SvgLayerTypeCallbackListener(
            private val readyCallback: (() -> Unit)?,
            private val failureCallback: (() -> Unit)?
    ) : RequestListener<PictureDrawable> {

        /**
         * Same layer handling as SvgLayerTypeListener, then the optional failure hook runs; a null
         * hook is skipped.
         */
        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<PictureDrawable>,
                isFirstResource: Boolean
        ): Boolean {

            val view: View = (target as ViewTarget<*, *>).view
            (view as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
            if (failureCallback != null) {
                failureCallback.invoke()
            }
            return false
        }

        /**
         * The ready hook runs after the layer type is switched, so code in it sees the view
         * already on a software layer.
         */
        override fun onResourceReady(
                resource: PictureDrawable,
                model: Any,
                target: Target<PictureDrawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Boolean {

            val view: View = (target as ViewTarget<*, *>).view
            (view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            if (readyCallback != null) {
                readyCallback.invoke()
            }
            return false
        }
    }
}
