package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FormScreen extends Screen implements Callback {
    private int buttonCount;
    public InputField[] buttons;
    private String[] titleLines;
    private int width;
    private static FormScreen instance;
    private int height;
    private int selected;
    private int top;
    private int left;

    public static FormScreen getInstance() {
        if (FormScreen.instance == null) {
            FormScreen.instance = new FormScreen();
        }
        return FormScreen.instance;
    }

    public final void show() {
        this.selected = 0;
        super.show();
    }

    public final void init(final int n, final String s) {
        this.buttonCount = n;
        this.width = main.GameCanvas.width - 20;
        if (this.width > 320) {
            this.width = 320;
        }
        this.titleLines = Fonts.regular.split(s, this.width - 20);
        this.left = (main.GameCanvas.width - this.width) / 2;
        this.buttons = new InputField[this.buttonCount];
        this.height = this.buttons.length * 35 + (this.titleLines.length - 1) * 20 + 40;
        this.top = main.GameCanvas.height - this.height - 40 - (this.titleLines.length - 1) * 20;
        for (int i = 0; i < this.buttons.length; ++i) {
            (this.buttons[i] = new InputField()).text = "";
            this.buttons[i].x = this.left + 10;
            this.buttons[i].y = this.top + 35 + (this.titleLines.length - 1) * 20 + i * 35;
            this.buttons[i].width = this.width - 20;
            this.buttons[i].height = Screen.fieldHeight + 2;
            if (main.GameCanvas.isTouch) {
                this.buttons[0].focused = false;
            } else {
                this.buttons[0].focused = true;
            }
            if (!main.GameCanvas.isTouch) {
                this.centerButton = this.buttons[0].button;
            }
        }
        this.leftButton = new Button(Texts.close, this, 1, null);
        this.rightButton = new Button(Texts.send, this, 2, null);
        if (main.GameCanvas.isTouch) {
            this.rightButton.x = main.GameCanvas.width / 2 + 18;
            this.leftButton.x = main.GameCanvas.width / 2 - 85;
            this.rightButton.y = (this.leftButton.y = this.top + this.height + 5);
        }
        this.show();
    }

    @Override
    public final void paint(final Graphics graphics) {
        Game.getInstance().paint(graphics);
        BoxPainter.drawBox(graphics, this.left, this.top, this.width, this.height, -1, true);
        for (int i = 0; i < this.titleLines.length; ++i) {
            Fonts.bold.drawString(graphics, this.titleLines[i], main.GameCanvas.width / 2, this.top + 15 + i * 20, 2);
        }
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i].paint(graphics);
        }
        super.paint(graphics);
    }

    @Override
    public final void update() {
        Game.getInstance().update();
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i].update();
        }
    }

    @Override
    public final void keyPress(final int n) {
        for (int i = 0; i < this.buttons.length; ++i) {
            if (this.buttons[i].focused) {
                this.buttons[i].keyPress(n);
                break;
            }
        }
        super.keyPress(n);
    }

    @Override
    public final void updateKeys() {
        if (main.GameCanvas.keys[2]) {
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.buttons.length - 1;
            }
        } else if (main.GameCanvas.keys[8]) {
            ++this.selected;
            if (this.selected > this.buttons.length - 1) {
                this.selected = 0;
            }
        }
        if (main.GameCanvas.keys[2] || main.GameCanvas.keys[8]) {
            main.GameCanvas.clearKeys();
            for (int i = 0; i < this.buttons.length; ++i) {
                if (this.selected == i) {
                    this.buttons[i].focused = true;
                    if (!main.GameCanvas.isTouch) {
                        this.centerButton = this.buttons[i].button;
                    }
                } else {
                    this.buttons[i].focused = false;
                }
                if (main.GameCanvas.pointerClicked && main.GameCanvas.isPointerIn(this.buttons[i].x, this.buttons[i].y, this.buttons[i].width, this.buttons[i].height)) {
                    this.selected = i;
                    break;
                }
            }
        }
        super.updateKeys();
        main.GameCanvas.clearKeys();
    }

    public final void handleCommand(final int n, final Object o) {
        if (n == 1) {
            Game.screen.show();
            FormScreen.instance = null;
        }
        if (n == 2) {
            for (int i = 0; i < this.buttons.length; ++i) {
                if (this.buttons[i].getText() == null || this.buttons[i].getText().equals("")) {
                    main.GameCanvas.showMessage(Texts.emptyField);
                    return;
                }
            }
            Network.getInstance().sendInputs(this.buttons);
            Game.screen.show();
        }
    }
}
