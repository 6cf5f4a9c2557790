package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// The game's drawing surface over the canvas' Graphics.
public class Graphics2
{
    public Graphics g;
    
    public void drawImage(final Image image, final int x, final int y, final int anchor) {
        this.g.drawImage(image, x, y, anchor);
    }
    
    public void drawRegion(final Image image, final int x, final int y, final int width, final int height, final int transform, final int dx, final int dy, final int anchor) {
        this.g.drawRegion(image, x, y, width, height, transform, dx, dy, anchor);
    }
    
    public void translate(final int x, final int y) {
        this.g.translate(x, y);
    }
    
    public int getTranslateX() {
        return this.g.getTranslateX();
    }
    
    public int getTranslateY() {
        return this.g.getTranslateY();
    }
    
    public void setClip(final int x, final int y, final int width, final int height) {
        this.g.setClip(x, y, width, height);
    }
}
