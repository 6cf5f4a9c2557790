package unnamed;

import javax.microedition.rms.RecordStore;

// The helper's settings, records 1..5 of the record store "settings".
public class SettingsStore
{
    public static String load(final int key, final String fallback) {
        try {
            final RecordStore store = RecordStore.openRecordStore("settings", true);
            try {
                if (key <= store.getNumRecords()) {
                    return new String(store.getRecord(key), "UTF-8");
                }
            }
            finally {
                store.closeRecordStore();
            }
        }
        catch (Exception ex) {}
        return fallback;
    }
}
