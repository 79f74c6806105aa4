package app.navigation;

public final class MatchLambda extends runtime.Lambda implements functions.Function1 {
    public final String expected;
    public final int kind;

    public MatchLambda(String expected, int kind) {
        super(1);
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                String value = (String) o;
                return runtime.Intrinsics.a(value, expected);
            default:
                core.DateSizePair it = (core.DateSizePair) o;
                runtime.Intrinsics.e(it, "it");
                return runtime.Intrinsics.a(it.first, this.expected);
        }
    }
}
