package unnamed;

public class GameMap
{
    /**
     * Both are set by each map message; the zone appears in the status bar.
     */
    public static int mapId;
    public static int zone;
}
