package unnamed;

public class Panel
{
    /**
     * show sets this, and reset clears it.
     */
    public boolean shown;
    
    public void reset() {
        this.shown = false;
    }
    
    public void show() {
        this.shown = true;
    }
}
