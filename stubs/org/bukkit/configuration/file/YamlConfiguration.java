// Stand-in for the Bukkit API: YAML configuration through snakeyaml (sections and item stacks).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.isFile()) {
            return config;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object root = new Yaml().load(in);
            if (root instanceof Map) {
                fill(config, (Map<?, ?>) root);
            }
        } catch (IOException e) {
            // An unreadable file throws here, while a missing file or a non-map root silently
            // gives an empty configuration; Bukkit's loadConfiguration logs such errors and
            // returns an empty configuration instead.
            throw new IllegalArgumentException("Cannot load " + file, e);
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(toYaml(this), out);
        }
    }

    private static void fill(ConfigurationSection section, Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            section.getValues().put(String.valueOf(e.getKey()), fromYaml(e.getValue()));
        }
    }

    private static Object fromYaml(Object o) {
        if (o instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) o;
            if ("ItemStack".equals(map.get("=="))) {
                ItemStack item = new ItemStack(Material.valueOf(String.valueOf(map.get("type"))),
                        map.get("amount") instanceof Number ? ((Number) map.get("amount")).intValue() : 1);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(map.get("name") == null ? null : String.valueOf(map.get("name")));
                if (map.get("lore") instanceof List) {
                    List<String> lore = new ArrayList<String>();
                    for (Object line : (List<?>) map.get("lore")) {
                        lore.add(String.valueOf(line));
                    }
                    meta.setLore(lore);
                }
                item.setItemMeta(meta);
                return item;
            }
            ConfigurationSection section = new ConfigurationSection();
            fill(section, map);
            return section;
        }
        return o;
    }

    private static Object toYaml(Object o) {
        if (o instanceof ConfigurationSection) {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : ((ConfigurationSection) o).getValues().entrySet()) {
                map.put(e.getKey(), toYaml(e.getValue()));
            }
            return map;
        }
        if (o instanceof ItemStack) {
            ItemStack item = (ItemStack) o;
            ItemMeta meta = item.getItemMeta();
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            // Item stacks are written as a map tagged "==: ItemStack" with name and lore at the
            // top level, not in Bukkit's serialized item form, so item entries from either do not
            // load in the other.
            map.put("==", "ItemStack");
            map.put("type", item.getType().name());
            map.put("amount", item.getAmount());
            if (meta.hasDisplayName()) {
                map.put("name", meta.getDisplayName());
            }
            if (meta.hasLore()) {
                map.put("lore", meta.getLore());
            }
            return map;
        }
        return o == null || o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof List ? o : o.toString();
    }
}
