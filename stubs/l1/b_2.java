// Stand-in for the install referrer state listener.
package l1;

public interface b_2 {

    /** Setup finished with a response code (0 connected). */
    void a(int responseCode);

    /** The service was disconnected. */
    void b();
}
