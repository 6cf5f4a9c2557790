package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// The connection to the game server. A message is: byte command, short length, payload.
public class Network implements Runnable
{
    // client to server
    public static final byte CHAT = 1;
    /**
     * These values must match the server's. CHAT is used in both directions.
     */
    public static final byte ZONE = 2;
    public static final byte REVIVE = 3;
    public static final byte HOME = 4;
    public static final byte HEAL = 5;
    public static final byte PICK = 6;
    public static final byte ATTACK = 7;
    public static final byte INPUTS = 8;
    // server to client (and CHAT)
    public static final byte MAP = -23;
    public static final byte PLAYER_HP = 10;
    public static final byte MOB_HP = 11;
    public static final byte ITEM_GONE = 12;
    public static final byte ANNOUNCE = 13;
    public static final byte INPUT_FORM = 14;
    public static final byte CAPTCHA = 15;
    private static Network instance;
    private String address;
    private DataOutputStream out;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * Each sender method writes its payload here before send. The methods are synchronized so two
     * payloads never mix in the shared buffer.
     */
    private DataOutputStream body = new DataOutputStream(this.buffer);
    
    public static Network getInstance() {
        if (Network.instance == null) {
            Network.instance = new Network();
        }
        return Network.instance;
    }
    
    // Connects to host:port and reads the server's messages on a thread of its own.
    public void connect(final String address) {
        this.address = address;
        // Returns at once. out stays null until the socket opens, so anything sent before that is
        // dropped.
        new Thread(this).start();
    }
    
    public void run() {
        try {
            final StreamConnection connection = (StreamConnection)Connector.open(new StringBuffer("socket://").append(this.address).toString());
            final DataInputStream in = connection.openDataInputStream();
            this.out = connection.openDataOutputStream();
            while (true) {
                final byte command = in.readByte();
                // The length is unsigned, 0..65535.
                final byte[] data = new byte[in.readUnsignedShort()];
                // Blocks until the whole payload arrives; the stream ending first throws and ends
                // the loop.
                in.readFully(data);
                final Message message = new Message(command, data);
                // The helper sees every message before the game does.
                CheatManager.onLoadEvent(message);
                // Runs on this thread, not the canvas loop. A payload shorter than its layout
                // throws here and also ends the connection.
                this.onMessage(message);
            }
        }
        catch (IOException ex) {
            // Any read failure ends the thread with an alert; there is no reconnect.
            main.GameCanvas.showMessage(new StringBuffer("Mất kết nối: ").append(ex.getMessage()).toString());
        }
    }
    
    // Writes the payload gathered in body as one message; nothing goes before the connection is up.
    private void send(final byte command) {
        try {
            if (this.out != null) {
                this.out.writeByte(command);
                // The reader takes this as unsigned.
                this.out.writeShort(this.buffer.size());
                this.buffer.writeTo(this.out);
                this.out.flush();
            }
        }
        catch (IOException ex) {}
        // Runs whether or not the write happened, so a dropped or failed message leaves nothing
        // behind for the next.
        this.buffer.reset();
    }
    
    public synchronized void chat(final String text) {
        try {
            // A 2-byte length, then the text in modified UTF-8.
            this.body.writeUTF(text);
        }
        catch (IOException ex) {}
        this.send(CHAT);
    }
    
    public synchronized void changeZone(final int zone) {
        try {
            // Only the low 8 bits of zone are sent.
            this.body.writeByte(zone);
        }
        catch (IOException ex) {}
        this.send(ZONE);
    }
    
    public synchronized void revive() {
        this.send(REVIVE);
    }
    
    public synchronized void returnHome() {
        this.send(HOME);
    }
    
    // Uses a bean: the server restores hp and mp.
    public synchronized void heal() {
        this.send(HEAL);
    }
    
    public synchronized void pickItem(final int itemId) {
        try {
            // Only the low 16 bits of the id are sent.
            this.body.writeShort(itemId);
        }
        catch (IOException ex) {}
        this.send(PICK);
    }
    
    public synchronized void attack(final TargetList mobs, final TargetList chars, final int type) {
        try {
            // The layout is type, mob count, mob ids as shorts, player count, player ids as ints.
            // One mob with id 7 gives 01 01 00 07 00.
            this.body.writeByte(type);
            this.body.writeByte(mobs.size());
            for (int i = 0; i < mobs.size(); ++i) {
                this.body.writeShort(((Mob)mobs.elementAt(i)).id);
            }
            this.body.writeByte(chars.size());
            for (int i = 0; i < chars.size(); ++i) {
                this.body.writeInt(((Player)chars.elementAt(i)).id);
            }
        }
        catch (IOException ex) {}
        this.send(ATTACK);
    }
    
    public synchronized void sendInputs(final InputField[] fields) {
        try {
            // A count byte, then each field's text.
            this.body.writeByte(fields.length);
            for (int i = 0; i < fields.length; ++i) {
                this.body.writeUTF(fields[i].getText());
            }
        }
        catch (IOException ex) {}
        this.send(INPUTS);
    }
    
