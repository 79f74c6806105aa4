package statussaver.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The bio categories the bio screen lists (MultiViewAdapter type 3), as loaded: count() rows,
 * get(i) gives the ModelBio of row i. The rows are copied, so later changes to the loaded list do
 * not reach the adapter.
 */
public final class BioList {
    private final List<Object> rows;

    public BioList(List<?> rows) {
        this.rows = new ArrayList<>(rows);
    }

    public int count() {
        return rows.size();
    }

    public Object get(int index) {
        return rows.get(index);
    }
}
