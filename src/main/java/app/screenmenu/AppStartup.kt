/*
 * Runs the app's startup steps in a fixed order as one Rx chain and records whether they all
 * finished. start concatenates eight steps, each a small class whose run method does its setup and
 * then completes the emitter, so the next step starts only after the previous one completed.
 * Nothing moves the chain to another thread, so the steps run on the caller's thread. The first
 * step that throws ends the chain through the error path and skips the rest. The outcome is kept
 * in isInitialized and, when someone is listening, posted as an InitEvent on the default EventBus.
 */
package app.screenmenu

import android.app.Application
import android.util.Log
import androidx.startup.AppInitializer
import com.google.firebase.storage.FirebaseStorage
import event.InitEvent
import io.realm.Realm
import io.realm.RealmConfiguration
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.RxExtensions
import app.logging.ReleaseLogTree
import app.realm.migration.RealmSchemaMigration
import uk.co.chrisjenx.calligraphy.CalligraphyConfig
import app.util.AnalyticsSetup
import app.util.AppConfigurator
import app.util.AppEnvironment
import app.util.DeepLinks
import app.util.getBooleanPref
import app.util.setBooleanPref
import net.danlew.android.joda.JodaTimeInitializer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

/**
 * Runs the application's startup initialization steps.
 */
object AppStartup {
    /**
     * Holds the subscription made by start.
     */
    private val disposables = CompositeDisposable()
    /**
     * Becomes true only after every step completed, and false if a step fails. A caller that
     * registers for InitEvent after the event was posted can read this instead.
     */
    var isInitialized = false
        private set

    fun start(app: Application) {
        // Steps run in the listed order, so Realm has its default configuration before any later
        // step. Observable.create turns an exception thrown inside a step into onError, which
        // stops the concatenation.
        Observable.concatArray(
            Observable.create<Void> { emitter -> initRealm(app, emitter) },
            Observable.create<Void> { emitter -> initCoreServices(app, emitter) },
            Observable.create<Void> { emitter -> initStorage(emitter) },
            Observable.create<Void> { emitter -> initFonts(emitter) },
            Observable.create<Void> { emitter -> initServices(app, emitter) },
            Observable.create<Void> { emitter -> initBus(emitter) },
            Observable.create<Void> { emitter -> initCrashReporting(app, emitter) },
            Observable.create<Void> { emitter -> initThirdParty(app, emitter) }
        ).subscribe(
            {},
            { onInitError(it) },
            { onInitSuccess() }
        ).let { RxExtensions.addTo(it, disposables) }
    }

    private fun onInitSuccess() {
        isInitialized = true
        // The event is posted only when a subscriber exists, so with nobody registered the result
        // lives only in isInitialized.
        if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(InitEvent::class.java)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(InitEvent(true))
        }
    }

    private fun onInitError(e: Throwable) {
        isInitialized = false
        if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(InitEvent::class.java)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(InitEvent(false))
        }
    }

    private fun initCoreServices(
        app: Application,
        emitter: ObservableEmitter<Void>
    ) = CoreInit(app).run(emitter)

    private fun initCrashReporting(
        app: Application,
        emitter: ObservableEmitter<Void>
    ) = CrashReportingInit(app).run(emitter)

    private fun initThirdParty(
        app: Application,
        emitter: ObservableEmitter<Void>
    ) = ThirdPartyInit(app).run(emitter)

    private fun initRealm(app: Application, emitter: ObservableEmitter<Void>) {
        RealmInit(app).run(emitter)
    }

    private fun initStorage(emitter: ObservableEmitter<Void>) {
        StorageTimeoutInit().run(emitter)
    }

    private fun initFonts(emitter: ObservableEmitter<Void>) {
        FontInit().run(emitter)
    }

    private fun initServices(app: Application, emitter: ObservableEmitter<Void>) {
        ServiceInit(app).run(emitter)
    }

    private fun initBus(emitter: ObservableEmitter<Void>) {
        BusInit().run(emitter)
    }

    class RealmInit(
        private val application: Application
    ) {
        fun run(emitter: ObservableEmitter<Void>) {
            Realm.init(application)
            // Realm.init has to run before the configuration is built. The stored flag picks the
            // upgrade path. When it reads false, a database whose schema needs migrating to
            // version 40 is deleted rather than migrated, and the flag is then set. On each later
            // launch the flag is true, so RealmSchemaMigration upgrades the data instead.
            val builder = RealmConfiguration.Builder()
                .schemaVersion(40)
            val oldVersion = application.getBooleanPref("KEY_OLD_VERSION")
            Log.e("AppInitializeManager", "RealmInit $oldVersion")
            if (oldVersion) {
                Log.e("AppInitializeManager", "RealmInit migration")
                builder.migration(RealmSchemaMigration())
            } else {
                Log.e("AppInitializeManager", "RealmInit delete")
                builder.deleteRealmIfMigrationNeeded()
                application.setBooleanPref("KEY_OLD_VERSION", true)
            }
            Realm.setDefaultConfiguration(builder.build())
            emitter.onComplete()
        }
    }

    class StorageTimeoutInit {
        fun run(emitter: ObservableEmitter<Void>) {
            FirebaseStorage.getInstance().let {
                // Caps the retry time of uploads, downloads and other storage operations at 5000
                // ms each.
                it.setMaxUploadRetryTimeMillis(5000L)
                it.setMaxDownloadRetryTimeMillis(5000L)
                it.setMaxOperationRetryTimeMillis(5000L)
            }
            emitter.onComplete()
        }
    }

    class FontInit {
        fun run(emitter: ObservableEmitter<Void>) {
            // Sets the default font loaded from the app's assets and the view attribute that can
            // name another font per view.
            CalligraphyConfig.initDefault(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/MTLc3m.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            )
            emitter.onComplete()
        }
    }

    class ServiceInit(
        private val application: Application
    ) {
        fun run(emitter: ObservableEmitter<Void>) {
            // Initializes Joda time through Jetpack App Startup's AppInitializer, which runs that
            // initializer only once per process.
            AppInitializer.getInstance(application).initializeComponent(JodaTimeInitializer::class.java)
            emitter.onComplete()
        }
    }

    class BusInit {
        fun run(emitter: ObservableEmitter<Void>) {
            // Plants the release logging tree, so Timber calls made after this step reach it.
            timber.log.Timber.plant(ReleaseLogTree())
            emitter.onComplete()
        }
    }

    class ThirdPartyInit(
        private val application: Application
    ) {
        fun run(emitter: ObservableEmitter<Void>) {
            AnalyticsSetup.setup(application)
            emitter.onComplete()
        }
    }

    class CrashReportingInit(
        @Suppress("UNUSED_PARAMETER")
        private val application: Application
    ) {
        fun run(emitter: ObservableEmitter<Void>) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            emitter.onComplete()
        }
    }

    class CoreInit(
        private val application: Application
    ) {
        fun run(emitter: ObservableEmitter<Void>) {
            // These calls run in order, and the emitter completes only after all have returned, so
            // an exception from any of them fails the whole startup.
            AppEnvironment.init(application)
            AppConfigurator.configure(application)
            DeepLinks.initLinks(application)
            UserRepository.prepare()
            emitter.onComplete()
        }
    }
}
