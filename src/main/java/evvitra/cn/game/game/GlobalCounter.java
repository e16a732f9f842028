/*
 * A process-wide static counter; reset() sets it back to zero.
 */
package evvitra.cn.game.game;

public class GlobalCounter {
    public static int count = 0;

    public static void reset() {
        count = 0;
    }
}
