#!/usr/bin/env bash
# Developer aid: compiles the given Java files (and what they reach through the source path) into a scratch folder,
# without Maven, so several people can check their files at once. Needs one Maven build first (target/cp.txt, AAR
# classes in target/classes, R in target/generated-sources/r).
cd "$(dirname "$0")/.."
out=$(mktemp -d)
javac -encoding UTF-8 -proc:none -nowarn -d "$out" -cp "$(cat target/cp.txt):target/aar-classes" \
    -sourcepath src/main/java:stubs/java:target/generated-sources/r:src/test/java:stubs/server -implicit:none "$@" 2>&1
rc=$?
rm -rf "$out"
exit $rc
