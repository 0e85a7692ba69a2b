#!/usr/bin/env bash
# Recomputes build/left-out.txt: starts from every file of src/main/java (or, with --keep, from the
# current list), compiles, moves each file with a compile error onto the list, and repeats until the
# build compiles. Run from the repo root.
set -u
cd "$(dirname "$0")/.."
if [ "${1:-}" != "--keep" ]; then echo "# first-commit files (under src/main/java) that do not compile yet" > build/left-out.txt; fi
for i in $(seq 1 40); do
  mvn -q -B -o compile > target/find-left-out.log 2>&1 && { echo "compiles after round $i"; break; }
  new=$(grep -oE 'target/app-src/[^: ]+\.(kt|java)' target/find-left-out.log | sed 's|target/app-src/||' | sort -u)
  if [ -z "$new" ]; then echo "build fails for another reason: target/find-left-out.log"; exit 1; fi
  echo "round $i: $(echo "$new" | wc -l) more files left out"
  { grep '^#' build/left-out.txt; { grep -v '^#' build/left-out.txt; echo "$new"; } | sed '/^$/d' | sort -u; } > build/left-out.new
  mv build/left-out.new build/left-out.txt
done
echo "left out: $(grep -vc '^#' build/left-out.txt) of $(find src/main/java -name '*.java' -o -name '*.kt' | wc -l)"
