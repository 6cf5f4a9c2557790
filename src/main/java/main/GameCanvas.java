package main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import unnamed.CheatManager;
import unnamed.Panel;
import unnamed.Popups;
import unnamed.Screen;

// The phone's screen: keys go to the current screen, which a loop updates and paints.
public class GameCanvas extends Canvas implements Runnable
{
    public static int width;
    public static int height;
    public static int screenHeight;
    public static boolean isTouch;
    /**
     * Slots are keypad digits: keyPressed sets 2, 8, 4, 6, 5, 12 and 13, so the array needs at
     * least 14 entries for index 13 to fit.
     */
    public static boolean[] keys = new boolean[14];
    /**
     * Set by a tap and cleared after the next update, so each tap is seen by exactly one update.
     */
    public static boolean pointerClicked;
    public static int pointerX;
    public static int pointerY;
    /**
     * Counts loop ticks; InputField uses it to blink its cursor.
     */
    public static int gameTick;
    public static Screen currentScreen;
    public static Panel panel = new Panel();
    public static Display display;
    private static GameCanvas instance;
    
    public GameCanvas(final Display display) {
        // getInstance and showMessage use this, so a second canvas would replace the first.
        GameCanvas.instance = this;
        GameCanvas.display = display;
        // Full screen first, so the size read next is the full-screen size.
        this.setFullScreenMode(true);
        // Called here so the sizes are set before the first paint, without waiting for the
        // platform to call it.
        this.sizeChanged(this.getWidth(), this.getHeight());
        GameCanvas.isTouch = this.hasPointerEvents();
    }
    
    public static GameCanvas getInstance() {
        return GameCanvas.instance;
    }
    
    protected void sizeChanged(final int w, final int h) {
        GameCanvas.width = w;
        GameCanvas.height = h;
        GameCanvas.screenHeight = h;
    }
    
    // Each tick: keys, update, paint, then wait CheatManager.frameDelay ms.
    public void run() {
        // Never ends; currentScreen must be set before this thread starts.
        while (true) {
            GameCanvas.currentScreen.updateKeys();
            GameCanvas.currentScreen.update();
            // Cleared after update, so a tap counts for one tick only; pointerX and pointerY keep
            // their values.
            GameCanvas.pointerClicked = false;
            this.repaint();
            // Blocks until paint returns, so the next update never runs during a paint.
            this.serviceRepaints();
            ++GameCanvas.gameTick;
            CheatManager.Sleep(CheatManager.frameDelay);
        }
    }
    
    protected void paint(final Graphics g) {
        GameCanvas.currentScreen.paint(g);
        // Undoes any translation the screen left, so the helper draws in screen coordinates over
        // the whole canvas.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.width, GameCanvas.height);
        CheatManager.draw(g);
    }
    
    // Arrows, fire and the soft keys set keys[] as on a keypad; the screen also gets the code itself.
    public void keyPressed(final int keyCode) {
        // Paired by index with pads: -1 sets 2, -2 sets 8, and so on to -7 setting 13. Other codes
        // set nothing.
        final int[] codes = { -1, -2, -3, -4, -5, -6, -7 };
        final int[] pads = { 2, 8, 4, 6, 5, 12, 13 };
        for (int i = 0; i < codes.length; ++i) {
            if (keyCode == codes[i]) {
                GameCanvas.keys[pads[i]] = true;
            }
        }
        // Every code reaches the screen, mapped or not.
        GameCanvas.currentScreen.keyPress(keyCode);
    }
    
    protected void keyRepeated(final int keyCode) {
        // A held key counts as repeated presses; keys are cleared every tick, so holding only
        // moves through these repeats.
        this.keyPressed(keyCode);
    }
    
    protected void pointerPressed(final int x, final int y) {
        GameCanvas.pointerX = x;
        GameCanvas.pointerY = y;
        // Only presses are handled; no release or drag changes the point.
        GameCanvas.pointerClicked = true;
    }
    
    protected void showNotify() {
        // When the canvas is shown again, any alert is taken as closed.
        Popups.current = null;
    }
    
    public static void clearKeys() {
        for (int i = 0; i < GameCanvas.keys.length; ++i) {
            GameCanvas.keys[i] = false;
        }
    }
    
    public static boolean isPointerIn(final int x, final int y, final int w, final int h) {
        // Half-open box: x=10, w=66 matches 10..75. A w or h of zero or less matches nothing.
        return GameCanvas.pointerX >= x && GameCanvas.pointerX < x + w && GameCanvas.pointerY >= y && GameCanvas.pointerY < y + h;
    }
    
    public static void showMessage(final String text) {
        Popups.current = new Alert(null, text, null, AlertType.INFO);
        // The alert is shown, then the display returns to the canvas.
        GameCanvas.display.setCurrent(Popups.current, GameCanvas.instance);
    }
}
