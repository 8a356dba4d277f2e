#!/usr/bin/env python3
"""Prepares the build (run by Maven in generate-sources, from the project root).

1. Each AAR that maven-dependency-plugin copied into target/aar is unpacked beside it: its classes.jar and libs/*.jar go into
   target/classes (androidx.test's into target/test-classes), so that Kotlin, javac, the tests and the
   start runner see them (with the META-INF/*.kotlin_module files that make their top-level Kotlin functions
   visible), and into target/aar-classes, the libraries alone, for build/not_yet_built.py; the `<id name=.../>` tags that aapt 1 rejects are rewritten in the unpacked copy.
2. target/src-main: every .kt and .java under src/main/java and under each stubs/<library>/ folder,
   less the files named in not-yet-built.txt (with "true" as first argument, profile -Pall, only less the
   copies that stay out on purpose).
3. Debian's aapt links src/main/res and src/main/assets with every AAR's res/, writes R.java (target/generated-sources/r) for the
   app and for each package whose R the code or a library uses, and the resource package and
   com/android/tools/test_config.properties that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
AAR_DIR = os.path.join(TARGET, "aar")
SRC_OUT = os.path.join(TARGET, "src-main")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
AAR_CLASSES = os.path.join(TARGET, "aar-classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages of the project whose R the code names, besides the manifest's own.
OWN_R_PACKAGES = ["com.welvonor.app", "com.mad.giphy", "com.velnetia.cornersimageview", "im.ene.toro",
                  "com.google.android.exoplayer2.ui"]
TEST_AARS = ("monitor-",)
ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')


def unpack_aars():
    packages, res_dirs = [], []
    if not os.path.isdir(AAR_DIR):
        return packages, res_dirs
    for file in sorted(os.listdir(AAR_DIR)):
        if not file.endswith(".aar"):
            continue
        name = file[:-4]
        aar = os.path.join(AAR_DIR, name)
        stamp = os.path.join(aar, ".prepared")
        dests = [TEST_CLASSES] if name.startswith(TEST_AARS) else [CLASSES, AAR_CLASSES]
        if not os.path.exists(stamp) or not all(os.path.isdir(d) for d in dests):
            with zipfile.ZipFile(os.path.join(AAR_DIR, file)) as z:
                z.extractall(aar)
            jars = [os.path.join(aar, "classes.jar")]
            libs = os.path.join(aar, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith((".class", ".kotlin_module")):
                                for dest in dests:
                                    z.extract(entry, dest)
            for dirpath, _, files in os.walk(os.path.join(aar, "res")):
                if os.path.basename(dirpath).startswith("values"):
                    for f in files:
                        path = os.path.join(dirpath, f)
                        with open(path, encoding="utf-8") as fh:
                            text = fh.read()
                        fixed = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                        if fixed != text:
                            with open(path, "w", encoding="utf-8") as fh:
                                fh.write(fixed)
            open(stamp, "w").close()
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and any(os.scandir(res)) and not name.startswith(TEST_AARS):
            res_dirs.append(res)
            with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as fh:
                packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
    return packages, res_dirs


def not_yet_built(build_all):
    """The paths listed; with -Pall only the copies that stay out on purpose (the lines with a reason)."""
    listed = set()
    path = os.path.join(ROOT, "not-yet-built.txt")
    if os.path.exists(path):
        with open(path, encoding="utf-8") as fh:
            for line in fh:
                entry = line.split("#", 1)[0].strip()
                if entry and (not build_all or "#" in line):
                    listed.add(entry)
    return listed


def copy_sources(build_all):
    excluded = not_yet_built(build_all)
    # kapt leaves its stubs behind; a stale stub of a file now out of the build would still be compiled.
    for stale in (SRC_OUT, os.path.join(TARGET, "kapt-stubs"), os.path.join(TARGET, "generated-sources", "kapt")):
        shutil.rmtree(stale, ignore_errors=True)
    roots = [os.path.join("src", "main", "java")]
    if os.path.isdir("stubs"):
        roots += [os.path.join("stubs", d) for d in sorted(os.listdir("stubs"))
                  if os.path.isdir(os.path.join("stubs", d))]
    count = 0
    for root in roots:
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                rel = os.path.join(dirpath, f)
                if rel.replace(os.sep, "/") in excluded:
                    continue
                out = os.path.join(SRC_OUT, os.path.relpath(rel, root))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(rel, out)
                count += 1
    print(f"prepare: {count} source files in the build" + (" (-Pall)" if build_all else ""))


def link_resources(packages, res_dirs):
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    assets = os.path.join(ROOT, "src", "main", "assets")
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = [p for p in OWN_R_PACKAGES + packages if p != "com.welvonor.app.huawei"]
    cmd += ["-I", FRAMEWORK, "-J", R_OUT, "-F", apk, "--extra-packages", ":".join(dict.fromkeys(extra))]
    os.makedirs(R_OUT, exist_ok=True)
    subprocess.run(cmd, check=True)
    # aapt writes a Manifest class for the <permission> into every package; the app's own stands in src/main/java.
    for dirpath, _, files in os.walk(R_OUT):
        if "Manifest.java" in files:
            os.remove(os.path.join(dirpath, "Manifest.java"))
    config = os.path.join(CLASSES, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as fh:
        fh.write(f"android_merged_manifest={manifest}\n")
        fh.write(f"android_resource_apk={apk}\n")
        fh.write(f"android_merged_assets={assets}\n")
        fh.write("android_custom_package=com.welvonor.app\n")


def main():
    build_all = len(sys.argv) > 1 and sys.argv[1] == "true"
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    os.makedirs(AAR_CLASSES, exist_ok=True)
    packages, res_dirs = unpack_aars()
    copy_sources(build_all)
    link_resources(packages, res_dirs)


if __name__ == "__main__":
    main()
