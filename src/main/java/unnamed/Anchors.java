package unnamed;

import javax.microedition.lcdui.Graphics;

public class Anchors
{
    /**
     * The icon's anchor point is its bottom middle.
     */
    public static final int chatIcon = Graphics.BOTTOM | Graphics.HCENTER;
}
