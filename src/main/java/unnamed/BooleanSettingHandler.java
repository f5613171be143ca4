/*
 * Persists one boolean setting and mirrors it into Compose state, acting as a Kotlin one-argument
 * callback such as a switch's change handler. The byte settingId, fixed at construction, picks the
 * preference key: ids 0 to 5 each map to their own key, and every other id falls to the
 * archived-messages key. Each invoke works out the new value, writes it into a private
 * SharedPreferences file, then sets $checked so the state holds what was stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance serves one setting, since settingId cannot change after construction; $checked is
 * the state this handler both reads as a fallback and writes back.
 */
public final class BooleanSettingHandler implements Function1<Object, Object> {
    public final MutableState $checked;
    public final Context $context;
    public final byte settingId;

    public BooleanSettingHandler(Context context, MutableState mutableState, byte settingId) {
        this.settingId = settingId;
        this.$context = context;
        this.$checked = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any id outside 0 to 5, negative bytes included, reaches the default branch, so for
        // example settingId 9 writes SETTINGS_KEEP_MESSAGES_ARCHIVED rather than failing.
        switch (settingId) {
            case 0: {
                // A null argument falls back to the current $checked value, so the call rewrites
                // the stored key with what the state already holds; a non-Boolean argument throws
                // ClassCastException at the cast. Example: obj Boolean.FALSE gives false whatever
                // $checked holds.
                boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue();
                // Every branch shares this file, so each id needs its own key.
                SharedPreferences sharedPreferences = $context.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SETTINGS_ENABLE_CONTEXT_REPLIES", booleanValue);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read made right afterwards already sees the new value.
                editor.apply();
                editor.apply();
                // The state is set only after the preference edit and from the same source as the
                // stored value, so state and stored key agree; with obj null this sets $checked to
                // its own value.
                $checked.setValue((obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue()));
                break;
            }
            case 1: {
                boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue();
                SharedPreferences sharedPreferences = $context.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Example: settingId 1 with Boolean.TRUE stores true under this key and then sets
                // $checked to true.
                editor.putBoolean("SETTINGS_ENABLE_24_HOUR_FORMAT", booleanValue);
                editor.apply();
                editor.apply();
                $checked.setValue((obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue()));
                break;
            }
            case 2: {
                boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue();
                SharedPreferences sharedPreferences = $context.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SETTINGS_STORE_IN_TELEPHONY", booleanValue);
                editor.apply();
                editor.apply();
                $checked.setValue((obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue()));
                break;
            }
            case 3: {
                boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue();
                SharedPreferences sharedPreferences = $context.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SETTINGS_DELETE_SYSTEM", booleanValue);
                editor.apply();
                editor.apply();
                $checked.setValue((obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue()));
                break;
            }
            case 4: {
                boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue();
                SharedPreferences sharedPreferences = $context.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SETTINGS_GET_DELIVERY_REPORTS", booleanValue);
                editor.apply();
                editor.apply();
                $checked.setValue((obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue()));
                break;
            }
            case 5: {
                boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue();
                SharedPreferences sharedPreferences = $context.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SETTINGS_CAN_SWIPE", booleanValue);
                editor.apply();
                editor.apply();
                $checked.setValue((obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue()));
                break;
            }
            default: {
                boolean booleanValue = obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue();
                SharedPreferences sharedPreferences = $context.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("SETTINGS_KEEP_MESSAGES_ARCHIVED", booleanValue);
                editor.apply();
                editor.apply();
                $checked.setValue((obj != null ? ((Boolean) obj).booleanValue() : ((Boolean) $checked.getValue()).booleanValue()));
                break;
            }
        }
        // Kotlin callers of Function1 expect a Unit result, so the shared Unit instance is
        // returned after every branch.
        return Unit.INSTANCE;
    }
}
