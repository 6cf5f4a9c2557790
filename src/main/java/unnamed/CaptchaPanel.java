package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CaptchaPanel {
    private static int deltaX;
    private static int targetX;
    private static Image captchaImage;
    private static int deltaY;
    private static int facing;
    private static int moveTick;
    public static boolean moving;
    private static int frameTick;
    private static int velX;
    private static int velY;
    private static int frame;
    public static boolean completed;
    private static int posY;
    private static int targetY;
    private static int posX;

    public static void drawCaptcha(final Graphics graphics, final int x, final int y) {
        if (!CaptchaPanel.moving) {
            if (main.GameCanvas.gameTick % 3 == 0) {
                if (Player.getMyChar().direction == 1) {
                    CaptchaPanel.targetX = x - 20 - Game.cameraX;
                }
                if (Player.getMyChar().direction == -1) {
                    CaptchaPanel.targetX = x + 20 - Game.cameraX;
                }
            }
            CaptchaPanel.targetY = Player.getMyChar().y - 40 - Game.cameraY;
        } else {
            if (++CaptchaPanel.moveTick == 5) {
                CaptchaPanel.moving = false;
                CaptchaPanel.moveTick = 0;
            }
            CaptchaPanel.targetX = x - Game.cameraX;
            CaptchaPanel.targetY = y - Game.cameraY;
        }
        if (CaptchaPanel.posX > x - Game.cameraX) {
            CaptchaPanel.facing = -1;
        } else {
            CaptchaPanel.facing = 1;
        }
        graphics.drawImage(Game.captchaBackground, CaptchaPanel.posX, CaptchaPanel.posY - 40, Graphics.HCENTER | Graphics.VCENTER);
        BoxPainter.drawBox(graphics, CaptchaPanel.posX - 25, CaptchaPanel.posY - 70, 50, 20, 16777215, false);
        Fonts.regular.drawString(graphics, Game.getInstance().captchaText, CaptchaPanel.posX, CaptchaPanel.posY - 65, 2);
        if (CaptchaPanel.completed) {
            CaptchaPanel.completed = false;
            Effects.add(new Effect(18, CaptchaPanel.posX + Game.cameraX, CaptchaPanel.posY + Game.cameraY, 2, 10, -1));
            Game.getInstance().captcha = null;
            CaptchaPanel.targetX = -Game.cameraX;
            CaptchaPanel.targetY = -Game.cameraY;
        }
        graphics.drawRegion(CaptchaPanel.captchaImage, 0, CaptchaPanel.frame * 40, 40, 40, (CaptchaPanel.facing == 1) ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR, CaptchaPanel.posX, CaptchaPanel.posY + 3 + ((main.GameCanvas.gameTick % 10 <= 5) ? 0 : 1), Graphics.HCENTER | Graphics.VCENTER);
        // ease towards the target position, keeping 4 bits of fixed-point remainder
        if (CaptchaPanel.posY != CaptchaPanel.targetY) {
            CaptchaPanel.deltaY = CaptchaPanel.targetY - CaptchaPanel.posY << 2;
            CaptchaPanel.velY += CaptchaPanel.deltaY;
            CaptchaPanel.posY += CaptchaPanel.velY >> 4;
            CaptchaPanel.velY &= 0xF;
        }
        if (CaptchaPanel.posX != CaptchaPanel.targetX) {
            CaptchaPanel.deltaX = CaptchaPanel.targetX - CaptchaPanel.posX << 2;
            CaptchaPanel.velX += CaptchaPanel.deltaX;
            CaptchaPanel.posX += CaptchaPanel.velX >> 4;
            CaptchaPanel.velX &= 0xF;
        }
        if (++CaptchaPanel.frameTick == 5) {
            CaptchaPanel.frameTick = 0;
            if (++CaptchaPanel.frame > 2) {
                CaptchaPanel.frame = 0;
            }
        }
    }

    static {
        CaptchaPanel.captchaImage = ImageLoader.load("/mainImage/myTexture2dmobCapcha.png");
        CaptchaPanel.moveTick = 0;
    }
}
