// Stand-in for a library task base class.
package app.tasks;

public abstract class BaseTask {
    public final int value;
    public final int kind;

    protected BaseTask(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
