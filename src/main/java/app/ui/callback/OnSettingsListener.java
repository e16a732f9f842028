/*
 * Five no-argument callbacks: login success, close, mobile login, user agreement and privacy
 * policy.
 */
package app.ui.callback;

public interface OnSettingsListener {
    void onLoginSucceeded();
    void onCloseRequested();
    void onMobileLoginRequested();
    void onUserAgreementRequested();
    void onPrivacyPolicyRequested();
}
