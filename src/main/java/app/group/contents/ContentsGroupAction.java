/*
 * Holds six values and a GroupContentsPresenter so that a later call through Kotlin's Function1
 * with a list runs presenter.buildContentSubscription. The constructor only stores its arguments
 * in final public fields.
 */
package app.group.contents;

import java.util.List;

import kotlin.jvm.functions.Function1;
import jp.syvemex.app.domain.model.group.Contents;

public final class ContentsGroupAction implements Function1 {
    public final Contents contents;
    public final String firstText;
    public final String secondText;
    public final List imageList;
    public final GroupContentsPresenter presenter;
    public final String thirdText;
    public final boolean flag;

    public ContentsGroupAction(Contents contents, String firstText, String secondText, List imageList, GroupContentsPresenter presenter, String thirdText, boolean flag) {
        this.contents = contents;
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageList = imageList;
        this.presenter = presenter;
        this.thirdText = thirdText;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast makes a non-List argument throw ClassCastException, while null passes through.
        // The list goes last, after the six stored values.
        return this.presenter.buildContentSubscription(this.contents, this.firstText, this.secondText, this.imageList, this.thirdText, this.flag, (List) obj);
    }
}
