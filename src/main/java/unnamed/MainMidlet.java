/*
 * Forwards the MIDlet lifecycle callbacks to one GameCanvas built with this MIDlet: startApp
 * starts it, pauseApp calls its hideNotify, and destroyApp shuts it down. The game link methods
 * read application properties and pass the URL to the platform.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {
    /** Display's canvas */
    private GameCanvas canvas = new GameCanvas(this);

    /**
     * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
     */
    public final void destroyApp(boolean destroyUnconditional) {
        if (canvas != null) {
            canvas.shutdown();
        }
    }

    /**
     * @see javax.microedition.midlet.MIDlet#pauseApp()
     */
    public final void pauseApp() {
        if (canvas != null) {
            canvas.hideNotify();
        }
    }

    /**
     * @see javax.microedition.midlet.MIDlet#startApp()
     */
    public final void startApp() {
        try {
            if (canvas != null) {
                canvas.start();
            }
        } catch (Error err) {
            // Any Error or Exception thrown while starting the canvas ends the MIDlet.
            this.notifyDestroyed();
        } catch (Exception ex) {
            this.notifyDestroyed();
        }
    }

    public final String getGameUrl() {
        try {
            // The fallback URL is used when the property is absent or the lookup throws.
            String gameLinkUrl = this.getAppProperty("GameUrl");
            return gameLinkUrl != null ? gameLinkUrl : "http://portal.example/game/";

        } catch (Exception ex) {
            return "http://portal.example/game/";
        }
    }

    public final boolean isGameLinkEnabled() {
        try {
            String property = getAppProperty("GameLinkEnabled");
            // Only the exact, case-sensitive value TRUE enables the link. An absent property, any
            // other value or a failed lookup gives false.
            if (property != null && property.equals("TRUE")) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    public final void openGameLink() {
        try {
            // A failure from platformRequest is only printed, so callers get no sign that the link
            // did not open.
            this.platformRequest(getGameUrl());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
