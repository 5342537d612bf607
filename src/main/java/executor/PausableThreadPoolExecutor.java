/*
 * Creates thread pools sized from the CPU count whose workers, before running each task, take
 * pauseLock and wait on the unpaused condition for as long as isPaused is true. Both factories
 * give equal core and maximum sizes and a queue bounded at 100 tasks, so once the queue is full
 * and every thread is busy, further submissions are rejected.
 */
package executor;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/**
 * A thread pool executor whose workers wait before each task while it is paused.
 */
public class PausableThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Computed once when the class loads, so every fixed pool gets the same size.
     */
    private static final int POOL_SIZE = defaultPoolSize();

    private boolean isPaused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition unpaused = pauseLock.newCondition();

    private PausableThreadPoolExecutor(int corePoolSize, int maxPoolSize) {
        super(
                corePoolSize,
                maxPoolSize,
                0,                                  // keep-alive value
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<Runnable>(100)
        );
    }

    @SuppressFBWarnings("DMI_HARDCODED_ABSOLUTE_FILENAME")
    private static int defaultPoolSize() {
        // matches() needs the whole entry name to fit, so names such as cpufreq are not counted; a
        // missing or unreadable directory gives zero.
        int cpuCount = countMatchingDirs("/sys/devices/system/cpu/", "cpu[0-9]+");

        if (cpuCount <= 0)
            cpuCount = Runtime.getRuntime().availableProcessors();

        // For example, 4 CPUs give 1 + 4 * 2 = 9 threads.
        return (cpuCount > 0) ? (1 + (cpuCount * 2)) : 1;
    }

    private static int countMatchingDirs(String dir, final String pattern) {
        final Pattern p = Pattern.compile(pattern);
        try {
            File[] matches = new File(dir).listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return p.matcher(file.getName()).matches();
                }
            });
            return (matches != null) ? matches.length : 0;
        } catch (SecurityException ex) {
            return 0;
        }
    }

    public static PausableThreadPoolExecutor newFixedPool() {
        return new PausableThreadPoolExecutor(POOL_SIZE, POOL_SIZE);
    }

    public static PausableThreadPoolExecutor newSingleThreadPool() {
        return new PausableThreadPoolExecutor(1, 1);
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        pauseLock.lock();
        try {
            // Loops rather than waiting once, so a spurious wakeup rechecks the flag before the
            // task runs.
            while (isPaused)
                unpaused.await();
        } catch (InterruptedException ie) {
            // Restores the worker's interrupt flag; the task then runs without waiting any
            // further.
            thread.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }
}
