/*
 * Builds WebMeetingRatingRepository objects for Dagger from four providers, stored at construction
 * and passed through unchanged by create(). The single-type imports make EventRepository and
 * MeetingRepository here the app.repository types, not the same-named types of this package that
 * MapperFactory and RequestFactory build, so those factories cannot be passed in as the second or
 * fourth provider.
 */
package app.meeting.repository2;

import app.repository.EventRepository;
import app.repository.SettingCache;
import app.repository.MeetingRepository;

import dagger.internal.Factory;

import api.RatingApi;

public final class RouterFactory implements Factory<WebMeetingRatingRepository> {
	private final Factory<RatingApi> firstProvider;
	private final Factory<EventRepository> secondProvider;
	private final Factory<SettingCache> thirdProvider;
	private final Factory<MeetingRepository> fourthProvider;

	public RouterFactory(
			Factory<RatingApi> firstProvider,
			Factory<EventRepository> secondProvider,
			Factory<SettingCache> thirdProvider,
			Factory<MeetingRepository> fourthProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
	}

	/**
	 * Each call builds a new WebMeetingRatingRepository and queries all four providers once, in
	 * order. RatingApi goes to api, EventRepository to ratingVisitorDao, SettingCache to
	 * rlmRatingDao, and MeetingRepository to webMeetingDao.
	 */
	@Override
	public WebMeetingRatingRepository get() {
		// The object exists before any field is set, so its constructor sees all four fields
		// unset; RouterInjector writes them afterwards, one per call.
		WebMeetingRatingRepository instance = new WebMeetingRatingRepository();
		RouterInjector.injectFirst(instance, firstProvider.get());
		RouterInjector.injectSecond(instance, secondProvider.get());
		RouterInjector.injectThird(instance, thirdProvider.get());
		RouterInjector.injectFourth(instance, fourthProvider.get());
		return instance;
	}

	public static RouterFactory create(
			Factory<RatingApi> firstProvider,
			Factory<EventRepository> secondProvider,
			Factory<SettingCache> thirdProvider,
			Factory<MeetingRepository> fourthProvider) {
		return new RouterFactory(
				firstProvider, secondProvider, thirdProvider, fourthProvider);
	}
}
