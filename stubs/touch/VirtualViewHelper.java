// Stand-in for AndroidX's ExploreByTouchHelper: exposes a host's virtual views to accessibility
// through a node provider that asks the subclass for the ids and the contents of each node.
package touch;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import accessibility.NodeInfoWrapper;

public abstract class VirtualViewHelper extends View.AccessibilityDelegate {
    public final View host;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract void collectVirtualViews(ArrayList arrayList);

    public abstract void populateVirtualView(int id, NodeInfoWrapper node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
                if (id == View.NO_ID) {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(info);
                    ArrayList ids = new ArrayList();
                    collectVirtualViews(ids);
                    for (Object child : ids) {
                        info.addChild(host, (Integer) child);
                    }
                    return info;
                }
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, id);
                // Unlike ExploreByTouchHelper, the node gets no default parent, bounds or class
                // name, and nothing checks that the subclass set text and bounds.
                populateVirtualView(id, new NodeInfoWrapper(info));
                return info;
            }
        };
    }
}
