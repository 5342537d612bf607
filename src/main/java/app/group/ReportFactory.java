/*
 * Supplies a new AttachmentRepository on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class ReportFactory implements Factory<AttachmentRepository> {
    @Override
    public AttachmentRepository get() {
        return create();
    }

    public static AttachmentRepository create() {
        return new AttachmentRepository();
    }
}
