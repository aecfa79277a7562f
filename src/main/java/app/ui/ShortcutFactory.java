package app.ui;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.dorsanor.app.dorsanor.MainActivity;

import java.util.List;

/**
 * ShortcutInfo and ShortcutManager need API level 25 or later.
 */
public abstract class ShortcutFactory {
    // Builder for the "id_lock" shortcut.
    public static ShortcutInfo.Builder createLockShortcut(MainActivity activity) {
        // Returns an unbuilt builder; a short label and an intent must be set before build(). Keep
        // ids stable so existing shortcuts are updated.
        return new ShortcutInfo.Builder(activity, "id_lock");
    }

    // Builder for the "id_preset" shortcut.
    public static ShortcutInfo.Builder createPresetShortcut(MainActivity activity) {
        return new ShortcutInfo.Builder(activity, "id_preset");
    }

    // Builder for the "id_conn" shortcut.
    public static ShortcutInfo.Builder createConnShortcut(MainActivity activity) {
        return new ShortcutInfo.Builder(activity, "id_conn");
    }

    // publish: setDynamicShortcuts(all built shortcut infos)
    public static void publishShortcuts(ShortcutManager manager, List shortcuts) {
        // Replaces the whole dynamic set, so any shortcut left out of the list is removed.
        manager.setDynamicShortcuts(shortcuts);
    }
}
