package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts EditTemplateFragment, which the template screens open for one template (missing from the
 * first commit; written from its callers). The fragment reads the extras below through
 * TemplatePresenter.loadFromIntent and hands its result back to the opening screen.
 */
class EditTemplateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_template)
    }

    object IntentFactory {
        fun createIntent(
            context: Context,
            templateId: String,
            contentMap: HashMap<Int, String>,
            service: String,
            updatedDate: String?
        ): Intent = Intent(context, EditTemplateActivity::class.java)
            .putExtra("TEMPLATE_ID", templateId)
            .putExtra("CONTENT_MAP", contentMap)
            .putExtra("SERVICE", service)
            .putExtra("UPDATE_DATE", updatedDate)
    }
}
