package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

// The game screen: the map the server sent, the player's keys and the chat box.
public class Game extends Screen implements Callback
{
    /**
     * The same object as instance once getInstance has run.
     */
    public static Screen screen;
    /**
     * Each map message replaces these lists rather than emptying them.
     */
    public static Vector mobs = new Vector();
    public static Vector items = new Vector();
    public static Vector entities = new Vector();
    public static Vector others = new Vector();
    /**
     * The top-left of the view in map coordinates, set so the player is centred.
     */
    public static int cameraX;
    public static int cameraY;
    /**
     * Set only after a whole map has loaded.
     */
    public static boolean ready;
    public static ChatBubble playerBubble = new ChatBubble();
    /**
     * null if the image can't be loaded.
     */
    public static Image captchaBackground = ImageLoader.load("/mainImage/captchaBackground.png");
    public static Image buttonImage = ImageLoader.load("/mainImage/button.png");
    public static Image buttonPressedImage = ImageLoader.load("/mainImage/buttonPressed.png");
    private static Game instance;
    public CheatManager cheats;
    public TextInput popup;
    public String captcha;
    public String captchaText;
    /**
     * The distance to the nearest target found so far in a fire scan.
     */
    private double nearest;
    
    public static Game getInstance() {
        if (Game.instance == null) {
            Game.screen = Game.instance = new Game();
        }
        return Game.instance;
    }
    
    private Game() {
        // Command 1 tells handleCommand to open the chat box.
        this.leftButton = new Button(Texts.chat, this, 1, null);
    }
    
    // While a captcha is up the game waits for it.
    public static boolean isBlocked() {
        // Set by a CAPTCHA message with non-empty text.
        return getInstance().captcha != null;
    }
    
    public void heal() {
        Network.getInstance().heal();
    }
    
    // 1: the chat soft key opens the chat box; 2: its line goes to the helper.
    public void handleCommand(final int command, final Object data) {
        if (command == 1) {
            // The entered line comes back as command 2 with the text as data.
            this.popup = new TextInput(Texts.chat, "", this, 2);
        }
        else {
            this.popup = null;
            // An empty or missing line reaches nothing.
            if (data != null && ((String)data).length() > 0) {
                this.cheats.check((String)data);
            }
        }
    }
    
    public void update() {
        final Player me = Player.getMyChar();
        // With me.x 500 and width 240, cameraX is 380 and the player is drawn at 120.
        Game.cameraX = me.x - GameCanvas.width / 2;
        Game.cameraY = me.y - GameCanvas.height / 2;
        Game.playerBubble.update();
        Effects.update();
    }
    
    // Arrows move the player by its speed; fire acts on the focus, or focuses the nearest target.
    public void updateKeys() {
        final Player me = Player.getMyChar();
        // Diagonals work. Pressing left and right together cancels out and leaves direction at 1.
        if (GameCanvas.keys[4]) {
            me.x -= me.speed;
            me.direction = -1;
        }
        if (GameCanvas.keys[6]) {
            me.x += me.speed;
            me.direction = 1;
        }
        if (GameCanvas.keys[2]) {
            me.y -= me.speed;
        }
        if (GameCanvas.keys[8]) {
            me.y += me.speed;
        }
        if (GameCanvas.keys[5]) {
            this.fire(me);
        }
        // Runs before the clear so the base screen still sees this tick's keys.
        super.updateKeys();
        GameCanvas.clearKeys();
    }
    
    private void fire(final Player me) {
        // The order is: attack a living mob or a player focus; otherwise pick up the focused item;
        // otherwise focus the nearest target.
        if ((me.mobFocus != null && me.mobFocus.hp > 0) || me.charFocus != null) {
            // lastUseTime and cooldown share the units of CheatManager.now(). Firing again within
            // the cooldown does nothing.
            if (CheatManager.now() - me.skill.lastUseTime >= me.skill.cooldown) {
                me.skill.lastUseTime = CheatManager.now();
                final TargetList mobs = new TargetList("vMob");
                final TargetList chars = new TargetList("vChar");
                // Only one target is sent: the mob if one is focused, otherwise the player. Type 1
                // means mob, type 2 player.
                if (me.mobFocus != null) {
                    mobs.addElement(me.mobFocus);
                }
                else {
                    chars.addElement(me.charFocus);
                }
                Network.getInstance().attack(mobs, chars, (me.mobFocus != null) ? 1 : 2);
            }
        }
        else if (me.itemFocus != null && Game.items.contains(me.itemFocus)) {
            Network.getInstance().pickItem(me.itemFocus.id);
        }
        else {
            // Reset so the first target found always counts as nearer.
            this.nearest = Double.MAX_VALUE;
            // Because the test is strict, a tie keeps the earlier target, and earlier lists win:
            // mobs, NPCs, players, items. With no targets at all, the focus stays unchanged.
            for (int i = 0; i < Game.mobs.size(); ++i) {
                final Mob mob = (Mob)Game.mobs.elementAt(i);
                if (this.nearer(me, mob.x, mob.y)) {
                    me.mobFocus = mob;
                }
            }
            for (int i = 0; i < Game.entities.size(); ++i) {
                final Npc npc = (Npc)Game.entities.elementAt(i);
                if (this.nearer(me, npc.x, npc.y)) {
                    me.npcFocus = npc;
                }
            }
            for (int i = 0; i < Game.others.size(); ++i) {
                final Player player = (Player)Game.others.elementAt(i);
                if (this.nearer(me, player.x, player.y)) {
                    me.charFocus = player;
                }
            }
            // Locked because the network thread removes items under the same lock.
            synchronized (Game.items) {
                for (int i = 0; i < Game.items.size(); ++i) {
                    final Pickup item = (Pickup)Game.items.elementAt(i);
                    if (this.nearer(me, item.x, item.y)) {
                        me.itemFocus = item;
                    }
                }
            }
        }
    }
    
