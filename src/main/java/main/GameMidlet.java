package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.CheatManager;
import unnamed.Game;
import unnamed.Network;

// The start: the canvas, the game screen and the helper; the server is the setting "server" (host:port).
public class GameMidlet extends MIDlet
{
    private GameCanvas canvas;
    
    protected void startApp() {
        // startApp runs again on resume after a pause; this keeps a single canvas, connection and
        // loop.
        if (this.canvas != null) {
            return;
        }
        this.canvas = new GameCanvas(Display.getDisplay(this));
        // show must come before the loop thread starts, which needs a current screen.
        Game.getInstance().show();
        Game.getInstance().cheats = new CheatManager();
        // null when unset, in which case localhost:14445 is used.
        final String server = System.getProperty("server");
        Network.getInstance().connect((server != null) ? server : "localhost:14445");
        Display.getDisplay(this).setCurrent(this.canvas);
        // The loop runs on its own thread so startApp can return.
        new Thread(this.canvas).start();
    }
    
    protected void pauseApp() {
    }
    
    protected void destroyApp(final boolean unconditional) {
    }
}
