/*
 * Holds nine values and a GroupContentsPresenter so that a call through Kotlin's Function1 with a
 * list runs presenter.submitContent. The constructor stores its ten arguments in final public
 * fields and does nothing else. invoke adds the last argument and returns the presenter's result
 * unchanged.
 */
package app.group.contents;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GroupLoadAction implements Function1 {
    public final GroupContentsPresenter presenter;
    public final ArrayList firstList;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final ArrayList secondList;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public GroupLoadAction(GroupContentsPresenter presenter, ArrayList firstList, String firstText, String secondText, String thirdText, String fourthText, String fifthText, ArrayList secondList, boolean firstFlag, boolean secondFlag) {
        this.presenter = presenter;
        this.firstList = firstList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.secondList = secondList;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument order is firstList, the five texts, secondList, firstFlag, secondFlag, then
        // the incoming list. A non-List argument fails at the cast with ClassCastException.
        return this.presenter.submitContent(this.firstList, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.secondList, this.firstFlag, this.secondFlag, (List) obj);
    }
}
