package app.performers;

import i2.e_2;

import java.util.ArrayList;

/**
 * Read and write access to stored PerformerEntity rows.
 */
public interface PerformerDao {

    ArrayList getAll();

    ArrayList queryPerformers(e_2 query);

    PerformerEntity findPerformer(String id);

    void insertPerformers(ArrayList performers);

}
