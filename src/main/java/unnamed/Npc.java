package unnamed;

public class Npc
{
    public int x;
    public int y;
    /**
     * Its id becomes the label "NPC <id>".
     */
    public Template template = new Template();
}
