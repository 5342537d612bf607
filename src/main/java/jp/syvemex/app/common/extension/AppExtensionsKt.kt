/*
 * Collects standalone extension and top-level helpers used across the app: permission and
 * lifecycle checks, MIME type and file-name handling, Parcel and EventBus helpers, URL, dial,
 * clipboard, download and vibration calls, and text, time and file-size formatting. Nearly every
 * function talks straight to an Android system service or to AppEnvironment. A few functions
 * chain. confirmDownload leads through startDownload to buildDownloadRequest, and
 * showConsentDialog hands its dialog to grantConsent. The @JvmName functions give argument-style
 * forms of the receiver-style ones and delegate to them unchanged. readRealmStrings and
 * writeStringList share one layout and must be paired on the same parcel.
 */
package jp.syvemex.app.common.extension

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.text.Html
import android.view.ContextThemeWrapper
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.util.AppEnvironment
import app.util.getBooleanPref
import app.util.setBooleanPref

import com.opentok.android.Subscriber

import org.greenrobot.eventbus.EventBus

import io.realm.RealmList

import java.io.File
import java.net.URLDecoder
import java.util.Calendar
import java.util.Locale

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.GuideDialog

import kotlin.math.ceil

import logging.Logger

/**
 * Returns true only when checkSelfPermission reports PERMISSION_GRANTED for this context.
 */
fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

// ==================== Permissions ====================

fun Fragment.hasCameraPermission(): Boolean = context?.hasPermission(Manifest.permission.CAMERA) ?: false

/**
 * A fragment that is not attached has a null context, so this check and the camera check both
 * return false then.
 */
fun Fragment.hasRecordAudioPermission(): Boolean = context?.hasPermission(Manifest.permission.RECORD_AUDIO) ?: false

/** The same checks in the form the web meeting screen calls them, with the fragment handed in. */
@JvmName("hasCameraPermissionOf")
fun hasCameraPermission(fragment: Fragment): Boolean = fragment.hasCameraPermission()

@JvmName("hasRecordAudioPermissionOf")
fun hasRecordAudioPermission(fragment: Fragment): Boolean = fragment.hasRecordAudioPermission()

/**
 * find stops at the first permission that is not granted, and a null result means every listed one
 * is granted. An empty argument list also gives true.
 */
fun Context.hasAllPermissions(vararg permissions: String) = permissions.find {
    ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
} == null

/**
 * Read and write storage must both be granted.
 */
