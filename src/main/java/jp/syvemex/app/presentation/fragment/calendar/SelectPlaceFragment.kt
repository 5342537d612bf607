/*
 * Searches for an event place and returns the chosen one to the launching activity. It is
 * parcelled under SEARCH_PLACE_REPONSE_KEY with RESULT_OK. Typed text goes through
 * afterTextChanged to the presenter, and suggestions are drawn from presenter.searchResults, a
 * list the adapter shares. Pressing search submits the trimmed text, and tapping a suggestion asks
 * the presenter for that place's coordinates. The layout id, initData and initView are overrides
 * of hooks from BaseSelectFragment. The presenter is bound in onCreate and unbound only in
 * onDestroy, so it stays bound while the view is recreated.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import javax.inject.Inject

import app.calendar.presenter.PlaceSearchPresenter
import app.di.FragmentNavigator
import app.view.EventPlacesView
import adapter.SuggestionSearchPlacesAdapter

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.data.repository.api.entity.calendar.BaseSelectFragment
import jp.syvemex.app.domain.model.calendar.EventPlaces
import jp.syvemex.app.presentation.widget.CommonToolbar

class SelectPlaceFragment : BaseSelectFragment<EventPlaces>(), EventPlacesView {

    @Inject
    lateinit var presenter: PlaceSearchPresenter
    /**
     * Shares presenter.searchResults; changes to that list appear only after notifyDataSetChanged.
     */
    private lateinit var mSuggestionSearchPlacesAdapter: SuggestionSearchPlacesAdapter<EventPlaces>

    override fun setPlaceQuery(choicedplaces: String) {
        // Does nothing while cvSearch or its edit text is null.
        cvSearch?.editText?.setText(choicedplaces)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setView(this)
        // setupSearch is called only after setView, so the presenter has its view first.
        presenter.setupSearch()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4125 場所入力")
    }

    override fun getViewResource(): Int = R.layout.fragment_search_place

    override fun initData() {
        // Extras may be null when the activity was started without any.
        presenter.restoreState(activity?.intent?.extras)
    }

    override fun showEventPlaces(places: EventPlaces) {
        // A fresh intent is used, so the result carries only the place bundle.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("SEARCH_PLACE_REPONSE_KEY", places)
        intent.putExtras(bundle)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun initView() {
        mSuggestionSearchPlacesAdapter = SuggestionSearchPlacesAdapter<EventPlaces>(context, this, presenter.searchResults)
        cvSearch?.editText?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        // Caps the query at 100 characters and replaces any filters already set on the field.
        cvSearch?.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            cvSearch?.clearFocus()
            cvSearch?.hideKeyboard()
            val key = cvSearch?.editText?.getText().toString()
            // Surrounding spaces are trimmed, so "  park " is submitted as "park".
            presenter.showTypedPlace(key.trim())
        }
        // Returns true for every editor action, so the keyboard's default handling is consumed
        // even when the action is not search.
        return true
    }

    override fun afterTextChanged(keySearch: String) {
        if (keySearch.isEmpty()) {
            // Empty text clears the shared list directly and refreshes the adapter without asking
            // the presenter.
            presenter.searchResults.clear()
            mSuggestionSearchPlacesAdapter.notifyDataSetChanged()
        } else {
            presenter.emitSearchKey(keySearch)
        }
    }

    override fun backToPreviousScreen() {
        activity?.finish()
    }

    override fun getSuggestionAdapter(): SuggestionSearchPlacesAdapter<EventPlaces> = mSuggestionSearchPlacesAdapter


    override fun onClickItem(index: Int) {
        cvSearch?.hideKeyboard()

        // index must be a valid position in the current searchResults list.
        presenter.loadPlaceCoordinates(presenter.searchResults[index])
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // The base class sets up the toolbar; only the title is changed here.
        super.setupHeaderBar(headerBar)
        headerBar.setTitleText(R.string.AP4004_title_select_place)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectPlace(this)
    }

    companion object {
    }
}
