package app.meeting.repository2;

import app.context.InstanceProvider;

import api.WebLectureApi;
import app.repository.FilterSetRepository;

public final class MapperFactory implements InstanceProvider<EventRepository> {
	private final InstanceProvider<WebLectureApi> firstProvider;
	private final InstanceProvider<FilterSetRepository> secondProvider;

	public MapperFactory(
			InstanceProvider<WebLectureApi> firstProvider,
			InstanceProvider<FilterSetRepository> secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	/**
	 * Each call builds a new EventRepository. The first provider fills api and the second fills
	 * dao, with each provider queried once per call in that order.
	 */
	@Override
	public EventRepository get() {
		EventRepository instance = new EventRepository();
		MapperInjector.injectFirst(instance, firstProvider.get());
		MapperInjector.injectSecond(instance, secondProvider.get());
		return instance;
	}

	public static MapperFactory create(
			InstanceProvider<WebLectureApi> firstProvider,
			InstanceProvider<FilterSetRepository> secondProvider) {
		return new MapperFactory(
				firstProvider, secondProvider);
	}
}
