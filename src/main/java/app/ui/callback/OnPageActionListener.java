package app.ui.callback;

/**
 * Implementers must supply the close, user-agreement and privacy-policy requests; none has a
 * default body.
 */
public interface OnPageActionListener {
    void onCloseRequested();
    void onUserAgreementRequested();
    void onPrivacyPolicyRequested();
}
