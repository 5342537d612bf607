package app.group;

import app.inject.NetworkModule;

/**
 * Provider for LoggerImpl; each get builds a fresh, unwired instance.
 */
public final class LoggerFactory implements NetworkModule<LoggerImpl> {
    @Override
    public LoggerImpl get() {
        return create();
    }

    public static LoggerImpl create() {
        return new LoggerImpl();
    }
}
