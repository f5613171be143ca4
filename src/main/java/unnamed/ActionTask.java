/*
 * Runs one of many small, argument-free actions, chosen by a byte case id, with up to three inputs
 * held in untyped fields that each branch casts to its own types. A caller either passes the case
 * id and inputs to the general constructor or uses the composer constructor, which fixes case 9,
 * and then calls a() to run the action. Most branches update UI state holders, start intents or
 * coroutines, or hand work to collaborators, and then return the shared value qr5.a. A few return
 * a computed result: a rect, a boolean, an item provider or a page list. Case 25 and the default
 * branch read and write WorkDatabase to store progress and to update unique work.
 */
package unnamed;

import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.telephony.SubscriptionInfo;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionTask implements jv1 {
    /**
     * Picks the branch that a() runs. Values 0 to 25 each have their own case, and any other value
     * falls to the default unique-work update.
     */
    public final byte caseId;
    /**
     * The meaning of these three inputs depends on caseId. They are not checked at construction,
     * so an input of the wrong type only shows up as a ClassCastException when a() casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pair caseId with inputs of the types that branch casts to, in first, second,
     * third order.
     */
    public ActionTask(Object first, Object second, Object third, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the case to 9, the composer branch. marker is accepted but not stored.
     */
    public ActionTask(sw1 composer, p90 applier, ry4 slots, b93 marker) {
        this.caseId = (byte) 9;
        this.first = composer;
        this.second = applier;
        this.third = slots;
    }

    /**
     * Runs the branch chosen by caseId. Cases 2 and 25 and the failing paths of the default branch
     * can return null.
     */
    @Override
    public final Object a() {
        switch (this.caseId) {
            case 0: {
                rw releaser = (rw) this.first;
                c8 slot = (c8) this.second;
                tb4 counter = (tb4) this.third;
                releaser.a();
                AtomicInteger atomicInteger = (kt) slot.m;
                int expected = counter.j;
                // releaser.a() has already run before this loop. Each pass writes either current -
                // 1 or current unchanged. The loop only repeats when another thread changed the
                // value between get and compareAndSet. Example: with expected 3, the value (3 <<
                // 27) | 5 becomes (3 << 27) | 4. With expected 2 it is written back as it is.
                while (true) {
                    int current = atomicInteger.get();
                    // Decrement only while the 4-bit field at bit 27 still matches
                    if (atomicInteger.compareAndSet(current, (current >>> 27 & 15) == expected ? current - 1 : current)) {
                        return qr5.a;
                    }
                }
            }
            case 1: {
                zj5 checker = (zj5) this.first;
                xu0 coroutineScope = (xu0) this.second;
                rb3 mutableState = (rb3) this.third;
                // When checker.b() is false nothing happens. Otherwise nz is launched in the scope
                // and the flag is cleared right away, without waiting for the coroutine.
                if (checker.b()) {
                    pe2.w(coroutineScope, null, null, new nz((byte) 0, null, checker), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return qr5.a;
            }
            case 2: {
                l30 requester = (l30) this.first;
                // A null rect from P0 means there is nothing to bring into view, so the branch
                // returns null.
                oa4 rect = l30.P0(requester, (sh3) this.second, (u5) this.third);
                if (rect != null) {
                    po0 node = requester.x;
                    if (jd2.a(node.E, -1L)) {
                        ib2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips bit 31 and bit 63, the top bit of each 32-bit half of the
                    // packed long that T0 returns, before rect.i applies it.
                    return rect.i(node.T0(rect, node.Q0(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            }
            case 3:
                // Returns the boolean from hasMovedForward, which also records the current values
                // on the two intervals.
                return hasMovedForward((lo2) this.first, (ts3) this.second, (ts3) this.third);
            case 4: {
                Context context = (Context) this.first;
                String str = (String) this.second;
                rb3 mutableState2 = (rb3) this.third;
                // Toggles the archived flag. The state holder is flipped right after setArchived
                // is called, not inside the callback. Callback variant 1 goes with unarchiving and
                // variant 2 with archiving.
                if ((Boolean) mutableState2.getValue()) {
                    new StorageHolder().setArchived(context, cp5.C(str), false, new ArchiveCallback(context, str, (byte) 1));
                    mutableState2.setValue(Boolean.FALSE);
                } else {
                    new StorageHolder().setArchived(context, cp5.C(str), true, new ArchiveCallback(context, str, (byte) 2));
                    mutableState2.setValue(Boolean.TRUE);
                }
                return qr5.a;
            }
            case 5:
                return bringIntoView((po0) this.first, (xs5) this.second, (o30) this.third);
            case 6: {
                lv1 onUri = (lv1) this.first;
                jv1 call = (jv1) this.second;
                rb3 mutableState3 = (rb3) this.third;
                // A pending Uri goes to onUri; with no Uri, call runs instead. The state is
                // cleared in both cases, so each stored Uri is delivered at most once.
                if (((Uri) mutableState3.getValue()) != null) {
                    onUri.b((Uri) mutableState3.getValue());
                } else {
                    call.a();
                }
                mutableState3.setValue(null);
                return qr5.a;
            }
            case 7: {
                lv1 onSubscriptionId = (lv1) this.first;
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) this.second;
                jv1 call2 = (jv1) this.third;
                // A null subscriptionInfo is reported as -1L. Both callbacks are optional, and
                // onSubscriptionId runs before call2.
                if (onSubscriptionId != null) {
                    onSubscriptionId.b(subscriptionInfo != null ? (long) subscriptionInfo.getSubscriptionId() : -1L);
                }
                if (call2 != null) {
                    call2.a();
                }
                return qr5.a;
            }
            case 8: {
                Message message = (Message) this.first;
                rb3 mutableState4 = (rb3) this.second;
                rb3 mutableState5 = (rb3) this.third;
                // The message is stored before the flag is set to TRUE, so the flag is never
                // raised with the old message still in place.
                mutableState4.setValue(message);
                mutableState5.setValue(Boolean.TRUE);
                return qr5.a;
            }
            case 9: {
                sw1 composer = (sw1) this.first;
                p90 applier = (p90) this.second;
                ry4 slots = (ry4) this.third;
                vi0 composerImpl = composer.M;
                p90 applier2 = composerImpl.b;
                // Swaps in applier, slots, null o and v, and e = false only for the duration of
                // B(null, null). The nested finally blocks restore each value in reverse order,
                // even if B throws.
                try {
                    composerImpl.b = applier;
                    ry4 slots2 = composer.G;
                    int[] iArr = composer.o;
                    ka3 values = composer.v;
                    // o and v are nulled so that B runs without the outer values; they are put
                    // back in the inner finally.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = slots;
                        boolean z = composerImpl.e;
                        try {
                            composerImpl.e = false;
                            composer.B(null, null);
                        } finally {
                            composerImpl.e = z;
                        }
                    } finally {
                        composer.G = slots2;
                        composer.o = iArr;
                        composer.v = values;
                    }
                } finally {
                    composerImpl.b = applier2;
                }
                return qr5.a;
            }
            case 10: {
                rb4 reachability = (rb4) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                sa2 networkCallback = (sa2) this.third;
                // The callback is only unregistered when reachability.j is set. Otherwise the
                // branch does nothing.
                if (reachability.j) {
                    md1.j();
                    int tag = k36.a;
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return qr5.a;
            }
            case 11:
                return createItemProvider((u51) this.first, (lo2) this.second, (wm2) this.third);
            case 12: {
                zv1 block = (zv1) this.first;
                vb4 objectRef = (vb4) this.second;
                a32 t = (a32) this.third;
                // The map and the entry for t are created on first use. The entry's j is reset to
                // false on every call before it is passed to block.
                gw2 extraDataModifierNode = (gw2) objectRef.j;
                jb3 objectMap = extraDataModifierNode.v;
                if (objectMap == null) {
                    long[] emptyGroup = dm4.a;
                    objectMap = new jb3();
                    extraDataModifierNode.v = objectMap;
                }
                Object obj4 = objectMap.g(t);
                if (obj4 == null) {
                    obj4 = new ew2(extraDataModifierNode);
                    objectMap.n(t, obj4);
                }
                ew2 entry2 = (ew2) obj4;
                entry2.j = false;
                // block receives the entry for t after its j flag has been cleared, together with
                // the key itself.
                block.o(entry2, t);
                return qr5.a;
            }
            case 13: {
                Context context = (Context) this.first;
                Uri uri = (Uri) this.second;
                String mimeType = (String) this.third;
                // Shares the Uri as the stream extra of a SEND intent with the given MIME type,
                // through a chooser that has no title.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType(mimeType);
                Intent chooser = Intent.createChooser(intent, null);
                // Keep the app's own share target out of the chooser
                chooser.putExtra("android.intent.extra.EXCLUDE_COMPONENTS",
                        (Parcelable[]) new ComponentName[]{new ComponentName("com.example.lib_smsmms_android",
                                ShareTargetActivity.class.getName())});
                context.startActivity(chooser);
                return qr5.a;
            }
            case 14: {
                ew4 valueHolder = (ew4) this.first;
                xu0 coroutineScope2 = (xu0) this.second;
                ew4 valueHolder2 = (ew4) this.third;
                // A coroutine is launched for valueHolder2 only when the first holder reports
                // Expanded. The branch returns TRUE either way.
                if ((Boolean) valueHolder.e.d.b(fw4.Expanded)) {
                    pe2.w(coroutineScope2, null, null, new zq0(valueHolder2, null, (byte) 8), 3);
                }
                return Boolean.TRUE;
            }
            case 15: {
                lv1 layerBlock = (lv1) this.first;
                sh3 node = (sh3) this.second;
                rb4 holder3 = (rb4) this.third;
                // The static sh3.f0 is reused as a scratch object: layerBlock fills it, and its
                // values are then compared with the node's stored S, V and U.
                oa4 rect3 = oa4.e;
                ah4 key2 = sh3.f0;
                layerBlock.b(key2);
                // c means S is unchanged, z2 means V changed, and c1 means the outline bounds are
                // unchanged. holder3.j records whether the bounds changed.
                boolean c = pe2.c(node.S, key2.x);
                boolean z2 = node.V != key2.y;
                v12 outline = key2.x.a(key2.A, key2.D, key2.C);
                key2.G = outline;
                boolean c1 = pe2.c(node.U, outline != null ? outline.v() : null);
                holder3.j = !c1;
                if (!c || z2 || !c1) {
                    node.S = key2.x;
                    node.V = key2.y;
                    v12 rect4 = key2.G;
                    oa4 rect;
                    // When there is no outline, or it has no bounds, U and T fall back to oa4.e.
                    if (rect4 == null || (rect = rect4.v()) == null) {
                        rect = rect3;
                    }
                    node.U = rect;
                    v12 rect5 = key2.G;
                    if (rect5 != null) {
                        oa4 rect2 = rect5.v();
                        if (rect2 != null) {
                            fd2 r6 = dt5.R(rect2);
                            rect3 = new oa4(r6.a, r6.b, r6.c, r6.d);
                        }
                    }
                    node.T = rect3;
                    // G runs only on a later call (W set), and only when V changed or when V is
                    // true and S changed.
                    if (node.W && (z2 || node.V && !c)) {
                        node.D.G();
                    }
                }
                // Set after the first run, so the first run never triggers G.
                node.W = true;
                return qr5.a;
            }
            case 16: {
                nw1 obj6 = (nw1) this.first;
                vy4 combinedMessages = (vy4) this.second;
                sn3 paging = (sn3) this.third;
                // When obj6 is given, the list is first moved by the offset between its position
                // and t.
                if (obj6 != null) {
                    combinedMessages.a(combinedMessages.c(obj6) - combinedMessages.t);
                }
                List m = gm3.m(combinedMessages, null, combinedMessages.t, null);
                ni0 last = (ni0) od0.q0(m);
                Integer num = last != null ? last.b : null;
                List u = paging.u(num);
                // When there is a key and u is not empty, the first item of u is replaced by one
                // that keeps its a and carries num. The result is m followed by u, together with
                // paging.y().
                if (num != null && !u.isEmpty()) {
                    ni0 h0 = (ni0) od0.h0(u);
                    List rest = od0.e0(u);
                    u = od0.u0(cp5.C(new ni0(h0.a, null, num)), rest);
                }
                return new mi0(od0.u0(m, u), paging.y());
            }
            case 17: {
                tx2 launcher = (tx2) this.first;
                Context context2 = (Context) this.second;
                rb3 mutableState3 = (rb3) this.third;
                Intent intent;
                // From API 29 the request comes from RoleManager through j83.e. Earlier versions
                // use the Telephony change-default action. Both carry this package's name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Object systemService = context2.getSystemService(Context.ROLE_SERVICE);
                    intent = j83.e((RoleManager) systemService);
                    intent.putExtra("package", context2.getPackageName());
                } else {
                    intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                    intent.putExtra("package", context2.getPackageName());
                }
                launcher.U(intent);
                // The dialog flag is cleared as soon as the launcher is called, without waiting
                // for a result.
                mutableState3.setValue(Boolean.FALSE);
                return qr5.a;
            }
            case 18: {
                Reporter reporter = (Reporter) this.first;
                Context context3 = (Context) this.second;
                rb3 mutableState6 = (rb3) this.third;
                // Reports the current text and then resets it to an empty string.
                reporter.report(context3, (String) mutableState6.getValue());
                mutableState6.setValue("");
                return qr5.a;
            }
            case 19: {
                SubscriptionConnector subscriptionConnector = (SubscriptionConnector) this.first;
                ThreadRecord threadRecord = (ThreadRecord) this.second;
                l45 mutableState7 = (rb3) this.third;
                // The request carries the thread id and the current text read at click time.
                SubscriptionConnector.send(subscriptionConnector, new ConnectionRequest(threadRecord.id, (String) mutableState7.getValue(), null, null, 12));
                return qr5.a;
            }
            case 20: {
                ReplySender replySender = (ReplySender) this.first;
                Context context4 = (Context) this.second;
                String text = (String) this.third;
                // The thread and subscription ids are read when the action runs. setActive(false)
                // is called right after the launch, before the send finishes.
                long longValue = (Long) replySender.threadId.getValue();
                int intValue = (Integer) replySender.subscriptionId.getValue();
                ErrorHandler onError = new ErrorHandler((byte) 12);
                pe2.w(oe2.u(replySender), null, null, new SendMessageTask(context4, text, replySender, longValue, intValue, onError, null), 3);
                replySender.setActive(false);
                return qr5.a;
            }
            case 21: {
                StorageHolder storageHolder = (StorageHolder) this.first;
                l45 boxState = (rb3) this.second;
                l45 selectionState = (l45) this.third;
                Box value = (Box) boxState.getValue();
                Box box = Box.INBOX;
                // Back handling: outside the inbox it switches to the inbox; inside the inbox it
                // clears a non-empty selection; otherwise it does nothing.
                if (value != box) {
                    o45 flow = storageHolder.currentBox;
                    flow.n(null, box);
                } else if (!((List) selectionState.getValue()).isEmpty()) {
                    storageHolder.clearSelection();
                }
                return qr5.a;
            }
            case 22: {
                StorageHolder storageHolder = (StorageHolder) this.first;
                Context context = (Context) this.second;
                ThreadRecord record = ((ThreadItem) this.third).record;
                // The record is marked in place, then saved through updateThreads, and then the
                // selection is cleared.
                record.isMarked = true;
                StorageHolder.updateThreads(storageHolder, context, cp5.C(record));
                storageHolder.clearSelection();
                return qr5.a;
            }
            case 23: {
                StorageHolder storageHolder = (StorageHolder) this.first;
                ThreadItem threadItem = (ThreadItem) this.second;
                rb3 dialogState = (rb3) this.third;
                // Makes this one thread the whole selection before opening the dialog.
                List list = cp5.C(threadItem.record);
                o45 selected = storageHolder.selectedThreads;
                ArrayList copy = new ArrayList<>(list);
                selected.n(null, copy);
                dialogState.setValue(Boolean.TRUE);
                return qr5.a;
            }
            case 24: {
                View view = (r2) this.first;
                bh listener = (bh) this.second;
                qx5 tag = (qx5) this.third;
                // Removes the listener and the tag entry from d82.t(view).a.
                view.removeOnAttachStateChangeListener(listener);
                d82.t(view).a.remove(tag);
                return qr5.a;
            }
            case 25:
                return updateProgress((e46) this.first, (UUID) this.second, (sw0) this.third);
            default: {
                v36 workManager = (v36) this.first;
                String uniqueName = (String) this.second;
                g46 request = (g46) this.third;
                qr5 unit = qr5.a;
                // Updates unique work by name. A name with more than one entry is rejected with
                // null, and no entry means the request is enqueued with KEEP.
                q46 workSpecDao = workManager.c.z();
                List workInfos = workSpecDao.f(uniqueName);
                if (workInfos.size() > 1) {
                    n22.o("Can't apply UPDATE policy to the chains of work.");
                    return null;
                }
                i46 workInfoEntry = (i46) od0.i0(workInfos);
                if (workInfoEntry == null) {
                    List requests = cp5.C(request);
                    pg1.a(new l36(workManager, uniqueName, hj1.KEEP, requests, null));
                } else {
                    String workSpecId = workInfoEntry.a;
                    k46 spec = workSpecDao.e(workSpecId);
                    if (spec == null) {
                        wb1.n(ih1.p("WorkSpec with ", workSpecId, ", that matches a name \"", uniqueName, "\", wasn't found"));
                        return null;
                    }
                    if (!spec.c()) {
                        n22.o("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                        return null;
                    }
                    // Cancelled work is deleted first, so the request is enqueued again under the
                    // same name.
                    if (workInfoEntry.b == t36.CANCELLED) {
                        workSpecDao.c(workSpecId);
                        List requests = cp5.C(request);
                        pg1.a(new l36(workManager, uniqueName, hj1.KEEP, requests, null));
                    } else {
                        // The new spec takes request.b but keeps the existing work id.
                        k46 spec2 = k46.b(request.b, workInfoEntry.a, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                        m44 processor = workManager.f;
                        WorkDatabase workDatabase = workManager.c;
                        bp configuration = workManager.b;
                        List schedulers = workManager.e;
                        HashSet tags = request.c;
                        String updatedSpecId = spec2.a;
                        k46 spec3 = workDatabase.z().e(updatedSpecId);
                        if (spec3 == null) {
                            wb1.k(tn3.h("Worker with ", updatedSpecId, " doesn't exist"));
                            return null;
                        }
                        // Work already in a terminal state is left untouched
                        if (!spec3.b.a()) {
                            // The update throws when one spec is periodic and the other is not.
                            if (spec3.c() ^ spec2.c()) {
                                throw new UnsupportedOperationException(tn3.i(new StringBuilder("Can't update ")
                                        .append(spec3.c() ? "Periodic" : "OneTime").append(" Worker to "),
                                        spec2.c() ? "Periodic" : "OneTime",
                                        " Worker. Update operation must preserve worker's type."));
                            }
                            boolean running;
                            // The running check is made under processor.k.
                            synchronized (processor.k) {
                                running = processor.c(updatedSpecId) != null;
                            }
                            // Work that is not running is removed from every scheduler before the
                            // update. After the database step it is handed back to the schedulers
                            // through km4.b.
                            if (!running) {
                                for (Object scheduler : schedulers) {
                                    ((im4) scheduler).d(updatedSpecId);
                                }
                            }
                            iz action = new iz(workDatabase, spec3, spec2, schedulers, updatedSpecId, tags, running);
                            workDatabase.q(new tl2(action, (byte) 21));
                            if (!running) {
                                km4.b(configuration, workDatabase, schedulers);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Returns true when the stored first value is greater than state.h(), or, when the two are
     * equal, when the stored second value is at least state.i(). It then stores the current
     * values. Example: stored (5, 3) against current (5, 3) gives true, and stored (5, 3) against
     * current (7, 0) gives false.
     */
    private static boolean hasMovedForward(lo2 state, ts3 interval, ts3 interval2) {
        boolean movedForward = interval.j() != state.h() ? interval.j() > state.h() : interval2.j() >= state.i();
        interval.k(state.h());
        interval2.k(state.i());
        return movedForward;
    }

    /**
     * Builds a provider around the interval currently in stateFlow and the value held by
     * state.e.e.
     */
    private ao2 createItemProvider(u51 stateFlow, lo2 state, wm2 sink) {
        zn2 interval = (zn2) stateFlow.getValue();
        pn singleTransformed = new pn((ed2) ((in2) state.e.e).getValue(), interval);
        return new ao2(state, interval, sink, singleTransformed);
    }

    /**
     * Takes requests from the end of the vector while the last one has a null rect or R0 accepts
     * it, and resumes each one with unit. It stops at the first rect that R0 rejects. Afterwards D
     * is cleared if B's rect passes, and P0's result is stored in children.e.
     */
    private Object bringIntoView(po0 layoutNode, xs5 layoutNodeChildren, o30 nodeApplier) {
        qr5 unit = qr5.a;
        e30 requests = layoutNode.C;
        while (true) {
            tb3 vector = requests.a;
            int size = vector.l;
            if (size == 0) {
                break;
            }
            if (size == 0) {
                ok5.e("MutableVector is empty.");
                return null;
            }
            size--;
            oa4 rect2 = (oa4) ((mo0) vector.j[size]).a.a();
            if (rect2 == null ? false : !po0.R0(layoutNode, rect2, 0L, 0L, 3)) {
                break;
            }
            tb3 vector2 = requests.a;
            ((mo0) vector2.l(vector2.l - 1)).b.f(unit);
        }
        if (layoutNode.D) {
            oa4 rect3 = (oa4) layoutNode.B.a();
            if (rect3 != null && po0.R0(layoutNode, rect3, 0L, 0L, 3)) {
                layoutNode.D = false;
            }
        }
        layoutNodeChildren.e = layoutNode.P0(nodeApplier, 0L);
        return unit;
    }

    /**
     * Stores progress for uuid inside one transaction: b() begins, r() marks success, and n() ends
     * it. A missing spec throws. Progress is written only while the work is RUNNING, but other
     * states still commit. On any Throwable the transaction is ended and the error rethrown. The
     * method always returns null.
     */
    private Object updateProgress(e46 progressUpdater, UUID uuid, sw0 data) {
        String uuid2 = uuid.toString();
        md1.j();
        uuid.toString();
        Objects.toString(data);
        WorkDatabase database = progressUpdater.a;
        database.b();
        try {
            k46 workSpec = database.z().e(uuid2);
            if (workSpec == null) {
                throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            if (workSpec.b == t36.RUNNING) {
                c46 progress = new c46(uuid2, data);
                d46 progressDao = database.y();
                mw4.J(progressDao.a, false, true, new gf5(progressDao, progress, (byte) 14));
            } else {
                md1.j();
            }
            database.r();
        } catch (Throwable th) {
            try {
                md1.j();
                throw th;
            } finally {
                database.n();
            }
        }
        database.n();
        return null;
    }
}
