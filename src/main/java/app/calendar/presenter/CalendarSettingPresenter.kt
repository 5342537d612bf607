/*
 * Loads the calendar display settings into the view and keeps an editable instance alongside a
 * backup copy. It saves changed values and restores the backup if the save fails. Loading and
 * saving both run on the io scheduler and deliver their results on the Android main thread, with a
 * loading indicator shown while each request runs. A view must be attached to receive callbacks,
 * and detachView disposes all running requests.
 */
package app.calendar.presenter

import common.AppContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addDisposable
import jp.syvemex.app.domain.model.SettingCalendar
import javax.inject.Inject
import app.calendar3.SettingCalendarLoader
import app.calendar3.SettingCalendarSaver
import app.view.CalendarSettingLoadingView

class CalendarSettingPresenter {

	private var view: CalendarSettingLoadingView? = null

	private val disposables = io.reactivex.disposables.CompositeDisposable()

	@Inject
	lateinit var getSettingUseCase: SettingCalendarLoader

	@Inject
	lateinit var updateSettingUseCase: SettingCalendarSaver

	private var _settings = SettingCalendar()

	var settings: SettingCalendar
		get() = _settings
		private set(value) {
			_settings = value
		}

	/**
	 * Holds the last loaded or successfully saved state, which updateSettings falls back to when a
	 * save fails.
	 */
	private var _backupSettings: SettingCalendar = SettingCalendar()

	fun attachView(view: CalendarSettingLoadingView) {
		this.view = view
	}

	fun detachView() {
		disposables.dispose()
		this.view = null
	}

	fun loadSettings() {

		addDisposable(
			getSettingUseCase.loadSettingCalendars()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { view?.showLoading(true) }
				.doFinally { view?.showLoading(false) }
				.subscribe(
					{ setting ->
						settings = setting
						// The backup is a copy, so in-place edits to settings don't change it.
						_backupSettings = setting.copy()
						view?.applyCalendarSetting(setting)
					},
					{ error ->

						view?.showError(error)

					}
				)
			,
			disposables
		)
	}

	/**
	 * Mode 0 reads the month size, mode 1 the week size, and any other mode the default constant.
	 * Example: a week size of 14 gives the AP4012_text_14 string.
	 */
	fun getFontSizeLabel(mode: Int): String {

		val fontSize = when (mode) {

			0 -> settings.fontSizeCalendarMonth

			1 -> settings.fontSizeCalendarWeek

			else -> SettingCalendar.FONT_SIZE_DEFAULT

		}

		return fontSizeLabel(fontSize)
	}

	/**
	 * Any size other than 8, 10, 12, 14 or 16 falls back to the label for 12.
	 */
	private fun fontSizeLabel(fontSize: Int): String {
		return when (fontSize) {
			8 -> AppContext.getString2(R.string.AP4012_text_8)
			10 -> AppContext.getString2(R.string.AP4012_text_10)
			12 -> AppContext.getString2(R.string.AP4012_text_12)
			14 -> AppContext.getString2(R.string.AP4012_text_14)
			16 -> AppContext.getString2(R.string.AP4012_text_16)
			else -> AppContext.getString2(R.string.AP4012_text_12)
		}
	}

	/**
	 * Non-null arguments are applied in order. If blockContentsNum, previewNum or startWeek
	 * already equals its current value, the method returns at once, skipping both the save and
	 * every later argument.
	 */
	fun updateSettings(
		blockContentsNum: Int? = null,
		fontSize: Int? = null,
		previewNum: Int? = null,
		startWeek: Int? = null,
		calendarMode: Int? = null
	) {
		blockContentsNum?.let {

			if (settings.blockContentsNum == it) {
				return
			}

			settings.blockContentsNum = it
		}

		// Applies only when calendarMode is 0 or 1, and it has no equal-value check. With any
		// other mode, the save still follows.
		fontSize?.let {

			// 0: month calendar, 1: week calendar
			when (calendarMode) {

				0 -> {

					settings.fontSizeCalendarMonth = it

				}
				1 -> {

					settings.fontSizeCalendarWeek = it

				}
			}
		}

		previewNum?.let {

			if (settings.previewNum == it) {
				return
			}

			settings.previewNum = it
		}

		startWeek?.let {

			if (settings.startWeek == it) {
				return
			}

			settings.startWeek = it
		}

		// Saves the settings object as mutated above. On error, settings becomes a copy of the
		// backup, which undoes these edits.
		addDisposable(
			updateSettingUseCase.saveSettingCalendar(settings)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { view?.showLoading(true) }
				.doFinally { view?.showLoading(false) }
				.subscribe(
					{
						_backupSettings = settings.copy()
						view?.applyCalendarSetting(settings)
					},
					{ error ->
						settings = _backupSettings.copy()
						view?.showError(error)
					}
				)
			,
			disposables
		)
	}
}
