// Stand-in for Google Play services common.data.DataHolder: rows of named columns (e = status code).
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel in) {
            int statusCode = in.readInt();
            List<Map<String, Object>> rows = new ArrayList<>();
            in.readList(rows, DataHolder.class.getClassLoader());
            return new DataHolder(statusCode, rows);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the status then the row maps as a plain list, not the library's column names and
        // cursor windows.
        out.writeInt(e);
        out.writeList(rows);
    }
}