    // Applies a server message to the game.
    public void onMessage(final Message message) throws IOException {
        final DataInputStream in = message.reader();
        final Player me = Player.getMyChar();
        final Game game = Game.getInstance();
        // Unknown commands are ignored. Each branch must read exactly the server's layout.
        if (message.command == MAP) {
            this.loadMap(in, me);
        }
        else if (message.command == PLAYER_HP) {
            // hp first, then mp.
            me.hp = in.readInt();
            me.mp = in.readInt();
        }
        else if (message.command == MOB_HP) {
            final int id = in.readShort();
            // Only the first mob with this id is updated. If no mob matches, the hp is never read.
            // A mob at 0 hp or less leaves Game.mobs but stays in Mob.entries.
            for (int i = Game.mobs.size() - 1; i >= 0; --i) {
                final Mob mob = (Mob)Game.mobs.elementAt(i);
                if (mob.id == id) {
                    mob.hp = in.readInt();
                    if (mob.hp <= 0) {
                        Game.mobs.removeElementAt(i);
                    }
                    break;
                }
            }
        }
        else if (message.command == ITEM_GONE) {
            final int id = in.readShort();
            synchronized (Game.items) {
                // Removes every item with this id.
                for (int i = Game.items.size() - 1; i >= 0; --i) {
                    if (((Pickup)Game.items.elementAt(i)).id == id) {
                        Game.items.removeElementAt(i);
                    }
                }
            }
        }
        else if (message.command == CHAT) {
            final int id = in.readInt();
            // A sender not found among the other players, the player among them, is shown as the
            // player; the last flag is true only for others.
            Player from = me;
            for (int i = 0; i < Game.others.size(); ++i) {
                if (((Player)Game.others.elementAt(i)).id == id) {
                    from = (Player)Game.others.elementAt(i);
                }
            }
            Game.playerBubble.showFrom(in.readUTF(), from, from != me);
        }
        else if (message.command == ANNOUNCE) {
            // The helper gets the raw payload before the game reads it.
            CheatManager.onBossMessage(message.command, message.data);
            Game.playerBubble.showChat(in.readUTF(), 5);
        }
        else if (message.command == INPUT_FORM) {
            // The field count is a signed byte.
            final int n = in.readByte();
            FormScreen.getInstance().init(n, in.readUTF());
        }
        else if (message.command == CAPTCHA) {
            final String text = in.readUTF();
            // Empty text means the captcha is done; other text blocks the game until then.
            if (text.length() == 0) {
                CaptchaPanel.completed = true;
            }
            else {
                game.captcha = text;
                game.captchaText = text;
            }
        }
    }
    
    // map id, zone, the player, then the mobs, NPCs, other players and items.
    private void loadMap(final DataInputStream in, final Player me) throws IOException {
        // The reading order must match the server's exactly.
        GameMap.mapId = in.readShort();
        GameMap.zone = in.readByte();
        me.id = in.readInt();
        me.x = in.readShort();
        me.y = in.readShort();
        me.hp = in.readInt();
        me.mp = in.readInt();
        me.power = in.readLong();
        me.potential = in.readLong();
        me.skill.template.name = in.readUTF();
        me.skill.cooldown = in.readInt();
        final int rate = in.readByte();
        // A negative rate means no disciple.
        me.hasDisciple = (rate >= 0);
        Player.getDisciple().rate = rate;
        // Focuses are cleared because the old targets are gone.
        CheatManager.clearFocus();
        // The four lists are built aside and swapped in only after every read succeeds. A failure
        // midway keeps the old lists, though the player and Mob.entries may already have changed.
        final Vector mobs = new Vector();
        Mob.entries = new MobEntry[in.readByte()];
        for (int i = 0; i < Mob.entries.length; ++i) {
            final Mob mob = new Mob();
            mob.id = in.readShort();
            mob.template.name = in.readUTF();
            mob.x = in.readShort();
            // The point the mob bounces around in Mob.update.
            mob.homeX = mob.x;
            mob.y = in.readShort();
            mob.hp = in.readInt();
            mob.levelBoss = in.readByte();
            // A signed byte, -128..127 px per step.
            mob.vx = in.readByte();
            mobs.addElement(mob);
            Mob.entries[i] = mob;
        }
        final Vector npcs = new Vector();
        // The count is read once, before the loop.
        for (int n = in.readByte(), i = 0; i < n; ++i) {
            final Npc npc = new Npc();
            npc.template.id = in.readShort();
            npc.x = in.readShort();
            npc.y = in.readShort();
            npcs.addElement(npc);
        }
        final Vector others = new Vector();
        for (int n = in.readByte(), i = 0; i < n; ++i) {
            final Player player = new Player();
            player.id = in.readInt();
            player.name = in.readUTF();
            player.x = in.readShort();
            player.y = in.readShort();
            others.addElement(player);
        }
        final Vector items = new Vector();
        for (int n = in.readByte(), i = 0; i < n; ++i) {
            final Pickup item = new Pickup();
            item.id = in.readShort();
            item.x = in.readShort();
            item.y = in.readShort();
            items.addElement(item);
        }
        Game.mobs = mobs;
        Game.entities = npcs;
        Game.others = others;
        Game.items = items;
        // Set last, so ready means a full map.
        Game.ready = true;
    }
}
