package unnamed;

import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{

	public GameMidlet()
	{
		engine = new GameCanvas(this);
	}

	public final void destroyApp(boolean destroyUnconditional) {
		if(engine != null)
		{
			engine.shutdown();
		}
	}

	public final void pauseApp() {
		if(engine != null)
		{
			engine.hideNotify();
		}
	}

	public final void startApp() {
		// Any Error or Exception thrown while starting the engine is swallowed and the MIDlet asks
		// to be destroyed, so a failed start ends the application instead of propagating.
		try {
			if(engine != null)
				engine.start();
		} catch(Error err) {
                    notifyDestroyed();
		} catch(Exception ex) {
                    notifyDestroyed();
		}
	}

	public final boolean isGameLinkEnabled() {
		try {
			// Only the exact, case-sensitive value "TRUE" enables the link; a missing property or
			// a lookup exception gives false.
			String property = getAppProperty("GameLinkEnabled");
                        if(property != null && property.equals("TRUE"))
                        {
                                return true;
                        } else
                        {
                                return false;
                        }
		} catch(Exception exception) {
			return false;
		}
	}

	private GameCanvas engine;
}
