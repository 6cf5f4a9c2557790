package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Fonts
{
    /**
     * Shared instances; regular draws in colour 0, bold in a fixed colour.
     */
    public static Fonts regular = new Fonts(Font.STYLE_PLAIN, 0);
    public static Fonts bold = new Fonts(Font.STYLE_BOLD, 16777215);
    private Font font;
    private int color;
    
    public Fonts(final int style, final int color) {
        // Both use the small system font and differ only in style.
        this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
        this.color = color;
    }
    
    public int width(final String s) {
        return this.font.stringWidth(s);
    }
    
    // Breaks the text into lines of at most width px, between words.
    public String[] split(final String text, final int width) {
        final Vector lines = new Vector();
        final String[] words = Timing.split(text, " ");
        // A word wider than width still gets its own line and is never broken.
        String line = words[0];
        for (int i = 1; i < words.length; ++i) {
            final String longer = new StringBuffer(line).append(" ").append(words[i]).toString();
            // With width 60, "go north" at 55 px plus " now" at 70 px gives the lines "go north"
            // and "now".
            if (this.width(longer) > width) {
                lines.addElement(line);
                line = words[i];
            }
            else {
                line = longer;
            }
        }
        lines.addElement(line);
        final String[] array = new String[lines.size()];
        lines.copyInto(array);
        return array;
    }
    
    // align: 0 left, 1 right, 2 centre of x; y is the top of the text.
    public void drawString(final Graphics graphics, final String s, final int x, final int y, final int align) {
        graphics.setFont(this.font);
        graphics.setColor(this.color);
        // Any align other than 1 or 2 draws left-aligned.
        graphics.drawString(s, x, y, Graphics.TOP | ((align == 2) ? Graphics.HCENTER : ((align == 1) ? Graphics.RIGHT : Graphics.LEFT)));
    }
}
