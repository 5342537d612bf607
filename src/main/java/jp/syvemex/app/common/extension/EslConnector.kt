/*
 * Drives an ESL card through the DeviceModes singleton and keeps each office user's card as JSON
 * under PREF_ESL_INFO in preferences. Device calls are posted to eslLogger, and their result codes
 * reach the caller's callback on the UI thread, apart from ensureEslReady's immediate 6. Code 6
 * makes a call reconnect through ensureEslReady and then repeat itself. Code 2 from the entry and
 * removal calls first connects the card with connectEsl. A final result records lastEslAction and,
 * on 0, arms a three-minute timer that reports a connection error to MainActivity unless it is
 * cancelled.
 */
package jp.syvemex.app.common.extension

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.ESLCard
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.presentation.activity.MainActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import app.network.ApiConfig
import app.network.BackgroundHandler
import app.network.DeviceModes
import app.util.AppEnvironment
import app.util.getStringPref
import app.util.setStringPref

/**
 * Background handler that every device call is posted to; it also holds the pending
 * connection-timeout task.
 */
private val eslLogger = BackgroundHandler("esl.connect")

/**
 * Device function of the last action whose result was delivered, so the timeout report can name
 * it; only the UI-thread result branches write it.
 */
private var lastEslAction = DeviceModes.DeviceFunction.None

private var selectedCardIndex: Int = -1
/**
 * Process-wide guard so showBluetoothDisabledDialog keeps at most one dialog open; its buttons or
 * setDialogShowing clear it.
 */
private var dialogShowing: Boolean = false

val isDialogShowing: Boolean
    get() = dialogShowing

/**
 * Returns false on hardware without Bluetooth, where getDefaultAdapter returns null, as well as
 * when Bluetooth is switched off.
 */
fun isBluetoothEnabled(): Boolean {
    val adapter = BluetoothAdapter.getDefaultAdapter()
    return adapter != null && adapter.isEnabled
}

/**
 * True only when cardId is non-null and non-empty and the current user's stored card has a MAC
 * address; a fragment with no context yields false.
 */
fun Fragment.hasEslCard(mutableCardId: String?): Boolean {
    val cardId = mutableCardId ?: return false
    val currentCard = context?.let { it.findCurrentUserCard() }
    return cardId.isNotEmpty() && !currentCard?.macAddr.isNullOrEmpty()
}

/**
 * Returns only the hasBluetoothPermissions result for the context; no connectivity state is read.
 */
fun isNetworkAvailable(context: Context): Boolean {
    return hasBluetoothPermissions(context)
}

fun isContractActive(meetingContract: MeetingContract): Boolean {
    if (meetingContract.isExistingEslCard == false) {
        return false
    }
    // Matching ignores case, so "valid" counts like "VALID"; any status outside these four is
    // inactive.
    return meetingContract.status.equals("NEW", true)
            || meetingContract.status.equals("VALID", true)
            || meetingContract.status.equals("BEFORE_REISSUE", true)
            || meetingContract.status.equals("UNREGISTERING_SCHEDULED", true)
}

/**
 * Null when nobody is logged in; card lookups then match cards whose stored userId is null.
 */
fun getCurrentOfficeUserId(): String? {
    val app = AppEnvironment.getApplication()
    val user = app.getLoggedInUser()
    if (user != null) {
        return user.officeUserId
    }
    return null
}

@Synchronized
fun Context.findCurrentUserCard(cardList: ArrayList<ESLCard>? = null): ESLCard {
    return if (cardList != null) {
        cardList.find { it.userId == getCurrentOfficeUserId() } ?: ESLCard()
    } else {
        val cardList2 = loadStoredCards(this)
        cardList2.find { it.userId == getCurrentOfficeUserId() } ?: ESLCard()
    }
}

fun Fragment.showResponseDialog(content: String, onClick: (Dialog) -> Unit) {
    val activity = this.activity
    if (activity != null) {
        // Yes dismisses the dialog before onClick runs, and cancel only dismisses; nothing is
        // shown once the fragment has lost its activity.
        CommonAlertDialog(activity, 2)
            .setContentText(content)
            .setYesLabelRes(R.string.ap1024_response)
            .setCancelLabelRes(R.string.ap1024_rejection)
            .setYesListener { dialog ->
                dialog.dismiss()
                onClick(dialog)
            }
            .setCancelListener { dialog ->
                dialog.dismiss()
            }
            .show()
    }
}

