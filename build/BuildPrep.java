import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step, run by `java build/BuildPrep.java BASEDIR TARGETDIR` before the compilers:
 *  1. copies src/main/java into TARGETDIR/build-src, less the files named in build/pending.txt
 *     (first-commit files that don't compile yet; the list only shrinks);
 *  2. runs Debian's aapt: cn.lormetro.android.R into TARGETDIR/generated-sources/r and the
 *     resource APK TARGETDIR/resources.ap_;
 *  3. writes test_config.properties, from which Robolectric reads the manifest and that APK.
 */
public class BuildPrep {
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        int copied = copySources(base, target.resolve("build-src"));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=cn.lormetro.android\n");
        System.out.println("BuildPrep: " + copied + " source files in the build");
    }

    static int copySources(Path base, Path out) throws IOException {
        Set<String> pending = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/pending.txt"))) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) pending.add(line);
        }
        Path src = base.resolve("src/main/java");
        deleteTree(out);
        int n = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (pending.remove(rel)) continue;
            Path to = out.resolve(rel);
            Files.createDirectories(to.getParent());
            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        if (!pending.isEmpty()) throw new IllegalStateException("build/pending.txt names missing files: " + pending);
        return n;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
