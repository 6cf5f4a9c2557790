package unnamed;

public class Disciple
{
    /**
     * Negative when the map message says there is no disciple.
     */
    public int rate;
}
