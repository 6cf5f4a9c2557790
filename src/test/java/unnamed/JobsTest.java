package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import main.GameCanvas;

// The jobs as the program runs them: the MIDlet in MicroEmulator (headless) against the stand-in server.
public class JobsTest
{
    private static Process server;
    private static Writer console;
    private static final Vector serverLines = new Vector();
    private static int tries;
    
    @BeforeClass
    public static void start() throws Exception {
        final ServerSocket free = new ServerSocket(0);
        final int port = free.getLocalPort();
        free.close();
        JobsTest.server = new ProcessBuilder(new String[] { System.getProperty("java.home") + "/bin/java", "stubs/GameServer.java", String.valueOf(port) }).redirectErrorStream(true).start();
        JobsTest.console = new OutputStreamWriter(JobsTest.server.getOutputStream(), "UTF-8");
        final BufferedReader out = new BufferedReader(new InputStreamReader(JobsTest.server.getInputStream(), "UTF-8"));
        new Thread() {
            public void run() {
                try {
                    for (String line; (line = out.readLine()) != null; JobsTest.serverLines.addElement(line)) {}
                }
                catch (Exception ex) {}
            }
        }.start();
        while (waiting(said("listening") > 0, 400)) {}
        System.setProperty("server", "localhost:" + port);
        org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "main.GameMidlet" });
        while (waiting(Game.ready, 200)) {}
        // the start shows the server's map, which came as a load event
        assertEquals(Network.MAP, CheatManager.load);
        assertEquals(1, GameMap.mapId);
        assertEquals(4, Game.mobs.size());
        assertEquals(1, Game.entities.size());
        assertEquals(1, Game.others.size());
        assertEquals(3, Game.items.size());
        assertEquals(500, Player.getMyChar().hp);
        assertEquals(Game.getInstance(), GameCanvas.currentScreen);
    }
    
    @AfterClass
    public static void stop() {
        JobsTest.server.destroy();
    }
    
    // Sleeps 50 ms and says true while the condition is not met, for at most limit times.
    private static boolean waiting(final boolean done, final int limit) {
        if (done || ++JobsTest.tries > limit) {
            JobsTest.tries = 0;
            return false;
        }
        CheatManager.Sleep(50L);
        return true;
    }
    
    private static boolean waiting(final boolean done) {
        return waiting(done, 100);
    }
    
    private static int said(final String part) {
        int n = 0;
        for (int i = 0; i < JobsTest.serverLines.size(); ++i) {
            if (((String)JobsTest.serverLines.elementAt(i)).indexOf(part) >= 0) {
                ++n;
            }
        }
        return n;
    }
    
    private static boolean bubbleShows(final String text) {
        final Vector messages = Game.playerBubble.bubble.messages;
        for (int i = 0; i < messages.size(); ++i) {
            if (text.equals(((ChatMessage)messages.elementAt(i)).text)) {
                return true;
            }
        }
        return false;
    }
    
    private static void type(final String line) throws Exception {
        JobsTest.console.write(line + "\n");
        JobsTest.console.flush();
    }
    
    private static CheatManager cheats() {
        return Game.getInstance().cheats;
    }
    
    // A fresh copy of the map, in a zone of its own.
    private static void fresh(final int zone) {
        cheats().check("k" + zone);
        while (waiting(GameMap.zone == zone)) {}
        assertEquals(zone, GameMap.zone);
    }
    
    private static Mob mob(final int id) {
        for (int i = 0; i < Game.mobs.size(); ++i) {
            if (((Mob)Game.mobs.elementAt(i)).id == id) {
                return (Mob)Game.mobs.elementAt(i);
            }
        }
        return null;
    }
    
    @Test
    public void keysMoveBySpeedAndFireWaitsForTheCooldown() {
        fresh(11);
        final Player me = Player.getMyChar();
        GameCanvas.getInstance().keyPressed(-4);
        while (waiting(me.x != 200)) {}
        assertEquals(200 + CheatManager.hackGiay, me.x);
        me.mobFocus = mob(1);
        final int before = said("recv attack: type 1, mobs 1,");
        GameCanvas.getInstance().keyPressed(-5);
        while (waiting(mob(1).hp != 200)) {}
        GameCanvas.getInstance().keyPressed(-5);
        CheatManager.Sleep(300L);
        assertEquals(100, mob(1).hp);
        assertEquals(before + 1, said("recv attack: type 1, mobs 1,"));
        cheats().check("c");
        GameCanvas.getInstance().keyPressed(-5);
        while (waiting(mob(1) == null)) {}
        assertNull(mob(1));
    }
    
    @Test
    public void chatBoxLineIsSentAndEchoedInTheBubble() {
        Game.getInstance().handleCommand(1, null);
        final TextInput box = Game.getInstance().popup;
        box.setString("xin chào");
        box.commandAction(TextInput.OK, box);
        while (waiting(said("recv chat: xin chào") > 0 && bubbleShows("xin chào"))) {}
        assertTrue(bubbleShows("xin chào"));
    }
    
    @Test
    public void chatCommandsChangeTheGame() {
        fresh(3);
        cheats().check("s20");
        while (waiting(Player.getMyChar().speed == 20)) {}
        assertEquals(20, Player.getMyChar().speed);
        cheats().check("s8");
        cheats().check("sm12345678901");
        assertEquals(12345678901L, Player.getMyChar().power);
        cheats().check("xr50");
        assertEquals(250, Player.getMyChar().x);
        cheats().check("bang");
        for (int i = 0; i < Mob.entries.length; ++i) {
            assertEquals(0, Mob.entries[i].vx);
        }
        cheats().check("td70");
        assertEquals(30L, CheatManager.frameDelay);
        assertEquals("Tốc độ load game: 70", Popups.current.getString());
        cheats().check("td60");
        cheats().check("avp");
        while (waiting(Game.items.isEmpty())) {}
        cheats().check("avp");
        assertTrue(Game.items.isEmpty());
        // a bare prefix, or a number too long for an int, goes out as plain chat
        final String[] lines = { "s", "x", "t", "k", "sm", "s99999999999" };
        for (int i = 0; i < lines.length; ++i) {
            cheats().check(lines[i]);
        }
        while (waiting(JobsTest.serverLines.contains("recv chat: s99999999999"))) {}
        for (int i = 0; i < lines.length; ++i) {
            assertTrue(lines[i], JobsTest.serverLines.contains("recv chat: " + lines[i]));
        }
    }
    
    @Test
    public void autoChatCyclesTheLines() {
        cheats().check("b");
        while (waiting(said("recv chat: " + CheatManager.textChats[0]) > 0)) {}
        cheats().check("b");
        assertTrue(said("recv chat: " + CheatManager.textChats[1]) > 0);
        assertTrue(said("recv chat: " + CheatManager.textChats[0]) > 0);
    }
    
    @Test
    public void autoHealOnlyUnderTheThresholds() throws Exception {
        fresh(4);
        cheats().check("abf");
        type("hp 150");
        while (waiting(Player.getMyChar().hp == 150)) {}
        CheatManager.Sleep(500L);
        assertEquals(150, Player.getMyChar().hp);
        type("hp 40");
        while (waiting(Player.getMyChar().hp == 500)) {}
        cheats().check("abf");
        assertEquals(500, Player.getMyChar().hp);
    }
    
    @Test
    public void autoPickupTakesTheItemsInRange() {
        fresh(5);
        cheats().check("anhat");
        while (waiting(Game.items.size() == 1)) {}
        cheats().check("anhat");
        assertEquals(1, Game.items.size());
        assertEquals(3, ((Pickup)Game.items.elementAt(0)).id);
    }
    
    @Test
    public void autoAttackKillsTheFocusedMob() {
        fresh(6);
        Player.getMyChar().mobFocus = mob(2);
        cheats().check("ak");
        while (waiting(mob(2) == null)) {}
        cheats().check("ak");
        assertNull(mob(2));
        assertEquals(0, Player.getMyChar().mobFocus.hp);
    }
    
    @Test
    public void clearTheMapFocusesTheNearestMobsButNotTheBoss() {
        fresh(7);
        cheats().check("ts");
        while (waiting(Player.getMyChar().mobFocus != null)) {}
        assertEquals(1, Player.getMyChar().mobFocus.id);
        cheats().check("ak");
        while (waiting(mob(1) == null && Player.getMyChar().mobFocus.id != 1)) {}
        cheats().check("ak");
        cheats().check("ts");
        assertEquals(2, Player.getMyChar().mobFocus.id);
        assertEquals(0, Player.getMyChar().mobFocus.levelBoss);
    }
    
    @Test
    public void autoReviveWhenDead() throws Exception {
        cheats().check("ahs");
        type("hp 0");
        while (waiting(said("recv revive") > 0 && Player.getMyChar().hp == 500)) {}
        cheats().check("ahs");
        assertEquals(500, Player.getMyChar().hp);
    }
    
    @Test
    public void bossAnnouncementIsKeptAndShown() throws Exception {
        type("BOSS Xeno vừa xuất hiện tại Rừng khu vực 2");
        final String text = "BOSS Xeno vừa xuất hiện tại Rừng khu vực 2";
        while (waiting(bubbleShows(text))) {}
        final BossSighting last = (BossSighting)CheatManager.dsBoss.lastElement();
        assertEquals("Xeno", last.name);
        assertEquals("Rừng", last.map);
        assertEquals("2", last.khu);
        assertTrue(bubbleShows(text));
    }
    
    @Test
    public void inputFormSendsOnlyWhenEveryFieldIsFilled() throws Exception {
        type("input 2 Gift code");
        while (waiting(GameCanvas.currentScreen == FormScreen.getInstance())) {}
        GameCanvas.getInstance().keyPressed(-7);
        while (waiting(Popups.current != null)) {}
        assertEquals(Texts.emptyField, Popups.current.getString());
        assertEquals(FormScreen.getInstance(), GameCanvas.currentScreen);
        GameCanvas.getInstance().keyPressed(-2);
        while (waiting(FormScreen.getInstance().fields[1].focused)) {}
        GameCanvas.getInstance().keyPressed('7');
        GameCanvas.getInstance().keyPressed(-1);
        while (waiting(FormScreen.getInstance().fields[0].focused)) {}
        GameCanvas.getInstance().keyPressed('a');
        GameCanvas.getInstance().keyPressed('b');
        GameCanvas.getInstance().keyPressed('c');
        GameCanvas.getInstance().keyPressed(-8);
        GameCanvas.getInstance().keyPressed(-7);
        while (waiting(said("recv inputs: [ab] [7]") > 0)) {}
        assertEquals(1, said("recv inputs:"));
        assertEquals(Game.getInstance(), GameCanvas.currentScreen);
    }
    
    @Test
    public void captchaShowsUntilSolved() throws Exception {
        type("captcha 4821");
        while (waiting(Game.getInstance().captcha != null)) {}
        assertEquals("4821", Game.getInstance().captchaText);
        type("captcha");
        // headless, the emulator paints no frame: paint them here, as the canvas does
        final Graphics graphics = Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics();
        while (waiting(Game.getInstance().captcha == null)) {
            Game.getInstance().paint(graphics);
        }
        assertNull(Game.getInstance().captcha);
    }
}
