package app.performers2;

import app.repository.Repository;

import com.allevan.event.performers.Performer;

import java.util.List;

import re.h_2;

/**
 * Each lookup returns its result wrapped in h_2.
 */
public interface PerformerRepository extends Repository<Performer> {
    h_2<Performer> findById(String id);
    h_2<List<Performer>> findAll();
    h_2<List<Performer>> findByQuery(String query);
}
