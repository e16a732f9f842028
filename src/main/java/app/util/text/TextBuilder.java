/*
 * Static helpers that start or extend a StringBuilder. appendAndLog also logs the builder's whole
 * accumulated text at debug level.
 */
package app.util.text;

import app.util.AdLogger;

public class TextBuilder {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder appendAll(StringBuilder builder, String text1, char text2, String text3) {
        builder.append(text1);
        builder.append(text2);
        builder.append(text3);
        return builder;
    }

    public static void appendAndLog(StringBuilder builder, String text) {
        builder.append(text);
        AdLogger.debug(builder.toString());
    }

}
