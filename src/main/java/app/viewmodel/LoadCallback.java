package app.viewmodel;

/**
 * Reports the picker's outcome: onStarSelected with the chosen sign's name, or onCloseRequested.
 */
public interface LoadCallback {

    void onStarSelected(String starName);

    void onCloseRequested();
}
