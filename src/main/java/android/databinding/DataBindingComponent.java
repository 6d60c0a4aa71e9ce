package android.databinding;

/**
 * What the Android build tool generates for an app that uses data binding: the component that would carry the
 * app's binding adapters. This app has none.
 */
public interface DataBindingComponent {
}
