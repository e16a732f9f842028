package androidx.databinding;

/**
 * The app's binding component: it would supply instances of non-static binding adapters. Every
 * binding adapter of this app is static, so it has no getters.
 */
public interface DataBindingComponent {
}
