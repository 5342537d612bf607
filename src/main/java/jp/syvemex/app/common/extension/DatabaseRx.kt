/*
 * Wraps database and storage callbacks as RxJava streams. Each read builds one listener around the
 * emitter and registers a disposable that removes that listener. It then attaches the listener for
 * one value event, for every value change, or for child events. Writes instead pass a completion
 * callback that emits a result or an error, and the map helpers reshape the snapshot streams.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import app.community.ChangePayload
import result.EmptyResult

/**
 * Counts once, because the listener completes after the first value; the optional filter narrows
 * which children are counted.
 */
fun DatabaseReference.countChildren(filter: ((DataSnapshot) -> Boolean)? = null): Observable<Int> =
    Observable.create { emitter ->
        ChildCountListener(emitter, filter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            // The disposable is set before the listener is attached, so disposing at any point
            // detaches it.
            addListenerForSingleValueEvent(listener)
        }
    }

/**
 * Emits a single EmptyResult and completes when the multi-path update succeeds, or fails with the
 * database exception.
 */
fun DatabaseReference.rxUpdateChildren(mutableMap: Map<String, Any?>): Observable<EmptyResult> =
    Observable.create { emitter ->
        updateChildren(mutableMap) { error, _ ->
            when {
                error == null -> {
                    // Each emission goes through safeEmitter(), and when that returns null the
                    // call is skipped.
                    emitter.safeEmitter()?.onNext(EmptyResult())
                    emitter.safeEmitter()?.onComplete()
                }
                else -> emitter.safeEmitter()?.onError(error.toException())
            }
        }
    }

/**
 * Fetches storage metadata once: success emits it and completes, and failure ends the stream with
 * an error.
 */
fun StorageReference.observeMetadata(): Observable<StorageMetadata> = Observable.create { emitter ->
    metadata.addOnSuccessListener { emitter.safeEmitter()?.onNext(it); emitter.safeEmitter()?.onComplete() }
        .addOnFailureListener { emitter.safeEmitter()?.onError(it) }
}

/**
 * Stays open and emits a snapshot on every change until it is disposed.
 */
fun DatabaseReference.observeValue(): Observable<DataSnapshot> =
    Observable.create { emitter ->
        SnapshotEmitter(emitter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            addValueEventListener(listener)
        }
    }

fun DatabaseReference.observeOnce(): Observable<DataSnapshot> =
    Observable.create { emitter ->
        SingleSnapshotEmitter(emitter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            addListenerForSingleValueEvent(listener)
        }
    }

/**
 * Same single-read shape as observeOnce, but for any Query, so ordering and limits apply.
 */
fun Query.observeQueryOnce(): Observable<DataSnapshot> =
    Observable.create { emitter ->
        ValueOnceEmitter(emitter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            addListenerForSingleValueEvent(listener)
        }
    }

/**
 * Gives a live list of query children, where each change re-emits the whole list rather than a
 * diff.
 */
fun Query.observeChildrenList(): Observable<List<DataSnapshot>> =
    Observable.create { emitter ->
        ChildrenListListener(emitter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            addValueEventListener(listener)
        }
    }

fun Query.listQueryChildren(): Observable<List<DataSnapshot>> =
    Observable.create { emitter ->
        ChildrenListCompletingListener(emitter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            addListenerForSingleValueEvent(listener)
        }
    }

/**
 * Reads the children of a plain reference once and completes, where listQueryChildren does this
 * for a query.
 */
fun DatabaseReference.listChildren(): Observable<List<DataSnapshot>> =
    Observable.create { emitter ->
        ChildrenListOnceListener(emitter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            addListenerForSingleValueEvent(listener)
        }
    }

/**
 * Never completes; each child add, change or removal arrives as its own payload until disposal.
 */
fun Query.observeChildEvents(): Observable<ChangePayload<DataSnapshot>> =
    Observable.create { emitter ->
        ChildEventEmitter(emitter).also { listener ->
            emitter.setDisposable(Disposables.fromAction { removeEventListener(listener) })
            addChildEventListener(listener)
        }
    }

/**
 * Snapshots that do not exist are dropped, so an absent node emits nothing instead of passing to
 * the mapper; a null from the mapper is dropped too, as its callers expect.
 */
fun <T> Observable<DataSnapshot>.filterMap(mapper: (DataSnapshot) -> T): Observable<T & Any> =
    filter(DataSnapshot::exists).concatMapMaybe { mapper(it)?.let { v -> Maybe.just(v) } ?: Maybe.empty() }

/**
 * Unlike filterMap, this keeps snapshots that do not exist and passes them to the mapper.
 */
fun <T> Observable<DataSnapshot>.mapValues(mapper: (DataSnapshot) -> T): Observable<T> =
    map { mapper(it) }

/**
 * Missing snapshots become null through takeIf and are dropped by mapNotNull, while for an
 * existing snapshot the mapper's result is asserted non-null. Example: three snapshots with one
 * missing give a two-item list.
 */
fun <T : Any> Observable<List<DataSnapshot>>.mapList(mapper: (DataSnapshot) -> T?): Observable<List<T>> =
    map { list -> list.mapNotNull { snapshot -> snapshot.takeIf(DataSnapshot::exists)?.let { mapper(it)!! } } }

/**
 * The code in each payload goes to the converter and is kept in the new payload, so only the
 * snapshot is replaced.
 */
fun <T> Observable<ChangePayload<DataSnapshot>>.mapWithIndex(converter: (Int, DataSnapshot) -> T): Observable<ChangePayload<T>> =
    map { (index, snapshot) -> ChangePayload(index, converter(index, snapshot)) }

/**
 * Yields no value: success completes and a database error fails.
 */
fun <T> DatabaseReference.setValueCompletable(value: T): Completable =
    Completable.create { emitter ->
        setValue(value) { error, _ ->
            when {
                error == null -> emitter.onComplete()
                else -> emitter.onError(error.toException())
            }
        }
    }

/**
 * Deletes one child, emits the key of the removed reference, then completes.
 */
fun DatabaseReference.removeChild(key: String): Observable<String> =
    Observable.create<String> { emitter ->
        child(key).removeValue { error, ref ->
            when {
                error == null -> {
                    emitter.safeEmitter()?.onNext(ref.key!!)
                    emitter.safeEmitter()?.onComplete()
                }
                else -> emitter.safeEmitter()?.onError(error.toException())
            }
        }
    }

/**
 * Writes under child(key) rather than under this reference, and emits EmptyResult on success.
 */
fun <T> DatabaseReference.setChildValue(key: String, value: T): Observable<EmptyResult> =
    Observable.create { emitter ->
        this.child(key).setValue(value) { error, _ ->
            when {
                error == null -> {
                    emitter.safeEmitter()?.onNext(EmptyResult())
                    emitter.safeEmitter()?.onComplete()
                }

                else -> emitter.safeEmitter()?.onError(error.toException())
            }
        }
    }
