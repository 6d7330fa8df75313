package app.performers2;

import app.repository.Repository;

import com.allevan.event.performers.Performer;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Each lookup returns its result wrapped in Flow.
 */
public interface PerformerRepository extends Repository<Performer> {
    Flow<Performer> findById(String id);
    Flow<List<Performer>> findAll();
    Flow<List<Performer>> findByQuery(String query);
}
