/*
 * Binds an optional banner ImageView and shimmer container into HandlingGroupListFragment, and
 * also copies two string resources into it. The constructor runs the parent list binding first,
 * then does the view lookups, then the resource reads. unbind clears only the two view fields
 * before calling the parent.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseGroupListFragment_ViewBinding;

public final class HandlingGroupListFragment_ViewBinding extends BaseGroupListFragment_ViewBinding {
    private HandlingGroupListFragment target;

    @UiThread
    public HandlingGroupListFragment_ViewBinding(HandlingGroupListFragment target, View source) {
        super(target, source);
        this.target = target;
        // These lookups are optional. Each field is null when the layout lacks the id, so the
        // fragment has to check before use. A view of the wrong type still throws
        // IllegalStateException.
        target.ivBanner = Utils.findOptionalViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.shimmerContainer = Utils.findOptionalViewAsType(source, R.id.shimmer_container, "field 'shimmerContainer'", ShimmerFrameLayout.class);

        // The strings are resolved once, from the resources of the source view's context. unbind
        // leaves them in place because they hold no reference to a view.
        Resources resource = source.getContext().getResources();
        target.postAtFormat = resource.getString(R.string.MONTH_DATE_FORMAT_TIME_4);
        target.textPostAt = resource.getString(R.string.SCHEDULE_GROUP_POST_AT);
    }

    @Override
    public void unbind() {
        HandlingGroupListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBanner = null;
        target.shimmerContainer = null;
        super.unbind();
    }
}
