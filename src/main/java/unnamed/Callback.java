package unnamed;

public interface Callback
{
    /**
     * command picks the action; data may be null.
     */
    void handleCommand(int command, Object data);
}
