/*
 * Stores a TemplateUseCase in TemplatePresenter.templateUC, overwriting any prior value.
 */
package app.group.contents;

import jp.syvemex.app.domain.usecase.TemplateUseCase;

public final class TemplatePresenterBinder {
    public static void setTemplateUseCase(TemplatePresenter instance, TemplateUseCase useCase2) {
        instance.templateUC = useCase2;
    }
}
