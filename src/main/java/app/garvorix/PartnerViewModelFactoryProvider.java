/*
 * Creates a new PartnerEntryViewModel.Factory with argument 1 on every call; the single shared
 * instance is the factory producer for the partner view model.
 */
package app.garvorix;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import ui.partner.PartnerEntryViewModel;

public final class PartnerViewModelFactoryProvider extends Lambda implements Function0 {
    public static final PartnerViewModelFactoryProvider instance = new PartnerViewModelFactoryProvider();

    public PartnerViewModelFactoryProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PartnerEntryViewModel.Factory(1);
    }
}
