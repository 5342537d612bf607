/*
 * Sends typed place queries through a debounced search, keeps the latest results for the view, and
 * resolves coordinates for a chosen place. Keys enter a PublishSubject through emitSearchKey or
 * restoreState. setupSearch subscribes to that subject, so it must run first: a PublishSubject
 * drops items sent while nobody is subscribed. Each result set replaces searchResults in place,
 * and the view is then told to refresh.
 */
package app.calendar.presenter

import android.os.Bundle
import app.calendar3.EventEditLoader
import app.util.AppEnvironment
import app.view.EventPlacesView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.calendar.EventPlaces
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlaceSearchPresenter {

    @Inject
    lateinit var mGetEventUseCase: EventEditLoader

    private var view: EventPlacesView? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Refilled in place by each search result, so the view can keep a reference to the same list.
     */
    var searchResults: ArrayList<EventPlaces> = ArrayList()
        private set
    private var subjectSearchPlace: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()

    fun setView(view: EventPlacesView) {
        this.view = view
    }

    fun showTypedPlace(dataSearch: String) {
        view?.let {
            // A place built from typed text carries only mainText and no placeId, so
            // loadPlaceCoordinates would send no request for it.
            val places = EventPlaces().apply {
                mainText = dataSearch
            }
            it.showEventPlaces(places)
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null)
            return
        // Re-sends the saved query so the results are built again; it reaches the search only if
        // setupSearch already ran.
        val restoredPlaceText = savedInstanceState.getString("DATA_OLD_CHOICE_PLACES")
        if (restoredPlaceText != null) {
            view?.setPlaceQuery(restoredPlaceText)
            subjectSearchPlace.onNext(restoredPlaceText)
        }
    }

    fun setupSearch() {
        // Typing "ca", "caf" and "cafe" less than 300 ms apart sends only "cafe". switchMap also
        // drops the results of an older query still in flight once a newer one arrives. doOnError
        // shows each failure, and retry then subscribes to the subject again, so the search keeps
        // working after an error and the error callback below is not reached.
        subjectSearchPlace
            .debounce(300L, TimeUnit.MILLISECONDS)
            .switchMap { keySearch ->
                mGetEventUseCase.fetchEventPlaces(keySearch)
                    .subscribeOn(AppEnvironment.computationScheduler)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error -> view?.showError(error) }
            .retry()
            .subscribe(
                { results ->
                    searchResults.apply {
                        clear()
                        addAll(results)
                    }
                    view?.setDataOutputSearch()
                },
                { error -> view?.showError(error) }
            ).addTo(disposables)
    }

    fun emitSearchKey(keySearch: String) {
        subjectSearchPlace.onNext(keySearch)
    }

    fun detachView() {
        view = null
        disposables.dispose()
    }

    fun loadPlaceCoordinates(eventPlaces: EventPlaces) {
        // A place without a placeId sends no request; otherwise the fetched lat and lng are
        // written into the given object, which is then passed back to the view.
        eventPlaces.placeId?.let {
            mGetEventUseCase.fetchEventPlace(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe(
                    { places ->
                        eventPlaces.apply {
                            lat = places.lat
                            lng = places.lng
                        }
                        view?.showEventPlaces(eventPlaces)
                    },
                    { error -> view?.showError(error) }
                ).addTo(disposables)
        }
    }
}
