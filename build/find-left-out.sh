#!/usr/bin/env bash
# Recomputes build/left-out.txt: starts from every file of src/main/java (or, with --keep, from the
# current list), compiles, moves each file with a compile error onto the list, and repeats until the
# build compiles. Run from the repo root.
set -u
cd "$(dirname "$0")/.."
if [ "${1:-}" != "--keep" ]; then
  echo "# files (under src/main/java) that do not compile yet" > build/left-out.txt
  echo "# tests (under src/test/java) that wait for files of build/left-out.txt (to compile, or to run)" > build/left-out-tests.txt
fi
add() { # add the lines of $2 to list $1
  { grep '^#' $1; { grep -v '^#' $1; echo "$2"; } | sed '/^$/d' | sort -u; } > $1.new; mv $1.new $1
}
for i in $(seq 1 40); do
  mvn -q -B -o test-compile > target/find-left-out.log 2>&1 && { echo "compiles after round $i"; break; }
  new=$(grep -oE 'target/app-src/[^: ]+\.(kt|java)' target/find-left-out.log | sed 's|target/app-src/||' | sort -u)
  tests=$(grep -oE 'target/test-src/[^: ]+\.(kt|java)' target/find-left-out.log | sed 's|target/test-src/||' | sort -u)
  if [ -z "$new$tests" ]; then echo "build fails for another reason: target/find-left-out.log"; exit 1; fi
  echo "round $i: $(echo "$new" | sed '/^$/d' | wc -l) more files, $(echo "$tests" | sed '/^$/d' | wc -l) tests left out"
  add build/left-out.txt "$new"
  add build/left-out-tests.txt "$tests"
done
echo "left out: $(grep -vc '^#' build/left-out.txt) of $(find src/main/java -name '*.java' -o -name '*.kt' | wc -l); tests: $(grep -vc '^#' build/left-out-tests.txt)"
