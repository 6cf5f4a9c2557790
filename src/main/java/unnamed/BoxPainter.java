package unnamed;

public class BoxPainter
{
    // Fills a box in color (-1: the panels' colour), with a frame when framed.
    public static void drawBox(final Graphics2 graphics, final int x, final int y, final int width, final int height, final int color, final boolean framed) {
        graphics.g.setColor((color == -1) ? 3027530 : color);
        graphics.g.fillRoundRect(x, y, width, height, 8, 8);
        if (framed) {
            graphics.g.setColor(16763955);
            graphics.g.drawRoundRect(x, y, width, height, 8, 8);
        }
    }
}
