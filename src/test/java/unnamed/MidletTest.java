/*
 * Starts MIDlets in a headless emulator with in-memory record stores and properties from a JAD
 * file, then checks the lifecycle of the GameCanvas each one shows. start waits until a new MIDlet
 * is current and has a screen; pauseResumeDestroy then drives pause, resume and destroy through
 * MIDletAccess and watches the canvas's loop thread stop, restart and stop again.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

public class MidletTest {
    static MIDlet start(String midletClass, String jad) throws Exception {
        // Remembered so that a MIDlet left over from an earlier test is not taken for the new one.
        MIDlet old = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad, midletClass});
        // Polls up to 100 times, 50 ms apart, so about 5 seconds; the sleep sits in the update
        // clause, so the first check runs at once.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            MIDlet midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet != old && midlet != null && Display.getDisplay(midlet).getCurrent() != null) {
                return midlet;
            }
        }
        throw new AssertionError(midletClass + " shows no canvas");
    }

    /** Pauses, resumes and destroys the MIDlet as the phone does. */
    static void pauseResumeDestroy(MIDlet midlet) throws Exception {
        GameCanvas canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        // Keeps the thread itself, because hideNotify and shutdown set the field to null.
        Thread loop = canvas.loop;
        assertTrue(loop.isAlive());
        access.pauseApp();
        loop.join(1000);
        assertFalse(loop.isAlive());
        access.startApp();
        // Gives startApp time to start a new loop thread, which is read again from the field
        // below.
        Thread.sleep(300);
        loop = canvas.loop;
        assertTrue(loop.isAlive());
        access.destroyApp(true);
        loop.join(1000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void gameMidletRuns() throws Exception {
        GameMidlet midlet = (GameMidlet) start("rt.Ratatouille", "game.jad");
        assertTrue(midlet.isGameLinkEnabled());
        pauseResumeDestroy(midlet);
    }

    @Test
    public void mainMidletRunsAndOpensTheGameLink() throws Exception {
        LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<String>();
        // Collects each message text so the poll below can wait up to 5 seconds for the one that
        // opening the link produces.
        Message.addListener((level, title, text, throwable) -> messages.add(text));
        MainMidlet midlet = (MainMidlet) start("unnamed.MainMidlet", "game.jad");
        assertTrue(midlet.isGameLinkEnabled());
        assertEquals("http://portal.example/game/", midlet.getGameUrl());
        midlet.openGameLink();
        assertTrue(messages.poll(5, TimeUnit.SECONDS).endsWith(" http://portal.example/game/"));
        pauseResumeDestroy(midlet);
    }

    @Test
    public void onlyTheExactValueTrueEnablesTheGameLink() throws Exception {
        String jad = "src/test/resources/lower.jad";
        // Both MIDlet classes read the same JAD, and each must report the link as disabled.
        assertFalse(((GameMidlet) start("rt.Ratatouille", jad)).isGameLinkEnabled());
        assertFalse(((MainMidlet) start("unnamed.MainMidlet", jad)).isGameLinkEnabled());
    }
}
