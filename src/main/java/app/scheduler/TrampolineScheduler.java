/*
 * Scheduler that runs work on the calling thread instead of a pool: scheduleDirect runs the task
 * at once, after sleeping out any delay. Each TrampolineWorker queues tasks in a
 * PriorityBlockingQueue ordered by due time and then by arrival number, and only the thread whose
 * enqueue call finds the wip counter at zero drains the queue. A task scheduled from inside a
 * running task is therefore queued and runs after the current one returns, not nested inside it.
 * Delayed tasks are wrapped in SleepingRunnable, which blocks the draining thread until they are
 * due.
 */
package app.scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

public final class TrampolineScheduler extends Scheduler {

    /**
     * The one shared instance returned by getInstance; the constructor is package-private.
     */
    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    TrampolineScheduler() {
        // hide constructor
    }

    // creates the worker
    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    // runs the task at once on the calling thread
    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable run) {
        // The task runs before this method returns, so the returned disposable can no longer stop
        // it.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    // sleeps for the delay, then runs the task on the calling thread
    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // The caller is blocked for the whole delay, and a delay of zero or less does not
            // sleep; if interrupted, the task is skipped, the interrupt flag is restored and the
            // error is reported.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ie);
        }
        return EmptyDisposable.INSTANCE;
    }

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    static final class TrampolineWorker extends Scheduler.Worker implements io.reactivex.disposables.Disposable {

        /**
         * Ordered by TimedRunnable.compareTo, earliest execTime first and ties by counter, so poll
         * always yields the next task due.
         */
        final PriorityBlockingQueue<TimedRunnable> queue;

        /**
         * Counts enqueue calls not yet handled by the drain loop; a nonzero value means some
         * thread is already draining.
         */
        private final AtomicInteger wip;

        /**
         * Incremented once per enqueue, giving tasks with equal execTime a first-in, first-out
         * order.
         */
        final AtomicInteger counter;

        volatile boolean disposed;

        TrampolineWorker() {
            this.queue = new PriorityBlockingQueue<TimedRunnable>();
            this.wip = new AtomicInteger();
            this.counter = new AtomicInteger();
        }

        @Override
        public void dispose() {
            // Only raises the flag; the drain loop clears the queue the next time it checks, and a
            // task already running finishes.
            disposed = true;
        }

        // tells whether the worker is disposed
        @Override
        public boolean isDisposed() {
            return disposed;
        }

        // schedules the task without delay
        @Override
        public io.reactivex.disposables.Disposable schedule(Runnable action) {
            // An immediate task is stamped with the current time, so it follows tasks already due
            // earlier and precedes delayed ones due later.
            return enqueue(action, now(TimeUnit.MILLISECONDS));
        }

        // schedules the task after the delay
        @Override
        public io.reactivex.disposables.Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            // A delay of 2 seconds adds 2000 to the millisecond value from now(...). The
            // SleepingRunnable waits out whatever time remains when it is polled.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delayTime);

            return enqueue(new SleepingRunnable(action, this, execTime), execTime);
        }

        io.reactivex.disposables.Disposable enqueue(Runnable action, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // With two tasks both due at 1000 ms and counters 3 and 4, the one numbered 3 runs
            // first.
            TimedRunnable timedRunnable = new TimedRunnable(action, execTime, counter.incrementAndGet());

            queue.add(timedRunnable);

            // only the first caller drains the queue, later ones just add to it
            if (wip.getAndIncrement() == 0) {
                // Example: this call raises wip to 1 and two nested enqueues raise it to 3; at the
                // first empty poll wip drops by 1 to 2, so missed becomes 2 and draining
                // continues, and at the next empty poll wip drops to 0 and the loop ends.
                int missed = 1;

                for (;;) {
                    if (disposed) {
                        // A disposed worker drops every pending task, including ones added by
                        // nested calls.
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    TimedRunnable polled = queue.poll();

                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        // Runs on the draining thread, so a task enqueued from here lands in the
                        // queue and runs in a later pass.
                        polled.run.run();
                    }
                }
            }

            // Only callers that did not drain reach this; the draining caller got
            // EmptyDisposable.INSTANCE, since its own task has already run.
            return Disposables.fromRunnable(new DisposeTask(timedRunnable));
        }

        final class DisposeTask implements Runnable {
            final TimedRunnable timedRunnable;

            DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag makes the drain loop skip the entry even if it was polled before remove
                // could take it out of the queue.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {

        final Runnable run;
        final long execTime;

        final int counter;

        volatile boolean disposed;

        TimedRunnable(Runnable run, Long execTime, int counter) {
            this.run = run;
            this.execTime = execTime;
            this.counter = counter;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Earlier execTime comes first; equal times fall back to the arrival counter.
            int result = ObjectHelper.compare(execTime, o.execTime);
            if (result == 0) {
                return ObjectHelper.compare(counter, o.counter);
            }
            return result;
        }
    }

    static final class SleepingRunnable implements Runnable {

        private final Runnable run;
        private final TrampolineWorker worker;
        private final long execTime;

        SleepingRunnable(Runnable run, TrampolineWorker worker, long execTime) {
            this.run = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Skipped entirely on a disposed worker; otherwise it sleeps out the rest of the
            // delay, so execTime 5000 at time 4200 sleeps 800 ms, while a task already due runs at
            // once.
            if (!worker.disposed) {
                long t = worker.now(TimeUnit.MILLISECONDS);
                if (execTime > t) {

                    try {
                        Thread.sleep(execTime - t);
                    } catch (InterruptedException e) {
                        // On interrupt the flag is restored, the error is reported and the task is
                        // not run.
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }

                // Checked again because the worker may have been disposed during the sleep.
                if (!worker.disposed) {
                    run.run();
                }
            }
        }
    }
}
