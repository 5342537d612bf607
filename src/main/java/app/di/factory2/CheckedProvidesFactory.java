/*
 * Provides an EditEventApi by resolving a Retrofit from its factory on each get() call and passing
 * it to ApiFactory.createEditEventApi.
 */
package app.di.factory2;

import dagger.internal.Factory;

import app.calendar.api.EditEventApi;

import retrofit2.Retrofit;

public final class CheckedProvidesFactory implements Factory<EditEventApi> {
    private final ApiFactory apiFactory;
    private final Factory<Retrofit> retrofit;
    public CheckedProvidesFactory(ApiFactory apiFactory, Factory<Retrofit> retrofit) {
        this.apiFactory = apiFactory;
        this.retrofit = retrofit;
    }
    public static CheckedProvidesFactory create(ApiFactory apiFactory, Factory<Retrofit> retrofit) {
        return new CheckedProvidesFactory(apiFactory, retrofit);
    }
    public static EditEventApi provideChecked(ApiFactory instance, Retrofit retrofit) {
        // Dagger's checkNotNull throws a NullPointerException with this message if the module
        // method returns null, so callers never receive a null EditEventApi.
        return dagger.internal.Preconditions.checkNotNull(instance.createEditEventApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
    @Override
    public EditEventApi get() {
        return provideChecked(apiFactory, this.retrofit.get());
    }
}
