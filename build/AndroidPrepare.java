/*
 * Unpacks the AAR files under target/aar and target/aar-test into plain folders a JVM build can
 * use, then runs aapt once. Main AARs, in sorted file-name order, give their jars to
 * target/classes and their res files to target/aar-res/<name>/res. Test-only AARs give classes
 * only, to target/aar-test-classes. Along the way, class files that name old support-library types
 * are renamed through SUPPORT_TO_ANDROIDX, and XML resources are rewritten into a form aapt 1
 * reads. The aapt command then links the app's res, each collected res folder and the assets
 * against the framework package, and writes R.java under generated-sources/aapt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (maven-antrun-plugin) before compiling: Maven puts no AAR on a class path and has no
 * Android resource step, so this copies the classes of each AAR into the class output, copies each AAR's resources
 * (rewritten where Debian's aapt 1 can't read them), and runs aapt to make R.java (final ids) and the resource
 * package that Robolectric loads. JDK only.
 * Arguments: project folder, target folder, framework-res.apk.
 */
public class AndroidPrepare {
    /**
     * Matches the short id form, for example <id name="title"/>, with the name in group 1.
     */
    static final Pattern SHORT_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Group 1 is the API level of a qualified folder: "drawable-v23" gives 23, and
     * "values-night-v31" gives 31.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?");
    /** The old support-library names the served uCrop 2.2.0 uses, and their AndroidX names (as Jetifier maps them). */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v7/app/", "androidx/appcompat/app/"},
            {"android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"}};

    public static void main(String[] args) throws Exception {
        // Arguments are taken by position; fewer than three makes the run fail before anything is
        // written.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        Path classes = target.resolve("classes"), testClasses = target.resolve("aar-test-classes");
        Path resRoot = target.resolve("aar-res"), gen = target.resolve("generated-sources/aapt");
        // Only the resource and generated-source trees are cleared, so files from an AAR that is
        // no longer listed don't linger there; the class folders are written over, not cleared.
        deleteTree(resRoot);
        deleteTree(gen);
        Files.createDirectories(gen);
        // Holds main AAR file names so that a test AAR with the same name is not unpacked a second
        // time.
        Set<String> mainAars = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : list(target.resolve("aar"))) {
            mainAars.add(aar.getFileName().toString());
            // Each AAR gets its own resource tree, named after its file without ".aar".
            unpack(aar, classes, resRoot.resolve(stripExt(aar)), resDirs, packages);
        }
        for (Path aar : list(target.resolve("aar-test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                // With resOut null the res branch never runs and hasRes stays false, so the null
                // list and set are never touched.
                unpack(aar, testClasses, null, null, null);
            }
        }
        // -f overwrites outputs, -m makes package folders under -J, and --auto-add-overlay lets
        // later -S folders add resources the earlier ones lack; -I only links against the
        // framework package.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-F", target.resolve("app-resources.apk").toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            // The app's res goes first: aapt gives the leftmost -S folder precedence, so app
            // resources override library resources with the same name.
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The app's own package is dropped so that only library packages get an extra R class with
        // the same ids.
        packages.remove("com.evretec.playimageclient");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Colon-separated in TreeSet order, for example "a.b:c.d".
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log, and a nonzero exit stops the build.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    static List<Path> list(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            // The glob admits only .aar names, which stripExt relies on.
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
                s.forEach(out::add);
            }
        }
        // Sorted so the unpack order is repeatable: when two AARs hold the same class or resource
        // path, the one later in name order overwrites the other.
        Collections.sort(out);
        return out;
    }

    static String stripExt(Path p) {
        String n = p.getFileName().toString();
        // Drops the last four characters, the ".aar" that list guarantees.
        return n.substring(0, n.length() - 4);
    }

    static void unpack(Path aar, Path classesOut, Path resOut, List<Path> resDirs, Set<String> packages) throws IOException {
        boolean hasRes = false;
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unpackJar(in, classesOut);
                    }
                } else if (name.equals("AndroidManifest.xml")) {
                    String xml = new String(readAll(zip.getInputStream(e)), StandardCharsets.UTF_8);
                    // Takes the first package attribute; if there is none, pkg stays null and no
                    // extra R class is made for this AAR.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                    if (m.find()) {
                        pkg = m.group(1);
                    }
                } else if (resOut != null && name.startsWith("res/")) {
                    // For "res/values/values.xml" this gives "values".
                    String folder = name.split("/")[1];
                    Matcher v = VERSIONED.matcher(folder);
                    if (v.matches() && Integer.parseInt(v.group(1)) > 29) {
                        continue; // framework-res is API 29: newer qualified resources can't link
                    }
                    byte[] data = readAll(zip.getInputStream(e));
                    if (name.endsWith(".xml")) {
                        // Only XML is rewritten; other files such as images are copied byte for
                        // byte. Layouts name classes with dots, so jetify uses '.'.
                        data = jetify(rewrite(new String(data, StandardCharsets.UTF_8)), '.').getBytes(StandardCharsets.UTF_8);
                    }
                    Path out = resOut.resolve(name);
                    Files.createDirectories(out.getParent());
                    Files.write(out, data);
                    // Set only after a file is written, so an AAR whose resources were all skipped
                    // adds no folder and no package.
                    hasRes = true;
                }
            }
        }
        if (hasRes) {
            // Files were written under resOut with their "res/" prefix, so the folder aapt scans
            // is resOut/res.
            resDirs.add(resOut.resolve("res"));
            if (pkg != null) {
                packages.add(pkg);
            }
        }
    }

    /** aapt 1 reads neither the short id form nor the API 31 attribute lStar: make them a form it reads. */
    static String rewrite(String xml) {
        // For example, <id name="title"/> becomes <item type="id" name="title"/>.
        xml = SHORT_ID.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        if (xml.contains("android:lStar")) {
            // The declaration and every use are renamed, so android:lStar in a style item becomes
            // the plain attribute android_lStar.
            xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>")
                    .replace("android:lStar", "android_lStar");
            // Declares the attribute once, as a float, in files with a resources root that don't
            // declare it yet; layout files are left without a declaration.
            if (xml.contains("<resources") && !xml.contains("name=\"android_lStar\" format")) {
                xml = xml.replaceFirst("(<resources[^>]*>)", "$1<attr name=\"android_lStar\" format=\"float\"/>");
            }
        }
        return xml;
    }

    static String jetify(String text, char separator) {
        for (String[] names : SUPPORT_TO_ANDROIDX) {
            // Plain text replacement, so prefix entries rename whole packages: with '.',
            // android.support.v7.app.AppCompatActivity becomes
            // androidx.appcompat.app.AppCompatActivity.
            text = text.replace(names[0].replace('/', separator), names[1].replace('/', separator));
        }
        return text;
    }

    /** A class file with its support-library names (in the constant pool's UTF8 entries) renamed to AndroidX. */
    static byte[] jetifyClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeLong(in.readLong()); // magic, version
        // The count is one more than the number of pool slots, since pool indices start at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Tag 1 is a Utf8 entry; readUTF and writeUTF use the class file's own two-byte length
            // and modified UTF-8, so a renamed string gets a new length.
            if (tag == 1) {
                out.writeUTF(jetify(in.readUTF(), '/'));
                continue;
            }
            // Fixed entry sizes from the class file format: 8 for Long and Double; 4 for Integer,
            // Float, field, method and interface refs, NameAndType, Dynamic and InvokeDynamic; 3
            // for MethodHandle; 2 for the rest.
            int size = tag == 5 || tag == 6 ? 8 : tag == 3 || tag == 4 || (tag >= 9 && tag <= 12) || tag == 17 || tag == 18 ? 4
                    : tag == 15 ? 3 : 2;
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
            // Long and Double entries take two pool slots, so the index skips one.
            i += tag == 5 || tag == 6 ? 1 : 0;
        }
        // Everything after the pool refers to entries by index, not by offset, so it is copied
        // unchanged even when string lengths changed.
        byte[] rest = readAll(in);
        out.write(rest);
        return buf.toByteArray();
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            // Module descriptors and signature files are dropped; class bytes rewritten below
            // would no longer match a signature.
            if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/")
                    && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA"))) {
                continue;
            }
            // Entries from every jar merge into one tree, so a name that repeats is overwritten by
            // the later entry.
            Path dest = out.resolve(name);
            Files.createDirectories(dest.getParent());
            byte[] data = readAll(zin);
            // Byte 7 is the low byte of the big-endian major version.
            if (name.endsWith(".class") && data.length > 8 && data[7] == 51
                    && !new String(data, StandardCharsets.ISO_8859_1).contains("StackMapTable")) {
                data[7] = 50; // Java 7 classes shipped without stack maps (WeChat SDK): version 50 lets the JVM infer them
            }
            // ISO-8859-1 maps each byte to one char, so the search runs on the raw bytes.
            if (name.endsWith(".class") && new String(data, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                data = jetifyClass(data);
            }
            Files.write(dest, data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, since Files.delete refuses a
            // folder that is not empty.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
