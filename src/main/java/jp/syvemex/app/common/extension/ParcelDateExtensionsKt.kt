/*
 * Stores a Date as its millisecond time, with -1 standing for null. readDate reverses this.
 */
package jp.syvemex.app.common.extension

import android.os.Parcel

import java.util.Date

/**
 * Dateをparcelから読み込む。
 */
fun Parcel.readDate(): Date? {
    val date = this.readLong()
    return if (date != -1L) Date(date) else null
}

/**
 * Dateをparcelに書き込む。
 */
fun Parcel.writeDate(date: Date?) {
    this.writeLong(date?.time ?: -1L)
}
