package unnamed;

// The template of a mob, an NPC or a skill: its id and name.
public class Template
{
    public int id;
    public String name = "";
}
