// Stand-in for the data binding runtime's DataBindingComponent (not served; normally generated): the app declares no component methods.
package androidx.databinding;

public interface DataBindingComponent {
}
