/*
 * Writes one Java class per layout file of the first folder into the second, under the databinding
 * package path. Each element declaring a new id gets a public final field, named by camel and set
 * in a constructor that looks it up on a root view through the app's R.id.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for Android's data binding, which this build lacks: for each layout, writes
 * com.zaldavia.xlhs.databinding.&lt;Layout&gt;Binding with a field per view id (x_recycler_view: xRecyclerView).
 * Usage: java GenerateBindings.java &lt;layout folder&gt; &lt;output folder&gt;
 */
public class GenerateBindings {

    public static void main(String[] args) throws Exception {
        Path out = Files.createDirectories(Path.of(args[1], "com/zaldavia/xlhs/databinding"));
        // Group 1 is the tag, group 2 the id; [^<>]*? keeps both inside one tag, and an id written
        // as @id/ without + is not matched.
        Pattern view = Pattern.compile("<([\\w.]+)[^<>]*?android:id=\"@\\+id/(\\w+)\"");
        for (File layout : new File(args[0]).listFiles()) {
            // activity_main.xml gives _activity_main, then ActivityMainBinding.
            String name = camel("_" + layout.getName().replace(".xml", "")) + "Binding";
            StringBuilder fields = new StringBuilder();
            StringBuilder lookups = new StringBuilder();
            Matcher m = view.matcher(Files.readString(layout.toPath()));
            while (m.find()) {
                // Dotted tags stay as written; bare View goes to android.view and other bare tags
                // to android.widget, so ImageView becomes android.widget.ImageView.
                String type = m.group(1).contains(".") ? m.group(1) : (m.group(1).equals("View") ? "android.view." : "android.widget.") + m.group(1);
                fields.append("    public final ").append(type).append(' ').append(camel(m.group(2))).append(";\n");
                lookups.append("        ").append(camel(m.group(2))).append(" = root.findViewById(com.zaldavia.xlhs.R.id.").append(m.group(2)).append(");\n");
            }
            Files.writeString(out.resolve(name + ".java"), "package com.zaldavia.xlhs.databinding;\n\npublic class " + name + " {\n"
                    + fields + "\n    public " + name + "(android.view.View root) {\n" + lookups + "    }\n}\n");
        }
    }

    /** snake_case to camelCase; a leading _ makes the first letter upper case. */
    private static String camel(String snake) {
        Matcher m = Pattern.compile("_(\\w)").matcher(snake);
        // Underscore is itself a word character, so a__b becomes a_b.
        return m.replaceAll(r -> r.group(1).toUpperCase());
    }
}
