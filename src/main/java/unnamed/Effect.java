package unnamed;

// A ring at x, y (map coordinates) that grows from radius by growth px a tick, for frames ticks.
public class Effect
{
    public int radius;
    public int x;
    public int y;
    public int growth;
    public int frames;
    public int color;
    /**
     * Ticks since added; Effects removes the ring once this reaches frames.
     */
    public int age;
    
    /**
     * With radius 4 and growth 2, the ring's radius is 10 at age 3.
     */
    public Effect(final int radius, final int x, final int y, final int growth, final int frames, final int color) {
        this.radius = radius;
        this.x = x;
        this.y = y;
        this.growth = growth;
        this.frames = frames;
        this.color = color;
    }
}
