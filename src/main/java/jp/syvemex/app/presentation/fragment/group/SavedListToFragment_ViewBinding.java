/*
 * Binds the saved-list RecyclerView and the add-new-list RelativeLayout of SavedListToFragment
 * after the parent binding, and clears both before the parent unbinds.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SavedListToFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SavedListToFragment target;

    @UiThread
    public SavedListToFragment_ViewBinding(SavedListToFragment target, View source) {
        super(target, source);
        this.target = target;

        // Both lookups are optional, so each field is null if its id is missing. A view of the
        // wrong type, such as a non-RelativeLayout under btnAddNewList, still makes the
        // constructor throw.
        target.lvSavedList = Utils.findOptionalViewAsType(source, R.id.lvSavedList, "field 'lvSavedList'", RecyclerView.class);
        target.btnAddNewList = Utils.findOptionalViewAsType(source, R.id.btnAddNewList, "field 'btnAddNewList'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SavedListToFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lvSavedList = null;
        target.btnAddNewList = null;

        super.unbind();
    }
}
