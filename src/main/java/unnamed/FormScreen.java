package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FormScreen extends Screen implements Callback {
    private int fieldCount;
    public InputField[] fields;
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

    public final void init(final int count, final String title) {
        this.fieldCount = count;
        this.width = main.GameCanvas.width - 20;
        if (this.width > 320) {
            this.width = 320;
        }
        this.titleLines = Fonts.regular.split(title, this.width - 20);
        this.left = (main.GameCanvas.width - this.width) / 2;
        this.fields = new InputField[this.fieldCount];
        this.height = this.fields.length * 35 + (this.titleLines.length - 1) * 20 + 40;
        this.top = main.GameCanvas.height - this.height - 40 - (this.titleLines.length - 1) * 20;
        for (int i = 0; i < this.fields.length; ++i) {
            (this.fields[i] = new InputField()).text = "";
            this.fields[i].x = this.left + 10;
            this.fields[i].y = this.top + 35 + (this.titleLines.length - 1) * 20 + i * 35;
            this.fields[i].width = this.width - 20;
            this.fields[i].height = Screen.fieldHeight + 2;
            if (main.GameCanvas.isTouch) {
                this.fields[0].focused = false;
            } else {
                this.fields[0].focused = true;
            }
            if (!main.GameCanvas.isTouch) {
                this.centerButton = this.fields[0].button;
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
        for (int i = 0; i < this.fields.length; ++i) {
            this.fields[i].paint(graphics);
        }
        super.paint(graphics);
    }

    @Override
    public final void update() {
        Game.getInstance().update();
        for (int i = 0; i < this.fields.length; ++i) {
            this.fields[i].update();
        }
    }

    @Override
    public final void keyPress(final int key) {
        for (int i = 0; i < this.fields.length; ++i) {
            if (this.fields[i].focused) {
                this.fields[i].keyPress(key);
                break;
            }
        }
        super.keyPress(key);
    }

    @Override
    public final void updateKeys() {
        if (main.GameCanvas.keys[2]) {
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.fields.length - 1;
            }
        } else if (main.GameCanvas.keys[8]) {
            ++this.selected;
            if (this.selected > this.fields.length - 1) {
                this.selected = 0;
            }
        }
        if (main.GameCanvas.keys[2] || main.GameCanvas.keys[8]) {
            main.GameCanvas.clearKeys();
            for (int i = 0; i < this.fields.length; ++i) {
                if (this.selected == i) {
                    this.fields[i].focused = true;
                    if (!main.GameCanvas.isTouch) {
                        this.centerButton = this.fields[i].button;
                    }
                } else {
                    this.fields[i].focused = false;
                }
                if (main.GameCanvas.pointerClicked && main.GameCanvas.isPointerIn(this.fields[i].x, this.fields[i].y, this.fields[i].width, this.fields[i].height)) {
                    this.selected = i;
                    break;
                }
            }
        }
        super.updateKeys();
        main.GameCanvas.clearKeys();
    }

    public final void handleCommand(final int command, final Object data) {
        if (command == 1) {
            Game.screen.show();
            FormScreen.instance = null;
        }
        if (command == 2) {
            for (int i = 0; i < this.fields.length; ++i) {
                if (this.fields[i].getText() == null || this.fields[i].getText().equals("")) {
                    main.GameCanvas.showMessage(Texts.emptyField);
                    return;
                }
            }
            Network.getInstance().sendInputs(this.fields);
            Game.screen.show();
        }
    }
}
