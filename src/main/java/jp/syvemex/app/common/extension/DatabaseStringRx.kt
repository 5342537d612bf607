package jp.syvemex.app.common.extension

import com.google.firebase.database.DatabaseReference
import io.reactivex.Observable

/**
 * Reads the string stored under the child [key] once, emits it (empty when the child holds none)
 * and completes (missing from the first commit; written from app.repository2.ChatRepository).
 */
fun DatabaseReference.readStringOnce(key: String): Observable<String> =
    child(key).observeOnce().map { it.getValue(String::class.java) ?: "" }
