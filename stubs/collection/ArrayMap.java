// Stand-in for AndroidX's ArrayMap: a plain HashMap as a DataMap.
package collection;

import java.util.HashMap;

public final class ArrayMap extends HashMap<String, String> implements DataMap {
}
