/*
 * Names the lms.yml data file; loading, creating and saving come from YamlFile.
 */
package me.dormerex.leoneevents.files;

import me.dormerex.leoneevents.LeoneEvents;

public class LmsFile extends YamlFile {

    public LmsFile(LeoneEvents leoneEvents) {
        super("lms.yml", leoneEvents);
    }
}
