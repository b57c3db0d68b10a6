/*
 * Lists the selectable event kinds and gives each one a colour-coded name, a menu icon and lore
 * for the event menu. getDescription appends getStatus, which asks the plugin's EventManager for
 * the running event of this kind and turns its current phase into a status line. The lore
 * therefore shows the state at the moment it is built. LMS_FINAL has no display name or
 * description and falls back to a bedrock icon.
 */
package me.dormerex.leoneevents.event.type;

import java.util.ArrayList;
import java.util.List;

import me.dormerex.leoneevents.LeoneEvents;
import me.dormerex.leoneevents.event.EventManager;
import me.dormerex.leoneevents.event.phase.EventPhaseType;

import org.bukkit.Material;

public enum EventType {

    KOTH, SPLEEF, LMS_FINAL;

    public String getDisplay() {
        switch (this) {
            case KOTH:
                return "&6King of the Hill";
            case SPLEEF:
                return "&6Spleef";
            default:
                return "";
        }
    }

    public Material getIcon() {
        switch (this) {
            case KOTH:
                return Material.DIAMOND_SWORD;
            case SPLEEF:
                return Material.SNOW_BLOCK;
            default:
                return Material.BEDROCK;
        }
    }

    public String getStatus() {
        EventManager eventManager = LeoneEvents.getInstance().getEventManager();
        // The event is looked up again for every check. If an event is running but its phase is
        // not STARTED, WAITING or STARTING, the method falls through to the empty string at the
        // end.
        if (eventManager.getEvent(this) != null && eventManager.getEvent(this).getCurrentPhase().getEventPhaseType() == EventPhaseType.STARTED) {
            return "&cStarted and playing";
        } else if (eventManager.getEvent(this) != null && eventManager.getEvent(this).getCurrentPhase().getEventPhaseType() == EventPhaseType.WAITING) {
            return "&eWaiting for players";
        } else if (eventManager.getEvent(this) != null && eventManager.getEvent(this).getCurrentPhase().getEventPhaseType() == EventPhaseType.STARTING) {
            return "&dStarting";
        } else if ((eventManager.getEvent(this) == null)) {
            return "&aNot started";
        }
        return "";
    }

    public List<String> getDescription() {
        List<String> description = new ArrayList<>();
        // LMS_FINAL matches no case, so its description is an empty list with no status line.
        switch (this) {
            case KOTH:
                description.add("&7Your objetive is to stay in the gold blocks. ");
                description.add("&7The more time you stay, the more points you get.");
                description.add("&7The player with the most points wins.");
                description.add("");
                description.add(getStatus());
                break;
            case SPLEEF:
                description.add("&7Your objetive is to be the last person standing");
                description.add("&7Use the diamond shovel to throw off other people.");
                description.add("");
                description.add(getStatus());
                break;
        }
        return description;
    }
}
