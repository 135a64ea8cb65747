// Stand-in for the runtime's array value; a null element is a hole.
package tagmanager;

import java.util.ArrayList;

public final class ArrayValue implements Value<ArrayList<Value>> {
    public final ArrayList<Value> elements;

    public ArrayValue(ArrayList<Value> elements) {
        this.elements = elements;
    }

    public boolean hasElement(int index) {
        return elements.get(index) != null;
    }
}
