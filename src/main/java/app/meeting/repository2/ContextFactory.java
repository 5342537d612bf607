/*
 * Creates a new FileStorageRepository on each get(); having no dependencies, create() always
 * returns one shared factory instance.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<FileStorageRepository> {
	private static final ContextFactory INSTANCE = new ContextFactory();

	@Override
	public FileStorageRepository get() {
		return new FileStorageRepository();
	}

	public static ContextFactory create() {
		return INSTANCE;
	}
}
