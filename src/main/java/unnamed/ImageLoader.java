package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageLoader
{
    public static Image load(final String path) {
        try {
            return Image.createImage(path);
        }
        catch (IOException ex) {
            return null;
        }
    }
}
