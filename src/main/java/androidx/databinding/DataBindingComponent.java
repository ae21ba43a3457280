package androidx.databinding;

/**
 * Data binding output: the app's component interface. No binding adapter here is an instance
 * method, so it declares no getters.
 */
public interface DataBindingComponent {
}
