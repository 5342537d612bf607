/*
 * Models an item read by Gson, carries it through Parcels, and rewrites its embed HTML so the
 * iframe fills the screen width. getEmbedDefault sorts the embed into one of three cases: an
 * iframe snippet, a Google Slides published link wrapped into the EMBED_DEFAULT template, or the
 * error marker. isValidEmbed rests on that result. Sizing either rescales an existing width and
 * height to the screen width, keeping their ratio, or adds both where no width exists. Screen
 * sizes are read from the system display metrics through pxToDp on each call.
 */
package jp.syvemex.app.data.repository.api.entity.quarino

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import app.util.DimenConverter.pxToDp
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class QuariNoEntity() : Parcelable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("companyId")
    var companyId: String? = null
    @SerializedName("companyName")
    var companyName: String? = null
    @SerializedName("website")
    var website: String? = null
    @SerializedName("embedInfo")
    var embedInfo: EmbedInfoEntity? = null
    @SerializedName("countView")
    var countView: Int? = null
    @SerializedName("countLike")
    var countLike: Int? = null
    @SerializedName("tags")
    var tags: List<String>? = null
    @SerializedName("liked")
    var like: Boolean = false

    @SerializedName("slideName")
    var slideName: String? = null
    var isLoading: Boolean = false

    /**
     * Stays -1 until set elsewhere, and it is parcelled as a plain int.
     */
    var position: Int = -1

    companion object CREATOR : Parcelable.Creator<QuariNoEntity> {

        /**
         * Template for Slides links: the EMBED_DEFAULT token in src receives the link, and its
         * width="318" lets the later width regex match.
         */
        const val EMBED_DEFAULT =
            "<iframe src=\"EMBED_DEFAULT\" frameborder=\"0\" width=\"318\" height=\"268\" allowfullscreen=\"true\" mozallowfullscreen=\"true\" webkitallowfullscreen=\"true\"></iframe>"
        const val WIDTH_DEFAULT = 318
        const val HEIGHT_DEFAULT = 268
        /**
         * Returned by getEmbedDefault when the embed fits neither recognised form; isValidEmbed
         * compares against it.
         */
        const val EMBED_DEFAULT_ERROR = "ERROR"

        /**
         * Fallback height when the width or height digits cannot be read.
         */
        const val HEIGHT_IFRAME_DEFAULT = 220
        const val HEIGHT_TOOLBAR_DEFAULT = 32
        const val HEIGHT_STATUS_BAR_DEFAULT = 0
        const val HEIGHT_HOZIRONTAL_STATUS_BAR_DEFAULT = 36

        /**
         * Shrinks computed heights by 2 percent.
         */
        const val REMOVE_BLACK_BORDER = 0.98f

        override fun createFromParcel(parcel: Parcel): QuariNoEntity {
            return QuariNoEntity(parcel)
        }

        override fun newArray(size: Int): Array<QuariNoEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read exactly in writeToParcel's order; any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        companyId = parcel.readString()
        companyName = parcel.readString()
        website = parcel.readString()
        embedInfo = parcel.readParcelable(EmbedInfoEntity::class.java.classLoader)
        countView = parcel.readValue(Int::class.java.classLoader) as? Int
        countLike = parcel.readValue(Int::class.java.classLoader) as? Int
        tags = parcel.createStringArrayList()
        like = parcel.readByte() != 0.toByte()
        isLoading = parcel.readByte() != 0.toByte()
        position = parcel.readInt()
    }

    fun getEmbedDefault(): String {
        // toString on a null embed yields the text "null", which matches neither branch, so a
        // missing embed ends in EMBED_DEFAULT_ERROR.
        val embedValue = embedInfo?.embed.toString()

        if (embedValue.contains("src", true) && embedValue.contains("<iframe", true)) {
            return getEmbedIFrame()
        } else if (embedValue.contains(
                "https://docs.google.com/presentation/d/e/",
                true
            ) && embedValue.contains("pub", true)
        ) {
            // Every "pub" in the link becomes "embed", not only the path segment.
            val embedIFrame =
                EMBED_DEFAULT.replace(
                    "EMBED_DEFAULT",
                    embedValue.replace("pub", "embed"),
                    false
                )
            return getEmbedIFrame(embedIFrame)
        } else {
            return EMBED_DEFAULT_ERROR
        }
    }

    fun getEmbedIFrame(): String {
        // Needs two consecutive digits somewhere after width=; otherwise the embed goes to
        // getIFrameNoWidthAndHeight.
        val widthRegex = Regex("width=.*[0-9]{2}")
        val matchResult = widthRegex.find(embedInfo?.embed.toString())?.value
        return if (matchResult == null || matchResult.isEmpty()) {
            getIFrameNoWidthAndHeight(embedInfo?.embed.toString())
        } else {
            getQuariNoIFrame()
        }
    }

    /**
     * Same choice as the no-argument version, but for a passed string, rescaling through
     * getQuariNoIFrameValue.
     */
    fun getEmbedIFrame(embedValue: String): String {
        val widthRegex = Regex("width=.*[0-9]{2}")
        val matchResult = widthRegex.find(embedValue)?.value
        return if (matchResult == null || matchResult.isEmpty()) {
            getIFrameNoWidthAndHeight(embedValue)
        } else {
            getQuariNoIFrameValue(embedValue)
        }
    }

    fun getQuariNoIFrame(): String {
        // Greedy, so it spans from the first width= to the last digit on that line, height
        // included. The original quote after those digits remains, which is why the replacement
        // omits one.
        val widthRegex = Regex("width=.*[0-9]+")
        // Allows one character, such as the quote, between the equals sign and the digits.
        val widthValueRegex = Regex("width=.[0-9]+")
        val heightValueRegex = Regex("height=.[0-9]+")
        val replaceRegex = Regex("[^0-9]")

        return try {
            // toList()[0] throws when nothing matches, landing in the catch with
            // HEIGHT_IFRAME_DEFAULT.
            val stringWidth =
                widthValueRegex.findAll(embedInfo?.embed ?: "").toList()[0].groupValues[0]
            val stringHeight =
                heightValueRegex.findAll(embedInfo?.embed ?: "").toList()[0].groupValues[0]

            val destWidth = replaceRegex.replace(stringWidth, "")
            val destHeight = replaceRegex.replace(stringHeight, "")
            // E.g. width 560, height 315, screen width 360: ratio 0.5625, height 360 × 0.5625 ×
            // 0.98 = 198.45.
            val ratio = (destHeight.toFloat() / destWidth.toFloat())
            val height = (getScreenWidth() * ratio) * REMOVE_BLACK_BORDER

            widthRegex.replace(
                embedInfo?.embed ?: "",
                "width=\"${getScreenWidth()}\" height=\"$height"
            )
        } catch (ex: Exception) {
            widthRegex.replace(
                embedInfo?.embed ?: "",
                "width=\"${getScreenWidth()}\" height=\"$HEIGHT_IFRAME_DEFAULT"
            )
        }
    }

    val isValidEmbed: Boolean
        get() {
            return getEmbedDefault() != EMBED_DEFAULT_ERROR
        }

    /**
     * Same steps as getQuariNoIFrame on the passed string; for the Slides template a 360 screen
     * width gives 360 × 268/318 × 0.98 ≈ 297.3.
     */
    fun getQuariNoIFrameValue(embedValue: String): String {
        val widthRegex = Regex("width=.*[0-9]+")
        val widthValueRegex = Regex("width=.[0-9]+")
        val heightValueRegex = Regex("height=.[0-9]+")
        val replaceRegex = Regex("[^0-9]")

        return try {
            val stringWidth =
                widthValueRegex.findAll(embedValue).toList()[0].groupValues[0]
            val stringHeight =
                heightValueRegex.findAll(embedValue).toList()[0].groupValues[0]

            val destWidth = replaceRegex.replace(stringWidth, "")
            val destHeight = replaceRegex.replace(stringHeight, "")
            val ratio = (destHeight.toFloat() / destWidth.toFloat())
            val height = (getScreenWidth() * ratio) * REMOVE_BLACK_BORDER

            widthRegex.replace(
                embedValue,
                "width=\"${getScreenWidth()}\" height=\"$height"
            )
        } catch (ex: Exception) {
            widthRegex.replace(
                embedValue,
                "width=\"${getScreenWidth()}\" height=\"$HEIGHT_IFRAME_DEFAULT"
            )
        }
    }

    /**
     * Sets the screen width and the display height less the toolbar allowance, keeping no ratio.
     */
    fun getIFrameFullScreen(): String {
        val widthRegex = Regex("width=.*[0-9]+")
        return widthRegex.replace(
            embedInfo?.embed ?: "",
            "width=\"${getScreenWidth()}\" height=\"${getScreenHeight()}"
        )
    }

    fun getIFrameUrl(): String {
        // Takes the text after the first src=, cuts it at the first space and strips double
        // quotes, so src="abc" width=... yields abc; a null embed yields "".
        return embedInfo?.embed?.let { embed ->
            embed.split("src=").map { it.trim() }[1].split(" ").map { it.trim() }[0].replace(
                "\"",
                "",
                false
            )
        } ?: ""
    }

    fun getIFrameUrlDefault(): String {
        // Same extraction on the normalised embed, so a Slides link comes back with pub turned
        // into embed.
        val tmp = getEmbedDefault().split("src=").map { it.trim() }[1].split(" ").map { it.trim() }
        return tmp[0].replace("\"", "", false)
    }

    fun getAdvertisingFileType(): Int {
        // Case-sensitive checks tried in order: an embed naming both youtube.com and google.com
        // gives 1, and a null embed gives 0.
        return embedInfo?.embed?.let { embed ->
            when {
                embed.contains("youtube.com") || embed.contains("vimeo.com") -> 1
                embed.contains("google.com") -> 2
                else -> 0
            }
        } ?: 0
    }

    private fun getScreenHeight(): Float {
        return ((Resources.getSystem().displayMetrics.heightPixels).pxToDp() - HEIGHT_TOOLBAR_DEFAULT)
    }

    fun getIFrameFullScreenNew(): String {

        // Starts from the already sized iframe, then overwrites its size with the screen width and
        // the full display height.
        val value = getEmbedIFrame()
        val widthRegex = Regex("width=.*[0-9]+")
        return widthRegex.replace(
            value,
            "width=\"${getScreenWidth()}\" height=\"${getScreenHeightHorizontal()}"
        )
    }

    fun getIFrameFullScreenHorizontal(): String {
        val widthRegex = Regex("width=.*[0-9]+")
        // Unlike getIFrameFullScreen, no toolbar height is deducted.
        return widthRegex.replace(
            embedInfo?.embed ?: "",
            "width=\"${getScreenWidth()}\" height=\"${getScreenHeightHorizontal()}"
        )
    }

    private fun getScreenHeightHorizontal(): Float {
        return ((Resources.getSystem().displayMetrics.heightPixels).pxToDp())
    }

    private fun getScreenWidth(): Float {
        return ((Resources.getSystem().displayMetrics.widthPixels).pxToDp())
    }

    // Adds a width and a height in the default aspect ratio to every tag end of the embed code
    private fun getIFrameNoWidthAndHeight(embedValue: String): String {
        val widthRegex = Regex("\">")
        // E.g. a 360 screen width gives 360 × 268/318 × 0.98 ≈ 297.3.
        val height =
            (getScreenWidth() * (HEIGHT_DEFAULT.toFloat() / WIDTH_DEFAULT.toFloat())) * REMOVE_BLACK_BORDER
        return widthRegex.replace(
            embedValue,
            "\" width=\"${getScreenWidth()}\" height=\"$height\">"
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeString(website)
        // The nested entity is written with its own writeToParcel; the counts use writeValue so
        // nulls are kept.
        parcel.writeParcelable(embedInfo, flags)
        parcel.writeValue(countView)
        parcel.writeValue(countLike)
        parcel.writeStringList(tags)
        parcel.writeByte(if (like) 1 else 0)
        parcel.writeByte(if (isLoading) 1 else 0)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }
}
