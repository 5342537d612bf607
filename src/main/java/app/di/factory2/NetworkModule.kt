package app.di.factory2

import api3.OauthApi
import app.core.service.OauthRepository
import app.core.service.SessionFactory
import app.net.interceptor2.MaintenanceErrorInterceptor
import app.repository.AccountStore
import app.util.AppEnvironment
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The network objects that the application holds for the whole process (SyvemexApplication's
 * networkModule): the OAuth repository that AuthorizationInterceptor reads the stored token from.
 * Its OauthApi goes through the uaa Retrofit that ApiFactory.createDefaultRetrofit builds (uaaUrl,
 * maintenance errors, no Authorization header); ApiFactory itself is not in the build yet (the API
 * interfaces that it creates are not all in), so that Retrofit is built here the same way.
 */
class NetworkModule {
    val oauthRepository: OauthRepository by lazy {
        SessionFactory.create(
            { createDefaultRetrofit().create(OauthApi::class.java) },
            { AccountStore() }
        ).get()
    }

    private fun createDefaultRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(AppEnvironment.instance.uaaUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").serializeNulls().create()
            )
        )
        .client(OkHttpClient.Builder().addInterceptor(MaintenanceErrorInterceptor()).build())
        .build()
}
