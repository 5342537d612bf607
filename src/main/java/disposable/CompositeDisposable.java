package disposable;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import disposal.DisposableHolder;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableHolder {
    /**
     * Guarded by this. Created on the first add, and set back to null by dispose() and clear().
     */
    OpenHashSet<Disposable> resources;
    /**
     * Volatile so the unlocked fast-path checks see a disposal made by another thread.
     */
    volatile boolean disposed;

    /**
     * Removes and disposes the given disposable if it is part of this
     * container.
     *
     * @param disposable the disposable to remove and dispose, shouldn't be null
     * @return true if the operation was successful
     */
    @Override
    public boolean delete(Disposable disposable) {
        // Only a disposable this container actually held is disposed, and that happens outside the
        // lock.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds the given Disposable to the container or
     * disposes it if the container has been disposed.
     *
     * @param disposable the Disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        // The unlocked read skips locking once disposed. The re-check inside the lock covers a
        // dispose() that ran in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> r = resources;
                    if (r == null) {
                        r = new OpenHashSet<>();
                        resources = r;
                    }
                    r.add(disposable);
                    return true;
                }
            }
        }
        // A disposable offered after disposal is disposed at once, so it is not left unreleased.
        disposable.dispose();
        return false;
    }

    /**
     * Removes the disposable without calling dispose() on it.
     *
     * @param disposable the disposable to remove, not null
     * @return true if it was removed, false if this container has been disposed
     *         or does not hold it
     */
    @Override
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true if this container has been disposed.
     *
     * @return true if this container has been disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes the Disposables in this container.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The flag and the detached set change together under the lock, so a later add() sees
            // disposed. Children are then disposed without holding the lock.
            disposed = true;
            set = resources;
            resources = null;
        }

        disposeResources(set);
    }

    /**
     * Disposes the contents of the given resources, collecting any errors thrown.
     *
     * @param set the resources
     */
    void disposeResources(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;
        // The instanceof test skips any element that is not a Disposable, including null slots.
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors propagate at once. Other errors are collected so the remaining
                    // disposables are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown by itself, and two or more are combined into one
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Removes and disposes all Disposables from this container,
     * but allows adding new Disposables.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // Unlike dispose(), the flag stays false, so the container keeps accepting new
            // disposables afterwards.
            set = resources;
            resources = null;
        }

        disposeResources(set);
    }
}
