package unnamed;

import java.util.Vector;

// The mobs or players of one attack.
public class TargetList extends Vector
{
    public String name;
    
    public TargetList(final String name) {
        this.name = name;
    }
}
