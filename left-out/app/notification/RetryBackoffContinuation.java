/*
 * Fields hold the delay, attempt count and retry block of a suspended exponentialBackoff call.
 * Resuming stores the result, sets the label's sign bit and calls
 * RepositoryContext.exponentialBackoff again with a null block argument and this object.
 */
package app.notification;

@Lc.e_2(c = "com.allevan.core.notification.repository.ConcreteNotificationRepository", f = "NotificationRepository.kt", l = { 202, 204 }, m = "exponentialBackoff")
public final class RetryBackoffContinuation<T> extends Lc.c_2
{

    public long delayMillis;
    public int attempt;
    public Object result;
    public int resumeLabel;
    public Sc.l_2 retryBlock;

    public final RepositoryContext repository;

    public RetryBackoffContinuation(RepositoryContext repository, Lc.c_2 continuation)
    {
        super(continuation);

        this.repository = repository;
    }

    @Override
    public final Object q(Object result) throws Exception
    {
        this.result = result;
        this.resumeLabel |= Integer.MIN_VALUE;

        return RepositoryContext.exponentialBackoff(this.repository, null, this);
    }
}
