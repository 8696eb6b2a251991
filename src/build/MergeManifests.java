import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A tiny manifest merger (run by aapt.sh with `java MergeManifests.java out.xml app.xml lib1.xml ...`).
 * Copies into the app manifest each library's <uses-permission> and the <activity>, <activity-alias>,
 * <service>, <receiver> and <meta-data> children of <application>; elements with the same tag and
 * android:name are merged (their children are appended, duplicates by tag+name skipped), so e.g. all
 * Firebase ComponentRegistrar <meta-data> end up under one ComponentDiscoveryService. Of the <provider>s
 * only androidx.startup's InitializationProvider is kept (it starts ProcessLifecycleOwner, as on a device);
 * the others (FirebaseInitProvider, FacebookInitProvider...) are left out on purpose: StartApp creates
 * every provider of the manifest, as Android does. Relative class names get the library's package;
 * ${applicationId} becomes the app package; tools: attributes are dropped.
 */
public class MergeManifests {
    /**
     * The android: namespace URI. Attributes are read with getAttributeNS, so the parser must be
     * namespace aware.
     */
    static final String A = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";
    /**
     * The tags copied from a library's <application>. <provider> is not in the list, so only the
     * startup provider gets through the name test in main.
     */
    static final List<String> APP_CHILDREN = List.of("activity", "activity-alias", "service", "receiver", "meta-data");
    static final String STARTUP = "androidx.startup.InitializationProvider";

    /**
     * args[0] is the output file and args[1] the app manifest. args[2] onward are the libraries,
     * merged in that order.
     */
    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Without this, getAttributeNS(A, ...) returns "" for every attribute, so no name would
        // match or be rewritten.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(new File(args[1]));
        Element root = app.getDocumentElement();
        String appPkg = root.getAttribute("package");
        Element application = first(root, "application");
        // An empty <application> is created when absent so library components have a parent.
        if (application == null) {
            application = app.createElement("application");
            root.appendChild(application);
        }
        for (int i = 2; i < args.length; i++) {
            Element lib = f.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
            String libPkg = lib.getAttribute("package");
            // Permissions are inserted before <application>, so they stay ahead of it in the
            // output.
            for (Element e : children(lib, "uses-permission")) add(app, root, e, libPkg, appPkg, application);
            Element la = first(lib, "application");
            if (la == null) continue;
            for (Element e : children(la, null)) {
                // The name test accepts any tag, so the startup provider passes while other
                // providers do not.
                if (APP_CHILDREN.contains(e.getTagName()) || STARTUP.equals(e.getAttributeNS(A, "name"))) add(app, application, e, libPkg, appPkg, null);
            }
        }
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(new File(args[0])));
    }

    /** Adds e (imported into doc) under parent, or merges it into a same tag+name sibling. */
    static void add(Document doc, Element parent, Element e, String libPkg, String appPkg, Element before) {
        String name = e.getAttributeNS(A, "name");
        for (Element c : children(parent, e.getTagName())) {
            // The library name is fixed before comparing because copies already in the document
            // were fixed by clean. For example, ".Svc" from package a.b matches an earlier
            // "a.b.Svc". Elements with no android:name never match, so unnamed children such as
            // <intent-filter> are appended every time.
            if (!name.isEmpty() && fix(name, libPkg, appPkg, e.getTagName()).equals(c.getAttributeNS(A, "name"))) {
                // Merged children have no anchor, so they go to the end of the matching element.
                for (Element sub : children(e, null)) add(doc, c, sub, libPkg, appPkg, null);
                return;
            }
        }
        // A deep copy owned by doc; the library tree is not modified.
        Element copy = (Element) doc.importNode(e, true);
        clean(copy, libPkg, appPkg);
        if (before != null) parent.insertBefore(copy, before); else parent.appendChild(copy);
    }

    static void clean(Element e, String libPkg, String appPkg) {
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        // Dropped attributes are collected first. Removing from the live NamedNodeMap while
        // indexing would shift the entries and skip some.
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            // The value test drops the xmlns:tools declaration, whose value is the tools URI.
            if (TOOLS.equals(a.getNamespaceURI()) || TOOLS.equals(a.getValue())) { drop.add(a); continue; }
            String v = a.getValue().replace("${applicationId}", appPkg);
            // Only android:name gets the package prefix. Other attributes get only the
            // ${applicationId} substitution.
            if (A.equals(a.getNamespaceURI()) && "name".equals(a.getLocalName())) v = fix(v, libPkg, appPkg, e.getTagName());
            a.setValue(v);
        }
        for (Attr a : drop) e.removeAttributeNode(a);
        for (Element c : children(e, null)) clean(c, libPkg, appPkg);
    }

    /**
     * For component tags only, a leading-dot name gets the library package: ".Svc" in "a.b"
     * becomes "a.b.Svc". Meta-data names stay as written.
     */
    static String fix(String name, String libPkg, String appPkg, String tag) {
        name = name.replace("${applicationId}", appPkg);
        boolean isClass = List.of("activity", "activity-alias", "service", "receiver", "provider").contains(tag);
        return isClass && name.startsWith(".") ? libPkg + name : name;
    }

    static Element first(Element p, String tag) {
        List<Element> l = children(p, tag);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * Returns direct element children only, unlike getElementsByTagName. A null tag means every
     * element child. The result is never null; it is empty when nothing matches.
     */
    static List<Element> children(Element p, String tag) {
        List<Element> out = new ArrayList<>();
        NodeList nl = p.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);
            if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName()))) out.add((Element) n);
        }
        return out;
    }
}
