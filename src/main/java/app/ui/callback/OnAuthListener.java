package app.ui.callback;

public interface OnAuthListener {
    /**
     * Login receives phone, value and code as three separate strings, in that order.
     */
    void onLogin(String phone, String value, String code);
    void onLoginCancel();
    void onLoginSuccess();
}
