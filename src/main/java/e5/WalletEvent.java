package e5;

/**
 * Posted when the wallet changed; the int constructor ignores its argument.
 */
public class WalletEvent {
    public WalletEvent(int i) {
    }
}
