package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

// One message from the server: its command and payload.
public class Message
{
    public byte command;
    /**
     * The payload only, without the command and length header.
     */
    public byte[] data;
    
    public Message(final byte command, final byte[] data) {
        this.command = command;
        this.data = data;
    }
    
    public DataInputStream reader() {
        // Each call gives a new stream that reads from the start, so the helper and the game read
        // independently.
        return new DataInputStream(new ByteArrayInputStream(this.data));
    }
}
