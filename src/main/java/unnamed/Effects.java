package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Effects
{
    private static Vector list = new Vector();
    
    public static void add(final Effect effect) {
        Effects.list.addElement(effect);
    }
    
    // Ages the effects; an effect goes when its frames are played.
    public static void update() {
        // Walks backwards so a removal doesn't skip the next effect.
        for (int i = Effects.list.size() - 1; i >= 0; --i) {
            final Effect effect = (Effect)Effects.list.elementAt(i);
            // Age goes up before the test, so with frames 3 the ring is painted at ages 0, 1 and
            // 2. With frames 0 or 1 it goes on its first update.
            if (++effect.age >= effect.frames) {
                Effects.list.removeElementAt(i);
            }
        }
    }
    
    public static void paint(final Graphics graphics) {
        for (int i = 0; i < Effects.list.size(); ++i) {
            final Effect effect = (Effect)Effects.list.elementAt(i);
            final int r = effect.radius + effect.age * effect.growth;
            // -1 picks the default colour.
            graphics.setColor((effect.color == -1) ? 16776960 : effect.color);
            // Bounding square of side 2r centred on x, y.
            graphics.drawArc(effect.x - r, effect.y - r, 2 * r, 2 * r, 0, 360);
        }
    }
}
