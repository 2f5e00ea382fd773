package event;

/**
 * Posted when the account has been cancelled; carries no data.
 */
public class AccountCancelledEvent {
}
