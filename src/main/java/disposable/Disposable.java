package disposable;

/**
 * An interface with a {@link #dispose()} method for releasing resources associated
 * with an object or task.
 *
 * @see Disposables
 */
public interface Disposable {

    /**
     * Returns true if this resource has been disposed.
     */
    boolean isDisposed();

    /**
     * Releases the held resources.
     */
    void dispose();
}