fun Fragment.showNoMeetingContractDialog(onClick: (Dialog) -> Unit) {
    val spannableString = SpannableString(AppEnvironment.getString2(R.string.AP1143_NO_MEETING_CONTRACT))
    // The link span covers characters 25 to 27 of the localized message (end 28 exclusive); a
    // message shorter than 28 characters makes setSpan throw.
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(textView: View) {
            openUrlFromFragment(
                this@showNoMeetingContractDialog,
                AppEnvironment.getWebBaseUrlAlt() + this@showNoMeetingContractDialog.getString(R.string.AP1143_URL_MEETING_CONTRACT)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Drops the underline that ClickableSpan draws by default.
            ds.isUnderlineText = false
        }
    }, 25, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    context?.let {
        // The dialog is not cancelable and the yes listener does not dismiss it, so onClick must
        // close it, unlike in showResponseDialog.
        CommonAlertDialog(it, 1)
            .setContentText(spannableString)
            .setCancelableOption(false)
            .setYesListener { dialog ->
                onClick(dialog)
            }
            .setHighlightColor(ContextCompat.getColor(it, R.color.color_4))
            .show()
    }
}

fun Fragment.showOptionDialog(contentRes: Int, onClick: (Dialog) -> Unit) {
    context?.let {
        CommonAlertDialog(it, 1)
            .setContentRes(contentRes)
            .setCancelableOption(false)
            .setYesListener { dialog ->
                onClick(dialog)
            }
            .show()
    }
}

fun Fragment.showMessageDialog(content: String, onClick: (Dialog) -> Unit) {
    context?.let {
        CommonAlertDialog(it, 1)
            .setContentText(content)
            .setCancelableOption(false)
            .setYesListener { dialog ->
                onClick(dialog)
            }
            .show()
    }
}

fun Context.showBluetoothDisabledDialog(onCancelClick: () -> Unit) {
    // A request made while a dialog is open is dropped, and a non-Activity context shows nothing
    // and leaves the flag unset.
    if (dialogShowing) return
    if (this !is Activity) return

    dialogShowing = true

    CommonAlertDialog(this, 2)
        .setContentRes(R.string.AP1132_MESSAGE_BLUETOOTH)
        .setYesLabelRes(R.string.AP1132_SETTING)
        .setYesListener { dialog: Dialog ->
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            dialog.dismiss()
            // Both buttons clear the flag after dismissing; if the dialog closes another way, the
            // flag stays set until setDialogShowing(false) is called.
            dialogShowing = false
        }
        .setCancelLabelRes(R.string.COMMON_BTN_CANCEL)
        .setCancelListener { dialog: Dialog ->
            dialog.dismiss()
            onCancelClick()
            dialogShowing = false
        }
        .show()
}

fun setDialogShowing(showing: Boolean) {
    dialogShowing = showing
}

@Synchronized
fun Context.saveCard(macAddress: String, isSelected: Boolean) {
    // The user's previous entry is removed first, then the list is reloaded so the new card is
    // appended to what removeStoredCard wrote.
    removeStoredCard()
    val newCard = ESLCard(macAddress, getCurrentOfficeUserId(), isSelected)
    val cardList = loadStoredCards(this)
    cardList.add(newCard)

    val json = Gson().toJson(cardList)
    setStringPref(this, "PREF_ESL_INFO", json)
}

@Synchronized
fun Context.removeStoredCard() {
    val cardList = loadStoredCards(this)
    val currentCard = findCurrentUserCard(cardList)
    var index = selectedCardIndex
    // Leaves index at the last card whose userId matches, e.g. [A(u1), B(u2)] for user u2 gives 1,
    // so B is removed. With no match, index keeps selectedCardIndex (initially -1) and nothing is
    // written.
    cardList.withIndex().forEach { (idx, card) -> if (card.userId == currentCard.userId) index = idx }

    if (index >= 0) {
        cardList.removeAt(index)
        val json = Gson().toJson(cardList)
        setStringPref(this, "PREF_ESL_INFO", json)
    }
}

fun cancelConnectTimeout() {
    eslLogger.cancel(connectTimeoutTask)
}

/**
 * Null when the application holds no current activity or it is not a MainActivity; every retry
 * path and the timeout report then do nothing.
 */
fun getMainActivity(): MainActivity? {
    return AppEnvironment.getApplication().getCurrentActivityRef()?.get() as? MainActivity
}

fun String.getTemperatureLabel(isCheckedInHealth: Boolean): String {
    // "36.8" becomes 368 once scaled by ten and rounded; 374 and below is marked ○, 375 and
    // above △.
    val isNumeric = toFloatOrNull() != null
    return if (isNumeric && isCheckedInHealth) {
        // Any number of decimal digits is accepted; "37" becomes 370 and counts as ○.
        val plain = replace(",", "")
        // For example, "37.46" scales to 374.6 and rounds to 375, so it gets △.
        val value = Math.round(plain.toFloat() * 10)
        when {
            value <= 374 -> "検温済(〇)"
            value >= 375 -> "検温済(△)"
            else         -> ""
        }
    } else {
        ""
    }
}