fun Fragment.hasStoragePermissions(): Boolean = context?.hasAllPermissions(
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: false

/**
 * A null activeNetworkInfo, as when no network is active, counts as not connected.
 */
fun Context.isNetworkConnected() =
    (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected ?: false

// 値に関係なく常にtrueを返す。
fun Int.isTrue(): Boolean {
    return true
}

fun Any?.isNull(): Boolean {
    return this == null
}

// 整数として解釈できる場合にtrueを返す。
fun String?.hasContent(): Boolean {
    return this?.toIntOrNull() != null
}

fun Activity.isActivityAlive(): Boolean {
    return !this.isFinishing && !this.isDestroyed
}

/**
 * An Activity is alive until it is finishing or destroyed. A ContextThemeWrapper is judged only by
 * its direct baseContext, one level deep. Every other context, such as the application context,
 * gives false.
 */
fun Context.isContextAlive(): Boolean {
    return when (this) {
        is Activity -> !isFinishing && !isDestroyed
        is ContextThemeWrapper -> (baseContext as? Activity)?.isActivityAlive() ?: false
        else -> false
    }
}

/**
 * Needs exactly eight characters that also parse as an Int through hasContent. So "00001234" and
 * "-1234567" pass, while "1234567a" fails.
 */
fun String.isEightCharCode(): Boolean {
    return this@isEightCharCode.length == 8 && this.hasContent()
}

/**
 * ContentURIが担当するMIMEタイプを返します。
 */
fun Uri.getMimeType(application: Context?): String {
    return if (this.scheme == ContentResolver.SCHEME_CONTENT) {
        var type = application?.contentResolver?.getType(this)
        if (type.isNullOrEmpty()) {
            if (this.toString().contains("video")) {
                type = "video/*"
            } else if (this.toString().contains("image")) {
                type = "image/*"
            }
        }
        type ?: "*/*"
    } else { // contentスキーム以外
        this.path?.getMimeTypeFromName() ?: "*/*"
    }
}

/**
 * ファイル名が担当するMIMEタイプを返します。
 */
fun String.getMimeTypeFromName(): String? {
    // The dot index is taken from the trimmed string, the same one the extension is cut from.
    val dotIndex = this.trim().lastIndexOf('.')
    // Takes the text after the last dot, lowercased with Locale.ROOT, so " Clip.MP4 " looks up
    // "mp4". A name with no dot returns null without any lookup.
    return if (dotIndex >= 0)
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.trim().substring(dotIndex + 1).lowercase(Locale.ROOT))
    else
        null
}

/**
 * 数値を前頭に含む文字列から数値部分を取得します。
 */
fun String.parseLeadingInt(): Int {
    // After trimming, exactly one trailing character is dropped and the rest is parsed, so "30%"
    // gives 30. If the rest is not an integer, toInt throws NumberFormatException, and so does an
    // empty string.
    return trim().dropLast(1).toInt()
}

/**
 * URLをオープンします。URLが不正の場合はログを出力して処理を終了します。
 */
fun Context.openUrl(url: String) {
    // An invalid URL is logged and ignored instead of thrown. A valid one goes out as ACTION_VIEW
    // to whatever activity handles it.
    if (!URLUtil.isValidUrl(url)) {
        Logger.log("Invalid URL: $url")
        return
    }

    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    this.startActivity(intent)
}

/**
 * URLをオープンします。URLが不正の場合はログを出力して処理を終了します。
 */
fun Fragment.openUrlFromFragment(url: String) {
    if (!URLUtil.isValidUrl(url)) {
        Logger.log("Invalid URL: $url")
        return
    }

    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    // Starts the activity through the fragment, with the same validation and intent as openUrl.
    this.startActivity(intent)
}

/**
 * RealmListをParcelから読み込む。
 */
fun Parcel.readRealmStrings(): RealmList<String>? {
    var list: RealmList<String>? = null
    // Reads the layout that writeStringList writes: a presence flag, then a count, then that many
    // strings. A flag of 0 returns null, which is kept distinct from an empty list.
    if (this.readInt() > 0) {
        list = RealmList()
        val count = this.readInt()
        for (i in 0 until count) {
            list.add(this.readString())
        }
    }
    return list
}

/**
 * EventBusをリスニングする。
 */
fun Any.registerEventBus() {
    // The isRegistered check makes repeated calls harmless. EventBus raises an error when an
    // already registered subscriber registers again.
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

/**
 * HTML要素を除去したStringを返す。互換性を考慮して最適な方法を選ぶ。
 */
fun String?.stripHtml(): String {
    // FROM_HTML_MODE_LEGACY exists from API 24, so older devices use the one-argument overload.
    // Both render the markup and keep only its text.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        Html.fromHtml(this).toString()
    }
}

/**
 * nullでないほうを返す。
 */
fun <T> firstNonNull(a: T?, b: T): T = if (a != null) a else b

/** The same as [firstNonNull], called on the value: `value.firstNonNull(default)`. */
@JvmName("firstNonNullOrElse")
fun <T> T?.firstNonNull(b: T): T = firstNonNull(this, b)

fun Uri.isPhotoPickerUri(): Boolean {
    return this.toString().startsWith("content") || this.toString().contains("/com.android.providers.media.photopicker")
}

/** The same checks with the value passed in, as some callers write them. */
@JvmName("isPhotoPickerUriOf")
fun isPhotoPickerUri(uri: Uri): Boolean = uri.isPhotoPickerUri()

@JvmName("getMimeTypeFromNameOf")
fun getMimeTypeFromName(name: String): String? = name.getMimeTypeFromName()

@JvmName("stripHtmlOf")
fun stripHtml(text: String?): String = text.stripHtml()

@JvmName("splitExtensionOf")
fun splitExtension(name: String): Pair<String, String> = name.splitExtension()

/**
 * リストの2点の要素を入れ替える。
 */
fun MutableList<Subscriber>.swapItems(index1: Int, index2: Int) {
    // also captures the old value at index1 before it is overwritten, so the two assignments swap
    // the items without a temporary variable.
    this[index1].also { this[index1] = this[index2]; this[index2] = it }
}

/**
 * 数値を2桁にゼロ埋めした文字列で返す。負の値は"00"を返す。
 */
fun formatTwoDigits(number: Int): String {
    // Examples: 7 gives "07", 0 gives "00", 12 gives "12", and -5 gives "00".
    return when {
        number > 9 -> number.toString()
        number < 0 -> "00"
        else -> "0${number}"
    }
}

/**
 * Boolean値をIntに変換する。
 */
fun booleanToInt(b: Boolean) = if (b) 1 else 0

/**
 * GooglePhotosのcontentUri文字列を元のUriへ変換する。
 */
fun Uri.unwrapGooglePhotosUri(): Uri? {
    // Only Google Photos provider URIs are unwrapped. The first path segment that starts with an
    // encoded "content:" is URL-decoded into the inner URI. Such a URI with no matching segment
    // gives null, and any other URI is returned unchanged.
    if (this.toString().contains("com.google.android.apps.photos.contentprovider")) {
        this.toString().split("/").forEach {
            if (it.startsWith("content%3A")) {
                return Uri.parse(URLDecoder.decode(it, "utf-8"))
            }
        }
        return null
    }
    return this
}

/**
 * Tripleの合計値を返す。
 */
fun Triple<Int, Int, Int>.sumOfTriple(): Int {
    return this.first + this.second + this.third
}

/**
 * 連続する空白・改行文字を単一の空白文字に集約する。
 */
fun String.collapseWhitespace(): String {
    // Trims first so the edges leave no space, then turns each run of whitespace into one space.
    // For example, "  a\n\t b " gives "a b".
    return this.trim().replace(Regex("\\s+"), " ")
}

/**
 * 電話番号でダイヤル画面を開く。
 */
fun Fragment.dialPhone(phone: String?) {
    val trimmedPhone: String? =
        phone?.replace(" ", "")?.replace("-", "")?.replace("\u2013","")
    // Spaces, hyphens and en dashes are removed only to test that the number parses as a Long, so
    // "03-1234-5678" passes. A number with parentheses or letters fails, and then no dialer opens.
    if (trimmedPhone?.toLongOrNull() != null) {
        val intent = Intent().apply {
            this.action = Intent.ACTION_DIAL
            this.data = Uri.parse("tel:$phone")
        }
        this.startActivity(intent)
    }
}

/**
 * EventBusへのリスニングを解除する。
 */
fun Any.unregisterEventBus() {
    if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this)
    }
}

