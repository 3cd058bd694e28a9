#!/usr/bin/env python3
"""Android build steps AGP would do, for the Maven build (exec-maven-plugin, generate-sources; after sources.py
and AarClasses.java). Adapted from notes/poc/tools/android_prep.py.

1. Copy every AAR's res/ to target/android/aar-res/<aar>/res, rewritten so that AAPT1 (Debian's `aapt`) and
   Debian's framework-res.apk (API 29) accept it: AAPT2-only syntax is down-levelled (<id>, <macro>, fraction
   dimens, format= on android: attrs), and whatever names a framework resource newer than API 29
   (android:lStar, @android:color/system_*, ...) is dropped (the attribute, the style item, the styleable
   entry, or a resource defined in a -v30+ folder). Robolectric runs SDK 35 with these tables; public framework
   ids are stable, so only the dropped attributes are lost.
2. aapt merges src/main/res + the AAR res (app first wins), links against the framework, writes
   target/android/resources.ap_ (what Robolectric loads, see src/test/resources/com/android/tools/
   test_config.properties) and R.java for the app package and --extra-packages (full R, one id space).
   Every AAR package gets an R trimmed to the symbols of its R.txt, with the merged ids (as AGP does); its
   styleable arrays are rebuilt from R.txt so that the framework attributes dropped in 1. keep their index.
   All R.java are compiled by javac (into target/android/r-classes, copied into target/classes on every run,
   since sources.py forgets the previous run's classes there).
3. ViewBinding classes (Java) into --viewbinding-out for every layout whose <Name>Binding is not committed
   in src/main/java (--committed-src); in the package its importers name (else <app package>.databinding).
   A view class that is not compiled (left out) is typed android.view.View in the binding (warning).

No src/main/AndroidManifest.xml yet: a minimal one (package only) is used, with a warning; no src/main/res:
only the AAR res. The manifest that went into the .ap_ is copied to target/android/AndroidManifest.xml.
Steps 1-2 (aapt) are skipped when nothing changed since the last run (stamp file).
"""
import argparse, glob, hashlib, os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
TOOLS_NS = "{http://schemas.android.com/tools}"


def log(msg):
    print(f"[android-prep] {msg}", flush=True)


def tree_digest(h, root):
    for dp, dns, fns in sorted(os.walk(root)):
        dns.sort()
        for fn in sorted(fns):
            p = os.path.join(dp, fn)
            st = os.stat(p)
            h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())


# ---------------------------------------------------------------- AAR resources
def parse_rtxt(text):
    """R.txt lines -> [(decl, type, name, value)]"""
    out = []
    for line in text.splitlines():
        m = re.match(r"(int\[\]|int)\s+(\w+)\s+(\w+)\s+(.*)$", line.strip())
        if m:
            out.append(m.groups())
    return out


def process_aars(aars, res_root):
    """Extract res/ of every AAR; {package: [R.txt entries]}, [res dirs]."""
    import zipfile
    packages, res_dirs = {}, []
    for aar in aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            pkg = None
            if "AndroidManifest.xml" in names:
                m = re.search(rb'package\s*=\s*"([^"]+)"', z.read("AndroidManifest.xml"))
                pkg = m.group(1).decode() if m else None
            res_entries = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res_entries:
                d = os.path.join(res_root, name)
                for n in res_entries:
                    out = os.path.join(d, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(z.read(n))
                res_dirs.append(os.path.join(d, "res"))
            if pkg and "R.txt" in names and z.getinfo("R.txt").file_size > 0:
                packages.setdefault(pkg, []).extend(parse_rtxt(z.read("R.txt").decode()))
    return packages, res_dirs


def xml_files(res_dirs):
    for d in res_dirs:
        for dp, _, fns in os.walk(d):
            for fn in fns:
                if fn.endswith(".xml"):
                    yield os.path.join(dp, fn)


MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
ID_RE = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
ANDROID_ATTR_FORMAT_RE = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")')
ANDROID_ATTR_FORMAT_RE2 = re.compile(r'(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"')


def downlevel_res(res_dirs):
    """AAPT2-only syntax -> AAPT1: <id name=x/> -> <item type="id" name=x/>; format= on android: attrs inside
    declare-styleable is dropped; <macro> definitions are inlined where @macro/name is used, then removed;
    <dimen>30%</dimen> -> <item type="dimen" format="fraction">; <font name=x>..</font> -> <item type="font">."""
    macros, texts = {}, {}
    for p in xml_files(res_dirs):
        s = open(p, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            for name, value in MACRO_RE.findall(s):
                macros[name] = value.strip()
        texts[p] = s
    for _ in range(5):  # macros may refer to macros
        for k, v in macros.items():
            if "@macro/" in v:
                macros[k] = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), v)
    changed = 0
    for p, s in texts.items():
        t = s
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            t = MACRO_RE.sub("", t)
            t = ID_RE.sub(r'<item name="\1" type="id"/>', t)
            t = ANDROID_ATTR_FORMAT_RE.sub(r"\1\2", t)
            t = ANDROID_ATTR_FORMAT_RE2.sub(r"\1", t)
            t = re.sub(r'<font\s+name="([^"]+)"\s*>(.*?)</font>', r'<item name="\1" type="font">\2</item>', t)
            t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        if "@macro/" in t:
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
            texts[p] = t
            changed += 1
    log(f"down-levelled {changed} resource files for AAPT1 ({len(macros)} macros inlined)")


