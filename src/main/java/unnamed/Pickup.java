package unnamed;

// An item lying on the map.
public class Pickup
{
    public int id;
    public int x;
    public int y;
}
