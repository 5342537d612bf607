/*
 * Provides thin helpers over SharedPreferences to read, write and remove typed values by key. It
 * also offers plain functions that take the context as their first argument, for callers that do
 * not use extension syntax. Getters fall back to a fixed default when the key is absent, and
 * setters commit with apply().
 */
package app.util

import android.content.Context

fun Context.getBooleanPref(key: String): Boolean {
    // Every helper here reads and writes the single private "CalmeLio" file, so keys share one
    // namespace.
    val pref = getSharedPreferences("CalmeLio", Context.MODE_PRIVATE)
    // An absent key reads as false. Reading a key that was stored under another type throws
    // ClassCastException.
    return pref.getBoolean(key, false)
}

/**
 * Same as getBooleanPref, but an absent key reads as true.
 */
fun Context.getBooleanDefaultTrue(key: String): Boolean {
    val pref = getSharedPreferences("CalmeLio", Context.MODE_PRIVATE)
    return pref.getBoolean(key, true)
}

/**
 * An absent key reads as 0 here and in getLongPref; getStringPref returns null instead.
 */
fun Context.getIntPref(key: String): Int {
    val pref = getSharedPreferences("CalmeLio", Context.MODE_PRIVATE)
    return pref.getInt(key, 0)
}

fun Context.getLongPref(key: String): Long {
    val pref = getSharedPreferences("CalmeLio", Context.MODE_PRIVATE)
    return pref.getLong(key, 0)
}

fun Context.getStringPref(key: String): String? {
    val pref = getSharedPreferences("CalmeLio", Context.MODE_PRIVATE)
    return pref.getString(key, null)
}

fun Context.setBooleanPref(key: String, value: Boolean) {
    val editor =
        getSharedPreferences("CalmeLio", Context.MODE_PRIVATE).edit()
    // apply() updates the in-memory values at once and writes to disk in the background, so a read
    // right after this call already sees the new value.
    editor.putBoolean(key, value).apply()
}

fun Context.setIntPref(key: String, value: Int) {
    val editor =
        getSharedPreferences("CalmeLio", Context.MODE_PRIVATE).edit()
    editor.putInt(key, value).apply()
}

/** The same, called with the context as its first argument. */
@JvmName("setIntPrefTo")
fun setIntPref(context: Context, key: String, value: Int) = context.setIntPref(key, value)

@JvmName("getBooleanPrefOf")
fun getBooleanPref(context: Context, key: String): Boolean = context.getBooleanPref(key)

@JvmName("getBooleanDefaultTrueOf")
fun getBooleanDefaultTrue(context: Context, key: String): Boolean = context.getBooleanDefaultTrue(key)

@JvmName("getStringPrefOf")
fun getStringPref(context: Context, key: String): String? = context.getStringPref(key)

@JvmName("setStringPrefOf")
fun setStringPref(context: Context, key: String, value: String?) = context.setStringPref(key, value)

@JvmName("setBooleanPrefTo")
fun setBooleanPref(context: Context, key: String, value: Boolean) = context.setBooleanPref(key, value)

@JvmName("removePrefOf")
fun removePref(context: Context, key: String) = context.removePref(key)

fun Context.setLongPref(key: String, value: Long) {
    val editor =
        getSharedPreferences("CalmeLio", Context.MODE_PRIVATE).edit()
    editor.putLong(key, value).apply()
}

fun Context.setStringPref(key: String, value: String?) {
    val editor =
        getSharedPreferences("CalmeLio", Context.MODE_PRIVATE).edit()
    // SharedPreferences.Editor treats a null value as removal of the key, so a later getStringPref
    // returns null.
    editor.putString(key, value).apply()
}

fun Context.removePref(key: String) {
    val editor =
        getSharedPreferences("CalmeLio", Context.MODE_PRIVATE).edit()
    editor.remove(key).apply()
}
