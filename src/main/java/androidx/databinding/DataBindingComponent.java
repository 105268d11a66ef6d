package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: no binding adapter is an instance method,
 * so the component has no getters.
 */
public interface DataBindingComponent {
}
