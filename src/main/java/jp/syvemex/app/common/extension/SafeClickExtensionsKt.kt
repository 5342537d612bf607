package jp.syvemex.app.common.extension

import android.os.SystemClock
import android.view.View

/** Taps closer together than this are dropped by [setOnSafeClickListener]. */
private const val SAFE_CLICK_INTERVAL_MS = 500L

/** Runs [onClick] for a tap, dropping a tap that follows the last one within half a second (a double tap submits once). */
fun View.setOnSafeClickListener(onClick: (View) -> Unit) = setDebounceClickListener(SAFE_CLICK_INTERVAL_MS, onClick)

/** Runs [onClick] for a tap, dropping taps that follow the last one within [intervalMs]. */
fun View.setDebounceClickListener(intervalMs: Long, onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            onClick(view)
        }
    }
}
