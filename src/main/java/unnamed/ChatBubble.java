package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ChatBubble {
    private int velYFrac;
    public int ownerId;          // id of the player this bubble belongs to
    public Button actionButton;
    private int targetX;     // target x position
    public int posX;
    private int targetY;  // target y position
    private int velXFrac;
    private int deltaY;
    private int deltaX;
    public SpeechBubble bubble = new SpeechBubble();
    public int[][] frameIndex = new int[3][];  // image ids indexed by [player race][animation frame]
    public boolean active = true;
    private int frameNum;  // current animation frame (0 or 1)
    public int countdown;  // ticks left; the canvas panel is reset and shown when it reaches zero
    private int frameTick; // ticks since last frame toggle
    public int posY;
    public boolean finished;  // set once the last message has expired
    private int facing;

    public ChatBubble() {
        for (int i = 0; i < frameIndex.length; ++i) {
            frameIndex[i] = new int[3];
        }
    }

    public final void paint(final Graphics graphics) {
        if (equals(Game.playerBubble)) {
            if (Game.isBlocked()) {
                return;
            }
        }
        if (equals(Game.playerBubble) && Game.getInstance().popup != null) {
            return;
        }
        if (!Game.ready) {
            return;
        }
        if (main.GameCanvas.currentScreen != Game.getInstance()) {
            return;
        }
        if (Popups.current != null) {
            return;
        }
        if (!active) {
            return;
        }
        if (Player.hideChat) {
            return;
        }
        if (main.GameCanvas.panel.shown && equals(Game.playerBubble)) {
            return;
        }
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, main.GameCanvas.width, main.GameCanvas.height);
        if (bubble != null) {
            this.bubble.paint(graphics, this.posX, this.posY, facing);
            if (bubble.current != null && bubble.current.command != null && actionButton != null) {
                final int iconX = bubble.right - 18 + this.posX;
                final int iconY = bubble.bottom + this.posY + 15;
                final Image image = (countdown == 0) ? Game.buttonImage : Game.buttonPressedImage;
                graphics.drawImage(image, iconX, iconY, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        if (bubble.current != null && bubble.current.command == null && this.frameIndex != null) {
            final int bounce = main.GameCanvas.gameTick % 10 > 5 ? 1 : 0;
            ImageDrawer.drawById(graphics, frameIndex[Player.getMyChar().race][this.frameNum], this.posX, this.posY + 3 + bounce, (this.facing == 1) ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR, Anchors.chatIcon);
        }
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    }

    public final void update() {
        if (equals(Game.playerBubble) && Game.getInstance().popup != null) {
            return;
        }
        if (!active) {
            return;
        }
        // ease towards the target position, keeping 4 bits of fixed-point remainder
        if (this.posY != this.targetY) {
            this.deltaY = this.targetY - this.posY << 2;
            this.velYFrac += this.deltaY;
            this.posY += this.velYFrac >> 4;
            this.velYFrac &= 0xF;
        }
        if (this.posX != this.targetX) {
            this.deltaX = this.targetX - this.posX << 2;
            this.velXFrac += this.deltaX;
            this.posX += this.velXFrac >> 4;
            this.velXFrac &= 0xF;
        }
        if (++this.frameTick == 5) {
            this.frameTick = 0;
            if (this.frameNum == 0) {
                this.frameNum = 1;
            } else {
                this.frameNum = 0;
            }
        }
        if (bubble == null) {
            return;
        }
        if (bubble != null && bubble.current == null) {
            return;
        }
        if (!finished) {
            if (countdown > 0 && --countdown == 0) {
                main.GameCanvas.panel.reset();
                main.GameCanvas.panel.show();
            }
            if (main.GameCanvas.gameTick % 3 == 0) {
                if (Player.getMyChar().direction == 1) {
                    targetX = Player.getMyChar().x - 20 - Game.cameraX;
                }
                if (Player.getMyChar().direction == -1) {
                    targetX = Player.getMyChar().x + 20 - Game.cameraX;
                }
                if (targetX <= 24) {
                    this.targetX += bubble.width / 2;
                }
                if (targetX >= main.GameCanvas.width - 24) {
                    this.targetX -= bubble.width / 2;
                }
                targetY = Player.getMyChar().y - 40 - Game.cameraY;
                if (bubble.lines != null && targetY < (bubble.lines.length + 1) * 12 + 10) {
                    this.targetY = (bubble.lines.length + 1) * 12 + 10;
                }
                if (bubble.current.command != null) {
                    if (main.GameCanvas.width - 50 > 155 + bubble.panelWidth) {
                        this.targetX = main.GameCanvas.width - 60 - bubble.panelWidth / 2;
                        this.targetY = bubble.panelHeight + 10;
                    } else {
                        this.targetX = main.GameCanvas.width - 20 - bubble.panelWidth / 2;
                        this.targetY = 45 + bubble.panelHeight;
                        if (main.GameCanvas.width > main.GameCanvas.height || main.GameCanvas.width < 220) {
                            this.targetX = main.GameCanvas.width - 20 - bubble.panelWidth / 2;
                            this.targetY = bubble.panelHeight + 10;
                        }
                    }
                }
            }
            if (this.posX > Player.getMyChar().x - Game.cameraX) {
                this.facing = -1;
            } else {
                this.facing = 1;
            }
        }
        if (bubble.current != null) {
            if (bubble.messages.size() > 1) {
                if (bubble.current.secondsLeft == 0) {
                    ++bubble.tick;
                    if (bubble.tick >= bubble.current.duration) {
                        bubble.tick = 0;
                        bubble.messages.removeElementAt(0);
                        bubble.current = (ChatMessage) bubble.messages.firstElement();
                        bubble.refresh();
                        return;
                    }
                } else {
                    bubble.current.now = System.currentTimeMillis();
                    if (bubble.current.now - bubble.current.lastTick >= 1000L) {
                        bubble.current.lastTick = System.currentTimeMillis();
                        --bubble.current.secondsLeft;
                    }
                    if (bubble.current.secondsLeft == 0) {
                        bubble.messages.removeElementAt(0);
                        if (bubble.messages.size() == 0) {
                            return;
                        }
                        bubble.current = (ChatMessage) bubble.messages.firstElement();
                        bubble.refresh();
                        return;
                    }
                }
            } else if (bubble.messages.size() == 1) {
                if (bubble.current.secondsLeft == 0) {
                    ++bubble.tick;
                    if (bubble.tick >= bubble.current.duration) {
                        finished = true;
                    }
                    if (bubble.tick == bubble.current.duration) {
                        this.targetY = -40;
                        this.targetX = Player.getMyChar().x - Game.cameraX + ((Player.getMyChar().direction == 1) ? -20 : 20);
                    }
                    if (bubble.tick >= bubble.current.duration + 20) {
                        bubble.tick = 0;
                        bubble.messages.removeAllElements();
                        bubble.lines = null;
                        return;
                    }
                } else {
                    bubble.current.now = System.currentTimeMillis();
                    if (bubble.current.now - bubble.current.lastTick >= 1000L) {
                        bubble.current.lastTick = System.currentTimeMillis();
                        --bubble.current.secondsLeft;
                    }
                    if (bubble.current.secondsLeft == 0) {
                        finished = true;
                        this.targetY = -40;
                        this.targetX = Player.getMyChar().x - Game.cameraX + ((Player.getMyChar().direction == 1) ? -20 : 20);
                        bubble.tick = 0;
                        bubble.messages.removeAllElements();
                        bubble.lines = null;
                        actionButton = null;
                    }
                }
            }
        }
    }

    public final void showFrom(final String text, final Player player, final boolean named) {
        ownerId = player.id;
        bubble.addMessage(text, 3, player, named);
        finished = false;
    }

    public final void showChat(final String text, final int seconds) {
        if (this.bubble.messages.size() > 0 && text.equals(((ChatMessage) this.bubble.messages.lastElement()).text)) {
            return;
        }
        if (this.bubble.messages.size() > 10) {
            for (int i = 0; i < 5; ++i) {
                bubble.messages.removeElementAt(0);
            }
        }
        bubble.addMessage(text, seconds, null, false);
        if (bubble.messages.size() == 1) {
            this.posY = 0;
            this.posX = Player.getMyChar().x - Game.cameraX + ((Player.getMyChar().direction == 1) ? -20 : 20);
        }
        finished = false;
    }
}
