package app.constants

import android.provider.MediaStore

object HashHelper {
    val zeroValue: Int = 0

    val departmentChoseKey: String = "DEPARTMENT_CHOSE"
    val departmentSettingKey: String = "DEPARTMENT_SETTING"

    //担当ユーザー一覧 データ
    val ownerSelectedDataKey: String = "OWNER_SELECTED_DATA"

    val maxDayOfMonthLimit: Int
        get() = MAX_DAY_OF_MONTH_LIMIT

    private const val MAX_DAY_OF_MONTH_LIMIT: Int = 31

    val maxItemCount: Int = 10

    val maxListItems: Int = 20

    private const val ONE_VALUE: Int = 1
    private const val TWO_VALUE: Int = 2

    val spaceSeparator: String = " "
    // Full-width space character
    val ideographicSpace: String = "　"
    val fullwidthColon: String = "："
    val j0001Code: String = "J0001"

    val singleValue: Int = 1

    /**
     * Both "image/jpg" and the standard "image/jpeg" are listed, so either label is accepted.
     */
    val allowedImageMimeTypes: List<String> = arrayListOf(
        "image/jpg",
        "image/jpeg",
        "image/png",
        "image/svg+xml",
        "image/gif",
        "image/webp"
    )

    /**
     * A cursor queried with this projection returns the columns in this order, so column indexes
     * follow it.
     */
    val mediaProjection: kotlin.Array<String?> = arrayOf<String?>(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.SIZE
    )

    val invalidIndex: Int = -1

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    val maxFileSizeBytes: Int = 1024 * 1024 * 10 // 10MB

    /**
     * 2 * 64 MiB = 134,217,728 bytes, which still fits in an Int.
     */
    val maxSizeBytes: Int = TWO_VALUE * 64 * 1024 * 1024 // 128MB

    val pathSeparator: String = "/"

    val passCodeKey: String = "PASS_CODE"

    val noPosition: Int = -1

    val noValue: Int = -1

    private const val CROPPED_SUFFIX: String = "_cropped"

    /**
     * status is the numeric code for each outcome. VALID is 0.
     */
    enum class AttachmentStatus(val status: Int) {
        VALID(0), IMAGE_OVERSIZE(1), OVERSIZE(2), EXE(3);
    }

    /** The factor of the callers' hashCode sums (the usual 31), under the names they use. */
    fun hashMultiplier(): Int = HASH_FACTOR
    fun getHashMultiplier(): Int = HASH_FACTOR
    fun prime(): Int = HASH_FACTOR
    val multiplier: Int = HASH_FACTOR
    fun multiplier(): Int = HASH_FACTOR
    private const val HASH_FACTOR: Int = 31
    const val PREFIX_HOLDER: Int = HASH_FACTOR
    const val PRIME: Int = HASH_FACTOR

    /** The suffix after a person's name (さん), as the group search row puts it after the latest article's writer. */
    fun value(): String = app.util.AppEnvironment.instance.getString2(jp.syvemex.app.R.string.AP3000_C_LBL_3_4_1)

    /** Puts the morning, afternoon and night parts of a shift's title on their own lines. */
    fun separator(): String = "\n"

    /** The gender codes of a staff profile. */
    fun maleCode(): Int = 1
    fun femaleCode(): Int = 2

    /** As AttachmentPresenter reads them (HashHelper is its DefaultPrefixHolder): no chat-or-group type given (1 a room, 2 a group), an index not found, the size of an attachment page. */
    fun defaultGroupOrMessageType(): Int = zeroValue
    fun notFoundIndex(): Int = invalidIndex
    fun pageSize(): Int = maxListItems

    /** No row chosen in a list. */
    fun unselected(): Int = -1
    fun invalidPosition(): Int = -1

    /** The object itself, under the name that some callers reach it by. */
    val instance: HashHelper get() = this
    /** The hash factor, as CalendarSettingGroups reads it (Default.value()). */
    object Default { fun value(): Int = HASH_FACTOR }
    val DefaultPrefixHolder: HashHelper get() = this
    @get:JvmName("defaultPrefixHolderLower") val defaultPrefixHolder: HashHelper get() = this

    /** The upload limits: an image over maxImageFileSize bytes is large, any file over maxFileSize too big. */
    val maxImageFileSize: Int get() = maxFileSizeBytes
    val maxFileSize: Int get() = maxSizeBytes

    /** The extra that carries the department a list screen hands back, under the names its callers use. */
    fun departmentKey(): String = departmentChoseKey
    fun departmentExtraKey(): String = departmentKey()
    val department: String get() = departmentKey()

    /** Put before a meeting's supplementary purpose where it is shown on one line. */
    val prefix: String = "※"

    /** Stands between the last and the first name of a full name, as User's full name has it. */
    fun nameSeparator(): String = " "

    /** The padding of the preview screen's back and next buttons: none (the plain zero value). */
    fun defaultPadding(): Int = zeroValue

    /** The inset by which the camera roll's checkbox widens its touch area: the same as [defaultPadding]. */
    fun inset(): Int = defaultPadding()
}
