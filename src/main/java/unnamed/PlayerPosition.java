package unnamed;

public class PlayerPosition
{
    int x;
    int y;
    
    public PlayerPosition(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
}
