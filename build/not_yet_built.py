#!/usr/bin/env python3
"""Rewrites not-yet-built.txt: the sources that do not compile yet (run from the project root).

It starts from every source under src/main/java and stubs/ in the build, runs `mvn compile`, moves each file that
an error names out of the build and compiles again, until the rest compiles: Kotlin first, then javac. A file left
out takes along the files that name one of its classes where they can see it (same package or an import), so that
the Kotlin and Java rounds need not uncover them one by one. Lines that carry a reason (`path  # why`) are copies
that stay out on purpose: they are kept as they are.
"""
import os
import re
import subprocess
import sys

LIST = "not-yet-built.txt"
SRC_OUT = os.path.join("target", "src-main") + os.sep
ERROR = re.compile(r"(?:^\[ERROR\] |^e: )(?:file://)?(\S+?\.(?:kt|java))[:\[]")
HEADER = """# Sources not yet in the build: one path a line, relative to the repository root (see README.md).
# build/not_yet_built.py rewrites the list below the copies that stay out on purpose.
"""


def source_roots():
    roots = [os.path.join("src", "main", "java")]
    if os.path.isdir("stubs"):
        roots += [os.path.join("stubs", d) for d in sorted(os.listdir("stubs"))]
    return roots


def original(path):
    rel = os.path.relpath(path, os.getcwd())
    if rel.startswith(SRC_OUT):
        rel = rel[len(SRC_OUT):]
        for root in source_roots():
            if os.path.exists(os.path.join(root, rel)):
                return os.path.join(root, rel).replace(os.sep, "/")
    return rel.replace(os.sep, "/")


DECLARED = re.compile(r"^(?:[\w@()\s]*\s)?(?:class|interface|object|enum)\s+(\w+)", re.M)
PACKAGE = re.compile(r"^package\s+([\w.]+)", re.M)
WORD = re.compile(r"\b[A-Z]\w*")


def sources():
    """path -> (package, declared class names, imports) for every source file, and word -> paths that use it."""
    out, users = {}, {}
    for root in source_roots():
        for dirpath, _, files in os.walk(root):
            for f in files:
                if f.endswith((".kt", ".java")):
                    path = os.path.join(dirpath, f).replace(os.sep, "/")
                    with open(path, encoding="utf-8", errors="replace") as fh:
                        text = fh.read()
                    pkg = PACKAGE.search(text)
                    names = set(DECLARED.findall(text)) | {os.path.splitext(f)[0]}
                    imports = set(re.findall(r"^import\s+([\w.]+(?:\.\*)?)", text, re.M))
                    out[path] = (pkg.group(1) if pkg else "", names, imports)
                    for word in set(WORD.findall(text)):
                        users.setdefault(word, set()).add(path)
    return out, users


def dependents(out, srcs, users):
    """The files that can see and name a class of a file in out, transitively."""
    todo, result = list(out), set(out)
    while todo:
        pkg, names, _ = srcs.get(todo.pop(), ("", set(), set()))
        for name in names:
            for path in users.get(name, ()):
                other_pkg, _, imports = srcs[path]
                if path not in result and (other_pkg == pkg or pkg + ".*" in imports or pkg + "." + name in imports):
                    result.add(path)
                    todo.append(path)
    return result


def read_kept():
    kept = []
    if os.path.exists(LIST):
        with open(LIST, encoding="utf-8") as fh:
            kept = [line.rstrip("\n") for line in fh if "#" in line and not line.startswith("#")]
    return kept


def write(kept, failing):
    with open(LIST, "w", encoding="utf-8") as fh:
        fh.write(HEADER)
        if kept:
            fh.write("# Copies that stay out of the build, with their reasons:\n")
            fh.write("\n".join(kept) + "\n")
        fh.write("# Not compiling yet:\n")
        fh.write("".join(p + "\n" for p in sorted(failing)))


def main():
    kept = read_kept()
    srcs, users = sources()
    failing = set()
    for round_ in range(1, 200):
        write(kept, failing)
        proc = subprocess.run(["mvn", "-B", "compile"] + sys.argv[1:], capture_output=True, text=True)
        named = {original(m.group(1)) for line in proc.stdout.splitlines() if (m := ERROR.search(line))}
        named -= {k.split("#", 1)[0].strip() for k in kept}
        print(f"round {round_}: {len(named)} files with errors, {len(failing)} out", flush=True)
        for path in sorted(named)[:20]:
            print("   ", path, flush=True)
        if proc.returncode == 0:
            return 0
        if not named:
            print(proc.stdout[-4000:])
            return 1
        failing |= dependents(named, srcs, users)
    return 1


if __name__ == "__main__":
    sys.exit(main())
