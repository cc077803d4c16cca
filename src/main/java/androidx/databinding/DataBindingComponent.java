package androidx.databinding;

/**
 * The component interface that ViewDataBinding and the binding classes take. The app declares no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