    // True, with the old focus dropped, when x, y is nearer than the nearest target so far.
    private boolean nearer(final Player me, final int x, final int y) {
        final double distance = AutoHuntThread.distance(me.x, me.y, x, y);
        if (distance < this.nearest) {
            this.nearest = distance;
            CheatManager.clearFocus();
            return true;
        }
        return false;
    }
    
    public void paint(final Graphics g) {
        final Player me = Player.getMyChar();
        g.setColor(7385168);
        g.fillRect(0, 0, GameCanvas.width, GameCanvas.height);
        // Map objects are drawn in map coordinates until the translation is undone below.
        g.translate(-Game.cameraX, -Game.cameraY);
        synchronized (Game.items) {
            // Later draws cover earlier ones: items, NPCs, mobs, other players, the player, then
            // effects.
            for (int i = 0; i < Game.items.size(); ++i) {
                final Pickup item = (Pickup)Game.items.elementAt(i);
                this.drawUnit(g, item.x, item.y, 6, 16776960, "", item == me.itemFocus);
            }
        }
        for (int i = 0; i < Game.entities.size(); ++i) {
            final Npc npc = (Npc)Game.entities.elementAt(i);
            this.drawUnit(g, npc.x, npc.y, 20, 3381759, new StringBuffer("NPC ").append(npc.template.id).toString(), npc == me.npcFocus);
        }
        for (int i = 0; i < Game.mobs.size(); ++i) {
            final Mob mob = (Mob)Game.mobs.elementAt(i);
            // Bosses are drawn at 28 px, other mobs at 16.
            this.drawUnit(g, mob.x, mob.y, (mob.levelBoss == 1) ? 28 : 16, 13369344, new StringBuffer(mob.getTemplate().name).append(" ").append(mob.hp).toString(), mob == me.mobFocus);
        }
        for (int i = 0; i < Game.others.size(); ++i) {
            final Player player = (Player)Game.others.elementAt(i);
            this.drawUnit(g, player.x, player.y, 20, 16750848, player.name, player == me.charFocus);
        }
        this.drawUnit(g, me.x, me.y, 20, 16777215, "", false);
        Effects.paint(g);
        // Back to screen coordinates for the status bar and overlays.
        g.translate(Game.cameraX, Game.cameraY);
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.width, 14);
        Fonts.bold.drawString(g, new StringBuffer("HP ").append(me.hp).append(" KI ").append(me.mp).append(" SM ").append(me.power).append(" TN ").append(me.potential).append(" K").append(GameMap.zone).toString(), 2, 0, 0);
        if (this.captcha != null) {
            CaptchaPanel.drawCaptcha(g, me.x, me.y);
        }
        Game.playerBubble.paint(g);
        // Drawn last, so the base screen's parts sit on top.
        super.paint(g);
    }
    
    // A unit stands with its feet at x, y, its label above it, a frame when focused.
    private void drawUnit(final Graphics g, final int x, final int y, final int size, final int color, final String label, final boolean focused) {
        g.setColor(color);
        // With x 100, y 200 and size 20, the fill covers 90..109 across and 180..199 down.
        g.fillRect(x - size / 2, y - size, size, size);
        if (focused) {
            g.setColor(16776960);
            // drawRect covers w+1 px, so size+5 puts the frame 3 px outside the fill on every
            // side: 87..112 in the example.
            g.drawRect(x - size / 2 - 3, y - size - 3, size + 5, size + 5);
        }
        // The label sits 14 px above the unit's top.
        Fonts.regular.drawString(g, label, x, y - size - 14, 2);
    }
}
