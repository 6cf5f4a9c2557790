package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class RulesTest
{
    @Test
    public void bossSplitsNameMapAndZone() {
        final String[] parts = CheatManager.boss("BOSS Số 4 vừa xuất hiện tại Trại độc nhãn khu vực 12");
        assertEquals("Số 4", parts[0]);
        assertEquals("Trại độc nhãn", parts[1]);
        assertEquals("12", parts[2]);
    }
    
    @Test
    public void isNumberTakesOnlyDigits() {
        assertTrue(CheatManager.isNumber("0123456789"));
        assertFalse(CheatManager.isNumber(""));
        assertFalse(CheatManager.isNumber("1234567890123456789"));
        assertFalse(CheatManager.isNumber("12a"));
        assertFalse(CheatManager.isNumber("-1"));
    }
    
    @Test
    public void bossListKeepsTheLastTenSightings() throws Exception {
        CheatManager.dsBoss.removeAllElements();
        for (int i = 1; i <= 12; ++i) {
            CheatManager.onBossMessage((byte)13, utf("BOSS B" + i + " vừa xuất hiện tại M khu vực 1"));
        }
        CheatManager.onBossMessage((byte)13, utf("Server bảo trì lúc 12h"));
        assertEquals(10, CheatManager.dsBoss.size());
        assertEquals("B3", ((BossSighting)CheatManager.dsBoss.firstElement()).name);
        assertEquals("B12", ((BossSighting)CheatManager.dsBoss.lastElement()).name);
    }
    
    private static byte[] utf(final String text) throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF(text);
        return bytes.toByteArray();
    }
}
