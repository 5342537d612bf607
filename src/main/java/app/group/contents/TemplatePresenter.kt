/*
 * Coordinates template screens: it loads one template's detail, the list of a service's templates
 * and the function flags, keeps typed values per item, checks text before sending and reports
 * results to an attached TemplateView. Every RxJava request runs on the io scheduler, delivers on
 * the main thread and is added to one CompositeDisposable. Callers attach a view and set
 * templateUC before loading; detachView clears the pending requests and drops the view. contentMap
 * and itemIdMap share the same key, the item order, so the values collected on screen can be
 * turned back into per-item values by buildContentItems.
 */
package app.group.contents

import android.content.Context
import android.content.Intent
import callback.TemplateView
import io.reactivex.disposables.CompositeDisposable
import app.meeting4.EditTemplateEntity
import app.meeting4.ItemTemplateEntity as ItemTemplate
import app.meeting4.TemplateDynamicInput
import app.group.contents.TemplateError as TypeError
import app.meeting4.TemplateInputType
import app.meeting4.ItemsEntity as TemplateItemEntity
import app.meeting4.TemplateLayouts as TemplateLayout
import app.meeting4.TemplatePublicEntity as TemplateList
import app.meeting4.TemplateValidateRequest
import event.TemplateUpdateEvent
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addToDisposables
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.chat.ItemTemplateValue
import app.meeting.dto.TemplateEntity as Template
import jp.syvemex.app.domain.usecase.TemplateUseCase
import jp.syvemex.app.presentation.activity.chat.EditTemplateActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.AppEnvironment
import app.util.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds mutable screen state without locking, so it is meant to be touched only from the main
 * thread, where every subscription delivers its results.
 */
class TemplatePresenter {

    /**
     * Must be assigned before any load, fetch or validate call, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateUC: TemplateUseCase
    private var view: TemplateView? = null
    /**
     * Set only by a successful loadTemplateDetail; once set, its id and updatedDate take priority
     * in getTemplateId and getUpdatedDate2.
     */
    var templateDetail: EditTemplateEntity? = null
        private set
    /**
     * Assigned only by fetchTemplates when template dynamic input is on, so restoreFromResult,
     * selectTemplateAt and createEditIntent do nothing while it is null.
     */
    var templateListEntity: TemplateList? = null
        private set

    private var templateId: String? = null
    private var updateDate: String? = null
    private var service: String? = null
    private var publishEvents = false
    private var selectedTemplate: TemplateLayout? = null

    var templateContent: String? = null
    private var onScreenBack: (() -> Unit)? = null
    private val disposables = CompositeDisposable()
    private val templates = mutableListOf<Template>()
    private val templateNames = mutableListOf<String>()
    var templateItems = ArrayList<ItemTemplate>()
        private set

    /**
     * Maps an item order to the text entered for it; order n is written into detail.items[n - 1]
     * when a detail is loaded.
     */
    var contentMap = hashMapOf<Int, String>()

    /**
     * Maps an item order to that item's id, with "" when the id is null; buildContentItems looks
     * ids up here by the contentMap key.
     */
    var itemIdMap = hashMapOf<Int, String>()

    /**
     * -1 means no template is selected; set from a returned result and reset after an edit changes
     * the current template.
     */
    var selectedIndex = -1

    fun attachView(view: TemplateView) {
        this.view = view
    }

    /**
     * The content map from the intent is kept only if its date still matches the detail that
     * loadTemplateDetail fetches; otherwise that call clears it.
     */
    fun loadFromIntent(intent: Intent, publishEvents: Boolean) {
        templateId = intent.getStringExtra("TEMPLATE_ID")
        (intent.getSerializableExtra("CONTENT_MAP") as? HashMap<*, *>)?.let {
            contentMap = it as HashMap<Int, String>
        }
        service = intent.getStringExtra("SERVICE")
        updateDate = intent.getStringExtra("UPDATE_DATE")
        this.publishEvents = publishEvents

        loadTemplateDetail(templateId)
    }

    /**
     * A result without a content map resets contentMap to empty rather than keeping the previous
     * one.
     */
    fun restoreFromResult(data: Intent) {
        contentMap = data.getSerializableExtra("CONTENT_MAP") as? HashMap<Int, String>
            ?: hashMapOf()
        templateId = data.getStringExtra("TEMPLATE_ID")

        templateContent = data.getStringExtra("TEMPLATE_CONTENT") ?: ""
        // Finds the first layout whose id equals the returned id; for example, layouts [A, B, C]
        // with id B give index 1, which becomes selectedIndex and refreshes templateId and
        // updateDate.
        templateListEntity?.templates?.mapIndexed { index, layout ->
            if (layout?.id == templateId) {
                index
            } else {
                null
            }
        }?.firstNotNullOfOrNull { it }?.let { index ->
            selectedIndex = index
            selectTemplateAt(index)
        }
    }

