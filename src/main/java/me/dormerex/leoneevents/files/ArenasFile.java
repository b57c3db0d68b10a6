/*
 * Names the YAML file that holds the arena data; reading and writing come from YamlFile.
 */
package me.dormerex.leoneevents.files;

import me.dormerex.leoneevents.LeoneEvents;

public class ArenasFile extends YamlFile {

    public ArenasFile(LeoneEvents leoneEvents) {
        super("arenas.yml", leoneEvents);
    }
}
