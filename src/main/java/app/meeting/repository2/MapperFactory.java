/*
 * Makes EventRepository objects for Dagger from two providers: get() constructs the object, then
 * sets api to a WebLectureApi and dao to a FilterSetRepository through MapperInjector, querying
 * each provider once per call.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.WebLectureApi;
import app.repository.FilterSetRepository;

public final class MapperFactory implements Factory<EventRepository> {
	private final Factory<WebLectureApi> firstProvider;
	private final Factory<FilterSetRepository> secondProvider;

	public MapperFactory(
			Factory<WebLectureApi> firstProvider,
			Factory<FilterSetRepository> secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public EventRepository get() {
		// Each call builds a separate object; no instance is kept or reused between calls.
		EventRepository instance = new EventRepository();
		MapperInjector.injectFirst(instance, firstProvider.get());
		MapperInjector.injectSecond(instance, secondProvider.get());
		return instance;
	}

	public static MapperFactory create(
			Factory<WebLectureApi> firstProvider,
			Factory<FilterSetRepository> secondProvider) {
		return new MapperFactory(
				firstProvider, secondProvider);
	}
}
