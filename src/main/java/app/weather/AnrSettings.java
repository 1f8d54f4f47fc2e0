/*
 * A KeyHolder whose answer is fixed at construction; done() records nothing, so allow() never
 * changes after an upload.
 */
package app.weather;

/** Allows uploads when its flag was set. */
public final class AnrSettings implements KeyHolder {
    public final boolean flag;

    public AnrSettings(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean allow() {
        return flag;
    }

    @Override
    public void done() {
    }
}
