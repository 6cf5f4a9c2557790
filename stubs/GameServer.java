// Stand-in for the game server, not the real one: a small program that keeps one map (world.txt
// beside it) and answers the client's messages, so that the client's jobs can run here.
// Start: java stubs/GameServer.java [port]  (port 14445 by default)
// Each line typed on its console becomes a server event for every client:
//   hp N            sets the player's hp and sends it
//   input N title   asks for N inputs
//   captcha text    shows a captcha; "captcha" alone: it is solved
//   anything else   an announcement
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public class GameServer implements Runnable {
    static final int DAMAGE = 100;
    static File world;
    static Vector clients = new Vector();
    Socket socket;
    DataOutputStream out;
    int mapId;
    int zone;
    int hp;
    int mp;
    String[] player;
    Vector mobs;
    Vector npcs;
    Vector chars;
    Vector items;

    public static void main(String[] args) throws IOException {
        world = new File(new File(GameServer.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getParentFile(), "world.txt");
        if (!world.exists()) {
            world = new File("stubs/world.txt");
        }
        ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 14445);
        System.out.println("listening on port " + server.getLocalPort());
        Thread console = new Thread(new GameServer(null));
        console.setDaemon(true);
        console.start();
        while (true) {
            new Thread(new GameServer(server.accept())).start();
        }
    }

    GameServer(Socket socket) {
        this.socket = socket;
    }

    public void run() {
        try {
            if (socket == null) {
                console();
                return;
            }
            out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            load(0, 0);
            restore();
            clients.addElement(this);
            sendMap();
            while (true) {
                int command = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                handle(command, new DataInputStream(new ByteArrayInputStream(data)));
            }
        } catch (IOException e) {
            System.out.println("client gone: " + e);
        }
        clients.removeElement(this);
    }

    void console() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            for (int i = 0; i < clients.size(); i++) {
                GameServer client = (GameServer) clients.elementAt(i);
                if (words[0].equals("hp") && words.length == 2) {
                    client.hp = Integer.parseInt(words[1]);
                    client.sendHp();
                } else if (words[0].equals("input") && words.length == 3) {
                    Message m = new Message();
                    m.body.writeByte(Integer.parseInt(words[1]));
                    m.body.writeUTF(words[2]);
                    client.send(14, m);
                } else if (words[0].equals("captcha")) {
                    Message m = new Message();
                    m.body.writeUTF(line.trim().substring(7).trim());
                    client.send(15, m);
                } else {
                    Message m = new Message();
                    m.body.writeUTF(line);
                    client.send(13, m);
                }
            }
            System.out.println("event sent: " + line);
        }
    }

    void handle(int command, DataInputStream in) throws IOException {
        if (command == 1) {
            String text = in.readUTF();
            System.out.println("recv chat: " + text);
            Message m = new Message();
            m.body.writeInt(Integer.parseInt(player[1]));
            m.body.writeUTF(text);
            send(1, m);
        } else if (command == 2) {
            int z = in.readByte();
            System.out.println("recv zone: " + z);
            load(mapId, z);
            sendMap();
        } else if (command == 3 || command == 5) {
            System.out.println(command == 3 ? "recv revive" : "recv heal");
            restore();
            sendHp();
        } else if (command == 4) {
            System.out.println("recv return home");
            load(21, zone);
            sendMap();
        } else if (command == 6) {
            int id = in.readShort();
            System.out.println("recv pick: " + id);
            String[] item = find(items, id);
            if (item != null) {
                items.removeElement(item);
                Message m = new Message();
                m.body.writeShort(id);
                send(12, m);
            }
        } else if (command == 7) {
            int type = in.readByte();
            StringBuffer said = new StringBuffer("recv attack: type " + type + ", mobs");
            for (int n = in.readByte(), i = 0; i < n; i++) {
                int id = in.readShort();
                said.append(" " + id);
                String[] mob = find(mobs, id);
                if (mob != null) {
                    int left = Math.max(0, Integer.parseInt(mob[4]) - DAMAGE);
                    mob[4] = String.valueOf(left);
                    if (left == 0) {
                        mobs.removeElement(mob);
                    }
                    Message m = new Message();
                    m.body.writeShort(id);
                    m.body.writeInt(left);
                    send(11, m);
                }
            }
            said.append(", chars");
            for (int n = in.readByte(), i = 0; i < n; i++) {
                said.append(" " + in.readInt());
            }
            System.out.println(said);
        } else if (command == 8) {
            StringBuffer said = new StringBuffer("recv inputs:");
            for (int n = in.readByte(), i = 0; i < n; i++) {
                said.append(" [" + in.readUTF() + "]");
            }
            System.out.println(said);
        } else {
            System.out.println("recv unknown command " + command);
        }
    }

    // Reads the world afresh: each zone, and the home map, starts as the file says.
    void load(int map, int z) throws IOException {
        mapId = map;
        zone = z;
        mobs = new Vector();
        npcs = new Vector();
        chars = new Vector();
        items = new Vector();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(world), "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            String[] w = line.trim().split(" +");
            if (w[0].equals("map") && map == 0) {
                mapId = Integer.parseInt(w[1]);
            } else if (w[0].equals("player")) {
                player = w;
            } else if (w[0].equals("mob")) {
                mobs.addElement(named(w, 7));
            } else if (w[0].equals("npc")) {
                npcs.addElement(w);
            } else if (w[0].equals("char")) {
                chars.addElement(named(w, 4));
            } else if (w[0].equals("item")) {
                items.addElement(w);
            }
        }
        reader.close();
    }

    // hp and mp back to the full amounts of the world file
    void restore() {
        hp = Integer.parseInt(player[4]);
        mp = Integer.parseInt(player[5]);
    }

    // The words from index first on make the name, the last word of the result.
    static String[] named(String[] w, int first) {
        String[] r = new String[first + 1];
        System.arraycopy(w, 0, r, 0, first);
        StringBuffer name = new StringBuffer(w[first]);
        for (int i = first + 1; i < w.length; i++) {
            name.append(" ").append(w[i]);
        }
        r[first] = name.toString();
        return r;
    }

    static String[] find(Vector list, int id) {
        for (int i = 0; i < list.size(); i++) {
            String[] w = (String[]) list.elementAt(i);
            if (Integer.parseInt(w[1]) == id) {
                return w;
            }
        }
        return null;
    }

    void sendMap() throws IOException {
        Message m = new Message();
        DataOutputStream d = m.body;
        d.writeShort(mapId);
        d.writeByte(zone);
        d.writeInt(Integer.parseInt(player[1]));
        d.writeShort(Integer.parseInt(player[2]));
        d.writeShort(Integer.parseInt(player[3]));
        d.writeInt(hp);
        d.writeInt(mp);
        d.writeLong(Long.parseLong(player[6]));
        d.writeLong(Long.parseLong(player[7]));
        d.writeUTF(named(player, 10)[10]);
        d.writeInt(Integer.parseInt(player[8]));
        d.writeByte(Integer.parseInt(player[9]));
        d.writeByte(mobs.size());
        for (int i = 0; i < mobs.size(); i++) {
            String[] w = (String[]) mobs.elementAt(i);
            d.writeShort(Integer.parseInt(w[1]));
            d.writeUTF(w[7]);
            d.writeShort(Integer.parseInt(w[2]));
            d.writeShort(Integer.parseInt(w[3]));
            d.writeInt(Integer.parseInt(w[4]));
            d.writeByte(Integer.parseInt(w[5]));
            d.writeByte(Integer.parseInt(w[6]));
        }
        d.writeByte(npcs.size());
        for (int i = 0; i < npcs.size(); i++) {
            String[] w = (String[]) npcs.elementAt(i);
            d.writeShort(Integer.parseInt(w[1]));
            d.writeShort(Integer.parseInt(w[2]));
            d.writeShort(Integer.parseInt(w[3]));
        }
        d.writeByte(chars.size());
        for (int i = 0; i < chars.size(); i++) {
            String[] w = (String[]) chars.elementAt(i);
            d.writeInt(Integer.parseInt(w[1]));
            d.writeUTF(w[4]);
            d.writeShort(Integer.parseInt(w[2]));
            d.writeShort(Integer.parseInt(w[3]));
        }
        d.writeByte(items.size());
        for (int i = 0; i < items.size(); i++) {
            String[] w = (String[]) items.elementAt(i);
            d.writeShort(Integer.parseInt(w[1]));
            d.writeShort(Integer.parseInt(w[2]));
            d.writeShort(Integer.parseInt(w[3]));
        }
        send(-23, m);
    }

    void sendHp() throws IOException {
        Message m = new Message();
        m.body.writeInt(hp);
        m.body.writeInt(mp);
        send(10, m);
    }

    synchronized void send(int command, Message m) throws IOException {
        out.writeByte(command);
        out.writeShort(m.bytes.size());
        m.bytes.writeTo(out);
        out.flush();
    }

    static class Message {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream body = new DataOutputStream(bytes);
    }
}
