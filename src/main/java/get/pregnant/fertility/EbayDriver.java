package get.pregnant.fertility;

/**
 * Market settings for the device's country, set by the screens' setebayglobalid.
 */
public class EbayDriver {
	/**
	 * Static and shared by every screen; currency is null where the locale gives no currency.
	 */
	public static String GLOBAL_ID;
	public static String currency;
	public static String bingmarket;
}
