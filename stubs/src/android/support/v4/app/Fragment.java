// Stand-in for the support library's Fragment (android.support.v4.app): a framework Fragment, so the
// framework FragmentManager hosts it and its lifecycle callbacks reach the subclasses.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    // OnekeyLoginFragment clears this field by reflection in onDestroyView; nothing else uses it.
    private FragmentManager mChildFragmentManager;
}
