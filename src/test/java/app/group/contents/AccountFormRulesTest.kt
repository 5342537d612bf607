/*
 * A dynamic proxy implements each view interface and appends whatever the presenter shows to the
 * shared shown list. Tests clear that list between cases. passwordForm attaches such a view and
 * selects three birth-date options through selectOption(field, index). The outcome is read from
 * validate's boolean and from shown. The mail-address cases all run against one ChangePresenter
 * instance.
 */
package app.group.contents

import android.content.Context
import callback.ActionView
import callback.RefreshView
import jp.syvemex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * The presenters' rules that decide whether an account form is sent: a new password with its
 * birth date (PasswordChangePresenter) and a new mail address (ChangePasswordPresenter).
 */
@RunWith(RobolectricTestRunner::class)
class AccountFormRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every form in a test, so each case clears it before checking what was shown.
     */
    private val shown = mutableListOf<Pair<Int, Any?>>()

    /** A view that records what the presenter shows: (field, text) or (0, message id). */
    private inline fun <reified T> recordingView(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "showActionResult" -> shown += (args[0] as Int) to args[1]
                "showAlert" -> shown += 0 to args.firstOrNull { it is Int && it != 1 }
            }
            null
        } as T

    private fun passwordForm(): PasswordChangePresenter = PasswordChangePresenter().apply {
        attachView(recordingView<ActionView>())
        // The year is picked by the label containing "1980". indexOfFirst gives -1 if no label
        // does.
        selectOption(0, getOptionLabels(0).indexOfFirst { it.contains("1980") })
        selectOption(1, 4)
        selectOption(2, 14)
    }

    @Test
    fun newPasswordIsSentOnlyWhenStrongConfirmedAndBornOnAKnownDate() {
        assertTrue(passwordForm().validate(context, "Abcdefg1", "Abcdefg1"))
        // every year of the list is accepted, up to its first one, the current year
        assertTrue(passwordForm().apply { selectOption(0, 0) }.validate(context, "Abcdefg1", "Abcdefg1"))
        assertEquals(emptyList<Pair<Int, Any?>>(), shown)

        assertFalse(passwordForm().validate(context, "abcdefg1", "abcdefg1"))
        // A password without an upper-case letter fails, and its message goes to field 0.
        assertEquals(listOf(0 to context.getString(R.string.PASSWORD_REGEX_ERROR)), shown)

        shown.clear()
        assertFalse(passwordForm().validate(context, "Abcdefg1", "Abcdefg2"))
        // A confirmation that differs is reported on field 2.
        assertEquals(listOf(2 to context.getString(R.string.PASSWORD_CONFIRM_NOT_MATCH_ERROR)), shown)

        shown.clear()
        val noBirthDate = PasswordChangePresenter().apply { attachView(recordingView<ActionView>()) }
        assertFalse(noBirthDate.validate(context, "Abcdefg1", "Abcdefg1"))
        // With no birth-date option selected, fields 3, 4 and 5 are each reported.
        assertEquals(listOf(3, 4, 5), shown.map { it.first })
    }

    @Test
    fun newMailAddressIsRefusedWithTheFirstRuleItBreaks() {
        val form = ChangePasswordPresenter().apply { attachView(recordingView<RefreshView>()) }
        // 60 letters plus "@b.jp" makes a 65-character address, which must fail the length rule.
        val long = "a".repeat(60) + "@b.jp"
        // Each case pairs the new address and its confirmation with the one message expected.
        // shown must hold only that entry, so only the first broken rule is reported.
        listOf(
            "" to "" to R.string.AP6004_VALIDATION_1_1,
            long to long to R.string.AP6004_VALIDATION_1_2,
            "not-an-address" to "not-an-address" to R.string.AP6004_VALIDATION_4,
            "a@b.jp" to "" to R.string.AP6004_VALIDATION_2_1,
            "a@b.jp" to "c@b.jp" to R.string.AP6004_VALIDATION_3,
        ).forEach { (input, message) ->
            shown.clear()
            form.validateAndChangePassword(input.first, input.second)
            assertEquals(listOf(0 to message), shown)
        }
    }
}
