/*
 * Scheduler that runs all work on one executor with a single thread, created at construction
 * through ScheduledPurger so that it is registered for purging of cancelled tasks. scheduleDirect
 * submits tasks straight to that executor, while createWorker hands out SingleWorker instances
 * that share the executor but track their own tasks in a CompositeDisposable, so disposing a
 * worker cancels only its tasks. A delay of zero or less means immediate submission rather than a
 * scheduled one. A rejected submission is reported to RxJavaPlugins.onError and answered with
 * EmptyDisposable.INSTANCE.
 */
package app.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.Scheduler;

public final class SingleScheduler extends Scheduler {

    static final ScheduledExecutorService SHUTDOWN;
    static final RxThreadFactory THREAD_FACTORY;

    /**
     * Holds the executor shared by scheduleDirect and every worker; each constructor sets it, and
     * the code shown never replaces it.
     */
    final AtomicReference<ScheduledExecutorService> executor;
    final ThreadFactory factory;

    static {
        SHUTDOWN = Executors.newScheduledThreadPool(0);
        SHUTDOWN.shutdown();
        // Reads rx2.single-priority, defaulting to Thread.NORM_PRIORITY, and clamps it into 1..10
        // before passing it to RxThreadFactory as the thread priority, so 15 becomes 10 and 0
        // becomes 1.
        int count = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", count, true);
    }

    /**
     * Creates a new SingleScheduler with the default THREAD_FACTORY.
     */
    public SingleScheduler() {
        executor = new AtomicReference<>();
        factory = THREAD_FACTORY;
        // Executor creation goes through ScheduledPurger, so when purging is enabled this
        // executor's cancelled tasks are purged periodically.
        executor.lazySet(createExecutor(THREAD_FACTORY));
    }

    static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return ScheduledPurger.createExecutor(threadFactory);
    }

    /**
     * Constructs a SingleScheduler with a custom ThreadFactory.
     * @param factory the ThreadFactory to use
     */
    public SingleScheduler(ThreadFactory factory) {
        this.factory = factory;
        executor = new AtomicReference<>();
        // Same set-up as the default constructor, only the threads come from the given factory.
        executor.lazySet(createExecutor(factory));
    }

    // creates the worker
    @Override
    public Scheduler.Worker createWorker() {
        // Each worker captures the current executor; all workers share it, so tasks from different
        // workers run one after another on the same thread.
        return new SingleWorker(executor.get());
    }

    // schedules the task directly on the executor, after the delay if one is given
    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        // RxJavaPlugins.onSchedule lets an installed hook wrap or replace the runnable before it
        // is queued.
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(runnable));
        try {
            Future<?> f;
            // A delay of 0, or a negative one such as -5 ms, is submitted to run as soon as the
            // thread is free instead of being passed to schedule.
            if (delay <= 0) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            // Linking the future lets disposing the returned task cancel the work on the executor.
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    static final class SingleWorker extends Scheduler.Worker {

        final ScheduledExecutorService executor;

        final io.reactivex.disposables.CompositeDisposable tasks;

        /**
         * Volatile so that a disposal made on one thread is seen by schedule calls on others.
         */
        volatile boolean disposed;

        SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new io.reactivex.disposables.CompositeDisposable();
        }

        @Override
        public void dispose() {
            // Disposal cancels every task still held in tasks, and later schedule calls return
            // EmptyDisposable.INSTANCE without queuing anything.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        // tells whether the worker is disposed
        @Override
        public boolean isDisposed() {
            return disposed;
        }

        // schedules the task on the worker's executor, after the delay if one is given
        @Override
        public io.reactivex.disposables.Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            // Nothing is queued on a disposed worker.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);

            // The ScheduledRunnable gets tasks as its parent and is added before submission, so
            // disposing the worker reaches it even if that happens while it is being submitted.
            ScheduledRunnable run = new ScheduledRunnable(decoratedRun, tasks);
            tasks.add(run);

            try {
                Future<?> f;
                if (delayTime <= 0) {
                    // The cast selects the submit(Callable) overload, since ScheduledRunnable is
                    // both a Runnable and a Callable.
                    f = executor.submit((Callable<Object>) run);
                } else {
                    f = executor.schedule((Callable<Object>) run, delayTime, unit);
                }
                run.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // On rejection the whole worker is disposed, cancelling its other pending tasks,
                // before the error is reported.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return run;
        }
    }
}
