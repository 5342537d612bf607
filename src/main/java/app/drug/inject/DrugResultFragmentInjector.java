/*
 * Writes a NewDrugPresenter into drugSearchPresenter and a DrugSearchPresenter into presenter on a
 * DrugResultFragment; the two setters are independent and can run in any order.
 */
package app.drug.inject;

import app.drug.search.DrugSearchPresenter;
import app.drug.search.NewDrugPresenter;

import jp.syvemex.app.presentation.fragment.drugsearch.DrugResultFragment;

public final class DrugResultFragmentInjector {
    public static void setDrugSearchPresenter(DrugResultFragment component, NewDrugPresenter value) {
        component.drugSearchPresenter = value;
    }
    public static void setPresenter(DrugResultFragment component, DrugSearchPresenter value) {
        component.presenter = value;
    }
}
