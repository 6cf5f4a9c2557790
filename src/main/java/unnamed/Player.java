package unnamed;

public class Player
{
    public static boolean hideChat;
    private static Player me = new Player();
    private static Disciple disciple = new Disciple();
    public int x;
    public int y;
    public int id;
    public int speed = 8;
    public volatile int hp; // volatile: AutoBuffThread reads hp and mp in a loop without a pause
    public volatile int mp;
    public int race;
    public int direction = 1;
    public long power;
    public long potential;
    public boolean hasDisciple;
    public String name = "";
    public Skill skill = new Skill();
    public Mob mobFocus;
    public Npc npcFocus;
    public Player charFocus;
    public Pickup itemFocus;
    
    public static Player getMyChar() {
        return Player.me;
    }
    
    public static Disciple getDisciple() {
        return Player.disciple;
    }
    
    public Npc getNpcFocus() {
        return this.npcFocus;
    }
    
    public Pickup getItemFocus() {
        return this.itemFocus;
    }
}
