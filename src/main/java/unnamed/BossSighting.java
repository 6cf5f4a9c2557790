package unnamed;

public class BossSighting
{
    String name;
    String map;
    String khu;
    long time;
    
    public BossSighting(final String name, final String map, final String khu, final long time) {
        this.name = name;
        this.map = map;
        this.khu = khu;
        this.time = time;
    }
}
