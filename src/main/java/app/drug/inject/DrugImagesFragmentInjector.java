/*
 * Assigns the two presenters of a DrugImagesFragment straight into its fields; since the fragment
 * lives in another package, both fields must be public for these assignments to compile.
 */
package app.drug.inject;

import app.drug.search.DrugImagePresenter;
import app.drug.search.NewDrugPresenter;

import jp.syvemex.app.presentation.fragment.drugsearch.DrugImagesFragment;

public final class DrugImagesFragmentInjector {
    public static void setDrugSearchPresenter(DrugImagesFragment component, NewDrugPresenter value) {
        component.drugSearchPresenter = value;
    }
    public static void setPresenter(DrugImagesFragment component, DrugImagePresenter value) {
        component.presenter = value;
    }
}
