package T9;

import app.coroutine.BuilderSlot;

import kotlin.jvm.functions.Function1;

/**
 * Sort key of the download sheets' videos (kinds 15 and 16): a GeneralVideoInfo's resolution as a
 * number, handed on to BuilderSlot kind 14.
 */
public final class b_2 implements Function1<Object, Object> {
    private static final BuilderSlot RESOLUTION = new BuilderSlot(14);
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return RESOLUTION.invoke(item);
    }
}
