/*
 * Captures every argument of one ResultUnwrapper.render call so the call can be replayed: invoke
 * takes a composer and passes it, with the stored values, back into render.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentRenderer implements SuspendFunction {
    public final Unit2 tertiaryAction;
    public final RenderContext context;
    public final boolean flag;
    public final String name;
    public final int count;
    public final ArrayList items;
    public final Unit2 primaryAction;
    public final Unit2 secondaryAction;
    public final int count_;

    public ContentRenderer(RenderContext context, boolean flag,
                           String name, int count, ArrayList items,
                           Unit2 primaryAction, Unit2 secondaryAction,
                           Unit2 tertiaryAction, int changed) {
        this.context = context;
        this.flag = flag;
        this.name = name;
        this.count = count;
        this.items = items;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.count_ = changed;
    }

    @Override
    public final Object invoke(Object arg0_composer, Object arg1) {
        Composer composer = (Composer) arg0_composer;
        ((Integer) arg1).intValue();
        // Bit 0 is forced on in count_ before Frame.updateChangedFlags derives the flags render
        // receives; with count_ of 6 the value passed in is 7.
        ResultUnwrapper.render(this.context, this.flag, this.name, this.count, this.items, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, Frame.updateChangedFlags(this.count_ | 1));
        return Unit.INSTANCE;
    }
}
