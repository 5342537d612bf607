/*
 * Builds a MeetingListRepository for Dagger on each get() call: it constructs the object with its
 * no-argument constructor, then sets api from the MeetingListApi provider and dao from the
 * NoticeCache provider through AdapterInjector.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.MeetingListApi;
import app.repository.NoticeCache;

public final class AdapterFactory implements Factory<MeetingListRepository> {
	private final Factory<MeetingListApi> firstProvider;
	private final Factory<NoticeCache> secondProvider;

	public AdapterFactory(
			Factory<MeetingListApi> firstProvider,
			Factory<NoticeCache> secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public MeetingListRepository get() {
		// Fields are set only after construction, so the repository's constructor still sees api
		// and dao unset.
		MeetingListRepository instance = new MeetingListRepository();
		AdapterInjector.injectFirst(instance, firstProvider.get());
		AdapterInjector.injectSecond(instance, secondProvider.get());
		return instance;
	}

	public static AdapterFactory create(
			Factory<MeetingListApi> firstProvider,
			Factory<NoticeCache> secondProvider) {
		return new AdapterFactory(
				firstProvider, secondProvider);
	}
}
