/*
 * Base for holders that pass null to the Holder constructor, so subclasses need not supply it.
 */
package app.core;

import base.Holder;

public abstract class BaseHolder extends Holder {
    protected BaseHolder() {
        super(null);
    }
}
