package jp.syvemex.app.common.extension

/** Both ids are known and the same; an unknown id matches nothing, not even another unknown one. */
fun String?.isSameAs(other: String?): Boolean = this != null && this == other
