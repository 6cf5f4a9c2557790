package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.GameCanvas;

// The phone's text box over the game; OK hands its line to the callback, Close hands null.
public class TextInput extends TextBox implements CommandListener
{
    public static final Command OK = new Command("OK", Command.OK, 1);
    private final Callback callback;
    private final int command;
    
    public TextInput(final String title, final String text, final Callback callback, final int command) {
        super(title, text, 100, TextField.ANY);
        this.callback = callback;
        this.command = command;
        this.addCommand(TextInput.OK);
        this.addCommand(new Command(Texts.close, Command.BACK, 1));
        this.setCommandListener(this);
        GameCanvas.display.setCurrent(this);
    }
    
    public void commandAction(final Command c, final Displayable d) {
        GameCanvas.display.setCurrent(GameCanvas.getInstance());
        this.callback.handleCommand(this.command, (c == TextInput.OK) ? this.getString() : null);
    }
}
