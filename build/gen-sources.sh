#!/usr/bin/env bash
# generate-sources step of pom.xml: args BASEDIR TARGET APP_PACKAGE AAPT FRAMEWORK_RES
set -e
B=$1; T=$2; APP=$3; AAPT=$4; FW=$5
C=$T/classes; TC=$T/test-classes
# the app sources less the files of build/left-out.txt (first-commit files that do not compile yet)
rm -rf $T/app-src; mkdir -p $T/app-src
(cd $B/src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-src.txt
grep -v '^#' $B/build/left-out.txt | sed '/^$/d' | sort > $T/left-out.sorted
comm -23 $T/all-src.txt $T/left-out.sorted > $T/app-src.txt
(cd $B/src/main/java && tar -cf - -T $T/app-src.txt) | tar -xf - -C $T/app-src
# the tests less build/left-out-tests.txt (tests of files that are still left out)
rm -rf $T/test-src; mkdir -p $T/test-src
(cd $B/src/test/java && find . -type f | sed 's|^\./||' | sort) > $T/all-test.txt
grep -v '^#' $B/build/left-out-tests.txt | sed '/^$/d' | sort > $T/left-out-tests.sorted
comm -23 $T/all-test.txt $T/left-out-tests.sorted > $T/test-src.txt
(cd $B/src/test/java && tar -cf - -T $T/test-src.txt) | tar -xf - -C $T/test-src
# the stand-ins: every folder of stubs/ is merged into one source root; the native ones are built by gcc
rm -rf $T/stubs-src; mkdir -p $T/stubs-src
# stubs/objectbox-arm stands in for ObjectBox's native engine, served for x86-64 only: it is merged on Arm
# (or with OBJECTBOX_STANDIN=1) and its classes shadow the engine-facing classes of objectbox-java
for d in $B/stubs/*/; do
  if [ "$(basename $d)" = objectbox-arm ] && [ "$(uname -m)" != aarch64 ] && [ -z "${OBJECTBOX_STANDIN:-}" ]; then continue; fi
  cp -r $d. $T/stubs-src/
done
bash $B/stubs/native/build.sh $T/native
# AAR classes into target/classes (test AARs into target/test-classes), emptied first: no class of a left-out
# file may stay from an earlier build
# SmartRefreshLayout's kernel is built on the support library: "jetify" its classes.jar (support -> AndroidX names)
cat > $T/jetify-rules.txt <<'EOF'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.NestedScrollView** androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
EOF
rm -rf $T/aars $C $TC; mkdir -p $T/aars $C $TC
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename $f .aar); unzip -qo $f -d $d
  case $(basename $f) in refresh-layout-kernel-*)
    java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process $T/jetify-rules.txt $d/classes.jar $d/jetified.jar
    mv $d/jetified.jar $d/classes.jar;;
  esac
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $C; fi; done
done
for f in $T/test-aar-files/*.aar; do
  unzip -p $f classes.jar > $T/tmp.jar; unzip -qo $T/tmp.jar -d $TC; rm $T/tmp.jar
done
rm -f $C/META-INF/MANIFEST.MF $TC/META-INF/MANIFEST.MF
# aapt v1: the app res first (first match wins), then every AAR res; R for the app and every package
RES=""; PKGS=""
for d in $T/aars/*; do
  if [ -s $d/R.txt ]; then PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)"; fi
  case $(basename $d) in lifecycle-runtime-2*|lifecycle-viewmodel-2*|savedstate-1*) continue;; esac
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then RES="$RES -S $d/res"; fi
done
PKGS="$PKGS $(grep -v '^#' $B/build/r-packages.txt)"
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u | grep -vx "$APP" | paste -sd: -)
R=$T/generated-sources/r
rm -rf $R; mkdir -p $R
$AAPT package -f -m --auto-add-overlay -M $B/src/main/AndroidManifest.xml -I $FW -A $B/src/main/assets \
  -S $B/src/main/res $RES --extra-packages $PKGS -J $R -F $T/app-res.apk