def framework_public(apk, out_dir):
    """{(type, name)} of the public resources of the framework apk (aapt dump resources)."""
    cache = os.path.join(out_dir, "framework-public.txt")
    if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime(apk):
        r = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True)
        if r.returncode != 0:
            sys.exit("aapt dump resources failed: " + r.stderr[-2000:])
        names = set()
        for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x([0-9a-f]+)", r.stdout):
            if int(m.group(3), 16) & 0x40000000:
                names.add(f"{m.group(1)}/{m.group(2)}")
        with open(cache, "w") as f:
            f.write("\n".join(sorted(names)) + "\n")
    return {l.strip() for l in open(cache) if l.strip()}


REF_RE = re.compile(r"@\+?android:(\w+)/([\w.]+)|\?android:(?:attr/)?([\w.]+)")


def unknown_refs(text, public):
    for m in REF_RE.finditer(text):
        key = f"{m.group(1)}/{m.group(2)}" if m.group(1) else f"attr/{m.group(3)}"
        if key not in public:
            yield key


def version_qualified(dirname):
    m = re.search(r"-v(\d+)(?:-|$)", dirname)
    return m and int(m.group(1)) > 29


def fit_framework(res_dirs, public):
    """Drop what names framework resources Debian's API 29 framework-res lacks (aapt could not link it), and
    then, in -v30+ folders only, whatever names a resource dropped that way (a chain of v31 colours)."""
    dropped = {}

    def note(key):
        dropped[key] = dropped.get(key, 0) + 1

    attr_re = re.compile(r'\s+android:(\w+)\s*=\s*"([^"]*)"')
    item_re = re.compile(r'<item\b([^>]*)>(.*?)</item>|<item\b([^>]*?)/>', re.S)
    styleable_attr_re = re.compile(r'<attr\s+name="android:([\w.]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)
    value_el_re = re.compile(r'<(color|drawable|dimen|string|integer|bool|style|item)\b([^>]*)>(.*?)</\1>', re.S)
    own_ref_re = re.compile(r"@(\w+)/([\w.]+)")
    gone = set()  # (type/name) of AAR resources removed from -v30+ folders

    def bad_refs(text, public, gone):
        out = list(unknown_refs(text, public))
        for m in own_ref_re.finditer(text):
            if f"{m.group(1)}/{m.group(2)}" in gone and not text[max(0, m.start() - 1):m.start()].endswith(":"):
                out.append(f"{m.group(1)}/{m.group(2)}")
        return out

    def fit_file(p, gone):
        s = open(p, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(p))
        is_values, newer = folder.startswith("values"), version_qualified(folder)
        if "android:" not in s and not (newer and gone):
            return
        if newer and not is_values and bad_refs(s, public, gone):
            for k in bad_refs(s, public, gone):
                note(k)
            gone.add(f"{folder.split('-')[0]}/{os.path.basename(p)[:-4]}")
            os.remove(p)
            return
        t = s

        def fix_item(m):
            head = m.group(1) if m.group(1) is not None else m.group(3)
            body = m.group(2) or ""
            nm = re.search(r'\bname="android:([\w.]+)"', head)
            if nm and f"attr/{nm.group(1)}" not in public:
                note(f"attr/{nm.group(1)}")
                return ""
            bad = bad_refs(body, public, gone if newer else set()) if is_values else []
            if bad:
                for k in bad:
                    note(k)
                if 'type="' in head:
                    tm = re.search(r'\btype="(\w+)"', head)
                    nm2 = re.search(r'\bname="([\w.]+)"', head)
                    if tm and nm2 and newer:
                        gone.add(f"{tm.group(1)}/{nm2.group(1)}")
                return ""
            return m.group(0)
        if is_values:
            t = item_re.sub(fix_item, t)

            def fix_styleable_attr(m):
                if f"attr/{m.group(1)}" not in public:
                    note(f"attr/{m.group(1)}")
                    return ""
                return m.group(0)
            t = styleable_attr_re.sub(fix_styleable_attr, t)
            if newer:
                def fix_value(m):
                    bad = bad_refs(m.group(3), public, gone)
                    for k in bad:
                        note(k)
                    if bad:
                        nm2 = re.search(r'\bname="([\w.]+)"', m.group(2))
                        if nm2:
                            gone.add(f"{m.group(1)}/{nm2.group(1)}")
                        return ""
                    return m.group(0)
                t = value_el_re.sub(fix_value, t)

        def fix_attr(m):
            if f"attr/{m.group(1)}" not in public:
                note(f"attr/{m.group(1)}")
                return ""
            bad = list(unknown_refs(m.group(2), public))
            if bad:
                for k in bad:
                    note(k)
                return ""
            return m.group(0)
        t = attr_re.sub(fix_attr, t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)

    for p in list(xml_files(res_dirs)):
        fit_file(p, gone)
    # resources removed from -v30+ folders that are defined nowhere else: what names them there goes too
    for _ in range(10):
        defined = set()
        for p in xml_files(res_dirs):
            folder = os.path.basename(os.path.dirname(p))
            if folder.startswith("values"):
                s = open(p, encoding="utf-8").read()
                for typ, name in re.findall(r'<(\w+)\s+name="([\w.]+)"', s):
                    defined.add(f"{typ}/{name}")
                for head in re.findall(r"<item\b([^>]*)>", s):
                    tm, nm = re.search(r'\btype="(\w+)"', head), re.search(r'\bname="([\w.]+)"', head)
                    if tm and nm:
                        defined.add(f"{tm.group(1)}/{nm.group(1)}")
            else:
                defined.add(f"{folder.split('-')[0]}/{os.path.basename(p)[:-4]}")
        missing = {g for g in gone if g not in defined}
        if not missing:
            break
        before = len(dropped), sum(dropped.values())
        for p in list(xml_files(res_dirs)):
            if version_qualified(os.path.basename(os.path.dirname(p))):
                fit_file(p, missing)
        gone |= missing
        if (len(dropped), sum(dropped.values())) == before:
            break
    if dropped:
        log(f"dropped for the API 29 framework: {sum(dropped.values())} uses of {len(dropped)} resources "
            f"({', '.join(sorted(dropped)[:12])}{', ...' if len(dropped) > 12 else ''})")


def ids_res(res_dirs, out_dir):
    """AAPT1 fails on @id/x used before (or in another file than) its @+id/x; declare every @+id/ name up front."""
    names = set()
    for p in xml_files(res_dirs):
        names.update(re.findall(r'@\+id/([\w.]+)', open(p, encoding="utf-8").read()))
    gen = os.path.join(out_dir, "gen-ids", "res")
    shutil.rmtree(os.path.dirname(gen), ignore_errors=True)
    os.makedirs(os.path.join(gen, "values"))
    with open(os.path.join(gen, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for n in sorted(names)) + "</resources>\n")
    return gen


def stage_app_res(res, out_dir):
    """AAPT1 predates the 'navigation' resource type: stage a copy of res/ where navigation*/ becomes xml*/
    and @navigation/ becomes @xml/ (NavInflater reads graphs with getXml()); R.navigation is re-added later."""
    staged = os.path.join(out_dir, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    if not os.path.isdir(res):
        os.makedirs(staged)
        return staged, []
    shutil.copytree(res, staged)
    nav_dirs = [d for d in os.listdir(staged) if d == "navigation" or d.startswith("navigation-")]
    nav_names = set()
    for d in nav_dirs:
        dst = os.path.join(staged, "xml" + d[len("navigation"):])
        os.makedirs(dst, exist_ok=True)
        for fn in os.listdir(os.path.join(staged, d)):
            if os.path.exists(os.path.join(dst, fn)):
                sys.exit(f"res/{d}/{fn} clashes with an xml resource of the same name")
            shutil.move(os.path.join(staged, d, fn), os.path.join(dst, fn))
            nav_names.add(os.path.splitext(fn)[0])
        os.rmdir(os.path.join(staged, d))
    if nav_dirs:
        for p in xml_files([staged]):
            s = open(p, encoding="utf-8").read()
            if "@navigation/" in s:
                open(p, "w", encoding="utf-8").write(s.replace("@navigation/", "@xml/"))
    return staged, sorted(nav_names)


def add_navigation_class(gen_r, nav_names):
    if not nav_names:
        return
    for dp, _, fns in os.walk(gen_r):
        if "R.java" not in fns:
            continue
        p = os.path.join(dp, "R.java")
        s = open(p).read()
        m = re.search(r"public static final class xml \{(.*?)\n    \}", s, re.S)
        ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", m.group(1))) if m else {}
        body = "".join(f"        public static final int {n}={ids[n]};\n" for n in nav_names if n in ids)
        s = s.replace("public final class R {", "public final class R {\n    public static final class navigation {\n" + body + "    }", 1)
        open(p, "w").write(s)


def parse_r(path):
    """{type: {name: (decl, value)}} from an aapt-generated R.java."""
    s = open(path).read()
    out = {}
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", s, re.S):
        fields = {}
        body = re.sub(r"/\*\*.*?\*/", "", m.group(2), flags=re.S)
        for f in re.finditer(r"public static final (int\[\]|int) (\w+)\s*=\s*(\{.*?\}|[^;]+);", body, re.S):
            fields[f.group(2)] = (f.group(1), " ".join(f.group(3).split()))
        out[m.group(1)] = fields
    return out


def write_r(path, pkg, classes):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    lines = [f"package {pkg};", "", "public final class R {"]
    for t in sorted(classes):
        lines.append(f"    public static final class {t} {{")
        for name, (decl, value) in sorted(classes[t].items()):
            lines.append(f"        public static final {decl} {name} = {value};")
        lines.append("    }")
    lines.append("}")
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def library_r(entries, full):
    """R of one AAR package: the symbols of its R.txt with the merged ids. Styleables are rebuilt from R.txt:
    framework attribute ids (0x01......, stable) are kept as R.txt has them, the AAR's own attributes get their
    merged ids, the array is sorted and the indexes follow it."""
    classes, missing = {}, 0
    arrays = {n: [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", v)]
              for d, t, n, v in entries if t == "styleable" and d == "int[]"}
    index = {}
    for d, t, n, v in entries:
        if t == "styleable" and d == "int":
            index[n] = int(v, 0)
    attr_ids = {k: int(v[1], 16) for k, v in full.get("attr", {}).items()}
    for d, t, n, v in entries:
        if t == "styleable":
            continue
        got = full.get(t, {}).get(n)
        if got is None:
            missing += 1
            continue
        classes.setdefault(t, {})[n] = got
    owner = {}  # index field -> its styleable (the longest styleable name it starts with)
    for field in index:
        for i in range(len(field) - 1, 0, -1):
            if field[i] == "_" and field[:i] in arrays:
                owner[field] = field[:i]
                break
    by_styleable = {}
    for field, sname in owner.items():
        by_styleable.setdefault(sname, []).append(field)
    for sname, arr in arrays.items():
        members = {}
        for field in by_styleable.get(sname, []):
            idx, rest = index[field], field[len(sname) + 1:]
            if idx >= len(arr):
                missing += 1
                continue
            rid = arr[idx]
            if rid >> 24 == 0x01:
                members[field] = rid
            elif rest in attr_ids:
                members[field] = attr_ids[rest]
            else:
                missing += 1
        ids = sorted(set(members.values()))
        st = classes.setdefault("styleable", {})
        st[sname] = ("int[]", "{ " + ", ".join(f"0x{i:08x}" for i in ids) + " }")
        for field, rid in members.items():
            st[field] = ("int", str(ids.index(rid)))
    return classes, missing


def merge_assets(a, out_dir):
    """As the asset merger: the libraries' AAR assets/ and the app's src/main/assets (the app's win) in one dir."""
    merged = os.path.join(out_dir, "merged-assets")
    shutil.rmtree(merged, ignore_errors=True)
    os.makedirs(merged)
    for aar in sorted(glob.glob(os.path.join(a.aars, "*.aar"))):
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith("assets/") and not name.endswith("/"):
                    target = os.path.join(merged, name[len("assets/"):])
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with z.open(name) as src, open(target, "wb") as dst:
                        shutil.copyfileobj(src, dst)
    if a.assets and os.path.isdir(a.assets):
        shutil.copytree(a.assets, merged, dirs_exist_ok=True)
    return merged


def run_aapt(a, manifest, res_dirs, out_dir):
    r_all = os.path.join(out_dir, "r-all")
    shutil.rmtree(r_all, ignore_errors=True)
    os.makedirs(r_all)
    apk = os.path.join(out_dir, "resources.ap_")
    app_res, nav_names = stage_app_res(a.res, out_dir)
    downlevel_res([app_res])  # the staged copy of src/main/res: AAPT2-only syntax, as for the AARs
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", a.framework_res, "-S", app_res]
    for d in res_dirs + [ids_res([app_res] + res_dirs, out_dir)]:
        cmd += ["-S", d]
    cmd += ["-A", merge_assets(a, out_dir)]
    cmd += ["-J", r_all, "-F", apk]
    extra = [p for p in a.extra_packages.split(",") if p and p != a.package]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    with open(os.path.join(out_dir, "aapt-command.txt"), "w") as f:
        f.write(" ".join(cmd) + "\n")
    t = time.time()
    r = subprocess.run(cmd, capture_output=True, text=True)
    noise = [l for l in (r.stdout + r.stderr).splitlines() if l.strip()]
    with open(os.path.join(out_dir, "aapt-output.txt"), "w") as f:
        f.write("\n".join(noise) + "\n")
    for l in noise[:80]:
        log("aapt: " + l)
    if r.returncode != 0:
        sys.exit(f"aapt failed ({r.returncode}); command in {out_dir}/aapt-command.txt, output in {out_dir}/aapt-output.txt")
    add_navigation_class(r_all, nav_names)
    log(f"aapt {time.time() - t:.1f}s ({os.path.getsize(apk)} byte {os.path.basename(apk)})")


def write_r_sources(a, packages, out_dir):
    r_all, r_src = os.path.join(out_dir, "r-all"), os.path.join(out_dir, "r-src")
    shutil.rmtree(r_src, ignore_errors=True)
    app_pkgs = [p for p in dict.fromkeys([a.package] + a.extra_packages.split(",")) if p]
    sources = []
    for pkg in app_pkgs:
        dst = os.path.join(r_src, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy(os.path.join(r_all, *pkg.split("."), "R.java"), dst)
        sources.append(dst)
    full = parse_r(os.path.join(r_all, *a.package.split("."), "R.java"))
    missing = 0
    for pkg, entries in sorted(packages.items()):
        if pkg in app_pkgs:
            continue
        classes, miss = library_r(entries, full)
        missing += miss
        dst = os.path.join(r_src, *pkg.split("."), "R.java")
        write_r(dst, pkg, classes)
        sources.append(dst)
    if missing:
        log(f"note: {missing} R.txt symbols of AARs name resources the merged table does not have (stale or dropped)")
    return sources


def compile_r(a, sources, out_dir):
    """javac the R sources into target/android/r-classes (kept while the resources are unchanged) and copy
    those classes into target/classes (sources.py forgets them there on every run)."""
    r_classes = os.path.join(out_dir, "r-classes")
    if sources is not None:
        shutil.rmtree(r_classes, ignore_errors=True)
        os.makedirs(r_classes)
        argfile = os.path.join(out_dir, "javac-r.args")
        with open(argfile, "w") as f:
            f.write("\n".join(sources) + "\n")
        t = time.time()
        r = subprocess.run([a.javac, "-nowarn", "-encoding", "UTF-8", "--release", a.java_release,
                            "-d", r_classes, "@" + argfile], capture_output=True, text=True)
        if r.returncode != 0:
            sys.exit("javac R failed:\n" + r.stderr[-3000:])
        log(f"R for {len(sources)} packages compiled in {time.time() - t:.1f}s")
    classes = os.path.join(a.build_dir, "classes")
    n = 0
    for dp, _, fns in os.walk(r_classes):
        rel = os.path.relpath(dp, r_classes)
        os.makedirs(os.path.join(classes, rel), exist_ok=True)
        for fn in fns:
            shutil.copyfile(os.path.join(dp, fn), os.path.join(classes, rel, fn))
            n += 1
    log(f"{n} R classes -> {classes}")


# ---------------------------------------------------------------- ViewBinding classes
FRAMEWORK_VIEW_PKG = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view",
                      "TextureView": "android.view", "WebView": "android.webkit"}


def view_class(el):
    tag = el.tag
    if tag == "view" and el.get("class"):
        return el.get("class")
    if "." in tag:
        return tag
    if tag in ("include", "merge", "fragment", "requestFocus", "tag", "view"):
        return "android.view.View"
    return f"{FRAMEWORK_VIEW_PKG.get(tag, 'android.widget')}.{tag}"


def camel(s, upper):
    parts = [p for p in re.split(r"[_\W]+", s) if p]
    out = "".join(p[:1].upper() + p[1:] for p in parts)
    return out if upper else out[:1].lower() + out[1:]


def committed_bindings(src):
    """{ClassName: package} of *Binding classes committed in src/main/java; {ClassName: {packages}} imported."""
    have, imported = {}, {}
    for dp, _, fns in os.walk(src):
        for fn in fns:
            if not fn.endswith((".kt", ".java")):
                continue
            s = open(os.path.join(dp, fn), encoding="utf-8", errors="replace").read()
            if "Binding" not in s:
                continue
            pm = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
            pkg = pm.group(1) if pm else ""
            for c in re.findall(r"\b(?:class|interface|object)\s+(\w+Binding)\b", s):
                have.setdefault(c, pkg)
            for p, c in re.findall(r"^\s*import\s+([\w.]+)\.(\w+Binding)\s*$", s, re.M):
                imported.setdefault(c, set()).add(p)
    return have, imported


def compiled_classes(dirs):
    """fully qualified names of the top-level classes declared in the compiled sources (and stubs)"""
    out = set()
    for d in dirs:
        for dp, _, fns in os.walk(d):
            for fn in fns:
                if fn.endswith((".kt", ".java")):
                    s = open(os.path.join(dp, fn), encoding="utf-8", errors="replace").read()
                    pm = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
                    pkg = pm.group(1) + "." if pm else ""
                    for c in re.findall(r"^(?:[ \t]*(?:public|internal|abstract|open|final|sealed)\s+)*(?:class|interface|object)\s+(\w+)", s, re.M):
                        out.add(pkg + c)
    return out


def gen_bindings(a):
    out_root = a.viewbinding_out
    shutil.rmtree(out_root, ignore_errors=True)
    os.makedirs(out_root)
    if not os.path.isdir(a.res):
        return
    layouts = {}  # name -> [paths], base folder first
    for d in sorted(os.listdir(a.res), key=lambda d: (d != "layout", d)):
        if d == "layout" or d.startswith("layout-"):
            for fn in sorted(os.listdir(os.path.join(a.res, d))):
                if fn.endswith(".xml"):
                    layouts.setdefault(fn[:-4], []).append(os.path.join(a.res, d, fn))
    have, imported = committed_bindings(a.committed_src)
    known = compiled_classes([a.src] + a.stubs)

    def available(cls):
        # framework, AAR (unpacked into target/classes) or compiled project/stub class
        return cls.startswith(("android.", "java.")) or cls in known or \
            os.path.exists(os.path.join(a.build_dir, "classes", *cls.split(".")) + ".class")
    default_pkg = a.package + ".databinding"
    where = {}  # layout -> fully qualified binding class
    todo = []
    for layout, paths in sorted(layouts.items()):
        cls = camel(layout, True) + "Binding"
        try:
            roots = [ET.parse(p).getroot() for p in paths]
        except ET.ParseError as e:
            sys.exit(f"{paths[0]}: {e}")
        if roots[0].get(TOOLS_NS + "viewBindingIgnore") == "true" or roots[0].tag == "layout":
            continue
        if cls in have:
            where[layout] = f"{have[cls]}.{cls}"
            continue
        pkgs = sorted(imported.get(cls, [])) or [default_pkg]
        where[layout] = f"{pkgs[0]}.{cls}"
        for pkg in pkgs:
            todo.append((layout, cls, pkg, roots))
    degraded = []
    known.update(f"{pkg}.{cls}" for _, cls, pkg, _ in todo)
    for layout, cls, pkg, roots in todo:
        write_binding(a, out_root, layout, cls, pkg, roots, where, available, degraded)
    if degraded:
        log(f"WARNING {len(degraded)} binding fields typed android.view.View: their view class is not compiled "
            f"(left out?): {', '.join(sorted(set(degraded))[:10])}{' ...' if len(set(degraded)) > 10 else ''}")
    log(f"viewbinding: {len(todo)} classes generated ({len(layouts)} layouts, "
        f"{sum(1 for l in layouts if l in where) - len(set(t[0] for t in todo))} committed)")


def write_binding(a, out_root, layout, cls, pkg, roots, where, available, degraded):
    root = roots[0]
    is_merge = root.tag == "merge"
    # fields: (field, id, type, include-binding or None); present in every variant -> required
    fields, seen = [], {}
    for i, r in enumerate(roots):
        for el in r.iter():
            vid = el.get(ANDROID_NS + "id")
            m = re.match(r"@\+?id/(\w+)$", vid or "")
            if not m or el.tag == "fragment":
                continue
            rid = m.group(1)
            seen.setdefault(rid, set()).add(i)
            if any(f[1] == rid for f in fields):
                continue
            inc = None
            if el.tag == "include":
                lm = re.match(r"@layout/(\w+)$", el.get("layout") or "")
                inc = where.get(lm.group(1)) if lm else None
                if inc and not available(inc):
                    degraded.append(inc)
                    inc = None
            typ = inc or view_class(el)
            if not available(typ):
                degraded.append(typ)
                typ = "android.view.View"
            fields.append((camel(rid, False), rid, typ, inc, el is r))
    rtype = "android.view.View" if is_merge else view_class(root)
    if not available(rtype):
        degraded.append(rtype)
        rtype = "android.view.View"
    R = f"{a.package}.R"
    L = [f"package {pkg};", "",
         "import android.view.LayoutInflater;", "import android.view.View;", "import android.view.ViewGroup;", "",
         f"/** ViewBinding for res/layout/{layout}.xml, written by build-support/android_prep.py (no AGP here). */",
         f"public final class {cls} implements androidx.viewbinding.ViewBinding {{",
         f"  private final {rtype} rootView;"]
    L += [f"  public final {t} {f};" for f, _, t, _, _ in fields]
    params = ", ".join([f"{rtype} rootView"] + [f"{t} {f}" for f, _, t, _, _ in fields])
    L += [f"  private {cls}({params}) {{", "    this.rootView = rootView;"]
    L += [f"    this.{f} = {f};" for f, _, _, _, _ in fields]
    L += ["  }", "", "  @Override", f"  public {rtype} getRoot() {{ return rootView; }}", ""]
    if is_merge:
        L += [f"  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent) {{",
              "    if (parent == null) throw new NullPointerException(\"parent\");",
              f"    inflater.inflate({R}.layout.{layout}, parent);", "    return bind(parent);", "  }", ""]
    else:
        L += [f"  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}", "",
              f"  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{",
              f"    View root = inflater.inflate({R}.layout.{layout}, parent, false);",
              "    if (attachToParent) parent.addView(root);", "    return bind(root);", "  }", ""]
    L += [f"  public static {cls} bind(View rootView) {{"]
    for f, rid, t, inc, is_root in fields:
        required = len(seen[rid]) == len(roots)
        if is_root:
            L += [f"    {t} {f} = ({t}) rootView;"]
            continue
        if inc:
            L += [f"    View {f}View = rootView.findViewById({R}.id.{rid});"]
            if required:
                L += [f"    if ({f}View == null) throw new NullPointerException(\"Missing required view with ID: {rid}\");"]
            L += [f"    {t} {f} = {f}View == null ? null : {t}.bind({f}View);"]
            continue
        L += [f"    {t} {f} = rootView.findViewById({R}.id.{rid});"]
        if required:
            L += [f"    if ({f} == null) throw new NullPointerException(\"Missing required view with ID: {rid}\");"]
    args = ", ".join([f"({rtype}) rootView"] + [f for f, _, _, _, _ in fields])
    L += [f"    return new {cls}({args});", "  }", "}", ""]
    d = os.path.join(out_root, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, cls + ".java"), "w") as f:
        f.write("\n".join(L))


# ---------------------------------------------------------------- main
def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--build-dir", required=True)
    ap.add_argument("--aars", required=True, help="directory with the main AARs")
    ap.add_argument("--manifest", required=True)
    ap.add_argument("--res", required=True)
    ap.add_argument("--assets", default="")
    ap.add_argument("--src", required=True, help="the compiled copy of the sources (classes a binding may name)")
    ap.add_argument("--committed-src", required=True, help="src/main/java (committed ViewBinding classes)")
    ap.add_argument("--stubs", action="append", default=[], help="more compiled source roots")
    ap.add_argument("--package", required=True)
    ap.add_argument("--extra-packages", default="")
    ap.add_argument("--framework-res", required=True, help="framework-res.apk for aapt -I")
    ap.add_argument("--viewbinding-out", required=True)
    ap.add_argument("--java-release", default="17")
    ap.add_argument("--javac", default="javac")
    a = ap.parse_args()
    t0 = time.time()
    if shutil.which("aapt") is None:
        sys.exit("aapt not found: apt-get install -y aapt android-framework-res")
    if not os.path.exists(a.framework_res):
        sys.exit(f"{a.framework_res} not found: apt-get install -y android-framework-res")
    out_dir = os.path.join(a.build_dir, "android")
    os.makedirs(out_dir, exist_ok=True)
    manifest = os.path.join(out_dir, "AndroidManifest.xml")
    if os.path.exists(a.manifest):
        shutil.copy(a.manifest, manifest)
    else:
        log(f"WARNING {a.manifest} does not exist: using a minimal manifest (package {a.package} only)")
        with open(manifest, "w") as f:
            f.write(f'<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android"'
                    f' package="{a.package}">\n  <application/>\n</manifest>\n')
    aars = sorted(glob.glob(os.path.join(a.aars, "*.aar")))
    h = hashlib.sha1()
    h.update(open(__file__, "rb").read())
    h.update(repr(sorted((k, v) for k, v in vars(a).items() if k != "src")).encode())
    for p in aars:
        h.update(f"{p}:{os.path.getsize(p)}\n".encode())
    h.update(open(manifest, "rb").read())
    if os.path.isdir(a.res):
        tree_digest(h, a.res)
    if a.assets and os.path.isdir(a.assets):
        tree_digest(h, a.assets)
    stamp = os.path.join(out_dir, "stamp-aapt")
    res_root = os.path.join(out_dir, "aar-res")
    if os.path.exists(stamp) and open(stamp).read() == h.hexdigest() \
            and os.path.exists(os.path.join(out_dir, "resources.ap_")) and os.path.isdir(os.path.join(out_dir, "r-classes")):
        log("resources up to date")
        compile_r(a, None, out_dir)
    else:
        if os.path.exists(stamp):
            os.remove(stamp)
        shutil.rmtree(res_root, ignore_errors=True)
        packages, res_dirs = process_aars(aars, res_root)
        downlevel_res(res_dirs)
        fit_framework(res_dirs, framework_public(a.framework_res, out_dir))
        log(f"res of {len(res_dirs)}/{len(aars)} AARs")
        run_aapt(a, manifest, res_dirs, out_dir)
        compile_r(a, write_r_sources(a, packages, out_dir), out_dir)
        with open(stamp, "w") as f:
            f.write(h.hexdigest())
    gen_bindings(a)
    log(f"done in {time.time() - t0:.1f}s")


if __name__ == "__main__":
    main()
