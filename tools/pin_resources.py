#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the hand-written id classes: every resource that is
defined (app res or AAR res) and named in one of those classes is pinned to the number the class gives it.
Run it from the project root after adding resources (`mvn -q generate-sources` must have unpacked the AARs once):
    python3 tools/pin_resources.py [-v]
With -v it lists, per type, the names that a class names but no res/ defines."""
import re, os, subprocess, sys, glob, collections, tempfile
ROOT = os.getcwd()
J = 'src/main/java/no/dravanor/loyaltyapp/components/'
FILES = ['identity/AppResources.java', 'config/ResourceIds.java', 'coupons/CouponResources.java',
         'vcs/VcsResources.java', 'pusher/AppResources.java', 'welcome/WelcomeResources.java',
         'app_linking/R.java', 'networking2/NetworkErrorResources.java']
TYPES = {0x01: 'anim', 0x02: 'anim', 0x05: 'color', 0x06: 'dimen', 0x07: 'drawable', 0x08: 'id', 0x0a: 'layout',
         0x0b: 'menu', 0x0d: 'plurals', 0x0f: 'string', 0x10: 'style'}
named = {}
for f in FILES:
    for m in re.finditer(r'(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\s*;', open(J + f).read()):
        v = int(m.group(2), 0)
        t = (v >> 16) & 0xff
        if t == 0x01:
            v = (v & 0xff00ffff) | 0x020000   # aapt v1: type 1 must be attr; anim moves to 0x02
        named[(TYPES[t], m.group(1))] = v
pub = 'src/main/res/values/public.xml'
ids = 'src/main/res/values/ids.xml'
for p in (pub, ids):
    if os.path.exists(p): os.remove(p)
res = ['-S', 'src/main/res'] + sum([['-S', d] for d in sorted(glob.glob('target/aars/*/res'))], [])
apk = tempfile.mktemp(suffix='.ap_')
subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-I',
                '/usr/share/android-framework-res/framework-res.apk'] + res + ['-F', apk], check=True)
out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True, check=True).stdout
os.remove(apk)
defined = {}
for m in re.finditer(r'spec resource 0x[0-9a-f]+ [\w.]+:(\w+)/([\w.]+)', out):
    defined[(m.group(1), m.group(2).replace('.', '_'))] = m.group(2)
pins, idnames, missing = [], [], collections.defaultdict(list)
for (t, n), v in sorted(named.items(), key=lambda kv: kv[1]):
    real = defined.get((t, n))
    if real is None:
        missing[t].append(n); continue
    pins.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, real, v))
    if t == 'id': idnames.append('    <item type="id" name="%s"/>' % real)
head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pin_resources.py from the hand-written id classes: every defined resource they name keeps its number -->\n<resources>\n'
open(pub, 'w').write(head + '\n'.join(pins) + '\n</resources>\n')
open(ids, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(idnames) + '\n</resources>\n')
print('pinned %d of %d named; not defined: %s' % (len(pins), len(named), {t: len(v) for t, v in missing.items()}))
if '-v' in sys.argv:
    for t, v in sorted(missing.items()):
        print(t, ' '.join(sorted(v)), file=sys.stderr)
