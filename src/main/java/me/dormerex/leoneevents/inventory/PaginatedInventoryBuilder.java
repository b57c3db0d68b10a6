/*
 * Makes one-page menus from a slot count given as text; text that is not a number throws
 * NumberFormatException.
 */
package me.dormerex.leoneevents.inventory;

public class PaginatedInventoryBuilder {

    /**
     * A menu of one page; size is the slot count, e.g. "54".
     */
    public static PaginatedInventory makeSimple(String size, String title) {
        return new PaginatedInventory(Integer.parseInt(size), title);
    }
}
