package unnamed;

/**
 * Text and timing for one chat line, with no logic of its own.
 */
public class ChatMessage
{
    public String text;
    public String command;
    public int secondsLeft;
    public int duration = 40; // ticks, for a message given no seconds
    public long now;
    public long lastTick;
}
