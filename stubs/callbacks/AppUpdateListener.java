// Stand-in for Material's NavigationView item-selected listener (no menu here, so no callback).
package callbacks;

public interface AppUpdateListener {
}
