package lists;

import java.util.ArrayList;
import java.util.Collection;

/** The entry names that MultiViewAdapter mode 11 lists, one row each. */
public final class NameList extends ArrayList<String> {
    public NameList() {
    }

    public NameList(Collection<String> names) {
        super(names);
    }

    /** How many rows the list shows. */
    public int itemCount() {
        return size();
    }
}