fun Activity.connectEsl(macAddress: String, onESLResult: (Int) -> Unit) {
    // The device call runs on the background handler. Any code but 6 reaches onESLResult on the UI
    // thread, records SetESL and, on 0, arms the timeout.
    eslLogger.replacePost {
        val errCode = DeviceModes.getInstance().setEsl(macAddress)
        if (errCode != 6) {
            runOnUiThread {
                onESLResult(errCode)
                lastEslAction = DeviceModes.DeviceFunction.SetESL
                if (errCode == 0) {
                    scheduleConnectTimeout()
                }
            }
            return@replacePost
        }
        // Code 6: re-establish the ESL session, then retry
        getMainActivity()?.let { mainActivity ->
            mainActivity.ensureEslReady { code ->
                if (code == 0) {
                    // After a successful reconnect the whole call is posted again; without a
                    // MainActivity no result is delivered.
                    connectEsl(macAddress, onESLResult)
                } else {
                    runOnUiThread { onESLResult(code) }
                }
            }
        }
    }
}

fun Activity.enterWithoutAppoint(company: String, name: String, temperatureInt: Int = 1380, macAddr: String = "", temperature: String, onESLResult: (Int) -> Unit) {
    eslLogger.replacePost {
        val errCode = DeviceModes.getInstance().enterWithoutAppoint(company, name, temperatureInt, temperature)
        // Code 2 connects the card by macAddr and repeats the entry; code 6 reconnects and repeats
        // it. Any other code is final, is recorded as EnterWithoutAppoint, and on 0 arms the
        // timeout.
        when (errCode) {
            // Code 2: connect the card first
            2 -> getMainActivity()?.let { mainActivity ->
                mainActivity.connectEsl(macAddr) { code ->
                    if (code == 0) {
                        enterWithoutAppoint(company, name, temperatureInt, macAddr, temperature, onESLResult)
                    } else {
                        runOnUiThread { onESLResult(code) }
                    }
                }
            }
            6 -> getMainActivity()?.let { mainActivity ->
                mainActivity.ensureEslReady { code ->
                    if (code == 0) {
                        enterWithoutAppoint(company, name, temperatureInt, macAddr, temperature, onESLResult)
                    } else {
                        runOnUiThread { onESLResult(code) }
                    }
                }
            }
            else -> runOnUiThread {
                onESLResult(errCode)
                lastEslAction = DeviceModes.DeviceFunction.EnterWithoutAppoint
                if (errCode == 0) {
                    scheduleConnectTimeout()
                }
            }
        }
    }
}

fun Activity.connectByMac(macAddr: String, onESLResult: (Int) -> Unit) {
    eslLogger.replacePost {
        val errCode = DeviceModes.getInstance().removeEsl()
        when (errCode) {
            // In this branch only connection failures reach onESLResult: a successful connectEsl
            // leaves the callback uncalled and the removal is not repeated.
            2 -> getMainActivity()?.let { mainActivity ->
                mainActivity.connectEsl(macAddr) { code ->
                    if (code != 0) {
                        runOnUiThread { onESLResult(code) }
                    }
                }
            }
            6 -> getMainActivity()?.let { mainActivity ->
                mainActivity.ensureEslReady { code ->
                    if (code == 0) {
                        connectByMac(macAddr, onESLResult)
                    } else {
                        runOnUiThread { onESLResult(code) }
                    }
                }
            }
            else -> runOnUiThread {
                onESLResult(errCode)
                lastEslAction = DeviceModes.DeviceFunction.RemoveESL
                if (errCode == 0) {
                    scheduleConnectTimeout()
                }
            }
        }
    }
}

fun Activity.registerEslCard(company: String, name: String, officeUserId: Int, appointmentId: Int, temperatureInt: Int = 1380, macAddr: String = "", temperature: String, onESLResult: (Int) -> Unit) {
    eslLogger.replacePost {
        val errCode = DeviceModes.getInstance().enterWithAppoint(company, name, officeUserId, appointmentId, temperatureInt, temperature)
        // Same retry shape as enterWithoutAppoint, around enterWithAppoint with the office user
        // and appointment ids; a final result is recorded as EnterWithAppoint.
        when (errCode) {
            2 -> getMainActivity()?.let { mainActivity ->
                mainActivity.connectEsl(macAddr) { code ->
                    if (code == 0) {
                        registerEslCard(company, name, officeUserId, appointmentId, temperatureInt, macAddr, temperature, onESLResult)
                    } else {
                        runOnUiThread { onESLResult(code) }
                    }
                }
            }
            6 -> getMainActivity()?.let { mainActivity ->
                mainActivity.ensureEslReady { code ->
                    if (code == 0) {
                        registerEslCard(company, name, officeUserId, appointmentId, temperatureInt, macAddr, temperature, onESLResult)
                    } else {
                        runOnUiThread { onESLResult(code) }
                    }
                }
            }
            else -> runOnUiThread {
                onESLResult(errCode)
                lastEslAction = DeviceModes.DeviceFunction.EnterWithAppoint
                if (errCode == 0) {
                    scheduleConnectTimeout()
                }
            }
        }
    }
}

