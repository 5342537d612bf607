/*
 * Creates a MeetingFirebaseSource with no injected fields on each get(); create() always returns
 * the single shared factory.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

public final class HolderFactory implements Factory<MeetingFirebaseSource> {
	private static final HolderFactory INSTANCE = new HolderFactory();

	@Override
	public MeetingFirebaseSource get() {
		return new MeetingFirebaseSource();
	}

	public static HolderFactory create() {
		return INSTANCE;
	}
}
