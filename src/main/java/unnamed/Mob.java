package unnamed;

public class Mob extends MobEntry
{
    /**
     * Filled by each map message with the same objects as Game.mobs.
     */
    public static MobEntry[] entries = new MobEntry[0];
    public int id;
    public int x;
    public int y;
    public int hp;
    public int levelBoss;
    public int homeX;
    public Template template = new Template();
    
    public Template getTemplate() {
        return this.template;
    }
    
    // One step of walking: back and forth within 40 px of where the mob appeared.
    public void update() {
        // Acceleration changes speed, and speed changes position.
        this.vx += this.ax;
        this.vy += this.ay;
        this.x += this.vx;
        this.y += this.vy;
        // The turn comes after the step, so a mob may pass the bound by up to vx. With homeX 100,
        // x 139 and vx 3, it reaches 142, then vx is -3. y is never bounded.
        if (this.x < this.homeX - 40 || this.x > this.homeX + 40) {
            this.vx = -this.vx;
        }
    }
}
