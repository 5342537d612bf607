/*
 * Prepares the res/ trees of unpacked libraries for aapt 1 in a fixed order of passes over the
 * folders named on the command line. main first gathers every DIR/<lib>/res folder and deletes the
 * API-qualified folders the framework cannot serve. It then reads the values files of all
 * libraries to build one macro table before any file is rewritten. A second pass edits each XML
 * file as text with the patterns below and writes it back only when the text changed. Files that
 * still hold aapt inline attributes are then parsed as DOM by extractInline, which splits them
 * into sibling files.
 */
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites the res/ folders of unpacked AARs (written for aapt2) so that Debian's aapt 1 accepts them.
 * Usage: java build/Aapt1Compat.java DIR...   (each DIR holds unpacked AARs: DIR/<name>/res)
 * Idempotent: running it twice changes nothing more.
 *  1. <macro name="m">v</macro> (aapt2 only): removed, every @macro/m replaced by v (recursively).
 *  2. <id name="x"/> -> <item type="id" name="x"/>.
 *  3. inside <declare-styleable>: <attr name="android:x" format=".."/> (or with enum children) -> <attr name="android:x"/>
 *     (aapt 1 reads a format on an android: attr as a second definition).
 *  3b. <dimen name="x">30%</dimen> (aapt 1: "Fraction types not allowed") -> <item name="x" type="dimen" format="fraction">30%</item>.
 *  4. in non-values XML (layouts...): ="@id/x" -> ="@+id/x" (aapt 1 rejects a reference to an id declared further down).
 *  5. <aapt:attr name="android:y"> inline resources (aapt2 only) are moved to their own file
 *     res/<same dir>/<file>__inlineN.xml and referenced as @<type>/<file>__inlineN.
 *  6. aapt links against Debian's framework-res.apk (API 29): folders qualified for a later API (-v30 and up)
 *     are removed, and the android: attributes that API 29 lacks (android:lStar) are dropped.
 */
