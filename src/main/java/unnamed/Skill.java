package unnamed;

public class Skill
{
    public long cooldown;
    public long lastUseTime;
    public Template template = new Template();
}
