/*
 * Binds a fragment's suggestion list and search view from the root view, on top of the bindings
 * its base class makes, and clears them again on unbind. unbind works once; a second call finds no
 * target and throws IllegalStateException.
 */
package jp.syvemex.app.data.repository.api.entity.calendar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public class BaseSelectFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseSelectFragment target;

    @UiThread
    public BaseSelectFragment_ViewBinding(BaseSelectFragment target, View source) {
        // Base bindings are made first, and unbind mirrors this by clearing its own fields before
        // calling super.
        super(target, source);

        this.target = target;

        // Optional lookups: if the layout lacks rcv_suggestion or cv_search, that field is left
        // null and binding still completes.
        target.rcvSuggestion = Utils.findOptionalViewAsType(
                source, R.id.rcv_suggestion, "field 'rcvSuggestion'",
                RecyclerView.class);
        target.cvSearch = Utils.findOptionalViewAsType(
                source, R.id.cv_search, "field 'cvSearch'", CustomSearchView.class);
    }

    @Override
    public void unbind() {
        BaseSelectFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvSuggestion = null;
        target.cvSearch = null;

        super.unbind();
    }
}