/**
 * 未確認の場合にガイドダイアログを表示します。
 */
fun Context.showConsentDialog() {
    val user = getCurrentUser()
    // The preference key joins the current user's officeUserId with AppEnvironment.versionName.
    // Consent is therefore stored per user and per version value, and a new version value makes
    // the dialog appear again.
    val key = user?.officeUserId + AppEnvironment.versionName
    if (!this.getBooleanPref(key)) {
        GuideDialog(this).setOnUnderstoodListener {
            // The listener receives the dialog itself, and grantConsent dismisses it after saving
            // the flag under the same key.
            grantConsent(this, key, it)
        }.show()
    }
}

/**
 * RealmListをParcelに格納する。
 */
fun Parcel.writeStringList(list: RealmList<String>?) {
    // Writes a 1 or 0 presence flag first so readRealmStrings can tell null from empty. The order
    // of flag, size and items must match that reader exactly.
    this.writeInt(if (list != null) 1 else 0)
    if (list != null) {
        this.writeInt(list.size)
        for (item: String in list) {
            this.writeString(item)
        }
    }
}

// Private ////////////////////////////////////////////
private fun grantConsent(context: Context, key: String, dialog: Dialog) {
    context.setBooleanPref(key, true)
    dialog.dismiss()
}

fun getSearchSnippet(html: String?, textSearch: String): String {
    val plainText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        Html.fromHtml(html).toString()
    }

    // The search is case-sensitive and uses the first match in the plain text. A match past the
    // start returns the text from the match with "..." in front, so "hello world" searched for
    // "world" gives "...world". A match at 0, or no match, returns the whole text.
    val index = plainText.indexOf(textSearch)
    return if (index == -1 || index == 0) plainText else "..." + plainText.drop(index)
}

