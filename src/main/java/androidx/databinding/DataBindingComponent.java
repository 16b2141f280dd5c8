package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates per app. This app declares no
 * BindingAdapters, so it has no members.
 */
public interface DataBindingComponent {
}
