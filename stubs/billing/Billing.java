/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It takes no
 * payment and answers every request unpaid; only a test's own call to setPaid makes it answer
 * paid.
 */
package billing;

public class Billing {
	static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean p) {
		paid = p;
	}

	/**
	 * Asks for payment of an offer: 1 when paid, 0 when not.
	 */
	public static int pay(int offer) {
		return paid ? 1 : 0;
	}
}
