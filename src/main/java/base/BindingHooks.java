package base;

/** Picks the binding that a subclass built through one of the several hook names. */
final class BindingHooks {
    private BindingHooks() {
    }

    @SafeVarargs
    static <T> T firstNonNull(T... candidates) {
        for (T candidate : candidates) {
            if (candidate != null) {
                return candidate;
            }
        }
        throw new IllegalStateException("No binding hook returned a binding");
    }
}
