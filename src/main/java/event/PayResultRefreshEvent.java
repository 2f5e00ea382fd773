package event;

/**
 * Asks the wallet detail to reload after a payment; carries no data.
 */
public class PayResultRefreshEvent {
}
