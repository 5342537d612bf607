/*
 * Turns a MaybeSource into a Completable: each subscription wraps the CompletableObserver in a
 * fresh CreateEmitter and subscribes that emitter to the source. The emitter hands itself
 * downstream as the Disposable, so a downstream dispose reaches the source's Disposable. Success,
 * completion and error each end in one downstream terminal call. A success value is discarded and
 * reported as onComplete. Each terminal path first swaps upstream for DISPOSED.
 */
package app.single;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleCreate<T> extends Completable {

    final MaybeSource<T> source;

    public SingleCreate(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CreateEmitter<>(observer));
    }

    // Forwards completion and errors downstream; a success value is dropped and reported as completion.
    static final class CreateEmitter<T> implements MaybeObserver<T>, Disposable {

        final CompletableObserver downstream;

        Disposable upstream;

        CreateEmitter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second call with upstream already set
            // disposes the new one, so downstream receives onSubscribe once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }
}
