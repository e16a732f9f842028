/*
 * Makes a random 32-character hex id from a UUID with its hyphens removed.
 */
package app.util;

import java.util.UUID;

public class IdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