fun String.copyToClipboard(context: Context) {
    val clipService = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipService.setPrimaryClip(ClipData.newPlainText("", this))
}

/**
 * ユーザーのクリップボードにテキストを格納します。
 */
fun String.copyToPrimaryClipboard() {
    val clip = ClipData.newPlainText("", this)
    // Uses the application's clipboard manager, so the caller needs no context.
    AppEnvironment.getApplication().getClipboardManager().setPrimaryClip(clip)
}

/**
 * 指定スロットのクリップボードにテキストを格納します。
 */
fun String.copyToClipboardSlot() {
    val slot = -1
    val clip = ClipData.newPlainText("", this)
    AppEnvironment.getApplication().getSlotClipboardManager(slot).setPrimaryClip(clip)
}

fun Context.enqueueDownload(dirType: String, url: String, name: String): Long {
    val downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri).apply {
        setDestinationInExternalPublicDir(dirType, name)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    }
    // Saves into the public external directory dirType under name. Returns the DownloadManager id,
    // which identifies this download in later queries.
    return downloadManager.enqueue(request)
}

fun Activity.confirmDownload(name: String?, url: String?) {
    // The download starts only when the user taps yes. startDownload then enqueues the request and
    // closes the dialog.
    CommonAlertDialog(this, 2)
        .setContentRes(R.string.COMMON_MESSAGE_DOWNLOAD)
        .setYesListener { startDownload(this, url, name, it) }
        .show()
}

private fun buildDownloadRequest(url: String?, name: String?): DownloadManager.Request {
    val request = DownloadManager.Request(Uri.parse(url)).apply {
        // The two network flags are combined with OR, so both Wi-Fi and mobile data are allowed.
        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setTitle(name)

        // The name is appended directly after "attachment/".
        setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, "/sampleapp/attachment/$name")
    }

    return request
}

private fun startDownload(activity: Activity, url: String?, name: String?, dialog: Dialog) {
    val downloadTitle = name
    val request = buildDownloadRequest(url, downloadTitle)
    val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    manager.enqueue(request)
    // The dialog closes only after the request has been handed to DownloadManager.
    dialog.dismiss()
}

fun Context.vibrate() {
    val vibrationMills: Long = 1000

    val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibrates for one second. API 26 and later use a one-shot VibrationEffect at default
    // amplitude, and older devices use the plain millisecond overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(vibrationMills, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(vibrationMills)
    }
}

/**
 * Returns the display name of uri
 */
fun Uri.getDisplayName(context: Context): String? {
    val uri = this

    // Non-content URIs are treated as file paths and give the last path segment as the name.
    if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
        // FILE スキーム
        return File(uri.path).name
    }

    var cursor: Cursor? = null
    try {
        // The projection asks for DISPLAY_NAME first and DATA second. The indexes 0 and 1 read
        // below depend on this order.
        cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA), null, null, null)
        if (cursor == null) {
            return null
        }

        // An empty result has no row to read, so null is returned.
        if (!cursor.moveToFirst()) {
            return null
        }
        // Falls back to the DATA column when DISPLAY_NAME is null.
        return cursor.getString(0) ?: cursor.getString(1)
    } catch (e: IllegalArgumentException) {
        // When the provider rejects the query, the current time in milliseconds is returned as the
        // name, so callers still get a string.
        return String.format("%d", System.currentTimeMillis())
    } finally {
        // Runs on every path, including the early null returns, so the cursor is closed whenever
        // one was opened.
        cursor?.close()
    }
}

