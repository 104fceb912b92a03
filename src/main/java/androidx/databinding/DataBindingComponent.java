package androidx.databinding;

/**
 * The binding component type that the data-binding runtime names; the app declares no binding adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
