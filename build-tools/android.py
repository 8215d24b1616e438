#!/usr/bin/env python3
"""Android step of the Maven build (generate-sources).

Unpacks every AAR that maven-dependency-plugin copied to <target>/aars: its classes.jar and libs/*.jar go into
<target>/classes, so both compilers and the tests see them. Copies each AAR's res/ with the rewrites that Debian's
aapt (v1) needs, then runs aapt once over the app's src/main/res and every library's res/: it writes R.java for the
app and each library package into <target>/generated-sources/r and the resource apk that Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_ID = 'statussaver.saveit.videodownloader.downloadwhatsappstatus'


def unpack(aar, out, classes):
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n.endswith(('.class', '.kotlin_module'))])


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('name="android:lStar"', 'name="android_lStar" format="float"')

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen and line.strip().endswith('/>'):
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dst):
    """Copies one library's res/ into dst with the rewrites aapt v1 needs."""
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values') and not too_new(folder):
            for f in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, f), encoding='utf-8') as h:
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', h.read()):
                        macros[name] = value.strip()
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            with open(path, encoding='utf-8') as h:
                text = h.read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            if folder.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/').replace('android:lStar=', 'app:android_lStar=')
                if 'app:android_lStar=' in text and 'xmlns:app=' not in text:
                    text = re.sub(r'(<\w+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
            with open(os.path.join(dst, folder, f), 'w', encoding='utf-8') as h:
                h.write(text)


def main():
    target = sys.argv[1]
    classes = os.path.join(target, 'classes')
    r_dir = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(r_dir, exist_ok=True)
    aars = os.path.join(target, 'aars')
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        out = os.path.join(target, 'aar', name[:-4])
        unpack(os.path.join(aars, name), out, classes)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(target, 'aar-res', name[:-4])
            if not os.path.isdir(fixed):
                copy_res(res, fixed)
            res_dirs.append(fixed)
            packages.append(ET.parse(os.path.join(out, 'AndroidManifest.xml')).getroot().get('package'))
    with open('src/main/AndroidManifest.xml', encoding='utf-8') as h:
        manifest = h.read().replace('${applicationId}', APP_ID)
    merged = os.path.join(target, 'AndroidManifest.xml')
    with open(merged, 'w', encoding='utf-8') as h:
        h.write(manifest)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', merged,
           '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main()
