package jp.syvemex.app.presentation.activity.group

import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Base of the group article screens that show or edit an article's rich text (missing from the
 * first commit; its subclasses use nothing beyond BaseActivity).
 */
abstract class GroupRichTextActivity : BaseActivity()
