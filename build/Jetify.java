// Rewrites a library jar built against android.support.* to AndroidX names, using Jetifier's own type map
// (jetifier-core's default.generated.config) and ASM. Run by build/resources.sh for SmartRefreshLayout.
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Jetify {
    /**
     * Expects two arguments: args[0] is the input jar and args[1] the output jar. The type map
     * must be on the classpath as the resource default.generated.config.
     */
    public static void main(String[] args) throws Exception {
        InputStream config = Jetify.class.getClassLoader().getResourceAsStream("default.generated.config");
        // Drops every line whose first non-blank character is "#" before parsing, so only the JSON
        // text reaches Gson.
        String text = new java.io.BufferedReader(new InputStreamReader(config, StandardCharsets.UTF_8)).lines()
                .filter(l -> !l.trim().startsWith("#")).collect(Collectors.joining("\n"));
        // Only the "map" → "types" object is used. Each key is an old type name and each value,
        // read as a string, is its replacement.
        JsonObject types = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("map").getAsJsonObject("types");
        Map<String, String> map = new HashMap<>();
        types.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String outer = name;
                String inner = "";
                // Strips nested-class suffixes from the right until the outer name is mapped. For
                // example, "a/B$C$D" first gives outer "a/B$C" and inner "$D", then outer "a/B"
                // and inner "$C$D". If "a/B" maps to "x/B", the result is "x/B$C$D".
                while (!map.containsKey(outer) && outer.contains("$")) {
                    inner = outer.substring(outer.lastIndexOf('$')) + inner;
                    outer = outer.substring(0, outer.lastIndexOf('$'));
                }
                // A name whose outer class is not mapped at any nesting level comes back
                // unchanged.
                return map.containsKey(outer) ? map.get(outer) + inner : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(args[0])));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            // Entries are copied in the order they are read. Each entry is buffered whole in
            // memory before being written.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                byte[] bytes = buf.toByteArray();
                // Only entries ending in .class are rewritten; every other entry, including
                // directories and resources, is copied byte for byte.
                if (e.getName().endsWith(".class")) {
                    // With flags 0, ASM computes neither maxima nor stack frames. The ones read
                    // from the input are written back, and renaming types leaves the code itself
                    // unchanged.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The new entry is built from the name alone, so other metadata of the input entry
                // is not carried over.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
            }
        }
    }
}
