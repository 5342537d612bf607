/*
 * Part of the Firebase Storage stand-in: a download that can be cancelled while it runs, on Play
 * services' Task API (served). Listeners run on the main thread, as Firebase's do.
 */
package com.google.firebase.storage;

import android.app.Activity;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Completes a Play services task with work run on a shared pool of daemon threads. Unlike
 * Firebase's StorageTask, it has no pause, resume, progress listeners or getSnapshot. Its cancel
 * does not stop the work either: it only marks the task, which runs to the end and then fails with
 * ERROR_CANCELED.
 */
public abstract class StorageTask<S> extends Task<S> {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "storage-stand-in");
        t.setDaemon(true);
        return t;
    });

    interface Work<S> {
        S run() throws Exception;
    }

    private final TaskCompletionSource<S> source = new TaskCompletionSource<>();
    private volatile boolean canceled;

    /** Runs the work off the main thread; its result or failure completes the task. */
    StorageTask<S> start(Work<S> work) {
        WORKER.execute(() -> {
            try {
                S result = work.run();
                if (canceled) source.trySetException(new StorageException(StorageException.ERROR_CANCELED, "canceled"));
                else source.trySetResult(result);
            } catch (Exception e) {
                source.trySetException(e instanceof StorageException ? e : new StorageException(StorageException.ERROR_UNKNOWN, String.valueOf(e)));
            }
        });
        return this;
    }

    public boolean isInProgress() {
        return !source.getTask().isComplete();
    }

    public boolean cancel() {
        if (!isInProgress()) return false;
        canceled = true;
        return true;
    }

    private Task<S> task() {
        return source.getTask();
    }

    @Override
    public Task<S> addOnSuccessListener(OnSuccessListener<? super S> l) {
        task().addOnSuccessListener(l);
        return this;
    }

    @Override
    public Task<S> addOnSuccessListener(Activity a, OnSuccessListener<? super S> l) {
        task().addOnSuccessListener(a, l);
        return this;
    }

    @Override
    public Task<S> addOnSuccessListener(Executor e, OnSuccessListener<? super S> l) {
        task().addOnSuccessListener(e, l);
        return this;
    }

    @Override
    public Task<S> addOnFailureListener(OnFailureListener l) {
        task().addOnFailureListener(l);
        return this;
    }

    @Override
    public Task<S> addOnFailureListener(Activity a, OnFailureListener l) {
        task().addOnFailureListener(a, l);
        return this;
    }

    @Override
    public Task<S> addOnFailureListener(Executor e, OnFailureListener l) {
        task().addOnFailureListener(e, l);
        return this;
    }

    @Override
    public Task<S> addOnCompleteListener(OnCompleteListener<S> l) {
        task().addOnCompleteListener(l);
        return this;
    }

    @Override
    public Task<S> addOnCanceledListener(OnCanceledListener l) {
        task().addOnCanceledListener(l);
        return this;
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public S getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> S getResult(Class<X> type) throws X {
        return task().getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }
}
