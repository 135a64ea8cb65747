// Stand-in for the tag-manager runtime's script value; T is the Java value it holds.
package tagmanager;

public interface Value<T> {
}