    // 詳細取得
    private fun loadTemplateDetail(templateId: String?) {
        // A missing id ends the call without a request, so the view is never told to show
        // anything.
        templateId ?: return
        // zip waits for both the detail and the dynamic input items and emits them as one pair, so
        // the view gets both together or neither.
        Observable.zip(
            templateUC.fetchDetail(templateId),
            templateUC.identity()
        ) { detail: EditTemplateEntity,
            items: TemplateDynamicInput ->
            detail to items
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (detail: EditTemplateEntity, items: TemplateDynamicInput) ->
                detail.items.forEach { item: TemplateItemEntity ->
                    val code = item.code?.uppercase()
                    // Resolves the input type from the upper-cased code; items with a null or
                    // empty code keep their current value.
                    if (!code.isNullOrEmpty()) {
                        item.value = TemplateInputType.fromName(
                            code.firstNonNull("")
                        )
                    }
                    if (item.order != null) {
                        // Items without an order are left out of itemIdMap, so they cannot be
                        // matched to entered content.
                        itemIdMap[item.order!!.toInt()] = item.id ?: ""
                    }
                }
                // Entered content is put back only when the server's date equals the known date,
                // taken from the previous detail, then the selected layout, then updateDate. For
                // example, with contentMap {1: "a", 3: "b"} and two items, item 0 gets "a" and key
                // 3 is skipped as out of range.
                if (detail.updatedDate == getUpdatedDate2()) {
                    if (contentMap.isNotEmpty()) {
                        for ((index, content) in contentMap) {
                            if ((index - 1) in detail.items.indices) detail.items.get(index - 1).content = content
                        }
                    }
                } else {
                    // A different date means the stored content belongs to an older layout, so it
                    // is discarded.
                    contentMap.clear()
                }

                // Update data into data model
                this.templateDetail = detail
                templateItems.clear()
                templateItems.addAll(items.items)

                // Update data into ui
                view?.showTemplateList(detail to items)

                if (publishEvents) {
                    val eventData = TemplateUpdateEvent(detail)
                    // Posts only when a subscriber is registered for TemplateUpdateEvent;
                    // otherwise the event is not sent at all.
                    if (EventBus.getDefault().hasSubscriberForEvent(TemplateUpdateEvent::class.java)) {
                        EventBus.getDefault().post(eventData)
                    }
                }
            }, {
                // Only ApiException failures are acted on: the two layout codes open the updated
                // dialog, and any other code is printed.
                if (it is ApiException) {
                    when (it.error.error) {
                        "TEMPLATE_LAYOUT_DELETED" -> showTemplateUpdatedDialog(true, publishEvents)
                        "TEMPLATE_LAYOUT_UPDATED" -> showTemplateUpdatedDialog(false, publishEvents)
                        else -> it.printStackTrace()
                    }
                }
            })
            .addToDisposables(disposables)
    }

    fun reloadTemplate() {
        // Clearing contentMap first makes the reload show the fresh layout without carrying over
        // earlier input.
        itemIdMap.clear()
        contentMap.clear()
        loadTemplateDetail(getTemplateId())
    }

    /**
     * Leaves templateId, updateDate, templateDetail and selectedIndex untouched; callers that need
     * a full reset also set selectedIndex.
     */
    fun clearState() {
        selectedTemplate = null
        templateContent = null
        templateNames.clear()
        contentMap.clear()
        itemIdMap.clear()
    }

    fun setOnScreenBackListener(onScreenBack: () -> Unit) {
        this.onScreenBack = onScreenBack
    }

    fun detachView() {
        // clear() disposes pending requests but leaves the container usable, so the presenter can
        // be attached and used again.
        disposables.clear()
        view = null
    }

    /**
     * Returns null when no layout list is loaded, the index is out of range or the layout has no
     * id.
     */
    fun createEditIntent(context: Context, index: Int, service: String): Intent? {
        val selecteds = templateListEntity?.templates ?: return null
        val template = selecteds.getOrNull(index) ?: return null
        // Entered content goes with the intent only for the same template: for CHAT this is
        // decided by comparing with selectedTemplate, for other services by comparing with
        // templateId; otherwise an empty map is sent.
        val hashMap = if (service == "CHAT") {
            if (selectedTemplate?.isSameTemplate(template) == true) {
                contentMap
            } else {
                hashMapOf()
            }
        } else {
            if (templateId != template.id) {
                hashMapOf()
            } else {
                contentMap
            }
        }
        val templateId = template.id ?: return null
        return EditTemplateActivity.IntentFactory.createIntent(
            context,
            templateId,
            hashMap,
            service,
            template.updatedDate
        )
    }

    fun selectTemplateAt(index: Int) {
        val templates = templateListEntity?.templates
        if (templates == null || index !in templates.indices) {
            return
        }
        updateDate = templates[index].updatedDate
        templateId = templates[index].id
    }

    /**
     * The publishEvents parameter shadows the field, so validation errors can pass their own lock
     * flag instead.
     */
    private fun showTemplateUpdatedDialog(isDeleted: Boolean, publishEvents: Boolean) {
        view?.showAlert(
            type = 1,
            title = AppEnvironment.getString(R.string.template_updated),
            content = AppEnvironment.getString(R.string.COMMON_BTN_OK_ENG),
            textButton = AppEnvironment.getString(R.string.COMMON_BTN_NOT_OK),
            positiveListener = {
                // Event-publishing screens go back or reload; other screens show the error state
                if (publishEvents) {
                    if (isDeleted) {
                        onScreenBack?.invoke()
                    } else {
                        reloadTemplate()
                    }
                } else {
                    view?.showTemplateError()
                }
            }
        )
    }
    fun fetchTemplateList(from: String? = null, to: String? = null) {
        templateUC.fetchTemplatesPaged(0, 0, 2, from, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the presence of templates is reported here; the list replaces the cached
                // templates, while templateNames is not rebuilt.
                view?.enableTemplate(isStatus2 = it.isNotEmpty())
                templates.clear()
                templates.addAll(it)
            }, {
                it.printStackTrace()
            })
            .addToDisposables(disposables)
    }

    // Loads the templates of a service and refreshes the function flags; V2 builds the list from the layouts
    fun fetchTemplates(
        from: String? = null,
        to: String? = null,
        serviceId: String,
        showLoading: Boolean? = false,
        onComplete: ((Boolean) -> Unit)? = null
    ) {
        // The result is a triple: first carries the function flags, second the plain template
        // list, and third the layout entity used when dynamic input is on.
        templateUC.fetchTemplatesByService(0, 20, 2, from, to, serviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showLoading == true) {
                    view?.showProgressDialog(true)
                }
            }
            .subscribe({ result ->
                AppEnvironment.instance.application
                    .updateTemplateDynamicInputMgt(result.first.functionMap?.templateDynamicInputMGT == true)
                AppEnvironment.instance.application
                    .updateKeywordMgt(result.first.functionMap?.keywordMGT == true)
                AppEnvironment.instance.application
                    .updateForceCheckKeywordMgt(result.first.functionMap?.forceCheckKeywordMGT == true)
                // The flag is read after the update calls above, so the list choice follows the
                // flags from this same response.
                val list = if (AppEnvironment.instance.application.templateDynamicInputMgt) {
                    templateListEntity = result.third
                    result.third.templates.flatMap { listOf(Template.fromLayout(it)) }
                } else {
                    result.second
                }
                view?.enableTemplate(AppEnvironment.instance.application.templateDynamicInputMgt, list.isNotEmpty())
                templates.clear()
                templates.addAll(list)
                // The progress dialog is closed on both success and failure, and only when this
                // call opened it.
                if (showLoading == true) {
                    view?.showProgressDialog(false)
                }
                onComplete?.invoke(true)
            }, {
                it.printStackTrace()
                if (showLoading == true) {
                    view?.showProgressDialog(false)
                }
                onComplete?.invoke(false)
            })
            .addToDisposables(disposables)
    }

    fun setService(service: String?) {
        this.service = service
    }

    fun setSelectedTemplate(templateLayout: TemplateLayout?) {
        selectedTemplate = templateLayout
    }

    /**
     * Returns the template's content, not its name, with "" when null; an index outside templates
     * throws.
     */
    fun getTemplateName(index: Int): String {
        return templates[index].content ?: ""
    }

    /**
     * The names are cached on first use and reused until something clears templateNames, so later
     * changes to templates are not seen until then.
     */
    fun getTemplateNames(): MutableList<String> {
        if (templateNames.isEmpty()) {
            templateNames.addAll(templates.map { it.name ?: "" })
        }
        return templateNames
    }

    /**
     * Falls back from the loaded detail to the selected layout and then to the id from the intent
     * or the last selection.
     */
    fun getTemplateId(): String? {
        return templateDetail?.id ?: selectedTemplate?.id ?: templateId
    }

    // 最終日取得
    fun getUpdatedDate2(): String? {
        return templateDetail?.updatedDate ?: selectedTemplate?.updatedDate ?: updateDate
    }

    /**
     * Acts only on screens that do not publish events, and only when the edited template is the
     * current one and its date has changed.
     */
    fun updateFromEdit(editTemplateEntity: EditTemplateEntity) {
        if (publishEvents.not()) {
            // The id and date are read before clearState, because clearState drops
            // selectedTemplate, which both getters can fall back on.
            if (getTemplateId() != null && editTemplateEntity.id == getTemplateId() && getUpdatedDate2() != editTemplateEntity.updatedDate) {
                clearState()
                selectedIndex = -1
                view?.showTemplateLoading()
                // clearState has emptied itemIdMap, so it is rebuilt from the edited items.
                editTemplateEntity.items.forEach { item: TemplateItemEntity ->
                    val code = item.code?.uppercase()
                    if (!code.isNullOrEmpty()) {
                        item.value = TemplateInputType.fromName(
                            code.firstNonNull("")
                        )
                    }
                    if (item.order != null) {
                        itemIdMap[item.order!!.toInt()] = item.id ?: ""
                    }
                }
                // The new name is copied into both the plain list and the layout list, and the
                // cached names are rebuilt to match.
                templates.forEach {
                    if (it.id == editTemplateEntity.id) {
                        it.name = editTemplateEntity.name
                    }
                }
                templateNames.clear()
                templateNames.addAll(templates.map { it.name ?: "" })
                templateListEntity?.templates?.forEach {
                    if (it.id == editTemplateEntity.id) {
                        it.name = editTemplateEntity.name
                        it.updatedDate = editTemplateEntity.updatedDate
                    }
                }
            }
        }
    }

    // 送信ボタン押下
    fun validateContent(
        content: String,
        isSms: Boolean = false,
        checkKeyword: Boolean = false,
        onPassValidate: () -> Unit = ::onPassValidate,
        onFailValidate: (TypeError, String?, Boolean) -> Unit = ::onFailValidate
    ) {
        // With checkKeyword set, the keyword check runs locked and skips both the length check and
        // the refresh of the flags.
        if (checkKeyword) {
            checkKeywords(content, true, onPassValidate, onFailValidate)
            return
        }
        // For example, a 301-character SMS fails with ERROR_MAX_LENGTH, while the same text in
        // another service passes this check.
        val maxLen = if (isSms) 300 else 3000
        if (content.length > maxLen) {
            return onFailValidate.invoke(TypeError.ERROR_MAX_LENGTH, null, checkKeyword)
        }
        templateUC.getFunctionMap().compose(applySchedulers()).subscribe({
            // 警告パーミッションを OFF から ON にした場合
            val enabledProperties = (it.functionMap?.templateDynamicInputMGT == true)
            // Compared before the update below, so hasChanged is true only when this response
            // flips the stored flag.
            val hasChanged =
                AppEnvironment.instance.application.templateDynamicInputMgt != enabledProperties
            AppEnvironment.instance.application.updateTemplateDynamicInputMgt(enabledProperties)
            AppEnvironment.instance.application.updateKeywordMgt(it.functionMap?.keywordMGT == true)
            AppEnvironment.instance.application
                .updateForceCheckKeywordMgt(it.functionMap?.forceCheckKeywordMGT == true)
            // When dynamic input has just been turned on, the view is told and neither callback
            // runs.
            if (hasChanged && enabledProperties) {
                view?.onTurnOnTemplatePermission()
            } else {
                if (AppEnvironment.instance.application.forceCheckKeywordMgt) {
                    checkKeywords(content, false, onPassValidate, onFailValidate)
                } else {
                    onPassValidate.invoke()
                }
            }
        }, {
            it.printStackTrace()
            view?.showError(it)
        }).addToDisposables(disposables)
    }

    private fun onFailValidate(
        error: TypeError,
        content: String?,
        enableTemplateCheckLocked: Boolean
    ) {
        // Both template errors reuse the updated dialog, so a locked check goes back or reloads,
        // and an unlocked one shows the error state.
        when (error) {
            // 削除された事を示すエラー
            TypeError.ERROR_DELETED_TEMPLATE -> showTemplateUpdatedDialog(true, enableTemplateCheckLocked)
            // 変更された事を示すエラー
            TypeError.ERROR_UPDATED_TEMPLATE -> showTemplateUpdatedDialog(false, enableTemplateCheckLocked)
            // テキスト最大テキスト理設定への警告
            TypeError.ERROR_MAX_LENGTH -> {
                view?.showAlert(message = R.string.AP1018_VALIDATION_6)
            }
            // 保留ワードポップアップ
            TypeError.ERROR_KEYWORD -> {
                // The alert allows sending anyway only for CHAT, with keyword management off and
                // an unlocked check. checkKeywords always passes false, so here that means CHAT
                // with keyword management off.
                val isEnableAction =
                    service == "CHAT" && !AppEnvironment.instance.application
                        .keywordMgt && !enableTemplateCheckLocked
                val okText = AppEnvironment.getString(
                    if (isEnableAction) R.string.COMMON_BTN_OK else R.string.COMMON_BTN_OK_ENG
                )
                val notOkText = AppEnvironment.getString(R.string.COMMON_BTN_NOT_OK)

                view?.showAlert(
                    type = if (isEnableAction) 2 else 1,
                    title = content ?: "",
                    content = okText,
                    textButton = notOkText,
                    positiveListener = {
                        if (isEnableAction) {
                            // Calls this class's onPassValidate, not a callback given to
                            // validateContent.
                            onPassValidate()
                        }
                    }
                )
            }
        }
    }

    private fun onPassValidate() {
        view?.showTemplateEmpty()
    }

    // 保留ワードの精査
    private fun checkKeywords(
        templateText: String,
        enableTemplateCheckLocked: Boolean,
        onPassValidate: () -> Unit,
        onFailValidate: (TypeError, String?, Boolean) -> Unit
    ) {
        // The template id and date are sent only when dynamic input is on, so the server can
        // report an updated or deleted layout.
        val request: TemplateValidateRequest = if (AppEnvironment.instance.application.templateDynamicInputMgt) {
            TemplateValidateRequest(
                getTemplateId(),
                templateText,
                getUpdatedDate2(),
                service
            )
        } else {
            TemplateValidateRequest(null, templateText, null, service)
        }
        templateUC.validate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.invalidKeywords.isEmpty()) {
                    return@subscribe onPassValidate.invoke()
                }
                // A locked check passes even when keywords are found.
                if (enableTemplateCheckLocked) {
                    return@subscribe onPassValidate.invoke()
                }

                // For example, the keywords ["x", "y"] become "x,y" in the message; the wording
                // depends on whether keyword management is on.
                val invalidKeyword = it.invalidKeywords.joinToString(",")
                val content = if (AppEnvironment.instance.application.keywordMgt) {
                    String.format(
                        AppEnvironment.getString(R.string.template_key_word_validate),
                        invalidKeyword
                    )
                } else {
                    String.format(
                        AppEnvironment.getString(R.string.template_keyword_can_pass),
                        invalidKeyword
                    )
                }
                onFailValidate.invoke(TypeError.ERROR_KEYWORD, content, false)
            }, {
                // Only a 400 ApiException with one of the two layout codes reaches onFailValidate;
                // every failure is printed.
                if (it is ApiException) {
                    if (it.statusCode == 400) {
                        when (it.error.error) {
                            "TEMPLATE_LAYOUT_UPDATED" -> onFailValidate.invoke(
                                TypeError.ERROR_UPDATED_TEMPLATE,
                                null,
                                enableTemplateCheckLocked
                            )
                            "TEMPLATE_LAYOUT_DELETED" -> onFailValidate.invoke(
                                TypeError.ERROR_DELETED_TEMPLATE,
                                null,
                                enableTemplateCheckLocked
                            )
                        }
                    }
                }
                it.printStackTrace()
            })
            .addToDisposables(disposables)
    }

    /**
     * The list follows the iteration order of the HashMap, not the item order, and entries keep
     * their order key.
     */
    fun buildContentItems(): ArrayList<ItemTemplateValue> {
        val contents = ArrayList<ItemTemplateValue>()
        contentMap.forEach { (index, content) ->
            contents.add(
                ItemTemplateValue().apply {
                    // An order missing from itemIdMap gives a null itemId.
                    this.itemId = itemIdMap[index]
                    this.order = index
                    if (content.isNotEmpty()) {
                        // A value that parses with the ISO date resource pattern is reformatted
                        // with the display date pattern; any other text is sent unchanged.
                        val date = try {
                            SimpleDateFormat(
                                AppEnvironment.getApplicationCx().getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_1),
                                Locale.JAPANESE
                            ).parse(content)
                        } catch (e: Exception) {
                            null
                        }
                        this.value = if (date != null) DateFormatter.formatDate(
                            date,
                            AppEnvironment.getApplicationCx().getString(R.string.AP1134_DATE_MEETING)
                        ) else content
                    } else {
                        this.value = ""
                    }
                }
            )
        }

        return contents
    }

    companion object
}
