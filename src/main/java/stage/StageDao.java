/*
 * Data access for stage rows: fetch one by id or insert a batch.
 */
package stage;

import java.util.ArrayList;

public interface StageDao {

    StageEntity getStageById(long stageId);

    void insertAll(ArrayList stages);
}
