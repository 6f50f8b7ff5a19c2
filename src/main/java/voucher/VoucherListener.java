/*
 * An event listener that declares no handler methods.
 */
package voucher;

import org.bukkit.event.Listener;

public class VoucherListener implements Listener {

}
