/*
 * Drives one build preparation pass in a fixed order: the source copy, then unpacking the main and
 * test AARs, then one aapt run, then the Robolectric properties file. The list of unpacked
 * main-AAR directories returned by unpack is what feeds aapt its extra -S resource directories
 * and, through packageOf on each library manifest, its extra R packages. deleteTree empties each
 * output directory before it is rewritten, so a rerun starts fresh. Any failure throws out of main
 * and stops the build.
 */
import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by `java build/BuildPrep.java BASEDIR TARGETDIR` before the compilers, after
 * maven-dependency-plugin has put the AARs into TARGETDIR/aar/{main,test}:
 *  1. copies src/main/java into TARGETDIR/build-src, less the files named in build/pending.txt
 *     (first-commit files that don't compile yet; the list only shrinks);
 *  2. unpacks each AAR: its classes into TARGETDIR/classes (test-only ones into test-classes),
 *     where both compilers and the tests see them, and its res/ for aapt;
 *  3. runs Debian's aapt over the app's and the AARs' resources: the R classes of the app and of
 *     every library package into TARGETDIR/generated-sources/r, and the resource APK
 *     TARGETDIR/resources.ap_;
 *  4. writes test_config.properties, from which Robolectric reads the manifest and that APK.
 */
public class BuildPrep {
    /**
     * args[0] is the project base and args[1] the target directory; both are made absolute so
     * every path passed to aapt and written to the properties file is absolute.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        int copied = copySources(base, target.resolve("build-src"));
        List<Path> libs = unpack(target.resolve("aar/main"), target.resolve("classes"));
        // The returned list is dropped, so test AARs add only their classes; their resources and R
        // classes take no part in the aapt run.
        unpack(target.resolve("aar/test"), target.resolve("test-classes"));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/r");
        // Clearing first keeps R classes of packages that are no longer present from lingering.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -f overwrites existing output, -m puts each R class under its package's directories
        // beneath -J, and --auto-add-overlay lets the later -S directories add resources the app's
        // own res does not have; the app's res is the first -S, so it wins on a name clash.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", target.resolve("framework/android-all-34.jar").toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Insertion order follows the sorted AAR names, and a package shared by two AARs is listed
        // once.
        Set<String> packages = new LinkedHashSet<>();
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
            Path rtxt = lib.resolve("R.txt");
            // Only a library with a non-empty R.txt gets its own R class; its AndroidManifest.xml
            // must then exist and name a package, or packageOf throws.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(packageOf(lib.resolve("AndroidManifest.xml")));
        }
        // The app's own R class already comes from -M, so its package is dropped if a library
        // shares it.
        packages.remove(packageOf(manifest));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt takes the extra packages as one colon-separated argument, for example a.b:c.d.
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the build log; a non-zero exit throws with the whole
        // command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + packageOf(manifest) + "\n");
        System.out.println("BuildPrep: " + copied + " source files in the build, " + libs.size() + " AARs");
    }

    static int copySources(Path base, Path out) throws IOException {
        Set<String> pending = new HashSet<>();
        // pending.txt must exist or readAllLines throws; blank lines and lines starting with # are
        // skipped, and entries are paths relative to src/main/java with forward slashes.
        for (String line : Files.readAllLines(base.resolve("build/pending.txt"))) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) pending.add(line);
        }
        Path src = base.resolve("src/main/java");
        // The output is rebuilt from scratch, so a source file deleted since the last run does not
        // survive in build-src.
        deleteTree(out);
        int n = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Backslashes are turned into slashes so that on Windows the path matches the pending
            // entries.
            String rel = src.relativize(f).toString().replace('\\', '/');
            // remove both tests and consumes the entry; whatever stays in pending names no file.
            // For example, with a/B.java and a/C.java listed and only B present, C remains and the
            // check below throws.
            if (pending.remove(rel)) continue;
            Path to = out.resolve(rel);
            Files.createDirectories(to.getParent());
            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        if (!pending.isEmpty()) throw new IllegalStateException("build/pending.txt names missing files: " + pending);
        return n;
    }

    /** Unpacks every *.aar in dir into dir/NAME/ and the classes of its jars into classesDir. */
    static List<Path> unpack(Path dir, Path classesDir) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing directory, such as when there are no test AARs, gives an empty list.
        if (!Files.isDirectory(dir)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the order of the -S arguments, and when two AARs hold a class with the
            // same name, the later one overwrites the earlier.
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classesDir);
        for (Path aar : aars) {
            // The library directory is the file name less .aar, e.g. foo-1.0.aar unpacks into
            // dir/foo-1.0.
            Path lib = dir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            deleteTree(lib);
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The current entry's bytes are read as a nested jar through a wrapper
                        // whose close does nothing, so closing the wrapper cannot close the outer
                        // AAR stream.
                        extractClasses(new ZipInputStream(z) {
                            @Override
                            public void close() {
                            }
                        }, classesDir);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        // normalize plus the startsWith check rejects an entry such as res/../../x
                        // that would land outside the library directory.
                        Path f = lib.resolve(n).normalize();
                        if (!f.startsWith(lib)) throw new IOException("bad entry " + n);
                        Files.createDirectories(f.getParent());
                        // Only XML files under res/values* are rewritten for aapt; every other
                        // kept entry is copied byte for byte.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) {
                            Files.writeString(f, forAapt1(new String(z.readAllBytes(), StandardCharsets.UTF_8)));
                        } else {
                            Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            out.add(lib);
        }
        return out;
    }

    /** aapt2-era value syntax that aapt (v1) does not read. */
    static String forAapt1(String xml) {
        // Example: <id name="x" /> and <id name="x"></id> both become <item type="id" name="x"/>;
        // an id element with any other attribute before name is left as it is.
        return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    }

    static void extractClasses(ZipInputStream jar, Path classesDir) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Every other entry, other META-INF files included, is written, and a later jar's file
            // replaces an earlier one of the same name.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path f = classesDir.resolve(n).normalize();
            if (!f.startsWith(classesDir)) throw new IOException("bad entry " + n);
            Files.createDirectories(f.getParent());
            Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." found anywhere in the raw file text, allowing spaces
        // around the equals sign.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, e.g. a/b/c.txt, then a/b, then a,
            // so each directory is empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
