/*
 * Many unrelated one-argument functions are packed into one class and selected by the type byte.
 * invoke casts the argument to the type each branch expects, so an argument of the wrong kind
 * fails with ClassCastException, and it returns that branch's value. The branches cover placement,
 * device-kind lookup, semantics setup, node deactivation checks, emptying the Conversations and
 * Threads tables, formatting map entries for display, and enter and exit transitions.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Arrays;
import java.util.Map;

/**
 * A one-argument function object chosen by type. Several types only check the argument's type and
 * return Unit.
 */
public final class SingleArgSwitchLambda implements Function1 {
    /**
     * The type is fixed at construction, so one instance always runs the same branch.
     */
    public final byte type;

    public SingleArgSwitchLambda(byte type) {
        this.type = type;
    }

    /**
     * Every Throwable is rethrown unchanged through rethrow$, so checked exceptions pass out
     * without being wrapped.
     */
    @Override
    public final Object invoke(Object argument) {
        try {
            byte type = this.type;
            // layoutNode and result are scratch locals shared by all branches. result stays null
            // unless type 7 sets it, so types 18 and 23 use it as their null result.
            UiLayoutNode layoutNode = null;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            // Types 0 to 28 each have their own case. Any other value, including a negative byte,
            // falls through to the default branch.
            switch (type) {
                case 0:
                    {
                        // This branch only casts the argument to PlacementScope; nothing is
                        // placed, and Unit is returned.
                        PlacementScope scope = (PlacementScope) argument;
                        return unit;
                    }
                case 1:
                    {
                        ProvidedValues locals = (ProvidedValues) argument;
                        // The Context is read from the provided locals under
                        // AndroidLocals.CONTEXT, so this branch needs locals that actually hold a
                        // Context.
                        LocalKey contextKey = AndroidLocals.CONTEXT;
                        locals.getClass();
                        Object deviceKind;
                        // A device with the leanback system feature gets the TV kind. Every other
                        // device gets the default kind.
                        if (!((Context) ComposeFunctions.currentValueOf(locals, contextKey)).getPackageManager()
                                .hasSystemFeature("android.software.leanback")) {
                            DeviceKind.COMPANION.getClass();
                            deviceKind = DeviceKinds.DEFAULT;
                        } else {
                            deviceKind = TvDeviceKind.INSTANCE;
                        }
                        return deviceKind;
                    }
                // Types 2 and 3 both call configure with 0 on the builder and return Unit.
                case 2:
                    SemanticsActions.configure((SemanticsBuilder) argument, 0);
                    return unit;
                case 3:
                    SemanticsActions.configure((SemanticsBuilder) argument, 0);
                    return unit;
                case 4:
                    {
                        SemanticsBuilder builder = (SemanticsBuilder) argument;
                        return unit;
                    }
                case 5:
                    {
                        NodeHandle handle = (NodeHandle) argument;
                        handle.getClass();
                        // If the handle is not a NodeImpl, this cast fails with ClassCastException
                        // before any field is changed.
                        NodeImpl node = (NodeImpl) handle;
                        // The node is marked inactive before it is invalidated, and the result is
                        // always FALSE.
                        node.active = false;
                        NodeInvalidation.invalidate(node);
                        return Boolean.FALSE;
                    }
                // Type 6 only requires a Long argument. A null argument passes the cast but throws
                // NullPointerException at getClass.
                case 6:
                    {
                        ((Long) argument).getClass();
                        return unit;
                    }
                case 7:
                    {
                        // Any ComposeUiNode is accepted. result is set only when the node is a
                        // UiLayoutNode, and it marks that case for the check below.
                        ComposeUiNode node = (ComposeUiNode) argument;
                        if (node instanceof UiLayoutNode) {
                            layoutNode = (UiLayoutNode) node;
                            result = layoutNode;
                        }
                        // Only a UiLayoutNode that is deactivated is reported. Other node types
                        // pass silently.
                        if (result != null && layoutNode.deactivated) {
                            InternalErrors.report("Apply is called on deactivated node " + node);
                        }
                        return unit;
                    }
                case 8:
                    // This returns false only for a ComposedElement.
                    return !((ModifierElement) argument instanceof ComposedElement);
                // Types 9 to 12 behave alike: each requires a Boolean, throws NullPointerException
                // at getClass on null, and returns Unit.
                case 9:
                    {
                        ((Boolean) argument).getClass();
                        return unit;
                    }
                case 10:
                    {
                        ((Boolean) argument).getClass();
                        return unit;
                    }
                case 11:
                    {
                        ((Boolean) argument).getClass();
                        return unit;
                    }
                case 12:
                    {
                        ((Boolean) argument).getClass();
                        return unit;
                    }
                case 13:
                    {
                        // Types 13 and 14 each empty one table through the given connection and
                        // return Unit. Neither branch opens a transaction of its own.
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Deletes every row, with no condition.
                        SQLiteStatement statement = connection.prepare("DELETE FROM Conversations");
                        // The statement is closed in finally, so it is released even when step
                        // throws.
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 14:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // This works like type 13 but on Threads, with the statement closed in
                        // finally in the same way.
                        SQLiteStatement statement = connection.prepare("DELETE FROM Threads");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                // Types 15, 16, 19, 20 and 21 all take a ConversationsRecord and return Unit
                // without reading it. Only types 15 and 20 reject null, through getClass.
                case 15:
                    {
                        ((ConversationsRecord) argument).getClass();
                        return unit;
                    }
                case 16:
                    {
                        ConversationsRecord record = (ConversationsRecord) argument;
                        return unit;
                    }
                case 17:
                    {
                        ValueHolderBox box = (ValueHolderBox) argument;
                        box.getClass();
                        // The box's value field is returned directly.
                        return box.value;
                    }
                case 18:
                    {
                        ValueHolderBox box = (ValueHolderBox) argument;
                        box.getClass();
                        // A null box.details throws NullPointerException here. Only a null entry
                        // leads to the null result.
                        StatusEntry entry = box.details.entry;
                        // This gives null when the details have no entry.
                        return entry != null ? Integer.valueOf(entry.code) : result;
                    }
                case 19:
                    {
                        ConversationsRecord record = (ConversationsRecord) argument;
                        return unit;
                    }
                case 20:
                    {
                        ((ConversationsRecord) argument).getClass();
                        return unit;
                    }
                case 21:
                    {
                        ConversationsRecord record = (ConversationsRecord) argument;
                        return unit;
                    }
                case 22:
                    {
                        PlacementScope scope = (PlacementScope) argument;
                        return unit;
                    }
                case 23:
                    {
                        ContextElement element = (ContextElement) argument;
                        // This gives null for any element that is not a CoroutineDispatcher.
                        return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : result;
                    }
                case 24:
                    {
                        // Keys must be Strings, since any other key fails the cast below. A null
                        // entry throws NullPointerException at getClass.
                        Map.Entry entry = (Map.Entry) argument;
                        entry.getClass();
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        StringBuilder builder = new StringBuilder().append(key).append(" : ");
                        // Only Object[] is expanded, so {1, 2} under "ids" gives "ids : [1, 2]".
                        // Primitive arrays such as int[] are not Object[], so they print with
                        // their default toString.
                        if (value instanceof Object[]) {
                            value = Arrays.toString((Object[]) value);
                            value.getClass();
                        }
                        // A null value is appended as the text "null", so a null value under the
                        // key "a" gives "a : null".
                        return builder.append(value).toString();
                    }
                case 25:
                    {
                        Sampler sampler = (Sampler) argument;
                        // Types 25 and 26 build a new tween spec with the same arguments on every
                        // call. They differ only in using Transitions.enter or Transitions.exit,
                        // and they need a Sampler argument only for the cast.
                        return Transitions.enter(ComposeDefaults.tween(700, 6, null), 2);
                    }
                case 26:
                    {
                        Sampler sampler = (Sampler) argument;
                        return Transitions.exit(ComposeDefaults.tween(700, 6, null), 2);
                    }
                case 27:
                    // Unlike types 2 and 3, this branch calls configureDefault and passes no extra
                    // value.
                    SemanticsActions.configureDefault((SemanticsBuilder) argument);
                    return unit;
                case 28:
                    // The argument goes to Converters.convert uncast, so this is the only branch
                    // that accepts any argument type.
                    return Converters.convert(argument);
                default:
                    {
                        // Every type not listed above expects a LayoutItem and always returns
                        // TRUE.
                        LayoutItem item = (LayoutItem) argument;
                        return Boolean.TRUE;
                    }
            }
        } catch (Throwable undeclared$) {
            // rethrow$ never returns. The throw here only satisfies the compiler.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is erased at runtime, so the cast does no check and the original Throwable propagates as
     * it is.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
