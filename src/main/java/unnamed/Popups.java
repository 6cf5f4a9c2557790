package unnamed;

import javax.microedition.lcdui.Alert;

// The message shown over the game, until the game is shown again.
public class Popups
{
    public static Alert current;
}
