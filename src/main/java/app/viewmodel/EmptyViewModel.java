/*
 * Carries no state, and its no-argument constructor does nothing.
 */
package app.viewmodel;

public class EmptyViewModel {

    public EmptyViewModel(){

    }
}
