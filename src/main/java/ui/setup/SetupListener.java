package ui.setup;

/** Host of {@link SetupBottomSheetFragment}: gets the step-row clicks and the content-ready call. */
public interface SetupListener {
    void onClickSetup();

    void onSetupContentReady();
}
