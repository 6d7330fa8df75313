/*
 * Keeps the state of a suspended register call on a RepositoryContext; resuming stores the result
 * and calls register again, passing this same object in place of a fresh continuation.
 */
package app.notification;

@Lc.e_2(c = "com.allevan.core.notification.repository.ConcreteNotificationRepository", f = "NotificationRepository.kt", l = { 102, 176 }, m = "register")
public final class RegisterContinuation extends Lc.c_2
{
    public  String token;

    public RepositoryContext repository;

    public Object result;

    public int resumeLabel;

    public final RepositoryContext owner;

    public RegisterContinuation(RepositoryContext repository, Lc.c_2 continuation)
    {
        super(continuation);

        this.owner = repository;
    }

    @Override
    public final Object q(Object result)
    {
        this.result = result;
        // Only the sign bit changes; the lower bits of the label stay as they were.
        this.resumeLabel |= Integer.MIN_VALUE;

        return this.owner.register((String) null, (Lc.c_2) this);
    }
}
