// Build step run by Maven (exec-maven-plugin, generate-sources) in place of the Android Gradle plugin.
// It unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), copies
// the AARs' res/ in a form Debian's aapt (v1) links, runs aapt to make the app's R and resource APK,
// writes each library's R class with the app's ids, and writes the file through which Robolectric
// finds the manifest and the resource APK.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * APP_PACKAGE serves three roles. It is aapt's --custom-package, so the app's R is written in this
 * package. It is written into the Robolectric properties. It is also the one library package whose
 * R is not written here, because aapt has already written an R.java for it into the same
 * directory.
 */
public class AndroidPrep {
    static final String APP_PACKAGE = "norvavel.tion.ru";

    /**
     * args[0] is the project directory and args[1] the framework resource file passed to aapt as
     * -I; with fewer than two arguments the run stops with an index exception.
     */
    public static void main(String[] args) throws Exception {
        // Made absolute so the paths later written into test_config.properties do not depend on
        // the working directory.
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        List<String> mainAars = readList(target.resolve("aars-main.txt"));
        // Wrapped in an ArrayList because readList returns an immutable List.of() for a missing or
        // empty file, and removeAll needs a mutable list; an AAR on both lists is then unpacked
        // only once, as a main AAR.
        List<String> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        testAars.removeAll(mainAars);

        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path aarRes = target.resolve("aar-res");
        Path stamp = target.resolve("aars.stamp");
        // The stamp records both lists in order, separated by a "--" line. Any change to either
        // list, or a target/classes that has lost its AppCompatActivity class while the stamp
        // stayed, sets fresh and unpacks every AAR again.
        String stampText = String.join("\n", mainAars) + "\n--\n" + String.join("\n", testAars);
        boolean fresh = !Files.exists(stamp) || !Files.readString(stamp).equals(stampText)
                || !Files.exists(classes.resolve("androidx/appcompat/app/AppCompatActivity.class"));

        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        for (String aar : mainAars) {
            // The per-AAR folder is named after the file name alone, e.g.
            // ".../appcompat-1.2.0.aar" gives aar-res/appcompat-1.2.0.
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path out = aarRes.resolve(name);
            if (fresh) {
                // Cleared first so resources from an older version of the same AAR cannot survive
                // next to the new ones.
                deleteTree(out);
                unpackAar(Paths.get(aar), classes, out);
            }
            // Runs even when nothing was unpacked, so a stale-free stamp still yields the res
            // folders and R.txt files left by the last unpacking.
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            if (Files.exists(out.resolve("R.txt")) && Files.exists(out.resolve("package.txt"))) {
                // Keyed by the manifest's package; a second AAR with the same package replaces the
                // first one's R.txt here.
                libRTxt.put(Files.readString(out.resolve("package.txt")).trim(), out.resolve("R.txt"));
            }
        }
        if (fresh) {
            for (String aar : testAars) unpackAar(Paths.get(aar), testClasses, null);
            // Written only after every AAR unpacked, so a failure part way leaves the old stamp
            // and the next run unpacks again.
            Files.writeString(stamp, stampText);
        }

        Path gen = target.resolve("generated-sources/r");
        // Emptied each run so the R.java of a library that has left the lists does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // the app's R stays in the code's package; the manifest gives the application id
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--custom-package", APP_PACKAGE,
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        // aapt gives the first -S folder priority, so the app's own res, placed first, wins over
        // library values; --auto-add-overlay lets the library folders add resources the app lacks.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // -J receives the app's R.java (under package folders because of -m), -F the resource APK,
        // and --output-text-symbols writes target/R.txt, which is read just below.
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO puts aapt's messages in the Maven log; a non-zero exit ends the build here.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // The limit of 4 keeps an array value whole, e.g. "int[] styleable View { 0x7f010000,
            // 0x7f010001 }" gives f[3] = "{ 0x7f010000, 0x7f010001 }"; the key is type and name,
            // e.g. "styleable View".
            String[] f = line.split(" ", 4);
            appIds.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            if (!e.getKey().equals(APP_PACKAGE)) writeLibraryR(gen, e.getKey(), e.getValue(), appIds);
        }

        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<String> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        // Entries are joined by the platform path separator, ':' on Unix and ';' on Windows.
        return new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    /**
     * A null resOut means only the jars are taken, as for test AARs.
     */
    static void unpackAar(Path aar, Path classesOut, Path resOut) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String n = entry.getName();
                if (entry.isDirectory()) continue;
                // classes.jar and every jar under libs/ go into the same folder, and a later class
                // file replaces an earlier one of the same path.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip.getInputStream(entry), classesOut);
                } else if (resOut != null && n.startsWith("res/")) {
                    // dir is the folder after "res/", e.g. "res/values-v31/values-v31.xml" gives
                    // "values-v31".
                    String dir = n.substring(4, n.indexOf('/', 4));
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(dir);
                    // Folders for API levels above 29 are dropped: "values-v31" is skipped,
                    // "values-v21" is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                    Path out = resOut.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // Only XML passes through fixXml; images and other files are copied byte for
                    // byte.
                    if (n.endsWith(".xml")) data = fixXml(dir, new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(out, data);
                } else if (resOut != null && n.equals("R.txt")) {
                    Files.createDirectories(resOut);
                    Files.write(resOut.resolve("R.txt"), zip.getInputStream(entry).readAllBytes());
                } else if (resOut != null && n.equals("AndroidManifest.xml")) {
                    String manifest = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
                    // The first package="..." in the manifest decides the library's R package;
                    // without it no package.txt is written, so this AAR gets no R class.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) {
                        Files.createDirectories(resOut);
                        Files.writeString(resOut.resolve("package.txt"), m.group(1));
                    }
                }
            }
        }
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // The jar manifest and signature files are skipped; everything else is written with
            // REPLACE_EXISTING.
            if (e.isDirectory() || e.getName().matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
            Path f = out.resolve(e.getName());
            Files.createDirectories(f.getParent());
            // Files.copy reads the current entry to its end, and getNextEntry then moves to the
            // next one.
            Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt v1 refuses in library resources. */
    static String fixXml(String dir, String xml) {
        // E.g. <id name="title"/> becomes <item type="id" name="title"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Same rewrite for the empty pair <id name="title"></id>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Drops format from a redeclared framework attribute, e.g. <attr name="android:textColor"
        // format="color"/> becomes <attr name="android:textColor"/>.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // Same when format precedes name.
        xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        // Only in layout and xml folders does a reference such as "@id/title" become "@+id/title",
        // so it also declares the id.
        if (dir.startsWith("layout") || dir.startsWith("xml")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    static void writeLibraryR(Path gen, String pkg, Path rTxt, Map<String, String> appIds) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // The app's id wins when aapt assigned one to the same type and name; otherwise the
            // library's own value is kept. Styleable arrays are looked up the same way.
            String value = appIds.getOrDefault(f[1] + " " + f[2], f[3]);
            String javaType = f[0].equals("int[]") ? "int[]" : "int";
            // E.g. "{ 0x7f010000 }" becomes "new int[] { 0x7f010000 }", a valid initializer.
            if (javaType.equals("int[]")) value = "new int[] " + value;
            // Blank or short lines were skipped above; each type gets one builder, and the TreeMap
            // orders the nested classes by name.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static ").append(javaType).append(' ').append(f[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        src.append("}\n");
        // E.g. package "androidx.appcompat" gives gen/androidx/appcompat/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order deletes children before their folders; a file that cannot be deleted
            // is passed over without error.
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