fun Activity.checkAndRegister(onESLResult: (Int) -> Unit) {
    // When Bluetooth is off or the permission check fails, nothing is posted and onESLResult is
    // never called.
    if (isBluetoothEnabled() && isNetworkAvailable(this)) {
        eslLogger.replacePost {
            val mode = DeviceModes.getInstance().checkEsl()
            if (mode == 6) {
                getMainActivity()?.let { mainActivity ->
                    mainActivity.ensureEslReady { code ->
                        if (code == 0) {
                            checkAndRegister(onESLResult)
                        } else {
                            runOnUiThread { onESLResult(code) }
                        }
                    }
                }
            } else {
                // Any checkEsl result other than 6 is passed through unchanged; this path neither
                // records lastEslAction nor arms the timeout.
                runOnUiThread { onESLResult(mode) }
            }
        }
    }
}

fun MainActivity.ensureEslReady(onESLResult: (Int) -> Unit) {
    // Reports 6 at once on the caller's thread when Bluetooth or permissions are missing; callers
    // repeat only on 0, so they pass that 6 on.
    if (!isBluetoothEnabled() || !isNetworkAvailable(this)) {
        onESLResult(6)
        return
    }
    eslLogger.replacePost {
        val apiConfig = ApiConfig(getString(R.string.ESL_USER_ID), getString(R.string.ESL_PASSWORD))
        if (getString(R.string.ESL_IS_DEV) == "true") {
            apiConfig.enableTestMode()
        }
        // The activity is passed as both of the first two arguments, and the result is always
        // delivered on the UI thread.
        val errCode = DeviceModes.getInstance().connect(this, this, apiConfig)
        runOnUiThread {
            onESLResult(errCode)
        }
    }
}

// Reports a connection error if nothing resets the timer within three minutes
private fun scheduleConnectTimeout() {
    // Cancelling first leaves a single pending task, so each success restarts the full wait rather
    // than stacking reports.
    cancelConnectTimeout()
    eslLogger.postDelayed(connectTimeoutTask, 180000L)
}

/**
 * Reports the Connecting-to-ConnectError change using lastEslAction as it stands when the timer
 * fires, not when the timer was armed.
 */
private val connectTimeoutTask = Runnable {
    getMainActivity()?.updateEslState(DeviceModes.DeviceState.Connecting, DeviceModes.DeviceState.ConnectError, lastEslAction)
}

/** Hands a state change on to the screen's device-state hook, as the driver's own reports reach it. */
private fun MainActivity.updateEslState(before: DeviceModes.DeviceState, after: DeviceModes.DeviceState, func: DeviceModes.DeviceFunction) =
    runOnUiThread { onStateChanged(before, after, func) }

@Synchronized
private fun loadStoredCards(context: Context): ArrayList<ESLCard> {
    // A missing or empty preference yields a new empty list; otherwise Gson parses the JSON array
    // and throws on malformed text. Callers change the returned list and write it back.
    val str = getStringPref(context, "PREF_ESL_INFO") ?: return arrayListOf()
    if (str.isEmpty()) {
        return arrayListOf()
    }
    val cardList: List<ESLCard> = Gson().fromJson(str, object : TypeToken<List<ESLCard>>() {}.type)
    return cardList.toArrayList()
}

/**
 * The same helpers for the callers that reach them through an object (EslConnector.x) rather than
 * as top-level functions and extensions.
 */
object EslConnector {
    /**
     * These calls must be fully qualified: an unqualified name inside the object resolves to the
     * member itself and would recurse.
     */
    fun getCurrentOfficeUserId(): String? = jp.syvemex.app.common.extension.getCurrentOfficeUserId()

    fun isBluetoothEnabled(): Boolean = jp.syvemex.app.common.extension.isBluetoothEnabled()

    fun isNetworkAvailable(context: Context): Boolean = jp.syvemex.app.common.extension.isNetworkAvailable(context)

    fun showBluetoothDisabledDialog(context: Context, onCancelClick: () -> Unit) = context.showBluetoothDisabledDialog(onCancelClick)

    fun saveCard(context: Context, macAddress: String, isSelected: Boolean) = context.saveCard(macAddress, isSelected)

    fun removeStoredCard(context: Context) = context.removeStoredCard()
}
