/*
 * Writes three dependencies into a DrugSearchFragment: an OpeningPageUseCase, a NewDrugPresenter
 * as presenter and a DrugSearchCodePresenter as presenterCode. Each setter is a single field
 * assignment with no checks, so whatever value is passed, null included, is stored as is.
 */
package app.drug.inject;

import app.drug.search.DrugSearchCodePresenter;
import app.drug.search.NewDrugPresenter;

import app.usecase2.OpeningPageUseCase;

import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment;

public final class DrugSearchFragmentInjector {
    public static void setOpeningPageUseCase(DrugSearchFragment component, OpeningPageUseCase value) {
        component.openingPageUseCase = value;
    }
    public static void setPresenter(DrugSearchFragment component, NewDrugPresenter value) {
        component.presenter = value;
    }
    public static void setPresenterCode(DrugSearchFragment component, DrugSearchCodePresenter value) {
        component.presenterCode = value;
    }
}
