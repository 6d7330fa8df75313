package editorial;

/**
 * The editorial page finder under the name the editorial module binds it: {@link EditorialPageSource}.
 */
public interface EditorialPageRepository extends EditorialPageSource {
}
