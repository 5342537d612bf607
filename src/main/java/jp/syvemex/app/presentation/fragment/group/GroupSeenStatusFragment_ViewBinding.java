/*
 * Attaches a TabLayout and a ViewPager from GroupSeenStatusFragment's inflated layout to the
 * fragment's fields, and detaches them again on unbind. The constructor runs the parent binding
 * first and then looks up both views. unbind clears the two fields and then hands over to the
 * parent, and it can succeed only once per binding.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class GroupSeenStatusFragment_ViewBinding extends BaseFragment_ViewBinding {
    private GroupSeenStatusFragment target;

    @UiThread
    public GroupSeenStatusFragment_ViewBinding(GroupSeenStatusFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required. A missing id, or a view of another type, throws
        // IllegalStateException during construction, and the message names the field from the
        // description string.
        target.peopleConfirmTab = Utils.findRequiredViewAsType(source, R.id.people_confirm_tabs, "field 'peopleConfirmTab'", TabLayout.class);
        target.peopleConfirmPager = Utils.findRequiredViewAsType(source, R.id.people_confirm_pager, "field 'peopleConfirmPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GroupSeenStatusFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target before anything else is cleared makes a second unbind fail at the
        // check above, so the parent is never unbound twice.
        this.target = null;

        target.peopleConfirmTab = null;
        target.peopleConfirmPager = null;

        super.unbind();
    }
}
