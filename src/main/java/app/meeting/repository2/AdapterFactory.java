package app.meeting.repository2;

import app.context.InstanceProvider;

import api.MeetingListApi;
import app.repository.NoticeCache;

public final class AdapterFactory implements InstanceProvider<MeetingListRepository> {
	private final InstanceProvider<MeetingListApi> firstProvider;
	private final InstanceProvider<NoticeCache> secondProvider;

	public AdapterFactory(
			InstanceProvider<MeetingListApi> firstProvider,
			InstanceProvider<NoticeCache> secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	/**
	 * Each call builds a new MeetingListRepository. The MeetingListApi provider fills api and the
	 * NoticeCache provider fills dao, each queried once per call.
	 */
	@Override
	public MeetingListRepository get() {
		MeetingListRepository instance = new MeetingListRepository();
		AdapterInjector.injectFirst(instance, firstProvider.get());
		AdapterInjector.injectSecond(instance, secondProvider.get());
		return instance;
	}

	public static AdapterFactory create(
			InstanceProvider<MeetingListApi> firstProvider,
			InstanceProvider<NoticeCache> secondProvider) {
		return new AdapterFactory(
				firstProvider, secondProvider);
	}
}
