/*
 * Unpacks each AAR, merges the classes from all its jars into one folder, rewrites its values
 * files for aapt v1 and adds its res as an overlay. Id names used across the layouts go into a
 * generated values file. aapt then builds one R under the package named by MERGED. Each library
 * gets a thin R whose nested classes extend the merged ones. The order matters: aapt must see the
 * rewritten values files and ids.xml before it runs, and the merged R must exist before the
 * library R classes can extend it.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step without the Android plugin: unpacks the AARs listed in target/aars.txt, puts their
 * classes on the classpath (target/classes), compiles src/main/res with the libraries' res by
 * Debian's aapt into target/resources.ap_, writes the libraries' R classes and Robolectric's
 * test_config.properties. The app's own R stays the hand-written src/main/java R.java.
 */
public class AarResources {
	
	/**
	 * aapt's --custom-package and the superclass of every library R class both use this package
	 * name, so the two always agree.
	 */
	static final String MERGED = "merged";
	
	/**
	 * _args[0] is the target folder. The paths under src/main are relative to the working
	 * directory, so this must run from the project root.
	 */
	public static void main(String[] _args) throws Exception {
		Path target = Path.of(_args[0]).toAbsolutePath();
		Path classes = Files.createDirectories(target.resolve("classes"));
		Path gen = target.resolve("generated-sources/r");
		Path aars = target.resolve("aar");
		// Wiped first so that a library dropped from aars.txt leaves no unpacked res or R file
		// behind.
		deleteTree(aars);
		deleteTree(gen);
		Files.createDirectories(gen);
		// -m with -J writes R.java. --auto-add-overlay lets later -S folders add new resources,
		// not only override existing ones. When several -S folders define the same resource, the
		// leftmost wins, so the app's own res beats every library.
		List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
		"-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
		"-F", target.resolve("resources.ap_").toString(), "-J", gen.toString(), "--custom-package", MERGED, "-S", "src/main/res"));
		// aapt v1 takes an id as defined, for public.xml's pins and for library layouts that name it
		// with @id/ before any @+id/, only when values declare it
		Set<String> usedIds = new TreeSet<>();
		try (Stream<Path> _s = Files.walk(Path.of("src/main/res/layout"))) {
			for (Path _xml : (Iterable<Path>) _s.filter(Files::isRegularFile)::iterator) {
				Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_]+)").matcher(Files.readString(_xml));
				while (m.find()) usedIds.add(m.group(1));
			}
		}
		List<Path> libraries = new ArrayList<>();
		// The list is separated by File.pathSeparator (':' on Linux). For example,
		// /repo/appcompat-1.6.1.aar unpacks to aar/appcompat-1.6.1.
		for (String _aar : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
			Path dir = aars.resolve(Path.of(_aar).getFileName().toString().replace(".aar", ""));
			unzip(Files.newInputStream(Path.of(_aar)), dir);
			libraries.add(dir);
			// classes.jar and every file in libs/ are flattened into classes. A class file met in
			// a later jar replaces the earlier one.
			List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
			if (Files.isDirectory(dir.resolve("libs"))) {
				try (Stream<Path> _s = Files.list(dir.resolve("libs"))) { _s.forEach(jars::add); }
			}
			for (Path _jar : jars) {
				if (Files.exists(_jar)) unzip(Files.newInputStream(_jar), classes);
			}
			Path res = dir.resolve("res");
			// A library without res adds no -S folder, but it still gets an R below if it ships a
			// non-empty R.txt.
			if (!Files.isDirectory(res)) continue;
			command.add("-S");
			command.add(res.toString());
			try (Stream<Path> _s = Files.walk(res)) {
				for (Path _xml : (Iterable<Path>) _s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
					String text = Files.readString(_xml);
					// The rewrite is saved into the unpacked copy. <id name="foo"/> becomes <item
					// type="id" name="foo"/>, and <attr name="android:textSize"
					// format="dimension"/> loses its format. quoteReplacement keeps any $ or \ in
					// the matched tag literal.
					if (_xml.getParent().getFileName().toString().startsWith("values")) {
						// aapt v1 knows neither <id name=""/> nor a format on a framework attribute's reuse
						text = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"))
						.replaceAll(r -> Matcher.quoteReplacement(r.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
						Files.writeString(_xml, text);
					}
					else {
						// Only plain @id/ references match here; in @+id/x the '+' breaks the
						// match.
						Matcher m = Pattern.compile("@id/([A-Za-z0-9_]+)").matcher(text);
						while (m.find()) usedIds.add(m.group(1));
					}
				}
			}
		}
		// Nested as ids/values so that the folder passed to -S is a res root. As the last -S
		// folder, it has the lowest priority.
		Path ids = Files.createDirectories(aars.resolve("ids/values"));
		StringBuilder items = new StringBuilder("<resources>\n");
		for (String _id : usedIds) items.append("<item type=\"id\" name=\"").append(_id).append("\"/>\n");
		Files.writeString(ids.resolve("ids.xml"), items.append("</resources>\n"));
		command.add("-S");
		command.add(ids.getParent().toString());
		Process aapt = new ProcessBuilder(command).inheritIO().start();
		// A non-zero exit stops the build before any R file is rewritten.
		if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
		// the merged R's classes are opened up so that each library's R can extend them
		Path merged = gen.resolve(MERGED + "/R.java");
		// Only class headers change: "public static final class id" becomes "public static class
		// id", and the int fields stay final.
		Files.writeString(merged, Files.readString(merged).replace("static final class", "static class"));
		for (Path _dir : libraries) {
			Path rtxt = _dir.resolve("R.txt");
			if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
			Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(_dir.resolve("AndroidManifest.xml")));
			// A manifest without package="..." makes group(1) throw IllegalStateException.
			m.find();
			String pkg = m.group(1);
			Set<String> types = new TreeSet<>();
			// The second token of each R.txt line is the resource type. For example, "int id title
			// 0x7f0a0001" adds id; the TreeSet drops repeats.
			for (String _line : Files.readAllLines(rtxt)) types.add(_line.split(" ")[1]);
			StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
			// For example, androidx.appcompat.R.id extends merged.R.id, so
			// androidx.appcompat.R.id.title resolves to the inherited merged field.
			for (String _type : types) r.append("\tpublic static final class ").append(_type).append(" extends ").append(MERGED).append(".R.").append(_type).append(" {}\n");
			Path file = gen.resolve(pkg.replace('.', '/') + "/R.java");
			Files.createDirectories(file.getParent());
			Files.writeString(file, r.append("}\n"));
		}
		// Robolectric reads com/android/tools/test_config.properties from the test classpath.
		Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
		Path assets = Files.createDirectories(target.resolve("assets"));
		Files.writeString(config.resolve("test_config.properties"),
		"android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
		+ "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
		+ "android_merged_assets=" + assets + "\n"
		+ "android_custom_package=com.brimevo.protech\n");
	}
	
	/**
	 * Skips directories, META-INF entries and module-info.class. Closing the ZipInputStream also
	 * closes _in.
	 */
	static void unzip(InputStream _in, Path _into) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(_in)) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
				if (e.isDirectory() || e.getName().startsWith("META-INF/") || e.getName().endsWith("module-info.class")) continue;
				Path out = _into.resolve(e.getName()).normalize();
				Files.createDirectories(out.getParent());
				// Copies only the current entry's bytes; REPLACE_EXISTING lets a later archive
				// overwrite an earlier file.
				Files.copy(zip, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
	
	static void deleteTree(Path _dir) throws IOException {
		if (!Files.exists(_dir)) return;
		try (Stream<Path> _s = Files.walk(_dir)) {
			// Reverse order puts each path before its parent (a/b/c, then a/b, then a), so every
			// folder is already empty when it is deleted; a failed delete is ignored.
			_s.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
		}
	}
}
