package app.ui.style;

/**
 * Marks an action held back while an interstitial ad is shown (AdBaseActivity.pendingAction).
 */
public interface AdAction {
}
