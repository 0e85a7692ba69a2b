package app.rate;

/**
 * Told after the rate dialog handled one of its buttons.
 */
public interface RateDialogCallback {
    void onClicked();
}
