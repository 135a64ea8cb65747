// Stand-in for the analytics SDK's base of hub components: F is the component's start-up step.
package d3;

import tagmanager.x_2;

public abstract class u_2 {

    public final x_2 manager;
    public boolean started;

    public u_2(x_2 manager) {
        this.manager = manager;
    }

    public abstract void F();

    /** Runs the start-up step and marks the component started. */
    public final void start() {
        F();
        started = true;
    }

    /** Throws unless the component has been started. */
    public final void C() {
        if (!started) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
