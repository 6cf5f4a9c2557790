package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws the images /mainImage/<id>.png, each loaded once.
public class ImageDrawer
{
    private static Hashtable images = new Hashtable();
    
    public static void drawById(final Graphics graphics, final int id, final int x, final int y, final int transform, final int anchor) {
        final Integer key = new Integer(id);
        // Each id is loaded once and kept for the rest of the run.
        if (!ImageDrawer.images.containsKey(key)) {
            ImageDrawer.images.put(key, ImageLoader.load(new StringBuffer("/mainImage/").append(id).append(".png").toString()));
        }
        final Image image = (Image)ImageDrawer.images.get(key);
        // Draws the whole image with the given transform.
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }
}