public class Aapt1Compat {
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Group 1 is the macro name and group 2 its body. With DOTALL the lazy body may span lines but
     * stops at the first closing tag. The trailing whitespace is matched too, so removing a
     * definition leaves no empty line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both the self-closing form and an empty open/close pair, so <id name="x"></id> is
     * rewritten too; an id element with text inside is left alone.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * The value must be digits, minus signs and dots followed by % or %p, as in "30%" or
     * "-12.5%p"; a dimen such as "16dp" has no % and stays a dimen.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    /**
     * The three groups let the replacement keep the opening and closing tags and rewrite only the
     * body; the lazy body keeps each styleable a separate match.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * The name may follow other attributes. The match ends at "/>" or at the first </attr>, so an
     * attr with enum or flag children is replaced whole.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*?name=\"(android:[^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    static final int FRAMEWORK_API = 29;
    /**
     * Anchored at the end, so only the last qualifier counts: "values-night-v31" gives 31, while
     * "values-v31-land" does not match and is kept.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
    /**
     * The first alternative drops the attribute where it is used, together with its leading
     * whitespace. The second drops a styleable declaration in the bare form that the styleable
     * rewrite produces. So an android:lStar declared with a format is first reduced and then
     * removed in the same run.
     */
    static final Pattern LSTAR = Pattern.compile("\\s*android:lStar=\"[^\"]*\"|\\s*<attr name=\"android:lStar\"\\s*/>");

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order puts every entry before the folder that holds it, so each folder
            // is already empty when Files.delete reaches it.
            for (Path p : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    public static void main(String[] args) throws Exception {
        List<Path> resDirs = new ArrayList<>();
        for (String a : args) {
            File[] libs = new File(a).listFiles(File::isDirectory);
            if (libs == null) continue;
            for (File lib : libs) {
                Path res = lib.toPath().resolve("res");
                if (Files.isDirectory(res)) resDirs.add(res);
            }
        }
        for (Path res : resDirs) {
            File[] dirs = res.toFile().listFiles(File::isDirectory);
            for (File d : dirs == null ? new File[0] : dirs) {
                Matcher v = API_QUALIFIER.matcher(d.getName());
                // Strictly greater: "-v29" is kept and "-v30" is deleted. This runs before both
                // passes, so files in deleted folders are never read.
                if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) deleteTree(d.toPath());
            }
        }
        // pass 1: collect macros of all libraries
        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from every library first, so a reference in one library resolves to
        // a definition in another; a name defined twice keeps the value read last.
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res, true)) {
                Matcher m = MACRO.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        int changed = 0, inlined = 0;
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res, false)) {
                String s = read(f), t = s;
                // Any folder whose name starts with "values", qualified or not, takes the values
                // rules.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    t = MACRO.matcher(t).replaceAll("");
                    t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    // The android: attr rewrite runs only on the body of each styleable, so a
                    // top-level attr definition keeps its format. The inner result is quoted
                    // because Matcher.replaceAll reads $ and \ in it.
                    t = replaceAll(STYLEABLE, t, sm -> sm.group(1)
                            + ANDROID_ATTR.matcher(sm.group(2)).replaceAll(am -> Matcher.quoteReplacement("<attr name=\"" + am.group(1) + "\"/>"))
                            + sm.group(3));
                }
                else t = t.replace("=\"@id/", "=\"@+id/");
                t = LSTAR.matcher(t).replaceAll("");
                // References are resolved in every file, layouts included, after the definitions
                // were removed.
                t = resolveMacros(t, macros);
                if (!t.equals(s)) { write(f, t); changed++; }
                // A text check first avoids parsing every file as DOM. extractInline reads the
                // file from disk again, so it sees what was just written.
                if (t.contains(AAPT_NS) && t.contains("aapt:attr")) inlined += extractInline(f);
            }
        }
        System.out.println("Aapt1Compat: " + resDirs.size() + " res dirs, " + macros.size() + " macros, "
                + changed + " files rewritten, " + inlined + " inline resources extracted");
    }

    static String resolveMacros(String t, Map<String, String> macros) {
        for (int depth = 0; depth < 10 && t.contains("@macro/"); depth++) {
            t = MACRO_REF.matcher(t).replaceAll(m -> {
                String v = macros.get(m.group(1));
                // The exception leaves main, so one unknown name ends the whole run; files already
                // written stay written.
                if (v == null) throw new IllegalStateException("unknown macro " + m.group());
                return Matcher.quoteReplacement(v);
            });
        }
        return t;
    }

    /** aapt2 inline XML: <aapt:attr name="android:drawable"><vector .../></aapt:attr> */
    static int extractInline(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Needed so that getElementsByTagNameNS finds aapt:attr by namespace URI whatever its
        // prefix.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        String dirName = f.getParent().getFileName().toString();
        // The resource type is the folder name before its first qualifier: "drawable-v24" gives
        // "drawable".
        String type = dirName.contains("-") ? dirName.substring(0, dirName.indexOf('-')) : dirName;
        // "ic_foo.xml" gives "ic_foo", so the extracted files are ic_foo__inline0.xml,
        // ic_foo__inline1.xml and so on.
        String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
        Element root = doc.getDocumentElement();
        int n = 0;
        NodeList list;
        // The list is fetched again each round because the previous round removed an element.
        // Taking the last in document order extracts an aapt:attr nested inside another before its
        // outer one is copied. The outer copy therefore already holds a plain reference.
        while ((list = doc.getElementsByTagNameNS(AAPT_NS, "attr")).getLength() > 0) {
            Element attr = (Element) list.item(list.getLength() - 1); // innermost/last first
            Element parent = (Element) attr.getParentNode();
            Element content = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element) { content = (Element) c; break; }
            }
            String name = base + "__inline" + n++;
            Document out = dbf.newDocumentBuilder().newDocument();
            Element copy = (Element) out.importNode(content, true);
            // carry over the namespace declarations of the original root
            for (int i = 0; i < root.getAttributes().getLength(); i++) {
                Node a = root.getAttributes().item(i);
                if (a.getNodeName().startsWith("xmlns") && !AAPT_NS.equals(a.getNodeValue())) {
                    copy.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getNodeName(), a.getNodeValue());
                }
            }
            out.appendChild(copy);
            write(f.resolveSibling(name + ".xml"), toXml(out));
            String attrName = attr.getAttribute("name"); // e.g. android:drawable
            String ns = attrName.startsWith("android:") ? "http://schemas.android.com/apk/res/android" : null;
            // android:drawable in res/drawable/ic_foo.xml becomes
            // android:drawable="@drawable/ic_foo__inline0" on the element that held the aapt:attr.
            parent.setAttributeNS(ns, attrName, "@" + type + "/" + name);
            parent.removeChild(attr);
        }
        // With its last use gone the aapt declaration is dropped, so a later run finds no AAPT_NS
        // in the text and skips extraction.
        root.removeAttributeNS("http://www.w3.org/2000/xmlns/", "aapt");
        write(f, toXml(doc));
        return n;
    }

    static String toXml(Document d) throws Exception {
        Transformer tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        tf.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    interface Repl { String apply(Matcher m); }

    /**
     * Works like Matcher.replaceAll with a function, but quotes the callback's string so it is
     * inserted literally.
     */
    static String replaceAll(Pattern p, String s, Repl r) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static List<Path> xmlFiles(Path res, boolean valuesOnly) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml"))
                    .filter(p -> !valuesOnly || p.getParent().getFileName().toString().startsWith("values"))
                    .sorted().collect(Collectors.toList());
        }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void write(Path p, String s) throws IOException { Files.write(p, s.getBytes(StandardCharsets.UTF_8)); }
}
