#!/usr/bin/env python3
"""fixpoint.py - the largest subset of src/main/java that compiles, written to build-support/left-out.txt.

Usage (from anywhere; each compile takes one of 3 machine-wide slots, lock files in /tmp; ~2-4 min):
    python3 build-support/fixpoint.py <checkout> [--seed ERRORS] [--max-iter N] [--dry-run]
    python3 build-support/fixpoint.py <checkout> --pick N     # test aid: leave out all but ~N leaf files
                                                            # that the seed errors show clean (with deps)

<worktree>/build-support/left-out.txt has two parts: the hand-kept lines above the marker line
    # --- fixpoint.py: ...
(the fundamental exclusions, with their reasons) and the generated part below it, which this script
rewrites. Each round:
  1. `mvn -o -B compile` in <worktree> (MAVEN_OPTS="-Xmx6g -Xss8m"; log in <worktree>/target/fixpoint-N.log);
  2. collects the files with kotlinc or javac errors (paths mapped back from target/main-src to src/main/java);
  3. leaves them out together with every compiled file that depends on them (rough file dependencies of
     the index below: imports + same-package names), transitively;
  4. repeats until the compile is green (or an error names no source file we can leave out: stops and says so).
The generated part is recomputed from scratch each run (it starts from the hand-kept part only).
--seed FILE uses an error list (lines `[ERROR] file:///.../src/main/java/x.kt:..`)
as round 0's errors, saving one compile. --dry-run prints the result and puts left-out.txt back as it was.
The generated part only names files (one path a line); build-support/sources.py reads both parts.
"""
import argparse, collections, os, re, subprocess, sys, time

MARK = "# --- fixpoint.py: files that do not compile yet, with what depends on them (generated; do not edit below) ---"


def log(msg):
    print(f"[fixpoint] {msg}", flush=True)


# ---- dependency index (imports and same-package names, over the given root)
def index(root):
    files, decl, pkgfiles = {}, collections.defaultdict(set), collections.defaultdict(list)
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith(('.kt', '.java')):
                continue
            p = os.path.join(d, f)
            t = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkg = m.group(1) if m else ''
            names = set(re.findall(r'^(?:[ \t]*(?:public|internal|private|abstract|open|sealed|data|enum|annotation|inline|value|final|static|fun)\s+)*(?:class|interface|object|typealias|fun(?:\s+<[^>]*>)?(?:\s+[\w.<>?]+\.)?|val|var)\s+`?(\w+)', t, re.M))
            imps = re.findall(r'^import\s+([\w.`]+)', t, re.M)
            rel = os.path.relpath(p, root).replace(os.sep, '/')
            files[rel] = (pkg, names, imps, t)
            pkgfiles[pkg].append(rel)
            for n in names:
                decl[pkg + '.' + n].add(rel)
    return files, decl, pkgfiles


def deps_of(rel, files, decl, pkgfiles):
    pkg, names, imps, t = files[rel]
    out = set()
    for i in imps:
        parts = i.replace('`', '').split('.')
        for k in range(len(parts), 1, -1):
            fq = '.'.join(parts[:k])
            if fq in decl:
                out |= decl[fq]
                break
    ids = set(re.findall(r'\b([A-Za-z_]\w*)\b', re.sub(r'//.*', '', t)))
    for q in pkgfiles[pkg]:
        if q != rel and files[q][1] & ids:
            out.add(q)
    return out


# ---- left-out.txt
def read_left_out(path):
    head, gen = [], []
    lines = open(path, encoding='utf-8').read().splitlines() if os.path.exists(path) else []
    if MARK in lines:
        i = lines.index(MARK)
        head, gen = lines[:i], [l.strip() for l in lines[i + 1:] if l.strip() and not l.startswith('#')]
    else:
        head = lines
    while head and not head[-1].strip():
        head.pop()
    return head, gen


def write_left_out(path, head, gen):
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(head) + '\n\n' + MARK + '\n' + ''.join(g + '\n' for g in sorted(gen)))


def patterns(head):
    sys.path.insert(0, os.path.join(WT, 'build-support'))
    import sources
    return [sources.ant_regex(l.split('#', 1)[0]) for l in head if l.split('#', 1)[0].strip()]


# ---- errors
ERR_RE = re.compile(r'^\[ERROR\]\s+(?:file://)?(/[^:\[\s]+\.(?:kt|java))(?::\[?\d+[,:]\d+\]?)?')


def error_files(lines, roots):
    """{rel path: [messages]}, [lines naming no source under the roots]"""
    out, other = collections.defaultdict(list), []
    for line in lines:
        m = ERR_RE.match(line)
        if not m:
            continue
        p = m.group(1)
        for r in roots:
            if p.startswith(r + '/'):
                out[p[len(r) + 1:]].append(line)
                break
        else:
            other.append(line)
    return out, other


