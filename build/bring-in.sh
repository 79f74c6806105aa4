#!/usr/bin/env bash
# Rewrites build/excluded.txt to hold just the files that do not compile yet: starts from every file
# of src/main/java and, build after build, moves out each file that the compilers name in an error,
# until the normal build compiles.   bash build/bring-in.sh [BUILD_DIR]
set -uo pipefail
cd "$(dirname "$0")/.."
B="${1:-/tmp/bring-in/target}"
L=build/excluded.txt
head_lines=$(grep '^#' "$L")
out=$(mktemp)
: > "$out"
# KEEP=1: start from the files the list holds now, rather than from every file
[ "${KEEP:-0}" = 1 ] && grep -v '^#' "$L" > "$out"
kept=build/kept-out.txt
for round in $(seq 1 40); do
  { echo "$head_lines"; sort -u "$out" | grep -vxFf <(grep -v '^#' "$kept"); } > "$L"
  log="$B.round.log"
  mkdir -p "$(dirname "$B")"; rm -rf "$B/src" "$B/classes"
  mvn -B -q compile -Dbuild.dir="$B" > "$log" 2>&1 && { echo "round $round: builds, $(wc -l < "$out") files out"; exit 0; }
  # Kotlin: "e: file:///.../target/src/a/B.kt:1:2 ..."; javac: "[ERROR] /.../target/src/a/B.java:[1,2] ..."
  bad=$(grep -oE "$B/src/[^:\[ ]+\.(kt|java)" "$log" | sed "s|^$B/src/||" | sort -u)
  if [ -z "$bad" ]; then echo "round $round: the build fails, but names no source file"; tail -30 "$log"; exit 1; fi
  echo "round $round: $(echo "$bad" | wc -l) more files out"
  echo "$bad" >> "$out"
done
exit 1
