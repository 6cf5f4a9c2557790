package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The queue of messages of a ChatBubble and the box of the current one.
public class SpeechBubble
{
    public Vector messages = new Vector();
    public ChatMessage current;
    public String[] lines;
    public int tick;
    public int width;
    public int right;
    public int bottom;
    public int panelWidth;
    public int panelHeight;
    
    // Queues text for seconds; with named, the text is headed by the sender's name.
    public void addMessage(final String text, final int seconds, final Player from, final boolean named) {
        final ChatMessage message = new ChatMessage();
        message.text = (named && from != null) ? new StringBuffer(from.name).append(": ").append(text).toString() : text;
        message.secondsLeft = seconds;
        this.messages.addElement(message);
        if (this.messages.size() == 1) {
            this.current = message;
            this.refresh();
        }
    }
    
    public void refresh() {
        this.lines = Fonts.regular.split(this.current.text, 150);
        this.width = 0;
        for (int i = 0; i < this.lines.length; ++i) {
            this.width = Math.max(this.width, Fonts.regular.width(this.lines[i]) + 10);
        }
        this.panelWidth = this.width;
        this.panelHeight = this.lines.length * 12 + 6;
        this.right = this.width / 2;
        this.current.lastTick = System.currentTimeMillis();
    }
    
    // Draws the box with its bottom centre at x, y and its tail towards facing.
    public void paint(final Graphics graphics, final int x, final int y, final int facing) {
        if (this.lines == null) {
            return;
        }
        BoxPainter.drawBox(graphics, x - this.width / 2, y - this.panelHeight, this.width, this.panelHeight, 16777215, false);
        graphics.fillTriangle(x, y - 1, x + 8 * facing, y - 1, x + 12 * facing, y + 6);
        for (int i = 0; i < this.lines.length; ++i) {
            Fonts.regular.drawString(graphics, this.lines[i], x, y - this.panelHeight + 3 + i * 12, 2);
        }
    }
}
