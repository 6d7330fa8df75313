/*
 * Declares reading all performers, querying them with a raw SQLite query, finding one by id and
 * inserting a list.
 */
package app.performers;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;

public interface PerformerDao {

    ArrayList getAll();

    ArrayList queryPerformers(SupportSQLiteQuery query);

    PerformerEntity findPerformer(String id);

    void insertPerformers(ArrayList performers);

}
