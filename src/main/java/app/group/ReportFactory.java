package app.group;

import app.inject.NetworkModule;

/**
 * Provider for AttachmentRepository; each get builds a fresh instance with no fields set.
 */
public final class ReportFactory implements NetworkModule<AttachmentRepository> {
    @Override
    public AttachmentRepository get() {
        return create();
    }

    public static AttachmentRepository create() {
        return new AttachmentRepository();
    }
}