fun getCurrentUser(): User? {
    return AppEnvironment.getApplication().getCurrentUser()
}

fun Calendar.formatDate(context: Context, pattern: String): String {
    val dayOfMonth = this.get(Calendar.DAY_OF_MONTH)
    var dayOfWeek = ""
    // Maps DAY_OF_WEEK to a localized string resource. The pattern receives the day of month first
    // and that name second. With "%d(%s)" and the 5th falling on a Monday, the result is 5
    // followed by the COMMON_MON text in parentheses.
    when(this.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> {
            dayOfWeek = context.getString(R.string.COMMON_SUN)
        }
        Calendar.MONDAY -> {
            dayOfWeek = context.getString(R.string.COMMON_MON)
        }
        Calendar.TUESDAY -> {
            dayOfWeek = context.getString(R.string.COMMON_TUE)
        }
        Calendar.WEDNESDAY -> {
            dayOfWeek = context.getString(R.string.COMMON_WED)
        }
        Calendar.THURSDAY -> {
            dayOfWeek = context.getString(R.string.COMMON_THU)
        }
        Calendar.FRIDAY -> {
            dayOfWeek = context.getString(R.string.COMMON_FRI)
        }
        Calendar.SATURDAY -> {
            dayOfWeek = context.getString(R.string.COMMON_SAT)
        }
    }

    return String.format(pattern, dayOfMonth, dayOfWeek)
}

/**
 * ファイルの保存先パスを取得する。
 */
fun Context.getStoragePath(): String {
    return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        // Entry 0 of getExternalFilesDirs is the app's directory on the primary external volume.
        val cacheDirs = ContextCompat.getExternalFilesDirs(applicationContext, null)
        // 外部ストレージがマウントされている場合は外部領域を、ない場合はアプリ内部領域を使用する
        cacheDirs[0].absolutePath
    } else {
        applicationContext.filesDir.absolutePath
    }
}

/**
 * 拡張子を除いたベース名と拡張子名を分割し、Pair<String, String>として返す。
 *     * 例）
 *     * 入力値:  File.bmp
 *     * 戻り値:  Pair(File, .bmp)
 *     * 入力値:  File
 *     * 戻り値:  Pair(File, "")
 *     * 入力値:  File.tar.gz
 *     * 戻り値:  Pair(File, .tar.gz)
 * @receiver String ファイル名
 * @return Pair<String, String> (ベース名, 拡張子)
 */
fun String.splitExtension(): Pair<String, String> {
    // ".tar.gz" is checked first so it stays one extension. Otherwise the split is at the last
    // dot, and dotPos > 0 keeps a leading-dot name such as ".bashrc" whole, with an empty
    // extension.
    return if (this.endsWith(".tar.gz")) {
        val base = this.removeSuffix(".tar.gz")
        Pair(base, ".tar.gz")
    } else {
        val dotPos = this.lastIndexOf(".")
        if (dotPos > 0) {
            val base = this.substring(0, dotPos)
            val ext = this.substring(dotPos, this.length)
            Pair(base, ext)
        } else {
            Pair(this, "")
        }
    }
}

/**
 * ファイルサイズのフォーマット
 * @param bytes Long バイト数
 * @return ファイルサイズ： Xbyte(s)
 */
fun formatBytes(bytes: Long): String {
    // ceil leaves a whole number unchanged, and the plural starts at 2. So 0 gives "0byte", 1
    // gives "1byte", and 500 gives "500bytes".
    return "${ceil(bytes.toDouble()).toInt()}" + if (bytes >= 2) "bytes" else "byte"
}

