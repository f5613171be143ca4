/*
 * Maps a byte fixed at construction to one of thirty branches that o runs each time it is called
 * with a composer and an Integer of flags. Every branch casts both arguments, passes two values
 * taken from the low flag bits to N, and then either calls Q or goes on to its own content,
 * returning qr5.a in all cases. Icon branches pair an image with a string resource passed through
 * v12.O and hand both to h72; text branches hand such a string to ze5.b. Four vector images are
 * built in code only while their static cache field is null and are stored there afterwards, so
 * later calls from any instance reuse them.
 */
package unnamed;

import com.beltaria.deku.R;

// Composable icon and label content for the messaging screens, chosen by index.
public final class MessageActionFunction implements zv1 {
    /**
     * Picks the branch in o and never changes after construction; any value outside 0 through 28,
     * including every negative byte, falls through to the default branch.
     */
    public final byte actionIndex;

    public MessageActionFunction(byte actionIndex) {
        this.actionIndex = actionIndex;
    }

    /**
     * Both arguments are cast without checks: a composer that is not an sw1, or a changed value
     * that is not an Integer, throws ClassCastException, and a null changed throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public final Object o(Object composer, Object changed) {
        // Every branch yields qr5.a, so the caller receives the same value whichever index is set.
        return switch (this.actionIndex) {
            case 0 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                // The arguments to N come from the two low bits of flags: flags 3 gives N(1,
                // true), flags 0 gives N(0, true), and flags 2 gives N(0, false); only low bits
                // equal to binary 10 make the second argument false.
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Icon from u32.l() labelled with R.string.message_failed_icon and tinted with
                    // field w of the ee0 returned by currentComposer.j(ge0.a); tinted calls like
                    // this one end in 0, 4, where the untinted h72.a calls end in 0, 12.
                    h72.a(u32.l(), v12.O(R.string.message_failed_icon, currentComposer), null, ((ee0)currentComposer.j(ge0.a)).w, currentComposer, 0, 4);
                } else {
                    // Taken when N returns false; the branch then emits nothing of its own and
                    // still returns qr5.a, and every other branch follows the same pattern.
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 1 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Text call with R.string.text_message and field A of the same ee0 value as
                    // its third argument; the other optional arguments are left null, zero or
                    // false, and the call ends in 262138.
                    ze5.b(v12.O(R.string.text_message, currentComposer), null, ((ee0)currentComposer.j(ge0.a)).A, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262138);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 2 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Untinted icon from g23.D() labelled R.string.cancel_search; null and 0L
                    // stand where case 0 passed a tint, matching the 0, 12 ending that every
                    // untinted h72.a call here uses.
                    h72.a(g23.D(), v12.O(R.string.cancel_search, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 3 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // pt5.o caches the built image: the path is built only while the field is
                    // still null, and later runs of this branch on any instance reuse the stored
                    // t82.
                    t82 icon = pt5.o;
                    if (icon == null) {
                        // Builder named Outlined.AddCircleOutline with four 24.0F sizes; the 0L,
                        // 0, false, 96 tail is the same in all four images built in this class.
                        s82 builder = new s82("Outlined.AddCircleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultType = av5.a;
                        long color = wd0.b;
                        // The brush wraps the color wd0.b, the same color source used by every
                        // image built in this class.
                        s15 brush = new s15(color);
                        g12 pathBuilder = new g12((byte)2);
                        // Path geometry in the 24-unit space, split into three groups of calls,
                        // each group ended by a call to j.
                        pathBuilder.r(13.0F, 7.0F);
                        pathBuilder.o(-2.0F);
                        pathBuilder.y(4.0F);
                        pathBuilder.p(7.0F, 11.0F);
                        pathBuilder.y(2.0F);
                        pathBuilder.o(4.0F);
                        pathBuilder.y(4.0F);
                        pathBuilder.o(2.0F);
                        pathBuilder.y(-4.0F);
                        pathBuilder.o(4.0F);
                        pathBuilder.y(-2.0F);
                        pathBuilder.o(-4.0F);
                        pathBuilder.p(13.0F, 7.0F);
                        pathBuilder.j();
                        pathBuilder.r(12.0F, 2.0F);
                        pathBuilder.k(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        pathBuilder.t(4.48F, 10.0F, 10.0F, 10.0F);
                        pathBuilder.t(10.0F, -4.48F, 10.0F, -10.0F);
                        pathBuilder.s(17.52F, 2.0F, 12.0F, 2.0F);
                        pathBuilder.j();
                        pathBuilder.r(12.0F, 20.0F);
                        pathBuilder.l(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        pathBuilder.t(3.59F, -8.0F, 8.0F, -8.0F);
                        pathBuilder.t(8.0F, 3.59F, 8.0F, 8.0F);
                        pathBuilder.t(-3.59F, 8.0F, -8.0F, 8.0F);
                        pathBuilder.j();
                        // The accumulated pathBuilder.b and the brush are passed to s82.a, and
                        // then builder.b() yields the t82 that is stored in pt5.o.
                        s82.a(builder, pathBuilder.b, 0, brush);
                        icon = builder.b();
                        pt5.o = icon;
                    }
                    String label = v12.O(R.string.send_mms_photo, currentComposer);
                    long tint = ((ee0)currentComposer.j(ge0.a)).o;
                    // Unlike the untinted icons, this call passes field o of ee0 as its tint,
                    // ly4.f(u73.b, 30.0F) in the third slot, and 384, 0 as its trailing integers.
                    h72.a(icon, label, ly4.f(u73.b, 30.0F), tint, currentComposer, 384, 0);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 4 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Identical to case 1 in label, color field and constants, so indices 1 and 4
                    // produce the same text call.
                    ze5.b(v12.O(R.string.text_message, currentComposer), null, ((ee0)currentComposer.j(ge0.a)).A, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262138);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 5 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // The image comes straight from h22.n() with no cache check here, unlike the
                    // four images built in this method.
                    t82 icon = h22.n();
                    String label = v12.O(R.string.send_message, currentComposer);
                    long tint = ((ee0)currentComposer.j(ge0.a)).o;
                    // Same shape as the call in case 3, but with 20.0F in ly4.f and the
                    // R.string.send_message label.
                    h72.a(icon, label, ly4.f(u73.b, 20.0F), tint, currentComposer, 384, 0);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 6 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                // Negated test: only a false result from N leads to a call, to Q, while a true
                // result adds nothing and goes straight to the return.
                if (!currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 7 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                // Same as case 6: no content call on either outcome, only Q when N returns false.
                if (!currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 8 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    String title = v12.O(R.string.message_details, currentComposer);
                    // Field g of the vp5 obtained from currentComposer.j(yp5.a) fills the slot
                    // that the other text calls leave null.
                    zf5 routeValue = ((vp5)currentComposer.j(yp5.a)).g;
                    // Uses field b of ee0 as its color and ends in 131066, instead of the 262138
                    // or 262142 used by the other text calls.
                    ze5.b(title, null, ((ee0)currentComposer.j(ge0.a)).b, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, routeValue, currentComposer, 0, 0, 131066);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 9 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Same icon source as case 2, g23.D(), with the
                    // R.string.cancel_selected_messages label.
                    h72.a(g23.D(), v12.O(R.string.cancel_selected_messages, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 10 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Reuses the u32.l() image from case 0, but untinted and labelled
                    // R.string.message_information.
                    h72.a(u32.l(), v12.O(R.string.message_information, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 11 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Filled.ContentCopy image cached in fl0.q, built only while that field is
                    // null, just as in case 3.
                    t82 icon = fl0.q;
                    if (icon == null) {
                        s82 builder = new s82("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultType = av5.a;
                        long color = wd0.b;
                        s15 brush = new s15(color);
                        g12 pathBuilder = new g12((byte)2);
                        // Three groups of path calls, each ended by j, form this image.
                        pathBuilder.r(16.0F, 1.0F);
                        pathBuilder.p(4.0F, 1.0F);
                        pathBuilder.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.y(14.0F);
                        pathBuilder.o(2.0F);
                        pathBuilder.p(4.0F, 3.0F);
                        pathBuilder.o(12.0F);
                        pathBuilder.p(16.0F, 1.0F);
                        pathBuilder.j();
                        pathBuilder.r(19.0F, 5.0F);
                        pathBuilder.p(8.0F, 5.0F);
                        pathBuilder.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.y(14.0F);
                        pathBuilder.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.o(11.0F);
                        pathBuilder.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.p(21.0F, 7.0F);
                        pathBuilder.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.j();
                        pathBuilder.r(19.0F, 21.0F);
                        pathBuilder.p(8.0F, 21.0F);
                        pathBuilder.p(8.0F, 7.0F);
                        pathBuilder.o(11.0F);
                        pathBuilder.y(14.0F);
                        pathBuilder.j();
                        s82.a(builder, pathBuilder.b, 0, brush);
                        icon = builder.b();
                        // After this store, every later run of this branch skips the build and
                        // uses fl0.q directly.
                        fl0.q = icon;
                    }
                    h72.a(icon, v12.O(R.string.copy_message, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 12 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Uses h72.b instead of h72.a, passing the drawable
                    // R.drawable.rounded_forward_24 obtained through s42.H instead of a t82, and
                    // ends in 8, 12.
                    h72.b(s42.H(R.drawable.rounded_forward_24, currentComposer), v12.O(R.string.forward_message, currentComposer), null, 0L, currentComposer, 8, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 13 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Filled.Share image cached in q12.c and built only while that field is null.
                    t82 icon = q12.c;
                    if (icon == null) {
                        s82 builder = new s82("Filled.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultType = av5.a;
                        long color = wd0.b;
                        s15 brush = new s15(color);
                        // The g12 comes from tn3.c called with the starting pair 18.0F, 16.08F,
                        // instead of new g12((byte)2) followed by r as in cases 3 and 11.
                        g12 pathBuilder = tn3.c(18.0F, 16.08F);
                        // A single group of path calls, ended by the one j below.
                        pathBuilder.l(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                        pathBuilder.p(8.91F, 12.7F);
                        pathBuilder.l(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                        pathBuilder.t(-0.04F, -0.47F, -0.09F, -0.7F);
                        pathBuilder.q(7.05F, -4.11F);
                        pathBuilder.l(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                        pathBuilder.l(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                        pathBuilder.t(-1.34F, -3.0F, -3.0F, -3.0F);
                        pathBuilder.t(-3.0F, 1.34F, -3.0F, 3.0F);
                        pathBuilder.l(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                        pathBuilder.p(8.04F, 9.81F);
                        pathBuilder.k(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                        pathBuilder.l(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        pathBuilder.t(1.34F, 3.0F, 3.0F, 3.0F);
                        pathBuilder.l(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                        pathBuilder.q(7.12F, 4.16F);
                        pathBuilder.l(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                        pathBuilder.l(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                        pathBuilder.l(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
                        pathBuilder.t(-1.31F, -2.92F, -2.92F, -2.92F);
                        pathBuilder.j();
                        s82.a(builder, pathBuilder.b, 0, brush);
                        icon = builder.b();
                        q12.c = icon;
                    }
                    h72.a(icon, v12.O(R.string.share_message, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 14 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Untinted icon from ci4.x() labelled R.string.delete_message.
                    h72.a(ci4.x(), v12.O(R.string.delete_message, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 15 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Identical to case 0, including the tint from field w and the 0, 4 ending.
                    h72.a(u32.l(), v12.O(R.string.message_failed_icon, currentComposer), null, ((ee0)currentComposer.j(ge0.a)).w, currentComposer, 0, 4);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 16 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Untinted icon from cp5.w() labelled R.string.go_back; case 20 repeats this
                    // call exactly.
                    h72.a(cp5.w(), v12.O(R.string.go_back, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 17 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Filled.Call image cached in fl0.o, a different field from the fl0.q used by
                    // case 11, so the two cached images never overwrite each other.
                    t82 icon = fl0.o;
                    if (icon == null) {
                        s82 builder = new s82("Filled.Call", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultType = av5.a;
                        long color = wd0.b;
                        s15 brush = new s15(color);
                        // Like case 13, the g12 starts from tn3.c with the first coordinate pair.
                        g12 pathBuilder = tn3.c(20.01F, 15.38F);
                        pathBuilder.l(-1.23F, 0.0F, -2.42F, -0.2F, -3.53F, -0.56F);
                        pathBuilder.l(-0.35F, -0.12F, -0.74F, -0.03F, -1.01F, 0.24F);
                        pathBuilder.q(-1.57F, 1.97F);
                        pathBuilder.l(-2.83F, -1.35F, -5.48F, -3.9F, -6.89F, -6.83F);
                        pathBuilder.q(1.95F, -1.66F);
                        pathBuilder.l(0.27F, -0.28F, 0.35F, -0.67F, 0.24F, -1.02F);
                        pathBuilder.l(-0.37F, -1.11F, -0.56F, -2.3F, -0.56F, -3.53F);
                        pathBuilder.l(0.0F, -0.54F, -0.45F, -0.99F, -0.99F, -0.99F);
                        pathBuilder.n(4.19F);
                        pathBuilder.k(3.65F, 3.0F, 3.0F, 3.24F, 3.0F, 3.99F);
                        pathBuilder.k(3.0F, 13.28F, 10.73F, 21.0F, 20.01F, 21.0F);
                        pathBuilder.l(0.71F, 0.0F, 0.99F, -0.63F, 0.99F, -1.18F);
                        pathBuilder.y(-3.45F);
                        pathBuilder.l(0.0F, -0.54F, -0.45F, -0.99F, -0.99F, -0.99F);
                        pathBuilder.j();
                        s82.a(builder, pathBuilder.b, 0, brush);
                        icon = builder.b();
                        fl0.o = icon;
                    }
                    // Untinted icon using the cached image and the R.string.call label.
                    h72.a(icon, v12.O(R.string.call, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 18 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Untinted icon from dt5.w() labelled R.string.open_menu.
                    h72.a(dt5.w(), v12.O(R.string.open_menu, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 19 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // From this case on, each text call passes 0L as its third argument and ends
                    // in 262142, instead of reading a color from ee0.
                    ze5.b(v12.O(R.string.developer_mode, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 20 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Same call as case 16, so indices 16 and 20 produce identical content.
                    h72.a(cp5.w(), v12.O(R.string.go_back, currentComposer), null, 0L, currentComposer, 0, 12);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 21 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Cases 21 and 23 make the same call with R.string.enter_url.
                    ze5.b(v12.O(R.string.enter_url, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 22 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Text call with the R.string.enter_tag_optional label.
                    ze5.b(v12.O(R.string.enter_tag_optional, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 23 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Duplicate of case 21.
                    ze5.b(v12.O(R.string.enter_url, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 24 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Text call with the R.string.enter_username label.
                    ze5.b(v12.O(R.string.enter_username, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 25 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Text call with the R.string.enter_password label.
                    ze5.b(v12.O(R.string.enter_password, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 26 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Text call with the R.string.enter_recipients_separated_by_comma label.
                    ze5.b(v12.O(R.string.enter_recipients_separated_by_comma, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 27 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Text call with the R.string.from_label_optional label.
                    ze5.b(v12.O(R.string.from_label_optional, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            case 28 -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    // Text call with the R.string.enter_subject label.
                    ze5.b(v12.O(R.string.enter_subject, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
            // Any index other than 0 through 28 lands here, for example 29, 127 or -1, and
            // produces the R.string.enter_port_number text call.
            default -> {
                sw1 currentComposer = (sw1) composer;
                int flags = (Integer) changed;
                if (currentComposer.N(flags & 1, (flags & 3) != 2)) {
                    ze5.b(v12.O(R.string.enter_port_number, currentComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 262142);
                } else {
                    currentComposer.Q();
                }
                yield qr5.a;
            }
        };
    }
}
