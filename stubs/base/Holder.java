// Stand-in for a library base holder class; the app's BaseHolder only calls its constructor.
package base;

public abstract class Holder {
    public Holder(Object value) {
    }
}
