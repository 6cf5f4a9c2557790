package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CheatManager
{
    public static int goBackMode;
    public static char[] digits;
    public static String brandName;
    public static String mobName;
    public static int minHp;
    public static int hp2;
    public static int minKi;
    public static int ki2;
    public static int pickupRange;
    public static int hackGiay;
    public static String textChat;
    public static String[] textChats;
    public static long timeChat;
    public static long frameDelay;
    public static long timeSinceStart;
    public static boolean draw;
    public static boolean autoChat;
    public static boolean autoBuff;
    public static boolean autoNhat;
    public static boolean TuDanh;
    public static boolean TanSat;
    public static boolean autoRevive;
    public static boolean fakePower;
    public static boolean tranhBoss;
    public static boolean showBosses;
    public static boolean hideItems;
    public static Timing mobUpdater;
    public static Mob mob;
    public String[] chatPrefixes = { "[tool'site.example] ", ": bật", ": tắt" };
    public static byte load;
    public static PlayerPosition[] vitri;
    public static Vector dsBoss;
    
    static {
        CheatManager.goBackMode = 0;
        CheatManager.tranhBoss = false;
        CheatManager.showBosses = false;
        CheatManager.hideItems = false;
        CheatManager.vitri = new PlayerPosition[250];
        CheatManager.dsBoss = new Vector();
        CheatManager.brandName = "ToolSite.example";
        CheatManager.minHp = Integer.parseInt(SettingsStore.load(3, "100"));
        CheatManager.minKi = Integer.parseInt(SettingsStore.load(4, "100"));
        CheatManager.pickupRange = Integer.parseInt(SettingsStore.load(5, "100"));
        CheatManager.hackGiay = 8;
        CheatManager.textChat = SettingsStore.load(1, "NRO Premium v5/nTrang Chủ: Tool'Site.example");
        CheatManager.textChats = Timing.split(CheatManager.textChat, "/n");
        CheatManager.timeChat = Long.parseLong(SettingsStore.load(2, "3000"));
        CheatManager.frameDelay = 40L;
        CheatManager.timeSinceStart = 0L;
        CheatManager.mobUpdater = new Timing();
        CheatManager.digits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
        CheatManager.autoChat = false;
        CheatManager.autoBuff = false;
        CheatManager.autoNhat = false;
        CheatManager.TuDanh = false;
        CheatManager.TanSat = false;
        CheatManager.autoRevive = false;
        CheatManager.fakePower = false;
        CheatManager.tranhBoss = false;
    }
    
    public CheatManager() {
        new Thread(new AutoBotThread()).start();
    }
    
    // True when s is 1 to 18 decimal digits, so that it parses as a long.
    public static boolean isNumber(final String s) {
        boolean allDigits = s.length() > 0 && s.length() < 19;
        for (int i = 0; i < s.length(); ++i) {
            final char c = s.charAt(i);
            int mismatches = 0;
            for (int j = 0; j < 10; ++j) {
                if (c != CheatManager.digits[j]) {
                    ++mismatches;
                }
                if (mismatches == 10) {
                    allDigits = false;
                }
            }
        }
        return allDigits;
    }
    
    // Handles a typed chat line: known commands apply a cheat, anything else is sent as normal chat.
    public void check(final String s) {
        String value = s;
        if (s.toLowerCase().charAt(0) == 's' && s.length() < 11 && isNumber(value.substring(1, value.length()))) {
            value = value.substring(1, value.length());
            if (isNumber(value)) {
                CheatManager.hackGiay = Integer.parseInt(value);
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("tốc độ chạy ").append(value).toString());
            }
        }
        else if (s.length() > 1 && s.length() < 12 && s.toLowerCase().charAt(0) == 'x' && s.toLowerCase().charAt(1) == 'u' && isNumber(s.substring(2, s.length()))) {
            String value2 = s.substring(2, s.length());
            if (isNumber(value2)) {
                Player.getMyChar().y -= Integer.parseInt(value2);
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("khinh công ").append(value2).toString());
            }
        }
        else if (s.length() > 1 && s.length() < 12 && s.toLowerCase().charAt(0) == 'x' && s.toLowerCase().charAt(1) == 'd' && isNumber(s.substring(2, s.length()))) {
            String value3 = s.substring(2, s.length());
            if (isNumber(value3)) {
                Player.getMyChar().y += Integer.parseInt(value3);
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("độn thổ ").append(value3).toString());
            }
        }
        else if (s.length() > 1 && s.length() < 12 && s.toLowerCase().charAt(0) == 'x' && s.toLowerCase().charAt(1) == 'l' && isNumber(s.substring(2, s.length()))) {
            String value4 = s.substring(2, s.length());
            if (isNumber(value4)) {
                Player.getMyChar().x -= Integer.parseInt(value4);
                move(Player.getMyChar().x, Player.getMyChar().y);
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("dịch trái ").append(value4).toString());
            }
        }
        else if (s.length() > 1 && s.length() < 12 && s.toLowerCase().charAt(0) == 'x' && s.toLowerCase().charAt(1) == 'r' && isNumber(s.substring(2, s.length()))) {
            String value5 = s.substring(2, s.length());
            if (isNumber(value5)) {
                Player.getMyChar().x += Integer.parseInt(value5);
                move(Player.getMyChar().x, Player.getMyChar().y);
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("dịch phải ").append(value5).toString());
            }
        }
        else if (s.length() > 1 && s.toLowerCase().charAt(0) == 't' && s.toLowerCase().charAt(1) == 'd' && isNumber(s.substring(2, s.length()))) {
            final String value6 = s.substring(2, s.length());
            if (isNumber(value6)) {
                long speed = Long.parseLong(value6);
                if (speed > 100L) {
                    speed = 100L;
                }
                CheatManager.frameDelay = 100L - speed;
                main.GameCanvas.showMessage(new StringBuffer("Tốc độ load game: ").append(speed).toString());
            }
        }
        else if (s.toLowerCase().charAt(0) == 'k' && s.length() < 11 && isNumber(s.substring(1, s.length()))) {
            final String value7 = s.substring(1, s.length());
            if (isNumber(value7)) {
                Network.getInstance().changeZone(Integer.parseInt(value7));
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("chuyển khu ").append(value7).toString());
            }
        }
        else if (s.length() > 1 && s.toLowerCase().charAt(0) == 's' && s.toLowerCase().charAt(1) == 'm' && isNumber(s.substring(2, s.length()))) {
            final String value8 = s.substring(2, s.length());
            if (isNumber(value8)) {
                Player.getMyChar().power = Long.parseLong(value8);
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("fake sức mạnh: ").append(value8).toString());
            }
        }
        else if (s.length() > 1 && s.toLowerCase().charAt(0) == 't' && s.toLowerCase().charAt(1) == 'n' && isNumber(s.substring(2, s.length()))) {
            final String value9 = s.substring(2, s.length());
            if (isNumber(value9)) {
                Player.getMyChar().potential = Long.parseLong(value9);
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("fake tiềm năng: ").append(value9).toString());
            }
        }
        else if (s.equals(new String(new char[] { 'u' }))) {
            Player.getMyChar().y -= 100;
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("khinh công").toString());
        }
        else if (s.equals(new String(new char[] { 'd' }))) {
            Player.getMyChar().y += 100;
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("độn thổ").toString());
        }
        else if (s.equals(new String(new char[] { 'l' }))) {
            Player.getMyChar().x -= 100;
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("dịch trái").toString());
        }
        else if (s.equals(new String(new char[] { 'r' }))) {
            Player.getMyChar().x += 100;
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("dịch phải").toString());
        }
        else if (s.equals(new String(new char[] { 'm', 'v' }))) {
            CheatManager.mobUpdater.update();
        }
        else if (s.equals(new String(new char[] { 'b' }))) {
            CheatManager.autoChat = !CheatManager.autoChat;
            new Thread(new AutoChatThread()).start();
        }
        else if (s.equals(new String(new char[] { 'a', 'b', 'f' }))) {
            CheatManager.autoBuff = !CheatManager.autoBuff;
            if (CheatManager.autoBuff) {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("auto buff đậu").append(this.chatPrefixes[1]).toString());
            }
            else {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("auto buff đậu").append(this.chatPrefixes[2]).toString());
            }
            new Thread(new AutoBuffThread()).start();
        }
        else if (s.equals(new String(new char[] { 'a', 'n', 'h', 'a', 't' }))) {
            CheatManager.autoNhat = !CheatManager.autoNhat;
            if (CheatManager.autoNhat) {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("auto nhặt đồ").append(this.chatPrefixes[1]).toString());
            }
            else {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("auto nhặt đồ").append(this.chatPrefixes[2]).toString());
            }
            new Thread(new AutoHuntThread()).start();
        }
        else if (s.equals(new String(new char[] { 'a', 'k' }))) {
            CheatManager.TuDanh = !CheatManager.TuDanh;
            if (CheatManager.TuDanh) {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("tự đánh").append(this.chatPrefixes[1]).toString());
            }
            else {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("tự đánh").append(this.chatPrefixes[2]).toString());
            }
            new Thread(new AutoTargetThread()).start();
        }
        else if (s.equals(new String(new char[] { 't', 's' }))) {
            CheatManager.TanSat = !CheatManager.TanSat;
            if (CheatManager.TanSat) {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("tàn sát").append(this.chatPrefixes[1]).toString());
            }
            else {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("tàn sát").append(this.chatPrefixes[2]).toString());
            }
        }
        else if (s.equals(new String(new char[] { 'a', 'h', 's' }))) {
            CheatManager.autoRevive = !CheatManager.autoRevive;
            if (CheatManager.autoRevive) {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("auto hồi sinh").append(this.chatPrefixes[1]).toString());
            }
            else {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("auto hồi sinh").append(this.chatPrefixes[2]).toString());
            }
        }
        else if (s.equals(new String(new char[] { 'b', 'a', 'n', 'g' }))) {
            this.freezeMobs();
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("đóng băng tất cả quái").toString());
        }
        else if (s.equals(new String(new char[] { 'c' }))) {
            Player.getMyChar().skill.cooldown = (Player.getMyChar().skill.lastUseTime = 0);
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("freeze skill: ").append(Player.getMyChar().skill.template.name).toString());
        }
        else if (s.equals(new String(new char[] { 'g' }))) {
            this.go();
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("go to").toString());
        }
        else if (s.equals(new String(new char[] { 'a', 'd', 'd' })) && Player.getMyChar().mobFocus != null) {
            CheatManager.mobName = Player.getMyChar().mobFocus.getTemplate().name;
            Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("đã chọn: ").append(Player.getMyChar().mobFocus.getTemplate().name).toString());
        }
        else if (s.equals(new String(new char[] { 'w', 'v' }))) {
            CheatManager.draw = !CheatManager.draw;
        }
        else if (s.equals(new String(new char[] { 'a', 'v', 'p' }))) {
            CheatManager.hideItems = !CheatManager.hideItems;
            if (CheatManager.hideItems) {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("ẩn vật phẩm").append(this.chatPrefixes[1]).toString());
            }
            else {
                Network.getInstance().chat(new StringBuffer(String.valueOf(this.chatPrefixes[0])).append("ẩn vật phẩm").append(this.chatPrefixes[2]).toString());
            }
        }
        else {
            Network.getInstance().chat(s);
        }
    }
    
    public void go() {
        if (Player.getMyChar().mobFocus != null) {
            move(Player.getMyChar().mobFocus.x, Player.getMyChar().mobFocus.y);
        }
        if (Player.getMyChar().npcFocus != null) {
            move(Player.getMyChar().npcFocus.x, Player.getMyChar().npcFocus.y);
        }
        if (Player.getMyChar().charFocus != null) {
            move(Player.getMyChar().charFocus.x, Player.getMyChar().charFocus.y);
        }
        if (Player.getMyChar().itemFocus != null) {
            move(Player.getMyChar().itemFocus.x, Player.getMyChar().itemFocus.y);
        }
    }
    
    public void freezeMobs() {
        for (int i = 0; i < Mob.entries.length; ++i) {
            final MobEntry entry = Mob.entries[i];
            if (entry != null) {
                entry.ax = 0;
                entry.vy = 0;
                entry.vx = 0;
                entry.ay = 0;
            }
        }
    }
    
    // XORs the bytes in place and returns them as a string.
    public static String myChar(final byte[] array) {
        final byte[] array2 = array;
        for (int i = 0; i < array.length; ++i) {
            array2[i] = (byte)(array[i] ^ 0xc63df);
        }
        return new String(array2);
    }
    
    public static void move(final int x, final int y) {
        Player.getMyChar().x = x;
        Player.getMyChar().y = y;
    }
    
    public static void teleport(final int x, final int y) {
        clearFocus();
        CheatManager.mob.x = x + 20;
        CheatManager.mob.y = y;
        Player.getMyChar().mobFocus = CheatManager.mob;
        main.GameCanvas.getInstance().keyPressed(-5);
    }
    
    public static long now() {
        return System.currentTimeMillis();
    }
    
    public static void onLoadEvent(final Message message) {
        CheatManager.load = message.command;
        if (message.command == Network.MAP && CheatManager.goBackMode == 1) {
            CheatManager.vitri[GameMap.mapId] = new PlayerPosition(Player.getMyChar().x, Player.getMyChar().y);
        }
    }
    
    public static void onBossMessage(final byte command, final byte[] data) {
        try {
            final String utf = new DataInputStream(new ByteArrayInputStream(data)).readUTF();
            if (utf.startsWith("BOSS ")) {
                final String[] boss = boss(utf);
                if (CheatManager.dsBoss.size() < 10) {
                    CheatManager.dsBoss.addElement(new BossSighting(boss[0], boss[1], boss[2], now()));
                }
                else {
                    CheatManager.dsBoss.removeElementAt(0);
                    CheatManager.dsBoss.addElement(new BossSighting(boss[0], boss[1], boss[2], now()));
                }
            }
        }
        catch (IOException ex) {}
    }
    
    public static void clearFocus() {
        Player.getMyChar().mobFocus = null;
        Player.getMyChar().npcFocus = null;
        Player.getMyChar().charFocus = null;
        Player.getMyChar().itemFocus = null;
    }
    
    public static void draw(final Graphics graphics) {
        if (CheatManager.showBosses) {
            graphics.setColor(255);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            int i = 0;
            int n = 0;
            if (CheatManager.dsBoss.size() > 3) {
                for (i = CheatManager.dsBoss.size() - 1; i >= CheatManager.dsBoss.size() - 3; --i) {
                    final BossSighting bossSighting = (BossSighting)CheatManager.dsBoss.elementAt(i);
                    graphics.drawString(new StringBuffer(String.valueOf(bossSighting.name)).append(": ").append(bossSighting.map).append("-k").append(bossSighting.khu).append(", ").append(timeAgo(bossSighting.time)).toString(), 0, main.GameCanvas.screenHeight / 3 + n * 20, Graphics.BOTTOM | Graphics.LEFT);
                    ++n;
                }
            }
            else {
                for (i = CheatManager.dsBoss.size() - 1; i >= 0; --i) {
                    final BossSighting bossSighting = (BossSighting)CheatManager.dsBoss.elementAt(i);
                    graphics.drawString(new StringBuffer(String.valueOf(bossSighting.name)).append(": ").append(bossSighting.map).append("-k").append(bossSighting.khu).append(", ").append(timeAgo(bossSighting.time)).toString(), 0, main.GameCanvas.screenHeight / 3 + n * 20, Graphics.BOTTOM | Graphics.LEFT);
                    ++n;
                }
            }
        }
        if (!CheatManager.draw) {
            return;
        }
        graphics.setColor(16711680);
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        final String[] array = { new StringBuffer("MAP ID: ").append(GameMap.mapId).toString(), new StringBuffer("LOAD ID: ").append(CheatManager.load).toString(), "" + ((Player.getMyChar().npcFocus != null) ? new StringBuffer("NPC ID: ").append(Player.getMyChar().npcFocus.template.id).toString() : ""), new StringBuffer("X: ").append(Player.getMyChar().x).append(" | Y: ").append(Player.getMyChar().y).toString(), "" + (Player.getMyChar().hasDisciple ? new StringBuffer("Tl đệ: ").append(Player.getDisciple().rate).toString() : "") };
        for (int j = 0; j < array.length; ++j) {
            graphics.drawString(array[j], 10, main.GameCanvas.screenHeight / 3 + j * 20, Graphics.BOTTOM | Graphics.LEFT);
        }
    }
    
    public static void Sleep(final long millis) {
        try {
            Thread.sleep(millis);
            return;
        }
        catch (Exception ex) {
        }
    }
    
    // Splits a boss announcement into name, map and zone; the appended marker ends the zone part.
    public static String[] boss(final String s) {
        final String[] array = { "BOSS ", " vừa xuất hiện tại ", " khu vực ", "toolsite" };
        final String s2 = new StringBuffer(String.valueOf(s)).append(array[3]).toString();
        return new String[] { s2.substring(s2.indexOf(array[0]) + array[0].length(), s2.indexOf(array[1])), s2.substring(s2.indexOf(array[1]) + array[1].length(), s2.indexOf(array[2])), s2.substring(s2.indexOf(array[2]) + array[2].length(), s2.indexOf(array[3])) };
    }
    
    public static String timeAgo(final long time) {
        final long n2 = (now() - time) / 1000L;
        String s = "0";
        if (n2 >= 60L) {
            s = new StringBuffer(String.valueOf(n2 / 60L)).append(" phút trước").toString();
        }
        else {
            s = new StringBuffer(String.valueOf(n2)).append(" giây trước").toString();
        }
        return s;
    }
}
