package app.meeting.repository2;

import app.repository.RatingVisitorDao;
import app.repository.SettingCache;
import app.repository.WebMeetingDao;

import app.context.InstanceProvider;

import api.RatingApi;

public final class RouterFactory implements InstanceProvider<WebMeetingRatingRepository> {
	private final InstanceProvider<RatingApi> firstProvider;
	private final InstanceProvider<RatingVisitorDao> secondProvider;
	private final InstanceProvider<SettingCache> thirdProvider;
	private final InstanceProvider<WebMeetingDao> fourthProvider;

	public RouterFactory(
			InstanceProvider<RatingApi> firstProvider,
			InstanceProvider<RatingVisitorDao> secondProvider,
			InstanceProvider<SettingCache> thirdProvider,
			InstanceProvider<WebMeetingDao> fourthProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
	}

	/**
	 * Each call builds a new WebMeetingRatingRepository and queries all four providers once, in
	 * order. RatingApi goes to api, RatingVisitorDao to ratingVisitorDao, SettingCache to
	 * rlmRatingDao, and WebMeetingDao to webMeetingDao.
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
			InstanceProvider<RatingVisitorDao> secondProvider,
			InstanceProvider<SettingCache> thirdProvider,
			InstanceProvider<WebMeetingDao> fourthProvider) {
		return new RouterFactory(
				firstProvider, secondProvider, thirdProvider, fourthProvider);
	}
}
