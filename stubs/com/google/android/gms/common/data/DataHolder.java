// Stand-in for Google Play services common.data.DataHolder: rows of named columns (e = status code).
package com.google.android.gms.common.data;

import java.util.List;
import java.util.Map;

public final class DataHolder {
    public final int e;
    public final List<Map<String, Object>> rows;
    public boolean closed;

    public DataHolder(int statusCode, List<Map<String, Object>> rows) {
        this.e = statusCode;
        this.rows = rows;
    }

    public int getCount() {
        return closed ? 0 : rows.size();
    }

    public String getString(String column, int row) {
        return (String) rows.get(row).get(column);
    }

    public long getLong(String column, int row) {
        return (Long) rows.get(row).get(column);
    }

    public void close() {
        closed = true;
    }
}
