package unnamed;

import javax.microedition.lcdui.Graphics;

public class BoxPainter
{
    // Fills a box in color (-1: the panels' colour), with a frame when framed.
    public static void drawBox(final Graphics graphics, final int x, final int y, final int width, final int height, final int color, final boolean framed) {
        // -1 picks the fixed panel colour.
        graphics.setColor((color == -1) ? 3027530 : color);
        // Corners are arcs 8 px across.
        graphics.fillRoundRect(x, y, width, height, 8, 8);
        if (framed) {
            graphics.setColor(16763955);
            // The outline covers width+1 by height+1 px, one past the fill on the right and
            // bottom.
            graphics.drawRoundRect(x, y, width, height, 8, 8);
        }
    }
}
