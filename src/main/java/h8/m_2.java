/*
 * Turns a CompletableSource into an Observable that never emits items and only passes on
 * completion or an error. Each subscription wraps the downstream Observer in a_2 and subscribes
 * that wrapper to the source. The wrapper hands itself downstream as both the disposable and a
 * fusable queue.
 */
package h8;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.BasicIntQueueDisposable;

public final class m_2<T> extends Observable<T> {

    final CompletableSource a;

    public m_2(CompletableSource source) {
        this.a = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own a_2 holding its own upstream disposable, so concurrent
        // subscriptions do not interfere.
        a.subscribe(new a_2(observer));
    }

    /**
     * Relays only the terminal events; its value queue is always empty.
     */
    static final class a_2 extends BasicIntQueueDisposable<Void>
            implements CompletableObserver {

        final Observer<?> a;

        io.reactivex.disposables.Disposable d;

        a_2(Observer<?> actual) {
            this.a = actual;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            // validate refuses a second upstream disposable and disposes it, so d is set only
            // once. d is assigned before downstream receives this, so isDisposed and dispose never
            // read a null d.
            if (DisposableHelper.validate(d, disposable)) {
                this.d = disposable;
                a.onSubscribe(this);
            }
        }

        @Override
        public Void poll() throws Exception {
            return null;
        }

        @Override
        public void clear() {
            // deliberately no op
        }

        @Override
        public boolean isDisposed() {
            return d.isDisposed();
        }

        @Override
        public void dispose() {
            d.dispose();
        }

        /**
         * With RxJava's mode bits, a request of 3 (sync plus async) returns 2, and a request of 1
         * returns 0, which refuses fusion.
         */
        @Override
        public int requestFusion(int i) {
            // grants only mode bit 2 of the requested ones
            return i & 2;
        }

        /**
         * An async-fused consumer sees an empty queue, and poll returns null, until onComplete or
         * onError ends the stream.
         */
        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public void onComplete() {
            a.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            a.onError(e);
        }

    }
}
