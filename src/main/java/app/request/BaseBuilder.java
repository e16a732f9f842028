/*
 * Abstract subclass of Base that adds no members of its own.
 */
package app.request;

public abstract class BaseBuilder extends Base {
}
