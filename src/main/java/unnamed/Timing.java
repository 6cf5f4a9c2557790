package unnamed;

import java.util.Vector;

public class Timing
{
    public static long healInterval = 0L; // auto heal interval in ms; 0: heal when hp or mp falls under its threshold
    public static long attackInterval = 500L; // auto attack interval in ms
    private long last = System.currentTimeMillis();
    
    public static String[] split(final String s, final String separator) {
        final Vector parts = new Vector();
        int start = 0;
        int end;
        while ((end = s.indexOf(separator, start)) >= 0) {
            parts.addElement(s.substring(start, end));
            start = end + separator.length();
        }
        parts.addElement(s.substring(start));
        final String[] array = new String[parts.size()];
        parts.copyInto(array);
        return array;
    }
    
    // Walks the map's mobs one step for every 100 ms since the last update.
    public synchronized void update() {
        final long now = System.currentTimeMillis();
        for (; this.last + 100L <= now; this.last += 100L) {
            for (int i = 0; i < Game.mobs.size(); ++i) {
                ((Mob)Game.mobs.elementAt(i)).update();
            }
        }
    }
}