/**
 * ファイルサイズのフォーマット
 * @param bytes Long バイト数
 * @return 'Xbyte(s)','XKB','XMB'
 */
fun formatFileSize(bytes: Long): String {
    val KB: Long = 1024
    val MB: Long = 1024 * 1024
    // The thresholds are binary: 1023 gives "1023bytes", 1024 gives "1KB", and 1048576 gives
    // "1.0MB".
    return if (bytes < KB) {
        formatBytes(bytes)
    } else if (bytes < MB) {
        formatKilobytes(bytes)
    } else {
        formatMegabytes(bytes)
    }
}

/**
 * ファイルサイズ(KB)のフォーマット
 * @param bytes Long バイト数
 * @return ファイルサイズ： XKB
 */
fun formatKilobytes(bytes: Long): String {
    // Rounds up, so 1025 bytes gives "2KB" and 1048575 gives "1024KB".
    return "${ceil(bytes / 1024F).toInt()}KB"
}

/**
 * ファイルサイズ(MB)のフォーマット
 * @param bytes Long バイト数
 * @return ファイルサイズ： XMB
 */
fun formatMegabytes(bytes: Long): String {
    var value: Float?
    value = bytes * 10 / 1048576F
    value = ceil(value).toInt() / 10F
    return "${(value)}MB"
}

/**
 * 時:分から数値を抽出します。
 */
fun String.parseTimeRange(): Pair<Int, Int> {
    // matches needs the whole string to be digits, a colon, then digits. So "9:05" gives (9, 5),
    // while "9:05:00" or " 9:05" gives (-1, -1). A digit run too long for an Int makes toInt
    // throw.
    if (!Regex("[0-9]+:[0-9]+").matches(this)) {
        return Pair(-1,-1)
    }

    val regex = this.split(":")
    if (regex.size > 1) {
        return Pair(regex[0].toInt(), regex[1].toInt())
    }

    return Pair(-1,-1)
}

/**
 * 同期日時の秒を無くします。
 */
fun String.stripSyncTitle(): String {
    var target = this

    // Only text that contains the sync-title string is changed. The part before the first space is
    // kept, a line break and "[" are added, and everything after the first "[" follows.
    if (target.contains(AppEnvironment.getString(R.string.title_time_sync_calendar))) {
        // 年月日 --------------------
        val yearMthDay = target.split(" ")[0]

        // 時刻 --------------------
        val hourMin = target.split("[")[1]
        val time = "$yearMthDay\n[$hourMin"

        // 秒を無くす。 --------------------
        val indexOfSeconds = time.indexOf(AppEnvironment.getString(R.string.title_time_seconds))
        val offset = 2 // セパレータを含む
        // Removes three characters: the two before the seconds label, counted by offset as the
        // separator, and the label's first character. The seconds label must be present in the
        // rebuilt text.
        target = time.replaceRange(indexOfSeconds - offset, indexOfSeconds + 1, "")
    }

    return target
}

/**
 * Bluetoothに必須な権限をチェックします
 */
fun Context.hasBluetoothPermissions(): Boolean {
    // API 31 and later also require the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions.
    // All four must be granted there, and both location permissions below API 31.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
                && hasPermission(Manifest.permission.BLUETOOTH_SCAN)
                && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    } else {
        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

// The forms that take the value as an argument, as most callers write them.
@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value.isNull()

/**
 * A null context gives false.
 */
@JvmName("isContextAliveOf")
fun isContextAlive(context: Context?): Boolean = context?.isContextAlive() ?: false

@JvmName("isNetworkConnectedOf")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

/**
 * The JvmName keeps this receiver form apart from the top-level formatFileSize(Long), which would
 * otherwise have the same JVM signature.
 */
@JvmName("formatFileSizeOf")
fun Long.formatFileSize(): String = formatFileSize(this)

@JvmName("hasBluetoothPermissionsOf")
fun hasBluetoothPermissions(context: Context): Boolean = context.hasBluetoothPermissions()
