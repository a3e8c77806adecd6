#!/usr/bin/env python3
"""Placeholders of the Hilt_X classes for kapt's Kotlin analysis.

Every @AndroidEntryPoint / @HiltAndroidApp class extends Hilt_X, which Hilt generates during kapt; kapt's Kotlin
analysis runs before that and fails on the missing supertype. This writes an abstract Hilt_X extending the base class
the annotation names, compiles it into target/classes (kapt's class path), and the build deletes those class files
again before the real compile, which uses the Hilt_X that Hilt generated. Base classes that are not compiled yet
(the project's own, the stand-ins) get a throwaway class of the same name for this compile only.
usage: hilt-placeholders.py STAGED_SOURCES CLASSES_DIR CLASSPATH_FILE WORK_DIR"""
import os, re, shutil, subprocess, sys

stage, classes, classpath_file, work = sys.argv[1:5]
classpath = open(classpath_file).read().strip()
android_jar = next(p for p in classpath.split(os.pathsep) if 'android-all' in p)
shutil.rmtree(work, ignore_errors=True)
sources = []


def write(root, pkg, name, body):
    d = os.path.join(work, root, pkg.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    path = os.path.join(d, name + '.java')
    with open(path, 'w') as fh:
        fh.write('package %s;\n\n%s\n' % (pkg, body))
    sources.append(path)


def exists(fq):
    rel = fq.replace('.', '/') + '.class'
    if os.path.exists(os.path.join(classes, rel)):
        return True
    return subprocess.run(['unzip', '-l', android_jar, rel], capture_output=True).returncode == 0


stand_ins = set()
for d, _, files in os.walk(stage):
    for f in files:
        if not f.endswith(('.kt', '.java')):
            continue
        text = open(os.path.join(d, f), encoding='utf-8').read()
        ann = re.search(r'@(?:AndroidEntryPoint|HiltAndroidApp)\((\w+)(?:::class|\.class)\)', text)
        cls = ann and re.search(r'class\s+\w+[^{]*?Hilt_(\w+)\s*(\(([^)]*)\))?', text[ann.end():])
        if not cls:
            continue
        base, name, args = ann.group(1), cls.group(1), cls.group(3)
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
        imp = re.search(r'^import\s+([\w.]+\.' + base + r');?\s*$', text, re.M)
        base_fq = imp.group(1) if imp else pkg + '.' + base
        params = '(android.content.Context context, int layoutResource)' if args else '()'
        ctor = '    public Hilt_%s%s { super(%s); }\n' % (name, params, 'context, layoutResource' if args else '')
        write('src', pkg, 'Hilt_' + name, 'public abstract class Hilt_%s extends %s {\n%s}' % (name, base_fq, ctor))
        if base_fq not in stand_ins and not exists(base_fq):
            stand_ins.add(base_fq)
            bpkg, bname = base_fq.rsplit('.', 1)
            bctor = '    public %s%s {}\n' % (bname, params)
            if args:
                bctor += '    public %s() {}\n' % bname
            write('base', bpkg, bname, 'public abstract class %s {\n%s}' % (bname, bctor))

if sources:
    out = os.path.join(work, 'classes')
    os.makedirs(out)
    subprocess.run(['javac', '-nowarn', '-proc:none', '-d', out, '-cp', classes + os.pathsep + classpath] + sources,
                   check=True)
    n = 0
    for d, _, files in os.walk(out):
        for f in files:
            if f.startswith('Hilt_'):
                rel = os.path.relpath(os.path.join(d, f), out)
                os.makedirs(os.path.dirname(os.path.join(classes, rel)), exist_ok=True)
                shutil.copy(os.path.join(d, f), os.path.join(classes, rel))
                n += 1
    print('hilt-placeholders: %d Hilt_X placeholders for kapt (%d throwaway bases)' % (n, len(stand_ins)))
