// Stand-in for AppCompat's delegate-provider marker: an activity that hands out a compat delegate.
package toggle;

/**
 * Declares no method, unlike AppCompat's, which returns the toggle delegate.
 */
public interface DelegateProvider {
}
