#!/usr/bin/env bash
# Compiles every file of src/main/java and stubs/, ignoring build/left-out.txt, and writes all compile
# errors to $T/errors-kt.txt (kotlinc) and $T/errors-java.txt (javac), for finding what is still missing.
# Usage: bash build/errors.sh [BUILD_DIR]   (default target; another dir keeps parallel builds apart)
set -u
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
mvn -q -B -o generate-sources -Dbuild.dir=$T > $T.gen.log 2>&1 || { echo "generate-sources failed: $T.gen.log"; exit 1; }
[ -s $T/cp.txt ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=$T/cp.txt -Dbuild.dir=$T > /dev/null
M=~/.m2/repository/org/jetbrains
KC=$M/kotlin/kotlin-compiler-embeddable/2.2.0/kotlin-compiler-embeddable-2.2.0.jar:$M/kotlin/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar:$M/kotlin/kotlin-script-runtime/2.2.0/kotlin-script-runtime-2.2.0.jar:$M/kotlin/kotlin-reflect/2.2.0/kotlin-reflect-2.2.0.jar:$M/kotlin/kotlin-daemon-embeddable/2.2.0/kotlin-daemon-embeddable-2.2.0.jar:$M/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/kotlinx-coroutines-core-jvm-1.8.1.jar:$(ls $M/annotations/*/annotations-*.jar 2>/dev/null | head -1)
CP=$T/classes:$(cat $T/cp.txt)
R=$T/generated-sources/r
rm -rf $T/err-kt $T/err-java; mkdir -p $T/err-kt $T/err-java
find src/main/java $T/stubs-src -name '*.kt' | sort > $T/all-kt.txt
kotlinc() { # $1: file list, $2: log
  java -Xmx4g -cp $KC org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
    -cp $CP -d $T/err-kt -Xjava-source-roots=src/main/java,$T/stubs-src,$R @$1 > $2 2>&1
}
kotlinc $T/all-kt.txt $T/errors-kt.raw; grep -E "(^|: )error:" $T/errors-kt.raw > $T/errors-kt.txt
# the Kotlin classes that do compile are given to javac: leave the failing .kt files out until kotlinc passes
cp $T/all-kt.txt $T/kt-ok.txt; cp $T/errors-kt.txt $T/kt-round.log
for i in 1 2 3 4 5 6; do
  bad=$(grep -E "(^|: )error:" $T/kt-round.log | grep -oE '^[^:]+\.kt' | sort -u)
  [ -z "$bad" ] && break
  comm -23 $T/kt-ok.txt <(echo "$bad") > $T/kt-ok.new; mv $T/kt-ok.new $T/kt-ok.txt
  rm -rf $T/err-kt; mkdir -p $T/err-kt
  kotlinc $T/kt-ok.txt $T/kt-round.log && break
done
rm -f $T/kt-round.log
{ find src/main/java $T/stubs-src $R -name '*.java'; } > $T/all-java.txt
javac -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 --release 17 \
  -cp $T/err-kt:$CP -d $T/err-java @$T/all-java.txt > $T/errors-java.raw 2>&1
grep -E '\.java:[0-9]+: error:' $T/errors-java.raw > $T/errors-java.txt
echo "kotlin: $(wc -l < $T/errors-kt.txt) errors in $(grep -oE '^[^:]+\.kt' $T/errors-kt.txt | sort -u | wc -l) files; java: $(wc -l < $T/errors-java.txt) errors in $(cut -d: -f1 $T/errors-java.txt | sort -u | wc -l) files (details: $T/errors-java.raw)"
