package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The game's screen. The game's own art and play are not in this project: it paints a blank screen.
 */
public class GameCanvas extends Canvas implements Runnable {
    private final MIDlet midlet;

    /** The running game loop, or null while paused or ended. */
    volatile Thread loop;

    public GameCanvas(MIDlet midlet) {
        this.midlet = midlet;
    }

    /** Shows this canvas and starts, or resumes, the game loop. */
    public void start() {
        Display display = Display.getDisplay(midlet);
        // Setting the current screen again makes the emulator send it hideNotify().
        if (display.getCurrent() != this) {
            display.setCurrent(this);
        }
        if (loop == null) {
            loop = new Thread(this);
            loop.start();
        }
    }

    /** Pauses: ends the loop until start() is called again. */
    public void hideNotify() {
        loop = null;
    }

    /** Ends the loop for good. */
    public void shutdown() {
        loop = null;
    }

    public void run() {
        while (loop == Thread.currentThread()) {
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
