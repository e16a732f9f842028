package evvitra.cn.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gameserver.GameServer;

import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

/** Starts the game server stand-in; the game centre's fixed hosts reach it as the HTTP proxy. */
public class GameServerRule extends ExternalResource {
    public GameServer server;

    @Override
    protected void before() throws Throwable {
        server = new GameServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        // These properties are JVM-wide. Clearing them keeps later tests from sending HTTP through
        // a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of 25 ms, about 5 s, before the assertion below fails.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }
}
