/*
 * Draws a settings list through the sw1 composer and ties each row to one of the rb3 states held
 * by the screen. d draws these rows in order: a language row, a theme row, a message font size row
 * with a picker dialog shown only on demand, seven on/off rows and a system font row. Each row's
 * handler is built only when the composer's cached slot holds the sentinel ui0.a, or when a
 * dependency such as the context reports a change. It is then handed to f0. Every value shown is
 * read from the rb3 holders passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.beltaria.deku.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SettingsScreen implements bw1 {
    public final Context context;
    /**
     * Current numeric font size; it is compared against each option's k to find the label to show.
     */
    public final rb3 fontSizeState;
    /**
     * Used by the system font row's kq0 handler and also checked for changes before that handler
     * is rebuilt.
     */
    public final lv1 systemFontCallback;
    public final rb3 darkModeState;
    /**
     * Passed with themeValues and the context into the gn2 content of the sh.a element under the
     * language row.
     */
    public final String[] themeLabels;
    public final String[] themeValues;
    /**
     * Picks the theme row's label: 1 gives light, 2 gives dark, and any other value gives system
     * default.
     */
    public final rb3 themeIndexState;
    public final fn4 navigator;
    public final rb3 darkToggleState;
    /**
     * Items are cast to ur3: k is compared numerically with fontSizeState and j is used as the
     * shown label.
     */
    public final List fontSizeOptions;
    /**
     * While true, the font size dialog is composed.
     */
    public final rb3 fontSizeDialogState;
    public final rb3 saveToSystemState;
    public final rb3 deleteFromSystemState;
    public final rb3 deliveryReportsState;
    public final rb3 swipeDeleteState;
    public final rb3 keepArchivedState;
    public final rb3 contextRepliesState;
    public final rb3 use24HourState;
    public final rb3 useSystemFontState;

    public SettingsScreen(final fn4 navigator, final Context context, final List fontSizeOptions, final lv1 systemFontCallback, final rb3 darkModeState,
                                          final String[] themeLabels, final String[] themeValues, final rb3 themeIndexState, final rb3 darkToggleState, final rb3 fontSizeState,
                                          final rb3 fontSizeDialogState, final rb3 saveToSystemState, final rb3 deleteFromSystemState, final rb3 deliveryReportsState,
                                          final rb3 swipeDeleteState, final rb3 keepArchivedState, final rb3 contextRepliesState, final rb3 use24HourState, final rb3 useSystemFontState) {
        this.navigator = navigator;
        this.context = context;
        this.fontSizeOptions = fontSizeOptions;
        this.systemFontCallback = systemFontCallback;
        this.darkModeState = darkModeState;
        this.themeLabels = themeLabels;
        this.themeValues = themeValues;
        this.themeIndexState = themeIndexState;
        this.darkToggleState = darkToggleState;
        this.fontSizeState = fontSizeState;
        this.fontSizeDialogState = fontSizeDialogState;
        this.saveToSystemState = saveToSystemState;
        this.deleteFromSystemState = deleteFromSystemState;
        this.deliveryReportsState = deliveryReportsState;
        this.swipeDeleteState = swipeDeleteState;
        this.keepArchivedState = keepArchivedState;
        this.contextRepliesState = contextRepliesState;
        this.use24HourState = use24HourState;
        this.useSystemFontState = useSystemFontState;
    }

    @Override
    public final Object d(final Object o, final Object o2, final Object o3) {
        final lp3 lp3 = (lp3)o;
        final sw1 composer = (sw1)o2;
        final int intValue = (int)o3;
        lp3.getClass();
        int n;
        // When bits 0x6 of the flags are clear, bit 4 is set if composer.f(lp3) reports a change,
        // and bit 2 otherwise. For intValue 0 and a changed lp3, n becomes 4.
        if ((intValue & 0x6) == 0x0) {
            n = (intValue | (composer.f(lp3) ? 4 : 2));
        } else {
            n = intValue;
        }
        // The second argument is false only when bits 0x13 of n are exactly 0x12, for example n =
        // 0x12. If N returns false, nothing is drawn and composer.Q() runs instead.
        if (composer.N(n & 0x1, (n & 0x13) != 0x12)) {
            // lp3 and navigator feed the modifier chain b, which mw4.H later resolves against the
            // composer for the outer column.
            final x73 b = pt5.M(e20.B(u73.b, this.navigator), lp3);
            final yq d = e20.d;
            final g00 top = c11.w;
            final se0 c = qe0.a(d, top, composer, 0);
            // Captures the hash of composer.T before the block starts; it is handed on under md1.s
            // below.
            final int bits = Long.hashCode(composer.T);
            final qv3 l = composer.l();
            final x73 c2 = mw4.H(composer, b);
            oi0.c.getClass();
            composer.Y();
            // S chooses between k with zl2.b0 and i0, and both paths go on to the same md1
            // setters.
            if (composer.S) {
                composer.k((q91)zl2.b0);
            } else {
                composer.i0();
            }

            // Pushes the layout c, the qv3 from l(), the hash bits and the resolved modifier in
            // this order. The nested rows below repeat the pattern, with one tn3.n call in place
            // of the md1.s setter and the K step.
            s42.M((kh0)md1.r, composer, c);
            s42.M((kh0)md1.q, composer, l);
            s42.M((kh0)md1.s, composer, bits);
            s42.K(composer);
            s42.M((kh0)md1.p, composer, c2);
            u32.b(composer, ly4.c(u73.b, 4.0f));
            final String o4 = v12.O(R.string.language, composer);
            final Context context = this.context;
            context.getClass();
            final Configuration configuration = context.getResources().getConfiguration();
            configuration.getClass();
            // Takes the first entry of the configuration's locale list. A null entry leaves
            // displayName null and the row falls back to R.string.english.
            final Locale locale = xu2.b(configuration.getLocales()).a.a.get(0);
            String displayName;
            if (locale != null) {
                displayName = locale.getDisplayName();
            } else {
                displayName = null;
            }
            // Each branch passes its own integer key to the composer: -739016182 for the fallback
            // and -739017515 for the locale name, followed by p(false).
            if (displayName == null) {
                displayName = (String)Empty.m(composer, -739016182, R.string.english, composer, false);
            } else {
                composer.V(-739017515);
                composer.p(false);
            }
            // A new uj on darkModeState is built and stored with f0 only when K yields the
            // sentinel a. It is not rebuilt while the slot holds any other value.
            Object instance = composer.K();
            final m85 a = ui0.a;
            if (instance == a) {
                instance = new uj(this.darkModeState, (byte) 26);
                composer.f0(instance);
            }
            MmsSmsReader.e(o4, displayName, null, false, (lv1)instance, composer, 1573248);
            // A nested row indented by 8.0f through pt5.Q holds the sh.a element for
            // darkModeState.
            final x73 q = pt5.Q(ly4.b(u73.b, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14);
            final se0 c3 = qe0.a(d, top, composer, 0);
            final int bits2 = Long.hashCode(composer.T);
            final qv3 l2 = composer.l();
            final x73 c4 = mw4.H(composer, q);
            composer.Y();
            if (composer.S) {
                composer.k((q91)zl2.b0);
            } else {
                composer.i0();
            }

            s42.M((kh0)md1.r, composer, c3);
            s42.M((kh0)md1.q, composer, l2);
            tn3.n(bits2, composer, (kh0)md1.s, composer);
            s42.M((kh0)md1.p, composer, c4);

            final boolean p2 = (boolean) this.darkModeState.getValue();

            Object instance2 = composer.K();
            if (instance2 == a) {
                instance2 = new tj(this.darkModeState, (byte) 28);
                composer.f0(instance2);
            }

            // sh.a receives darkModeState's current value and a tj handler on the same state. Its
            // content lambda, keyed 1568127845 through tz2.F, gets themeLabels, themeValues and
            // the context.
            sh.a(p2, (jv1)instance2, null, 0L, null, null, null, 0L, 0.0f, tz2.F(1568127845,
                    new gn2(this.themeLabels, context, this.themeValues, this.darkModeState, (byte) 4),
                    composer), composer, 48);
            // Closes the nested block opened just above; the outer block stays open until the
            // final p(true).
            composer.p(true);
            final String o5 = v12.O(R.string.theme, composer);
            final rb3 themeIndexState = this.themeIndexState;
            final int intValue2 = ((Number)themeIndexState.getValue()).intValue();
            int n4;
            int n3;
            // Maps themeIndexState to a label: 1 gives light, 2 gives dark, and any other value,
            // for example 0, gives system default. Each case uses its own composer key.
            if (intValue2 != 1) {
                if (intValue2 != 2) {
                    n4 = -738977039;
                    n3 = R.string.system_default;
                } else {
                    n4 = -738981657;
                    n3 = R.string.dark;
                }
            } else {
                n4 = -738978936;
                n3 = R.string.light;
            }
            final String m = Empty.m(composer, n4, n3, composer, false);
            // The theme row's click is bound to darkToggleState; themeIndexState only feeds the
            // label and the sn0 content.
            Object instance3 = composer.K();
            if (instance3 == a) {
                instance3 = new uj(this.darkToggleState, (byte) 24);
                composer.f0(instance3);
            }
            MmsSmsReader.e(o5, m, null, false, (lv1)instance3, composer, 1573248);
            final x73 q2 = pt5.Q(ly4.b(u73.b, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14);
            final se0 c5 = qe0.a(d, top, composer, 0);
            final int bits3 = Long.hashCode(composer.T);
            final qv3 l3 = composer.l();
            final x73 c6 = mw4.H(composer, q2);
            composer.Y();
            if (composer.S) {
                composer.k((q91)zl2.b0);
            } else {
                composer.i0();
            }

            s42.M((kh0)md1.r, composer, c5);
            s42.M((kh0)md1.q, composer, l3);
            tn3.n(bits3, composer, (kh0)md1.s, composer);
            s42.M((kh0)md1.p, composer, c6);
            final boolean p3 = (boolean) this.darkToggleState.getValue();
            Object instance4 = composer.K();
            if (instance4 == a) {
                instance4 = new tj(this.darkToggleState, (byte) 29);
                composer.f0(instance4);
            }

            // The sn0 content gets both themeIndexState and darkToggleState along with the
            // context.
            sh.a(p3, (jv1)instance4, null, 0L, null, null, null, 0L, 0.0f,
                    tz2.F(-632001060, new sn0(context, themeIndexState, this.darkToggleState, (byte) 8), composer), composer, 48);
            composer.p(true);

            final String o6 = v12.O(R.string.message_font_size, composer);
            final List fontSizeOptionsList = this.fontSizeOptions;
            final Iterator iterator = fontSizeOptionsList.iterator();

            // Find the option whose value matches the current font size
            Object next;
            // The scan stops at the first match. With options for 14, 16 and 18 and a state of 16,
            // the second option is chosen; when nothing matches, next ends as null.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (((Number)((ur3)next).k).intValue() != ((Number)fontSizeState.getValue()).intValue());

            final ur3 selected = (ur3)next;
            String o7 = null;
            if (selected != null) {
                o7 = (String)selected.j;
            }
            // If no option matches or the match's j is null, the label falls back to
            // R.string.font_size_normal.
            if (o7 == null) {
                o7 = Empty.m(composer, -738917229, R.string.font_size_normal, composer, false);
            } else {
                composer.V(-738920360);
                composer.p(false);
            }
            Object instance5 = composer.K();

            if (instance5 == a) {
                instance5 = new uj(this.fontSizeDialogState, (byte) 25);
                composer.f0(instance5);
            }

            MmsSmsReader.e(o6, o7, null, false, (lv1) instance5, composer, 1573248);
            // The else branch still calls V and p(false) with its own key, so both paths make the
            // same composer calls under different keys.
            if ((Boolean) this.fontSizeDialogState.getValue()) {
                composer.V(-1431352159);
                Object instance6 = composer.K();
                if (instance6 == a) {
                    instance6 = new hu4(this.fontSizeDialogState, (byte) 0);
                    composer.f0(instance6);
                }

                // The hu4 handler and the hg content both take fontSizeDialogState. The az content
                // gets the options, the context, fontSizeState and fontSizeDialogState.
                au.a((jv1) instance6, tz2.F(619959517, new hg(this.fontSizeDialogState, (byte) 8), composer), null, w54.l,
                        tz2.F(190201976, new az(fontSizeOptionsList, context, fontSizeState, fontSizeDialogState), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1769526);
                composer.p(false);
            } else {
                composer.V(-1429208168);
                composer.p(false);
            }

            // Every toggle row from here on follows one pattern. It reads the Boolean state;
            // getClass throws a NullPointerException if that state is null. It then builds a gu4
            // handler from the context, that state and a byte, and rebuilds the handler whenever
            // composer.h(context) reports a change or the slot holds the sentinel.
            final String o8 = v12.O(R.string.save_messages_to_system_s_database, composer);
            final String o9 = v12.O(R.string.other_messaging_apps_would_have_access_to_the_system_s_database, composer);
            final Boolean b5 = (Boolean)this.saveToSystemState.getValue();
            b5.getClass();
            final boolean changed = composer.h(context);
            Object instance7 = composer.K();
            if (changed || instance7 == a) {
                instance7 = new gu4(context, this.saveToSystemState, (byte) 2);
                composer.f0(instance7);
            }

            // Unlike the rows above, the toggle rows pass the Boolean value as the third argument
            // and 0 as the last, instead of null and 1573248.
            MmsSmsReader.e(o8, o9, b5, false, (lv1) instance7, composer, 0);
            final String o10 = v12.O(R.string.delete_messages_from_system_s_database, composer);
            final String o11 = v12.O(R.string.this_would_delete_messages_from_system_s_database_accessible_by_other_apps, composer);
            final Boolean b6 = (Boolean)this.deleteFromSystemState.getValue();
            b6.getClass();
            final boolean changed2 = composer.h(context);
            Object instance8 = composer.K();
            if (changed2 || instance8 == a) {
                instance8 = new gu4(context, this.deleteFromSystemState, (byte) 3);
                composer.f0(instance8);
            }

            MmsSmsReader.e(o10, o11, b6, false, (lv1) instance8, composer, 0);
            final String o12 = v12.O(R.string.get_sms_delivery_reports, composer);
            final String o13 = v12.O(R.string.find_out_when_an_sms_message_is_delivered, composer);
            final Boolean b7 = (Boolean)this.deliveryReportsState.getValue();
            b7.getClass();
            final boolean changed3 = composer.h(context);
            Object instance9 = composer.K();
            if (changed3 || instance9 == a) {
                instance9 = new gu4(context, this.deliveryReportsState, (byte) 4);
                composer.f0(instance9);
            }

            MmsSmsReader.e(o12, o13, b7, false, (lv1) instance9, composer, 0);
            final String o14 = v12.O(R.string.enable_swipe, composer);
            final String o15 = v12.O(R.string.messages_can_be_deleted_or_archived_by_swiping, composer);
            final Boolean b8 = (Boolean)this.swipeDeleteState.getValue();
            b8.getClass();
            final boolean changed4 = composer.h(context);
            Object instance10 = composer.K();
            if (changed4 || instance10 == a) {
                instance10 = new gu4(context, this.swipeDeleteState, (byte) 5);
                composer.f0(instance10);
            }

            MmsSmsReader.e(o14, o15, b8, false, (lv1) instance10, composer, 0);
            final String o16 = v12.O(R.string.keep_messages_archived, composer);
            final String o17 = v12.O(R.string.messages_remain_in_archive_even_when_new_ones_are_sent_or_received, composer);
            final Boolean b9 = (Boolean)this.keepArchivedState.getValue();
            b9.getClass();
            final boolean changed5 = composer.h(context);
            Object instance11 = composer.K();
            if (changed5 || instance11 == a) {
                instance11 = new gu4(context, this.keepArchivedState, (byte) 6);
                composer.f0(instance11);
            }

            MmsSmsReader.e(o16, o17, b9, false, (lv1) instance11, composer, 0);
            final String o18 = v12.O(R.string.enable_notification_context_replies, composer);
            final String o19 = v12.O(R.string.your_phone_would_suggest_smart_replies_in_notifications_if_enabled, composer);
            final Boolean b10 = (Boolean)this.contextRepliesState.getValue();
            b10.getClass();
            final boolean changed6 = composer.h(context);
            Object instance12 = composer.K();
            if (changed6 || instance12 == a) {
                // contextRepliesState uses byte 0 and use24HourState uses byte 1, so across the
                // seven gu4 rows the bytes run 2, 3, 4, 5, 6, 0, 1.
                instance12 = new gu4(context, this.contextRepliesState, (byte) 0);
                composer.f0(instance12);
            }

            MmsSmsReader.e(o18, o19, b10, false, (lv1) instance12, composer, 0);
            final String o20 = v12.O(R.string.enable_24_hours_time_format, composer);
            final String o21 = v12.O(R.string.when_turned_off_would_use_your_system_s_default_time_format, composer);
            final Boolean b11 = (Boolean)this.use24HourState.getValue();
            b11.getClass();
            final boolean changed7 = composer.h(context);
            Object instance13 = composer.K();
            if (changed7 || instance13 == a) {
                instance13 = new gu4(context, this.use24HourState, (byte) 1);
                composer.f0(instance13);
            }

            MmsSmsReader.e(o20, o21, b11, false, (lv1) instance13, composer, 0);
            final String o22 = v12.O(R.string.use_system_font, composer);
            final String o23 = v12.O(R.string.use_your_devices_defualt_system_font, composer);
            final Boolean b12 = (Boolean)this.useSystemFontState.getValue();
            b12.getClass();
            final boolean contextChanged = composer.h(context);
            final lv1 systemFontCallback = this.systemFontCallback;
            // The non-short-circuit | makes both h(context) and f(systemFontCallback) run on every
            // pass, even when the context alone already reports a change.
            final boolean changed8 = contextChanged | composer.f(systemFontCallback);
            Object instance14 = composer.K();
            if (changed8 || instance14 == a) {
                // kq0 takes the context, systemFontCallback and useSystemFontState. Unlike the gu4
                // rows, this handler also depends on the callback.
                instance14 = new kq0(context, systemFontCallback, this.useSystemFontState, (byte) 1);
                composer.f0(instance14);
            }

            MmsSmsReader.e(o22, o23, b12, false, (lv1) instance14, composer, 0);
            // Ends the outermost block, which began before the language row.
            composer.p(true);
            return qr5.a;
        }

        // Reached when N returns false: no rows are drawn.
        composer.Q();
        return qr5.a;
    }
}
