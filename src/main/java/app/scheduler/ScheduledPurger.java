/*
 * Keeps a registry of scheduled executors and, when purging is enabled, runs one shared background
 * task that every purgePeriodSeconds seconds calls purge() on each registered
 * ScheduledThreadPoolExecutor so cancelled futures leave their work queues. The static initializer
 * reads the settings from system properties through PurgeConfig and then starts the purge task, so
 * both flags are fixed before any executor is created. createExecutor makes a one-thread executor
 * and registers it only while purging is enabled, and the purge task drops executors from the
 * registry once they are shut down.
 */
package app.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.schedulers.RxThreadFactory;

/**
 * A helper class that purges cancelled futures
 * from their executor's work queue periodically.
 * <p>
 * Purging is on by default and can be configured via the system properties
 * rx2.purge-enabled and rx2.purge-period-seconds.
 */
public final class ScheduledPurger {

    /**
     * Holds the single purge executor; compareAndSet on this reference lets at most one be
     * installed even when startPurgeTask runs on several threads.
     */
    static final AtomicReference<ScheduledExecutorService> executorRef = new AtomicReference<>();
    /**
     * Used as a concurrent set: the key is the executor to purge, and the value is the same
     * object, present only because a map needs one.
     */
    static final Map<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<>();

    public static final boolean purgeEnabled;

    public static final int purgePeriodSeconds;

    static {
        final Properties properties = System.getProperties();
        PurgeConfig config = new PurgeConfig();
        config.load(properties);
        purgeEnabled = config.enabled;
        purgePeriodSeconds = config.periodSeconds;
        init();
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory factory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        registerExecutor(purgeEnabled, exec);
        return exec;
    }

    public static void init() {
        startPurgeTask(purgeEnabled);
    }

    static void registerExecutor(boolean enabled, ScheduledExecutorService exec) {
        // Only ScheduledThreadPoolExecutor offers purge(), so other ScheduledExecutorService types
        // are not registered; with purging disabled nothing is registered and the map stays empty.
        if (enabled && exec instanceof ScheduledThreadPoolExecutor) {
            final ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
            executors.put(e, exec);
        }
    }

    /** Starts the task that purges the executors regularly. */
    static void startPurgeTask(boolean enabled) {
        if (enabled) {
            // If an executor is already installed, the loop exits at once; otherwise it creates
            // one and tries to install it, and a thread that loses the race shuts its own executor
            // down and loops, then finds the winner's.
            for (;;) {
                ScheduledExecutorService curr = executorRef.get();
                if (curr != null) {
                    break;
                }

                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                if (executorRef.compareAndSet(curr, next)) {
                    final PurgeTask r = new PurgeTask();
                    // The first purge runs after one period and then every period, so the default
                    // of 1 fires each second; the period must be positive, as scheduleAtFixedRate
                    // throws IllegalArgumentException for zero or less.
                    next.scheduleAtFixedRate(r, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }

    /**
     * A task that loops through known ScheduledThreadPoolExecutors and calls purge to remove
     * any cancelled futures.
     */
    static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates over a snapshot of the keys so removing shut-down executors inside the loop
            // does not disturb the iteration.
            for (ScheduledThreadPoolExecutor e : new ArrayList<>(executors.keySet())) {
                // Shut-down executors are dropped so the registry stops holding them; live ones
                // have their cancelled tasks removed from the queue by purge().
                if (e.isShutdown()) {
                    executors.remove(e);
                } else {
                    e.purge();
                }
            }
        }
    }

    static final class PurgeConfig {
        boolean enabled;

        int periodSeconds;

        void load(Properties properties) {
            // A missing property means enabled; any present value other than "true" in any letter
            // case parses as false.
            if (properties.containsKey("rx2.purge-enabled")) {
                enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else {
                enabled = true;
            }

            // The period is read only when purging is enabled; a missing or non-integer value
            // falls back to 1, so "5" gives 5 and "abc" gives 1, while "-3" is kept as -3.
            if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    periodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException number) {
                    periodSeconds = 1;
                }
            } else {
                periodSeconds = 1;
            }

        }
    }

}
