#!/usr/bin/env python3
"""Dagger step (Option B of notes/di-trial.md), run by antrun at the end of the compile phase, after kotlinc and javac.

1. javac -proc:only with dagger-compiler over the compiled classes named in build-support/dagger-classes.txt
   (the component plus the @Module classes whose factories are not all committed; naming a module whose
   factories are all committed is harmless). Names whose class was not compiled (left out) are skipped
   with a warning; without a compiled @Component among them the step is skipped (warning).
2. Every generated source that has a committed twin among the compiled sources is deleted: the committed
   *_Factory / *_MembersInjector files are the ones built.
3. The rest (DaggerAppComponent and whatever is missing) is compiled into target/classes.
The previous run's output was already forgotten by build-support/sources.py at generate-sources.
"""
import argparse, os, shutil, subprocess, sys, time


def log(msg):
    print(f"[dagger] {msg}", flush=True)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--classes-list", required=True)
    ap.add_argument("--classes", required=True)
    ap.add_argument("--committed", required=True)
    ap.add_argument("--out", required=True)
    ap.add_argument("--cp", required=True)
    ap.add_argument("--processor-path", required=True)
    ap.add_argument("--java-release", default="17")
    ap.add_argument("--javac", default="javac")
    a = ap.parse_args()
    t0 = time.time()

    names, skipped = [], []
    for line in open(a.classes_list, encoding="utf-8"):
        n = line.split("#", 1)[0].strip()
        if not n:
            continue
        if os.path.exists(os.path.join(a.classes, *n.split(".")) + ".class"):
            names.append(n)
        else:
            skipped.append(n)
    if skipped:
        log(f"WARNING {len(skipped)} named classes were not compiled (left out?), not given to Dagger: "
            + ", ".join(n.rsplit(".", 1)[-1] for n in skipped))
    shutil.rmtree(a.out, ignore_errors=True)
    os.makedirs(a.out)
    def class_bytes(n):
        return open(os.path.join(a.classes, *n.split(".")) + ".class", "rb").read()
    components = [n for n in names if b"Ldagger/Component;" in class_bytes(n)]
    unannotated = [n for n in names if b"Ldagger/Module;" not in class_bytes(n) and n not in components]
    if unannotated:
        log(f"WARNING named classes without @Module (Dagger rejects their @Provides/@Binds): " + ", ".join(unannotated))
    if not components:
        # nothing would use module factories Dagger writes without a component: skip, not fail
        log("WARNING no compiled @Component among the named classes: Dagger step skipped (no DaggerAppComponent)")
        return
    work = os.path.join(os.path.dirname(os.path.abspath(a.out)), "..", "dagger-step")
    work = os.path.normpath(work)
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "classes"))
    args = os.path.join(work, "javac-proc.args")
    with open(args, "w", encoding="utf-8") as f:
        f.write("\n".join(["-proc:only", "-encoding", "UTF-8", "--release", a.java_release, "-Xmaxerrs", "1000",
                           "-s", a.out, "-d", os.path.join(work, "classes"),
                           "-processorpath", a.processor_path, "-cp", a.cp] + names) + "\n")
    r = subprocess.run([a.javac, "@" + args])
    if r.returncode != 0:
        sys.exit(f"Dagger (javac -proc:only) failed; arguments in {args}")

    generated, dropped = [], []
    for dp, _, fns in os.walk(a.out):
        for fn in fns:
            if not fn.endswith(".java"):
                continue
            p = os.path.join(dp, fn)
            rel = os.path.relpath(p, a.out)
            if os.path.exists(os.path.join(a.committed, rel)):
                os.remove(p)
                dropped.append(rel)
            else:
                generated.append(p)
    log(f"{len(names)} classes processed; {len(dropped)} outputs dropped (committed twin), {len(generated)} kept:")
    for p in sorted(generated):
        log("  generated " + os.path.relpath(p, a.out))
    if generated:
        srcs = os.path.join(work, "javac-generated.args")
        with open(srcs, "w", encoding="utf-8") as f:
            f.write("\n".join(["-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", a.java_release,
                               "-d", a.classes, "-cp", a.cp] + sorted(generated)) + "\n")
        r = subprocess.run([a.javac, "@" + srcs])
        if r.returncode != 0:
            sys.exit(f"javac of Dagger's output failed; arguments in {srcs}")
    log(f"done in {time.time() - t0:.1f}s")


if __name__ == "__main__":
    main()
