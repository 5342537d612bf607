/*
 * Lets the user fill in a template whose items are joined into one TextView, with each coded item
 * shown as a tinted, tappable field. Once the presenter is attached in onViewCreated, it loads
 * from the activity intent, and showTemplateList builds the text and the fieldSpans map of
 * character ranges. A tap looks up the field and opens a date, time or text dialog by its type.
 * applyValue then splices the answer into the text, shifts later ranges and reapplies every span.
 * The save action joins field contents for validation, showTemplateEmpty returns them to the
 * activity, and closing returns only a close flag.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.LineBackgroundSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView

import androidx.annotation.RequiresApi

import butterknife.BindView

import app.di.FragmentNavigator
import app.group.contents.TemplatePresenter
import app.meeting4.DynamicSpan
import app.meeting4.EditTemplateEntity
import app.meeting4.TemplateDynamicInput

import callback.TemplateView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.formatDate
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.common.extension.parseTimeRange
import jp.syvemex.app.presentation.fragment.common.TimePicker
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EditRequestCommentDialog
import jp.syvemex.app.presentation.widget.calendarpicker.CalendarPickerDialogFragment

class EditTemplateFragment : BaseFragment(), TemplateView {

    /**
     * Bound by ButterKnife and nullable, so most uses are skipped while unbound; the !! uses in
     * populateTemplate and applyValue require it to be bound.
     */
    @BindView(R.id.tv_template)
    @JvmField
    var tvTemplate: TextView? = null
    /**
     * Must be assigned before onViewCreated, which attaches it; it is detached again in
     * onDestroyView.
     */
    lateinit var templatePresenter: TemplatePresenter

    /**
     * Field ranges keyed by item order, or list index when order is null. Start and end are
     * offsets into tvTemplate's current text, laid out back to back, so every edit to that text
     * must shift them, as applyValue does.
     */
    private val fieldSpans = HashMap<Int, DynamicSpan>()
    /**
     * Set by saveTemplate and read by sendResult; it stays null if sendResult runs before any
     * save.
     */
    private var templateText: String? = null
    /**
     * Returns the saved text, the template's name and id, and the presenter's content and item-id
     * maps as RESULT_OK, then finishes the activity; a missing template id is sent as an empty
     * string.
     */
    private fun sendResult() {
        val data = Intent()
        data.putExtra("TEMPLATE_CONTENT", templateText)
        data.putExtra("TEMPLATE_NAME", templatePresenter.templateDetail?.name)
        data.putExtra("CONTENT_MAP", templatePresenter.contentMap)
        data.putExtra("CONTENT_ID_MAP", templatePresenter.itemIdMap)
        data.putExtra("TEMPLATE_ID", templatePresenter.templateDetail?.id.firstNonNull(""))
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    /**
     * Maps a clicked span's start offset back to its field key. Click handlers capture only start,
     * which stays current because refreshSpans reapplies every span after each edit. If two fields
     * share a start, such as an empty field before another, the pick follows HashMap iteration
     * order.
     */
    private fun findIdsAtStart(start: Int): Int? {
        return this.fieldSpans
            .filterValues { it.start == start }
            .keys
            .firstOrNull()
    }


    /**
     * Tints a field whose first line begins mid-row: the first line is filled from xStart to the
     * right edge and each later line from the left edge, following the wrapped text.
     */
    inner class TemplateBackgroundSpan(
        private val color: Int,
        private val xStart: Float
    ) : LineBackgroundSpan {
        /**
         * Top of the first line this span drew on; any line with a different top is treated as a
         * continuation line.
         */
        private var firstLineTop: Int? = null

        @RequiresApi(Build.VERSION_CODES.M)
        override fun drawBackground(
            c: Canvas,
            p: Paint,
            left: Int,
            right: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            textContent: CharSequence,
            start: Int,
            end: Int,
            lineNumber: Int
        ) {
            val fontMetrics = p.fontMetrics
            // Band height is ascent to descent, plus fontMetrics.bottom, plus one pixel. For
            // ascent -30, descent 8 and bottom 9, a rect from top 100 ends at 148.
            val lineHeight = fontMetrics.descent - fontMetrics.ascent
            // The shared paint is tinted only for the rects and restored at the end, so the text
            // keeps its own color.
            val originalColor = p.color
            p.color = color
            if (firstLineTop == null) {
                firstLineTop = top
            }
            c.drawRect(
                xStart,
                top.toFloat(),
                right.toFloat(),
                top + lineHeight + fontMetrics.bottom + 1,
                p
            )
            // lines after the first one are filled from the left edge
            if (top != firstLineTop) {
                c.drawRect(
                    0F,
                    top.toFloat(),
                    right.toFloat(),
                    top + lineHeight + fontMetrics.bottom + 1,
                    p
                )
            }
            p.color = originalColor
        }
    }

    /**
     * Adds a background and a click handler over start to end. With no xStart a plain
     * BackgroundColorSpan is used; otherwise TemplateBackgroundSpan draws the indented first line.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun applySpan(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        color: Int,
        view: TextView,
        xStart: Float?
    ) {
        if (xStart.isNull()) {
            builder.setSpan(
                BackgroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            builder.setSpan(TemplateBackgroundSpan(color, xStart!!), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The handler re-reads the field from fieldSpans on each tap, so it sees the latest
        // content, not the values present when the span was attached.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // get all target id at offset, and choose the first
                val id = findIdsAtStart(start) ?: return
                val span = fieldSpans[id] ?: return
                val type = span.type ?: return
                when (type) {
                    "DATE" -> {
                        // Empty or unparseable content opens the picker on the current date.
                        val date = parseDateTime(span.content)
                        showDatePickerDialog(date, id)
                    }

                    "TIME" -> {
                        // An hour of -1 is treated as no time, and the picker opens at 00:00.
                        val (hour, minute) = span.content.parseTimeRange()
                        if (hour != -1) showTimePickerDialog(hour, minute, id)
                        else showTimePickerDialog(0, 0, id)
                    }

                    else -> {
                        // URL fields are capped at 300 characters; other fields use the item's
                        // validation maxLength, or 0 when none is set.
                        val maxLength = when (type) {
                            "URL" -> 300
                            else -> span.validation?.maxLength.firstNonNull(0)
                        }
                        // Content equal to the placeholder is passed as empty, so the dialog never
                        // starts with placeholder text.
                        showTextEditorDialog(
                            if (span.content.isNullOrEmpty() || span.content == span.placeHolder) ""
                            else span.content, id, maxLength, type
                        )
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Without this the span would draw as an underlined link color; it uses the normal
                // text color instead.
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.color_text)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is needed for ClickableSpan taps to fire. It replaces the
        // ScrollingMovementMethod set in initView and, as a subclass of it, still scrolls.
        view.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Rebuilds the text and field map from scratch. Each item shows its content, or its value when
     * content is empty, and offsets follow the same choice. For example, an uncoded "Dear "
     * followed by a coded "Name" gives a field from 5 to 9, and the next item starts at 9.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun populateTemplate(template: EditTemplateEntity): HashMap<Int, DynamicSpan> {

        // Cleared so fields from an earlier template don't survive.
        fieldSpans.clear()

        template.items.forEach {
            // Text-area values get three line breaks to give the field blank rows. This changes
            // the item in place, so the padded value also becomes the placeholder.
            if (it.code == "TEXT_AREA".lowercase()) {
                it.value += "\n\n\n"
            }
        }
        val wholeText = template.items.joinToString("") { item ->
            if (item.content.isNullOrEmpty()) item.value.firstNonNull("")
            else item.content.firstNonNull("")
        }
        // The text is set before the loop because measureTextOffset searches tvTemplate's current
        // text.
        tvTemplate?.text = wholeText
        // offset of the current item within the whole text
        var runningStart = 0
        template.items.forEachIndexed { index, it ->
            val valueLength = if (it.content.isNullOrEmpty()) {
                it.value?.length.firstNonNull(0)
            } else {
                it.content?.length.firstNonNull(0)
            }
            val start = runningStart
            val end = start + valueLength

            // Same key rule as saveTemplate: order, falling back to the list index.
            val order = it.order.firstNonNull(index)
            // Items without a code still advance the offset, but they get no field and cannot be
            // tapped.
            if (!it.code.isNullOrEmpty() && it.code!!.isNotEmpty()) {
                val placeholderColor =
                    if (it.content.isNullOrEmpty()) {
                        resources.getColor(R.color.template_placeholder)
                    } else {
                        resources.getColor(R.color.template_content)
                    }
                // Type and validation come from the presenter's templateItems entry with the same
                // code. Without a match both are null, and a tap returns early because type is
                // null.
                val itemTemplate =
                    templatePresenter.templateItems
                        .firstOrNull { s -> s.code == it.code }
                val validation = itemTemplate?.validation
                val type = itemTemplate?.type
                // Only text areas get an x offset: where the padded value starts within its row.
                // It is null when the value isn't found, which falls back to a plain background.
                val xStart = if (it.code == "TEXT_AREA".lowercase()) {
                    measureTextOffset(tvTemplate!!, it.value.toString())
                } else {
                    null
                }

                // The field's content comes from the presenter's contentMap, not from the item.
                // Writing it back ensures every field key has an entry, empty when none existed.
                val targetText = templatePresenter.contentMap[order].firstNonNull("")
                fieldSpans[order] = DynamicSpan(
                    start = start,
                    end = end,
                    color = placeholderColor,
                    code = it.code.firstNonNull(""),
                    placeHolder = it.value.firstNonNull(""),
                    content = targetText,
                    validation = validation,
                    xStart = xStart,
                    type = type
                )
                templatePresenter.contentMap[order] = targetText
            }
            runningStart = end
        }
        return fieldSpans
    }

    /**
     * Finishes with RESULT_OK carrying only the CLOSE_TEMPLATE flag, with none of the extras
     * sendResult adds.
     */
    private fun closeWithFlag() {
        val data = Intent()
        data.putExtra("CLOSE_TEMPLATE", true)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    /**
     * A null template skips population, but spans from the current map are still reapplied.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun showTemplateList(template: Pair<EditTemplateEntity?, TemplateDynamicInput>) {
        // Parse and fill into the text view
        template.first?.let { populateTemplate(it) }
        refreshSpans(tvTemplate)
    }

    override fun enableTemplate(isSubmitVisible: Boolean, isShareVisible: Boolean) {
    }

    /**
     * Returns whatever saveTemplate last stored, together with the presenter's maps, and finishes
     * the activity.
     */
    override fun showTemplateEmpty() {
        sendResult()
    }

    override fun showTemplateError() {
    }

    override fun showTemplateLoading() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_edit_template)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        templatePresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching before initData means the view is in place when loading starts.
        templatePresenter.attachView(this)
        initView()
        initData()
    }

    /**
     * Parses with the same resource pattern that showDatePickerDialog writes, using
     * Locale.JAPANESE. Empty text or any parse error yields the current date instead of failing.
     */
    private fun parseDateTime(text: String?): Date {
        try {
            return if (!text.isNullOrEmpty()) {
                SimpleDateFormat(getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_1), Locale.JAPANESE).parse(
                    text
                )
            } else Date()
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return Date()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showDatePickerDialog(date: Date, id: Int) {
        // The chosen date is formatted with the pattern parseDateTime reads, so a saved date
        // reopens on the same day.
        CalendarPickerDialogFragment.Builder(context, childFragmentManager)
            .setTitle(getString(R.string.COMMON_REPEAT_TYPE_DATE))
            .setOnDateSelectedListener { _, selected ->
                applyValue(
                    id,
                    selected.time.formatDate(getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_1))
                )
            }
            .setDate(date)
            .show()
    }

    /**
     * Opens the editor prefilled with value. On confirm, URL input that URLUtil.isValidUrl rejects
     * is saved as empty, and applyValue then shows the placeholder again.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showTextEditorDialog(value: String?, id: Int, maxLength: Int, type: String) {
        val isText = type.uppercase() != "TEXT_AREA"
        EditRequestCommentDialog(
            context = requireContext(),
            content = value.orEmpty(),
            multiLine = isText,
            maxLength = maxLength,
            type = type,
            onConfirm = { requestComment ->
                when (type.uppercase()) {
                    "URL" -> { if (URLUtil.isValidUrl(requestComment)) {
                            applyValue(id, requestComment)
                        } else {
                            applyValue(id, "")
                        }
                    }

                    else -> applyValue(id, requestComment)
                }
            },
            onCancel = {}
        ).show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showTimePickerDialog(hour: Int, minute: Int, id: Int) {
        // Pickers list zero-padded strings, hours 00 to 23 and minutes 00 to 59. The chosen time
        // is written as HH:mm, so 9 and 5 become 09:05.
        val hourList = (0..23).map { "%02d".format(it) }.toMutableList()
        val minuteList = (0..59).map { "%02d".format(it) }.toMutableList()

        TimePicker.newInstance(
            hour, minute, hourList, minuteList, onSelected = {
                applyValue(
                    id,
                    "${"%02d".format(hours)}:${"%02d".format(minutes)}"
                )
            }, onCancel = {}).also { tp ->
            tp.show(childFragmentManager, tp.tag)
        }
    }

    /**
     * Replaces one field's text and keeps the map consistent. For example, a field at 10 to 14 set
     * to a six-character value ends at 16, so delta is 2 and a later field at 20 to 25 moves to 22
     * to 27.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun applyValue(id: Int, value: String) {
        val color = if (value.isNotEmpty()) resources.getColor(R.color.template_content)
        else resources.getColor(R.color.template_placeholder)

        // Starting from plain text drops all old spans; refreshSpans adds them back at the end.
        val builder = SpannableStringBuilder(tvTemplate?.text.toString())
        val span = fieldSpans[id]
        val start = span?.start ?: 0
        val end = span?.end ?: 0
        val code = span?.code.firstNonNull("")
        val placeHolder = span?.placeHolder.firstNonNull("")
        val validation = span?.validation
        // An empty value shows the placeholder but is stored as empty in contentMap below.
        val spanValue = value.ifEmpty { placeHolder }
        val newEnd = start + spanValue.length
        val delta = newEnd - end
        builder.replace(start, end, spanValue)

        // update span
        val newSpan = DynamicSpan(
            start,
            newEnd,
            color,
            code,
            placeHolder,
            spanValue,
            validation,
            null,
            span?.type
        )
        // The rebuilt span has a null xStart, so it gets a plain background unless the text-area
        // pass below measures it again.
        fieldSpans[id] = newSpan
        templatePresenter.contentMap[id] = value

        // Only fields after the edited one move. filterValues works on a copy, so writing to
        // fieldSpans inside the loop is allowed.
        fieldSpans.filterValues { it.start > start }.forEach { (id, span) ->
            val newStart = span.start + delta
            val newEnd = span.end + delta
            fieldSpans[id] = DynamicSpan(
                start = newStart,
                end = newEnd,
                code = span.code,
                placeHolder = span.placeHolder,
                content = span.content,
                color = span.color,
                validation = span.validation,
                xStart = span.xStart,
                type = span.type
            )
        }
        // The text must be updated before measuring, because measureTextOffset reads tvTemplate's
        // text.
        tvTemplate?.text = builder
        // Recompute the offsets of empty text areas
        fieldSpans.forEach { (id, span) ->
            if (span.code == "TEXT_AREA".lowercase()) {
                // The placeholder includes the three line breaks added in populateTemplate.
                if (span.content.isNullOrEmpty() || span.content == span.placeHolder) {
                    span.xStart = measureTextOffset(tvTemplate!!, span.placeHolder!!)
                }
            }
        }
        refreshSpans(tvTemplate)
    }

    private fun initData() {
        // A back event passed to this listener closes the same way as the toolbar close icon.
        templatePresenter.setOnScreenBackListener {
            closeWithFlag()
        }
        activity?.intent?.let {
            // With no activity or intent, nothing is loaded.
            templatePresenter.loadFromIntent(
                it, true
            )
        }
    }

    private fun initView() {
        // A transparent highlight keeps tapped fields from flashing a color.
        tvTemplate?.highlightColor = Color.TRANSPARENT
        tvTemplate?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Rebuilds the spannable from the plain string and applies every field's span, so spans are
     * never layered on old ones. Call it after any change to the text or to fieldSpans.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun refreshSpans(view: TextView?) {

        view?.let { contentView ->
            val builder = SpannableStringBuilder(view.text.toString())
            fieldSpans.forEach { (_, span) ->
                applySpan(
                    builder,
                    span.start,
                    span.end,
                    span.color,
                    contentView,
                    span.xStart
                )
            }
            contentView.text = builder
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun measureTextOffset(textView: TextView, targetText: String): Float? {
        val content = textView.text.toString()
        // When the text appears more than once, the first occurrence is used.
        val startPoint = content.indexOf(targetText)
        if (startPoint == -1) return null

        val textPaint = textView.paint
        val layout = StaticLayout.Builder.obtain(
            content,
            0,
            content.length,
            textPaint,
            textView.width
        ).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(true).build()

        // Calculate the x-coordinate within the line
        var startX = 0f
        var endX = 0f

        var startY = 0f
        var endY = 0f
        val endPoint = startPoint + targetText.length
        for (lineIndex in 0 until layout.lineCount) {
            val lineStart = layout.getLineStart(lineIndex)
            val lineEnd = layout.getLineEnd(lineIndex)
            // Check if this line contains the startPoint
            if (lineStart <= startPoint && startPoint < lineEnd) {
                // getPrimaryHorizontal gives startPoint's x within its line; this is the value
                // returned.
                startX = layout.getPrimaryHorizontal(startPoint)
                // Calculate the line height (this is already available via layout metrics)
                startY = layout.getLineTop(lineIndex).toFloat()
            }
            // Check if this line contains the endPoint
            if (lineStart <= endPoint && endPoint <= lineEnd) {
                endX = layout.getPrimaryHorizontal(endPoint)

                // Calculate the line height (this is already available via layout metrics)
                endY = layout.getLineBottom(lineIndex).toFloat()
                break
            }
        }
        val rectF = Rect(startX.toInt(), startY.toInt(), endX.toInt(), endY.toInt())
        return startX
    }


    /**
     * Joins the final text in the template's item order. A field adds its content, or nothing
     * while it equals the placeholder; an item with no field keeps its value. The result is stored
     * for sendResult and passed to validateContent.
     */
    private fun saveTemplate() {
        val templateText = StringBuilder()
        val template = templatePresenter.templateDetail
        template?.items?.forEachIndexed { index, it ->

            // Items are matched to spans by order, defaulting to the list index as in
            // populateTemplate.
            val order = it.order.firstNonNull(index)
            val span = fieldSpans[order]
            if (span != null) {
                if (span.content == span.placeHolder) templateText.append("") // don't show placeholder
                else templateText.append(span.content)
            } else {
                templateText.append(it.value) // fallback: keep original
            }
        }

        this.templateText = templateText.toString()

        templatePresenter.validateContent(
            this.templateText.firstNonNull("${tvTemplate?.text}")
        )
    }

    companion object {}

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showEditTemplate(this)
    }

    /**
     * The close icon leaves with the close flag, and the submit action view at menu index 0 runs
     * saveTemplate.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitle(title = getString(R.string.template_title))
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        headerBar.setNavigationOnClickListener { closeWithFlag() }

        // The menu is cleared before inflating, so repeated setup doesn't add duplicate items.
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.post_group_article_edit_or_schedule)

        headerBar.setMenuActionView(
            0,
            R.layout.view_menu_btn_submit_template
        )
        headerBar.setMenuActionClick(0) { saveTemplate() }
    }
}
