#!/usr/bin/env python3
"""Unpacks the AARs that pom.xml names (their classes into target/classes, their res and manifest into
target/aar), then runs Debian's aapt (v1) over the app's res and the AARs' res: it makes R for the app package
and each library package (target/generated-sources/aapt) and the resource apk that Robolectric loads
(target/resources.ap_, named in target/test-classes/com/android/tools/test_config.properties). A library's R
holds the names of its R.txt with the app's ids, as a Gradle build makes it.

aapt v1 rejects a few AAPT2-only forms in the libraries' res; they are rewritten in a copy (target/aar-res),
keeping their meaning: <id name> in values becomes <item type="id">, a styleable's redeclared android: attr
loses its format, forward @id/ references in layouts become @+id/, and android:lStar (API 31) is dropped."""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_PACKAGE = "melneren.shopuser.mobileapp"
# built on the old support library (com.android.support 27.0.1, not served): rewritten to androidx by tools/Jetify.java
SUPPORT_LIBRARY_AARS = ("com.afollestad.material-dialogs", "me.zhanghai.android.materialprogressbar")

target = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
repository = sys.argv[2] if len(sys.argv) > 2 else os.path.expanduser("~/.m2/repository")
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aar_dir, res_copy = os.path.join(target, "aar"), os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "aapt")


def unpack_aars():
    with open(os.path.join(root, "pom.xml"), encoding="utf-8") as f:
        pom = f.read()
    classes = os.path.join(target, "classes")
    for g, a, v in re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>"
                              r"<version>([^<]+)</version><type>aar</type>", pom):
        out = os.path.join(aar_dir, "%s-%s" % (a, v))
        if os.path.isdir(out):
            continue
        file = os.path.join(repository, *g.split("."), a, v, "%s-%s.aar" % (a, v))
        if g in SUPPORT_LIBRARY_AARS:
            jetified = os.path.join(target, "jetifier", os.path.basename(file))
            subprocess.run(["java", "-cp", os.path.join(target, "jetifier", "*"),
                            os.path.join(root, "tools", "Jetify.java"), file, jetified], check=True)
            file = jetified
        with zipfile.ZipFile(file) as aar:
            for name in aar.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(name))) as jar:
                        jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/")])
                elif name in ("AndroidManifest.xml", "R.txt") or name.startswith("res/"):
                    aar.extract(name, out)


def rewrite(path, kind):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = text
    if kind == "values":
        new = re.sub(r"<id\s+name=(\"[^\"]*\")\s*(/>|>\s*</id>)", r'<item type="id" name=\1/>', new)
        new = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]*\")", r"<attr \1", new)
        new = re.sub(r"(<attr\s+name=\"android:[^\"]*\")\s+format=\"[^\"]*\"", r"\1", new)
        new = re.sub(r"\s*<attr\s+name=\"android:lStar\"\s*/>", "", new)
    elif kind == "layout":
        new = re.sub(r"\"@id/", "\"@+id/", new)
    new = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def library_res():
    dirs, packages = [], []
    shutil.rmtree(res_copy, ignore_errors=True)
    for name in sorted(os.listdir(aar_dir)):
        lib = os.path.join(aar_dir, name)
        with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append((name, re.search(r"package=\"([^\"]+)\"", f.read()).group(1)))
        res = os.path.join(lib, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        copy = os.path.join(res_copy, name)
        shutil.copytree(res, copy)
        for sub in os.listdir(copy):
            for file in os.listdir(os.path.join(copy, sub)):
                if file.endswith(".xml"):
                    rewrite(os.path.join(copy, sub, file), sub.split("-")[0])
        dirs.append(copy)
    return dirs, packages


def library_r(symbols, package, names):
    classes = {}
    for kind, type_, name in names:
        value = symbols.get((type_, name))
        if value is None and type_ == "styleable":
            # android:lStar (API 31) is dropped above; its index stands for the library's own lStar attr.
            value = symbols.get((type_, name.replace("_android_", "_")))
        if value is not None:
            classes.setdefault(type_, []).append("        public static %s %s = %s;" % (
                "final int[]" if kind == "int[]" else "final int", name, value))
    out = os.path.join(gen, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for type_, lines in sorted(classes.items()):
            f.write("    public static final class %s {\n%s\n    }\n" % (type_, "\n".join(lines)))
        f.write("}\n")


def read_symbols(path):
    symbols = []
    with open(path, encoding="utf-8") as f:
        for line in f:
            kind, type_, name, value = line.rstrip("\n").split(" ", 3)
            symbols.append((kind, type_, name, value))
    return symbols


def main():
    unpack_aars()
    dirs, packages = library_res()
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk, "--custom-package", R_PACKAGE,
           "--output-text-symbols", target, "-S", os.path.join(root, "src", "main", "res")]
    for d in dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    symbols = {(t, n): v for _, t, n, v in read_symbols(os.path.join(target, "R.txt"))}
    names = {}
    for name, package in packages:
        txt = os.path.join(aar_dir, name, "R.txt")
        if package != R_PACKAGE and os.path.isfile(txt):
            names.setdefault(package, set()).update((k, t, n) for k, t, n, _ in read_symbols(txt))
    for package, package_names in names.items():
        if package_names:
            library_r(symbols, package, sorted(package_names))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                % (apk, manifest, os.path.join(root, "src", "main", "assets")))


if __name__ == "__main__":
    main()
