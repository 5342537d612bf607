/*
 * Fills a DrugSearchContainerFragment's fields directly: setInjector stores an OpeningPageUseCase
 * in the field named injector, and setPresenter stores a NetworkStatePresenter; neither setter
 * checks for null.
 */
package app.drug.inject;

import app.drug.search.NetworkStatePresenter;

import app.usecase2.OpeningPageUseCase;

import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment;

public final class DrugSearchContainerFragmentInjector {
    public static void setInjector(DrugSearchContainerFragment component, OpeningPageUseCase value) {
        component.injector = value;
    }
    public static void setPresenter(DrugSearchContainerFragment component, NetworkStatePresenter value) {
        component.presenter = value;
    }
}
