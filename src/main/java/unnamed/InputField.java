package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public class InputField implements Callback
{
    /**
     * Starts empty; handleCommand only replaces it with data that isn't null.
     */
    public String text = "";
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    /**
     * Command 0 opens the editor.
     */
    public Button button = new Button(Texts.edit, this, 0, null);
    
    public String getText() {
        return this.text;
    }
    
    public void paint(final Graphics graphics) {
        BoxPainter.drawBox(graphics, this.x, this.y, this.width, this.height, 16777215, this.focused);
        // While focused, the cursor shows for 5 ticks out of every 10.
        Fonts.regular.drawString(graphics, this.focused && GameCanvas.gameTick % 10 < 5 ? this.text + "|" : this.text, this.x + 4, this.y + 2, 0);
    }
    
    // A tap focuses the field under it.
    public void update() {
        if (GameCanvas.pointerClicked) {
            // A tap outside the field unfocuses it.
            this.focused = GameCanvas.isPointerIn(this.x, this.y, this.width, this.height);
        }
    }
    
    // Typed characters are added, Backspace takes the last one away.
    public void keyPress(final int keyCode) {
        // Backspace on empty text does nothing.
        if (keyCode == -8 && this.text.length() > 0) {
            this.text = this.text.substring(0, this.text.length() - 1);
        }
        else if (keyCode >= 32) {
            this.text = new StringBuffer(this.text).append((char)keyCode).toString();
        }
    }
    
    // The button opens the phone's own editor on the text.
    public void handleCommand(final int command, final Object data) {
        if (command == 0) {
            // The editor returns its text as command 1; null data leaves the text unchanged.
            new TextInput(Texts.edit, this.text, this, 1);
        }
        else if (data != null) {
            this.text = (String)data;
        }
    }
}