def slot():
    """one of 3 machine-wide compile slots (waits for a free one), so that parallel runs share the machine"""
    import fcntl
    while True:
        for i in (1, 2, 3):
            f = open(f'/tmp/compile-slot-{i}.lock', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(10)


def compile_once(n):
    lock = slot()
    logf = os.path.join(WT, 'target', f'fixpoint-{n}.log')
    os.makedirs(os.path.dirname(logf), exist_ok=True)
    env = dict(os.environ, MAVEN_OPTS='-Xmx6g -Xss8m')
    t = time.time()
    with open(logf, 'w') as f:
        rc = subprocess.run(['mvn', '-o', '-B', 'compile'], cwd=WT, stdout=f, stderr=subprocess.STDOUT, env=env).returncode
    lock.close()
    log(f'round {n}: mvn compile rc={rc} in {time.time() - t:.0f}s ({logf})')
    return rc, open(logf, encoding='utf-8', errors='replace').read().splitlines()


def main():
    global WT
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument('worktree')
    ap.add_argument('--seed')
    ap.add_argument('--max-iter', type=int, default=12)
    ap.add_argument('--dry-run', action='store_true')
    ap.add_argument('--pick', type=int)
    a = ap.parse_args()
    WT = os.path.abspath(a.worktree)
    src = os.path.join(WT, 'src/main/java')
    lo_path = os.path.join(WT, 'build-support/left-out.txt')
    original = open(lo_path, encoding='utf-8').read() if os.path.exists(lo_path) else ''
    head, _ = read_left_out(lo_path)
    pats = patterns(head)
    t0 = time.time()
    files, decl, pkgfiles = index(src)
    base = {f for f in files if not any(rx.match(f) for rx in pats)}
    deps = {f: deps_of(f, files, decl, pkgfiles) for f in base}
    rdeps = collections.defaultdict(set)
    for f, ds in deps.items():
        for d in ds:
            rdeps[d].add(f)
    log(f'{len(base)} files not left out by hand; dependency index in {time.time() - t0:.0f}s')

    def close_over(bad, out):
        stack = list(bad)
        while stack:
            f = stack.pop()
            if f in out:
                continue
            out.add(f)
            stack.extend(rdeps.get(f, ()))
        return out

    left = set()
    if a.seed:
        seed_roots = sorted({m.group(1) for m in re.finditer(r'file://(/[^\s]*?/src/main/java)/', open(a.seed).read())})
        errs, _ = error_files(open(a.seed, encoding='utf-8', errors='replace').read().splitlines(), seed_roots)
        bad = {f for f in errs if f in base}
        close_over(bad, left)
        log(f'seed: {len(bad)} files with errors -> {len(left)} left out with their dependents')
    if a.pick:
        # the files outside the closure whose own dependencies stay inside the compiled set: take leaves
        ok = sorted(f for f in base - left if not (deps[f] & left))
        chosen, seen = [], set()
        for f in ok:
            if len(chosen) >= a.pick:
                break
            need = {f}
            stack = [f]
            while stack:
                for d in deps[stack.pop()]:
                    if d not in need:
                        need.add(d)
                        stack.append(d)
            if need & left or len(need - seen) > a.pick - len(chosen) + 5:
                continue
            for x in sorted(need - seen):
                chosen.append(x)
            seen |= need
        left = base - set(chosen)
        log(f'pick: {len(chosen)} files kept: {", ".join(chosen[:20])}{" ..." if len(chosen) > 20 else ""}')
        if not a.dry_run:
            write_left_out(lo_path, head, left)
        return
    roots = [os.path.join(WT, 'target/main-src')]
    for n in range(1, a.max_iter + 1):
        write_left_out(lo_path, head, left)
        rc, lines = compile_once(n)
        errs, other = error_files(lines, roots)
        if rc == 0:
            log(f'green after {n} compiles: {len(left)} files left out besides the hand-kept patterns '
                f'({len(base) - len(left)} compiled); {time.time() - t0:.0f}s')
            break
        bad = {f for f in errs if f in base and f not in left}
        if not bad:
            log('compile fails but no error names a file that can still be left out:')
            for l in (other or [l for l in lines if l.startswith('[ERROR]')])[:30]:
                log('  ' + l)
            sys.exit(1)
        before = len(left)
        close_over(bad, left)
        log(f'round {n}: {len(bad)} files with errors ({sum(len(v) for v in errs.values())} errors), '
            f'{len(left) - before} more left out -> {len(left)}')
    else:
        log(f'not green after {a.max_iter} compiles')
    if a.dry_run:
        open(lo_path, 'w', encoding='utf-8').write(original)
        print('\n'.join(sorted(left)))


if __name__ == '__main__':
    main()
