package unnamed;

// The motion of a mob: speed and acceleration per step.
public class MobEntry
{
    /**
     * The map message sets only vx; the rest stay 0.
     */
    public int ax;
    public int ay;
    public int vx;
    public int vy;
}
