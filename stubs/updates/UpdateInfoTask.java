// Stand-in for Play Core's update requests: kind 0 asks the store for a package's update info, 1 completes its update, 2 runs another task and fails the source if it throws.
package updates;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateInfoTask implements Runnable {
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final Object arg;
    public final int kind;

    public UpdateInfoTask(Object owner, TaskCompletionSource source, TaskCompletionSource result, Object arg, int kind) {
        this.source = source;
        this.result = result;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> result.trySetResult(PlayStore.requestUpdateInfo((String) arg));
            case 1 -> {
                PlayStore.completedUpdates.add((String) arg);
                result.trySetResult(null);
            }
            default -> {
                try {
                    ((Runnable) arg).run();
                } catch (RuntimeException e) {
                    source.trySetException(e);
                }
            }
        }
    }
}
