# Shrinks build/pending.txt: takes every pending file (or those under the given path prefixes)
# into the build, then puts back each file the compilers reject, until the build passes.
# Run from the project's root: python3 build/shrink_pending.py [unnamed/ cn/ ...]
import re
import shutil
import subprocess
import sys

head, pending = [], []
for line in open('build/pending.txt'):
    (head if line.startswith('#') or not line.strip() else pending).append(line.rstrip('\n'))
prefixes = tuple(sys.argv[1:])
candidates = [p for p in pending if not prefixes or p.startswith(prefixes)]
kept = [p for p in pending if p not in candidates]
back = set()


def write(extra):
    with open('build/pending.txt', 'w') as f:
        f.write('\n'.join(head) + '\n')
        for p in sorted(set(kept) | extra):
            f.write(p + '\n')


iteration = 0
while True:
    iteration += 1
    write(back)
    # Classes left by an earlier iteration would hide a file that no longer compiles.
    shutil.rmtree('target/classes', ignore_errors=True)
    run = subprocess.run(['mvn', '-B', '-q', '-o', 'compile', '-Dkotlin.compiler.daemon=false'],
                         capture_output=True, text=True)
    if run.returncode == 0:
        print('iteration %d: the build passes; %d of %d files stay pending' % (iteration, len(back), len(candidates)))
        break
    rejected = set(re.findall(r'target/build-src/([\w/$.]+\.(?:kt|java))', run.stdout + run.stderr)) - back
    if not rejected:
        write(set(candidates))
        sys.exit('the build fails without naming a pending file; pending list restored\n' + (run.stdout + run.stderr)[-3000:])
    print('iteration %d: %d files rejected' % (iteration, len(rejected)), flush=True)
    back |= rejected
