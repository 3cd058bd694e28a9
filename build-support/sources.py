#!/usr/bin/env python3
"""First build step (generate-sources): what kotlinc and javac compile.

1. Forget the previous run's output: every file in target/classes that build-support/AarClasses.java did not
   write (listed in META-INF/aar-classes.files) is deleted - project classes, R, Dagger output - so that a
   file that is now left out or changed leaves no stale class behind; the --forget paths (last run's Dagger
   sources, maven-compiler-plugin's stale-source state) are deleted too.
2. Copy src/main/java to --out, leaving out the paths that build-support/left-out.txt names. The Kotlin
   Maven plugin has no excludes, so both compilers read this copy. The copy is kept in step with the tree
   (changed files copied, removed or newly left-out files deleted); the files left out are listed in
   target/left-out-files.txt.

left-out.txt: one Ant pattern a line, relative to src/main/java (`**` any number of directories, `*` and `?`
within one name, a trailing `/` means everything below); `#` starts a comment.
"""
import argparse, os, re, shutil, sys


def log(msg):
    print(f"[sources] {msg}", flush=True)


def ant_regex(pattern):
    p = pattern.strip().replace("\\", "/")
    if p.endswith("/"):
        p += "**"
    out, i = "", 0
    while i < len(p):
        if p.startswith("**/", i):
            out += "(?:.*/)?"
            i += 3
        elif p.startswith("**", i):
            out += ".*"
            i += 2
        elif p[i] == "*":
            out += "[^/]*"
            i += 1
        elif p[i] == "?":
            out += "[^/]"
            i += 1
        else:
            out += re.escape(p[i])
            i += 1
    return re.compile(out + r"\Z")


def read_patterns(path):
    pats = []
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            pats.append((line, ant_regex(line)))
    return pats


def forget(classes, extra):
    for p in extra:
        if os.path.isdir(p):
            shutil.rmtree(p)
        elif os.path.exists(p):
            os.remove(p)
    if not os.path.isdir(classes):
        return
    listing = os.path.join(classes, "META-INF", "aar-classes.files")
    keep = set()
    if os.path.exists(listing):
        keep = {l.strip() for l in open(listing, encoding="utf-8") if l.strip()}
        keep |= {"META-INF/aar-classes.files", "META-INF/aar-classes.stamp"}
    n = 0
    for dp, dns, fns in os.walk(classes, topdown=False):
        for fn in fns:
            p = os.path.join(dp, fn)
            if os.path.relpath(p, classes).replace(os.sep, "/") not in keep:
                os.remove(p)
                n += 1
        if dp != classes and not os.listdir(dp):
            os.rmdir(dp)
    log(f"forgot {n} files of the previous compile in {classes}")


def sync(src, out, pats, report):
    used = {p: 0 for p, _ in pats}
    literal = {p for p, _ in pats if not re.search(r"[*?]|/$", p)}
    wild = [(p, rx) for p, rx in pats if p not in literal]
    wanted, left = set(), []
    for dp, dns, fns in os.walk(src):
        dns.sort()
        for fn in sorted(fns):
            if not fn.endswith((".kt", ".java")):
                continue
            rel = os.path.relpath(os.path.join(dp, fn), src).replace(os.sep, "/")
            hit = [rel] if rel in literal else []
            hit += [p for p, rx in wild if rx.match(rel)]
            for p in hit:
                used[p] += 1
            if hit:
                left.append(rel)
            else:
                wanted.add(rel)
    copied = removed = 0
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(out, rel)
        ss = os.stat(s)
        if os.path.exists(d):
            ds = os.stat(d)
            if ds.st_size == ss.st_size and int(ds.st_mtime) == int(ss.st_mtime):
                continue
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
        copied += 1
    if os.path.isdir(out):
        for dp, dns, fns in os.walk(out, topdown=False):
            for fn in fns:
                rel = os.path.relpath(os.path.join(dp, fn), out).replace(os.sep, "/")
                if rel not in wanted:
                    os.remove(os.path.join(dp, fn))
                    removed += 1
            if dp != out and not os.listdir(dp):
                os.rmdir(dp)
    os.makedirs(os.path.dirname(report), exist_ok=True)
    with open(report, "w", encoding="utf-8") as f:
        f.write("".join(r + "\n" for r in left))
    for p, n in used.items():
        if n == 0:
            log(f"note: left-out pattern matches nothing: {p}")
    log(f"{len(wanted)} files compiled, {len(left)} left out ({report}); {copied} copied, {removed} removed in {out}")


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--src", required=True)
    ap.add_argument("--left-out", required=True)
    ap.add_argument("--out", required=True)
    ap.add_argument("--classes", required=True)
    ap.add_argument("--forget", action="append", default=[])
    a = ap.parse_args()
    forget(a.classes, a.forget)
    sync(a.src, a.out, read_patterns(a.left_out),
         os.path.join(os.path.dirname(os.path.abspath(a.out)), "left-out-files.txt"))


if __name__ == "__main__":
    main()
