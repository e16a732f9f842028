/*
 * A mutable holder for one string, read and replaced through its public field.
 */
package app.model;

public class StringHolder {
   
   public String value;

    public StringHolder(String value) {
        this.value = value;

    }
}
