// Stand-in for the collection type of Firebase's message data: a String-to-String map.
package collection;

import java.util.Map;

public interface DataMap extends Map<String, String> {
}
