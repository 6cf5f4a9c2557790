package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public class Screen
{
    public static int fieldHeight = 18;
    public Button leftButton;
    public Button rightButton;
    public Button centerButton;
    
    public void show() {
        GameCanvas.currentScreen = this;
    }
    
    // The soft keys' captions; a button that was given no place sits over its soft key.
    public void paint(final Graphics graphics) {
        final Button[] buttons = { this.leftButton, this.rightButton, this.centerButton };
        final int[] places = { 2, GameCanvas.width - Button.WIDTH - 2, (GameCanvas.width - Button.WIDTH) / 2 };
        for (int i = 0; i < 3; ++i) {
            if (buttons[i] != null) {
                if (buttons[i].y == 0) {
                    buttons[i].x = places[i];
                    buttons[i].y = GameCanvas.height - Button.HEIGHT - 2;
                }
                buttons[i].paint(graphics);
            }
        }
    }
    
    public void update() {
    }
    
    public void keyPress(final int keyCode) {
    }
    
    // Soft keys, fire and taps press the buttons.
    public void updateKeys() {
        final Button[] buttons = { this.leftButton, this.rightButton, this.centerButton };
        final int[] keys = { 12, 13, 5 };
        for (int i = 0; i < 3; ++i) {
            if (buttons[i] != null && (GameCanvas.keys[keys[i]] || (GameCanvas.pointerClicked && GameCanvas.isPointerIn(buttons[i].x, buttons[i].y, Button.WIDTH, Button.HEIGHT)))) {
                GameCanvas.clearKeys();
                buttons[i].press();
                return;
            }
        }
    }
}
