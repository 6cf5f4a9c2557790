package unnamed;

import javax.microedition.lcdui.Graphics;

public class Button
{
    /**
     * Every button has this size whatever its caption.
     */
    public static final int WIDTH = 66;
    public static final int HEIGHT = 20;
    public String caption;
    public Callback callback;
    public int command;
    public Object data;
    public int x;
    public int y;
    
    public Button(final String caption, final Callback callback, final int command, final Object data) {
        this.caption = caption;
        this.callback = callback;
        this.command = command;
        this.data = data;
    }
    
    public void press() {
        // Sends the command and data fixed at construction.
        this.callback.handleCommand(this.command, this.data);
    }
    
    public void paint(final Graphics graphics) {
        BoxPainter.drawBox(graphics, this.x, this.y, WIDTH, HEIGHT, -1, true);
        // Centred on the button, 3 px below its top.
        Fonts.bold.drawString(graphics, this.caption, this.x + WIDTH / 2, this.y + 3, 2);
    }
}
