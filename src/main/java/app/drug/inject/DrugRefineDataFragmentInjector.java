/*
 * Sets the DrugRefinePresenter on a DrugRefineDataFragment by writing its presenter field
 * directly, which needs that field to be public.
 */
package app.drug.inject;

import app.drug.search.DrugRefinePresenter;

import jp.syvemex.app.presentation.fragment.drugsearch.DrugRefineDataFragment;

public final class DrugRefineDataFragmentInjector {
    public static void setPresenter(DrugRefineDataFragment component, DrugRefinePresenter value) {
        component.presenter = value;
    }
}
