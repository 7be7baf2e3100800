// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Values in nested maps, addressed by dotted paths such as "Name.friends", kept as YAML in a file. */
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	/**
	 * A path to a section returns the raw Map here, unlike Bukkit, which returns a
	 * ConfigurationSection.
	 */
	public Object get(String path, Object def) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return def;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node == null ? def : node;
	}

	public Object get(String path) {
		return get(path, null);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * Every list item becomes its String.valueOf text here, nulls included. Bukkit keeps only
	 * strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	/** Stores value under path, making the maps on the way; null removes the entry. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = node.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				node.put(keys[i], child);
			}
			node = (Map<String, Object>) child;
		}
		if (value == null) {
			node.remove(keys[keys.length - 1]);
		} else {
			node.put(keys[keys.length - 1], value);
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		Object data;
		try {
			data = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (YAMLException e) {
			throw new InvalidConfigurationException("Invalid YAML in " + file, e);
		}
		if (data != null && !(data instanceof Map)) {
			throw new InvalidConfigurationException("Top level of " + file + " is not a map", null);
		}
		root = data == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) data;
	}
}
