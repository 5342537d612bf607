package app.meeting.repository2;

import app.repository.EventRepository;
import app.repository.SettingCache;
import app.repository.MeetingRepository;

import app.context.InstanceProvider;

import api.RatingApi;

public final class RouterFactory implements InstanceProvider<WebMeetingRatingRepository> {
	private final InstanceProvider<RatingApi> firstProvider;
	private final InstanceProvider<EventRepository> secondProvider;
	private final InstanceProvider<SettingCache> thirdProvider;
	private final InstanceProvider<MeetingRepository> fourthProvider;

	public RouterFactory(
			InstanceProvider<RatingApi> firstProvider,
			InstanceProvider<EventRepository> secondProvider,
			InstanceProvider<SettingCache> thirdProvider,
			InstanceProvider<MeetingRepository> fourthProvider) {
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
		WebMeetingRatingRepository instance = new WebMeetingRatingRepository();
		RouterInjector.injectFirst(instance, firstProvider.get());
		RouterInjector.injectSecond(instance, secondProvider.get());
		RouterInjector.injectThird(instance, thirdProvider.get());
		RouterInjector.injectFourth(instance, fourthProvider.get());
		return instance;
	}

	public static RouterFactory create(
			InstanceProvider<RatingApi> firstProvider,
			InstanceProvider<EventRepository> secondProvider,
			InstanceProvider<SettingCache> thirdProvider,
			InstanceProvider<MeetingRepository> fourthProvider) {
		return new RouterFactory(
				firstProvider, secondProvider, thirdProvider, fourthProvider);
	}
}
