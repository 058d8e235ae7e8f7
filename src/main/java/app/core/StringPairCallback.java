/*
 * Callback receiving two strings, given as first then second.
 */
package app.core;

public interface StringPairCallback {
    void accept(String first, String second);
}
